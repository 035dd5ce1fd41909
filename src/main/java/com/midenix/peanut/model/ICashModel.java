/*
 * Pairs a synchronous check of a number string against a balance with an order request that
 * answers through a callback.
 */
package com.midenix.peanut.model;

import com.dalmerel.net.NetWorkCallBack;

public interface ICashModel {

	public boolean isRightNum(String num, int balance);

	public void sendNewPointsOrder(int userId, int points, String token, NetWorkCallBack callback);
}
