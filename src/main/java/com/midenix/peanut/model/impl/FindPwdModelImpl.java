/*
 * Asks the server for a password reset code for one mobile number.
 */
package com.midenix.peanut.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.request.GetCodeForResetPwdRequest;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.net.NetworkDataApi;

public class FindPwdModelImpl {
	/**
	 * Sets only the mobile number, and has the reply parsed as CommonResponse.
	 */
	public void getCodeForResetPwd(String mobileNo,NetWorkCallBack callBack){
		GetCodeForResetPwdRequest request=new GetCodeForResetPwdRequest();
		request.setMobileNo(mobileNo);
		NetworkDataApi.getInstance().getCodeForResetPwd(request, CommonResponse.class, callBack);
	}
}
