/*
 * Three String getters supply phone, password and code; the other methods are void callbacks.
 */
package com.midenix.peanut.view;

public interface IFindPasswordSecondView {
	String getPhone();

	String getPwd();

	String getCode();

	void showCountDown();

	void startAutoLogin();

	void showToast(String toast);

}
