/*
 * Runs the two password reset calls: asking for a code to be sent to a mobile number, then sending
 * the number, the new password and that code.
 */
package com.midenix.peanut.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.IFindPasswordSecondModel;
import com.midenix.peanut.model.request.GetCodeForResetPwdRequest;
import com.midenix.peanut.model.request.ResetPwdRequest;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.net.NetworkDataApi;

public class FindPasswordSecondModelImpl implements IFindPasswordSecondModel {
    @Override
    public void resetPwd(String mobileNo, String pwd, String message,NetWorkCallBack callBack) {
        ResetPwdRequest request = new ResetPwdRequest();
        request.setMobileNo(mobileNo);
        request.setPassword(pwd);
        // The message argument is stored as the request's validate field, which carries the code
        // alongside the new password.
        request.setValidate(message);
        NetworkDataApi.getInstance().resetPwd(request, CommonResponse.class, callBack);
    }

	@Override
	public void getCode(String mobileNo,NetWorkCallBack callBack) {
		GetCodeForResetPwdRequest request=new GetCodeForResetPwdRequest();
		request.setMobileNo(mobileNo);
		NetworkDataApi.getInstance().getCodeForResetPwd(request, CommonResponse.class, callBack);
		
	}
}
