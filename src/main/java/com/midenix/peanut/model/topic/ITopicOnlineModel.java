/*
 * Contract for loading a paged online-user list by direction and last time, and for following a
 * user, both reporting via callbacks.
 */
package com.midenix.peanut.model.topic;

import com.dalmerel.net.NetWorkCallBack;

public interface ITopicOnlineModel {

    void getOnlineUserList(long targetUserId, int direction, long lastTime, long longitudeInt, NetWorkCallBack callBack);

    void focus(String userId, int action, NetWorkCallBack callBack);
}
