/*
 * Implements ITopicDetailModel as a pass-through layer: the dynamic-list paging, like, follow and
 * online-status calls all go to NetworkDataApi with their arguments unchanged and the caller's
 * callback. Unlike TopicOnlineModelImpl.focus, focus here does not write
 * Constants.SOURCE_TO_ATTENT, so the follow call runs with whatever value that static field last
 * held.
 */
package com.midenix.peanut.model.impl.topic;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.topic.ITopicDetailModel;
import com.midenix.peanut.net.NetworkDataApi;

public class TopicDetailModelImpl implements ITopicDetailModel {
    @Override
    public void getDynamicList(long userId, int lastTime, int count, long isMore, long qualityType, NetWorkCallBack netWorkCallBack) {
        NetworkDataApi.getDynamicListByTopic(userId,lastTime,count,isMore,qualityType,netWorkCallBack);
    }

    @Override
    public void likeOneDynamic(String dynamicId,int commentType,int toLikeStatus,NetWorkCallBack netWorkCallBack) {
        NetworkDataApi.likeDynamicContent(dynamicId, commentType,toLikeStatus,netWorkCallBack);
    }

    @Override
    public void focus(String userId,int followStatus,NetWorkCallBack netWorkCallBack) {
        NetworkDataApi.follow(userId,followStatus,netWorkCallBack);
    }

    @Override
    public void getOnlineStatus(long userId,NetWorkCallBack netWorkCallBack) {
        NetworkDataApi.getOnlineStatus(userId,netWorkCallBack);
    }
}
