/*
 * Sends the current location to the background login call and has the reply parsed as
 * BgLoginResponse.
 */
package com.midenix.peanut.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.request.BgLoginRequest;
import com.midenix.peanut.model.response.BgLoginResponse;
import com.midenix.peanut.net.NetworkDataApi;

public class BgLoginModelImpl {

	/**
	 * Takes latitude first, unlike LoginModeImpl.login, which takes longitude first; each value
	 * goes to the setter with its own name.
	 */
	public void bgLogin(double latitude, double longitude, NetWorkCallBack callBack) {
		BgLoginRequest request = new BgLoginRequest();
		request.setLatitude(latitude);
		request.setLongitude(longitude);
		NetworkDataApi.getInstance().bgLogin(request, BgLoginResponse.class, callBack);
	}
}
