/*
 * Declares a phone getter plus toast and goNext callbacks.
 */
package com.midenix.peanut.view;

// 忘记密码 输入手机号
public interface IFindPwdView {
	
	String getPhone();
	
	void showToast(String toast);

	void goNext();
}
