/*
 * Sends the first step of profile setup, a nickname, a sex and an icon image, to the server as one
 * multipart request, and offers a separate icon upload. Both go through static NetworkDataApi
 * methods.
 */
package com.midenix.peanut.model.impl;

import com.dalmerel.net.APIClient;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.ICompleteUserInfoOneModel;
import com.midenix.peanut.model.response.EstablishInfoResponse;
import com.midenix.peanut.net.NetworkDataApi;

import java.util.ArrayList;
import java.util.HashMap;

public class CompleteUserInfoOneModelImpl implements ICompleteUserInfoOneModel {
    @Override
    public void establishUserInfo(String nickname, int sex, String iconPath,NetWorkCallBack callBack) {
        HashMap<String,Object> requestParams=new HashMap<String, Object>();
        requestParams.put("nickName",nickname);
        // Width and height are fixed strings of "400", sent with every request whatever size the
        // image has.
        requestParams.put("width","400");
        requestParams.put("height","400");
        // Sex is turned into text before it goes into the map, like the fixed size values.
        requestParams.put("sex",String.valueOf(sex));
        requestParams.put("fid", APIClient.getPlatformInfo().getFid());
        requestParams.put("phoneType", APIClient.getPlatformInfo().getPhonetype());
        // sendPhotoWithText takes a list of paths, so the single icon path is wrapped in a
        // one-item list.
        ArrayList<String> pathList=new ArrayList<>();
        pathList.add(iconPath);

        // The endpoint path is given here directly, and the reply is parsed as
        // EstablishInfoResponse.
        NetworkDataApi.sendPhotoWithText("/user/establishInfo.gg",requestParams,pathList,EstablishInfoResponse.class,callBack);
    }
    
    @Override
    public void upload(NetWorkCallBack net,String path){
    	// Passes -1 and an empty string; InterceptModelImpl makes the same call with 1 instead of
    	// -1.
    	NetworkDataApi.upLoadUserIcon(net, path,-1,"");
    }

    
}
