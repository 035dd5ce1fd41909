/*
 * Declares a code request for a phone number and a registration call taking phone, code and two
 * password fields; both answer through callbacks.
 */
package com.midenix.peanut.model;

import com.dalmerel.net.NetWorkCallBack;

public interface ISignInModel {
	
	public void getCode(String phone,NetWorkCallBack callback);
	
	public void regist(String phone,String code,String pwd,String pwdtwo,NetWorkCallBack callback);

}
