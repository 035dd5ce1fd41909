/*
 * Sends the second step of profile data as a request the caller has already built.
 */
package com.midenix.peanut.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.ICompleteUserInfoSecondModel;
import com.midenix.peanut.model.request.CompleteUserInfoRequest;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.net.NetworkDataApi;

public class CompleteUserInfoSecondModeImpl implements ICompleteUserInfoSecondModel {
	@Override
	public void CompleteUserInfo(CompleteUserInfoRequest request,NetWorkCallBack callBack) {
		// The reply is parsed as CommonResponse and goes to the callback unchanged.
		NetworkDataApi.getInstance().completeUserInfo(request,CommonResponse.class, callBack);
	}

}
