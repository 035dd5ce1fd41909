/*
 * Exposes nickname and sex getters, with sex as an int, plus toast and navigation callbacks.
 */
package com.midenix.peanut.view;

public interface ICompleteUserInfoView {

	String getNickName();
	int getSex();
	void showToast(String content);

	void moveToNext();
}
