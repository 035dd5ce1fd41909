/*
 * Declares one call that sends a CompleteUserInfoRequest and reports the outcome through the given
 * callback.
 */
package com.midenix.peanut.model;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.request.CompleteUserInfoRequest;

public interface ICompleteUserInfoSecondModel {
	public void CompleteUserInfo(CompleteUserInfoRequest request,NetWorkCallBack callback);
}
