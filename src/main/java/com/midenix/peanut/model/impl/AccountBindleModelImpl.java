/*
 * Sends the requests for binding a mobile number through the NetworkDataApi singleton. Both
 * methods fill a BindleMobileRequest and have the reply parsed as CommonResponse and passed to the
 * caller's callback.
 */
package com.midenix.peanut.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.request.BindleMobileRequest;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.net.NetworkDataApi;

public class AccountBindleModelImpl {
	/**
	 * Copies all three arguments into the request before sending, so the bind call carries the
	 * number, the isBand value and the validate text.
	 */
	public void bindle(String mobileNo, int isBand, String validate, NetWorkCallBack callBack){
		BindleMobileRequest request = new BindleMobileRequest();
		request.setMobileNo(mobileNo);
		request.setIsBand(isBand);
		request.setValidate(validate);
		NetworkDataApi.getInstance().bindleMoblie(request, CommonResponse.class, callBack);
	}
	/**
	 * Uses the same bindleMoblie call as bindle, but sets only the mobile number; isBand and
	 * validate are never set on this request.
	 */
	public void getCode(String mobileNo, NetWorkCallBack callBack){
		BindleMobileRequest request = new BindleMobileRequest();
		request.setMobileNo(mobileNo);
		NetworkDataApi.getInstance().bindleMoblie(request, CommonResponse.class, callBack);
	}
}
