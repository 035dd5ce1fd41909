/*
 * Sends avatar uploads and big-icon lookups to NetworkDataApi without keeping any state of its
 * own.
 */
package com.midenix.peanut.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.request.GetUserBigIconRequest;
import com.midenix.peanut.net.NetworkDataApi;

public class UploadAvatarModelImpl{

    /**
     * The isRandom and coutDownId values pass through unchanged; SpaceModelImpl.upload calls the
     * same method with -1 and an empty string.
     */
    public void uploadAvatar(NetWorkCallBack netWorkCallBack, String url, int isRandom, String coutDownId) {
        NetworkDataApi.upLoadUserIcon(netWorkCallBack,url,isRandom,coutDownId);
    }

    /**
     * Copies isMe, width, height and userId onto a GetUserBigIconRequest and passes no response
     * class.
     */
    public void getUserBigIcon(final NetWorkCallBack netWorkCallBack,final int isMe,final long userId, int width, int height) {
        GetUserBigIconRequest getUserBigIconRequest = new GetUserBigIconRequest();
        getUserBigIconRequest.setIsMe(isMe);
        getUserBigIconRequest.setHeight(height);
        getUserBigIconRequest.setWidth(width);
        getUserBigIconRequest.setUserId(userId);
        NetworkDataApi.getInstance().getUserBigIcon(getUserBigIconRequest,netWorkCallBack);
    }
}
