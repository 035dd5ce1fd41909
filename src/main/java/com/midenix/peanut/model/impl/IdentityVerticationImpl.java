/*
 * Sends a name and an id number for identity verification.
 */
package com.midenix.peanut.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.request.IDVerifyRequest;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.net.NetworkDataApi;

public class IdentityVerticationImpl {
	public void verifyID(String idName, String idPwd,NetWorkCallBack callBack)
	{
		IDVerifyRequest request =new IDVerifyRequest();
		request.setName(idName);
		// The idPwd argument is stored as the request's idNum.
		request.setIdNum(idPwd);
		NetworkDataApi.getInstance().idVerify(request,CommonResponse.class,callBack);

	}
}
