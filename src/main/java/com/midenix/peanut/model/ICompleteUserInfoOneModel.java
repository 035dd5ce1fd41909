/*
 * Declares an upload of a file given by path and a call that sets nickname and head image for a
 * user id; both answer through callbacks.
 */
package com.midenix.peanut.model;

import com.dalmerel.net.NetWorkCallBack;

public interface ICompleteUserInfoOneModel {

	public void upload(NetWorkCallBack callback, String pathStr);

	public void establishUserInfo(String nickName, int userId, String headImage, NetWorkCallBack callback);
}
