/*
 * Implements ITopicOnlineModel by forwarding the online-user list query and follow calls to
 * NetworkDataApi with the caller's callback.
 */
package com.midenix.peanut.model.impl.topic;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.topic.ITopicOnlineModel;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.Constants;

public class TopicOnlineModelImpl implements ITopicOnlineModel {
    @Override
    public void getOnlineUserList(long userId,int lastTime,long isMore,long isNotAdmin,NetWorkCallBack netWorkCallBack) {
        NetworkDataApi.getOnlineUserList(userId, lastTime,isMore,isNotAdmin,netWorkCallBack);
    }

    @Override
    public void focus(String userId, int followStatus, NetWorkCallBack netWorkCallBack) {
        // Sets the shared static field before following, so it already holds 8 when follow runs;
        // it is not reset afterwards.
        Constants.SOURCE_TO_ATTENT = 8;
        NetworkDataApi.follow(userId,followStatus,netWorkCallBack);
    }
}
