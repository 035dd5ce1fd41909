/*
 * Uploads a user icon from a local path, passing 1 as the third argument.
 */
package com.midenix.peanut.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.net.NetworkDataApi;

public class InterceptModelImpl {
	public void upload(NetWorkCallBack net, String path){
		NetworkDataApi.upLoadUserIcon(net, path,1,"");
	}
}
