/*
 * Declares a code request for a phone number and a reset call that takes phone, code and new
 * password; both answer through callbacks.
 */
package com.midenix.peanut.model;

import com.dalmerel.net.NetWorkCallBack;

public interface IFindPasswordSecondModel {
	
	public void getCode(String phone,NetWorkCallBack callback);

	public void resetPwd(String phone,String code,String newPwd,NetWorkCallBack callback);
}
