/*
 * Combines a synchronous handler that maps two strings to an int with two network calls. One is
 * keyed by user id; the other sends mobile, real name and ID card number.
 */
package com.midenix.peanut.model;

import com.dalmerel.net.NetWorkCallBack;

public interface ILoverQuestionModel {
	int handleResult(String toast, String potpurri);

	void getLoveBigQuestionData(String userId, NetWorkCallBack netWorkCallBack);

	void authorizeJHQueston(String mobile, String realname, String idcardno,
			NetWorkCallBack callback);
}
