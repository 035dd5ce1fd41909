/*
 * Contract for topic data calls: a user's online status, a paged dynamic list selected by
 * direction and start id, liking a dynamic and following a user, each reporting through a
 * NetWorkCallBack.
 */
package com.midenix.peanut.model.topic;

import com.dalmerel.net.NetWorkCallBack;

public interface ITopicDetailModel {

    void getOnlineStatus(long userId, NetWorkCallBack callBack);

    void getDynamicList(long topicId, int direction, int page, long viewUserId, long startId, NetWorkCallBack callBack);

    void likeOneDynamic(String gid, int action, int source,NetWorkCallBack callBack);

    void focus(String userId, int action, NetWorkCallBack callBack);

}
