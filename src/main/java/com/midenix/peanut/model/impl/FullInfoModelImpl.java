/*
 * Sends a sign-up request the caller has already built, through one of two static NetworkDataApi
 * calls.
 */
package com.midenix.peanut.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.request.SimpleSiginRequest;
import com.midenix.peanut.model.response.SimpleSiginReponse;
import com.midenix.peanut.net.NetworkDataApi;

public class FullInfoModelImpl {
	public void simpleSigin(SimpleSiginRequest request,NetWorkCallBack callBack)
	{
		// Both methods take the same request type and parse the reply as SimpleSiginReponse; only
		// the NetworkDataApi method differs.
		NetworkDataApi.registV2(request,SimpleSiginReponse.class, callBack);
	}

	public void simpleSiginV4(SimpleSiginRequest request, NetWorkCallBack callBack)
	{
		NetworkDataApi.registerV4(request,SimpleSiginReponse.class,callBack);
	}
}
