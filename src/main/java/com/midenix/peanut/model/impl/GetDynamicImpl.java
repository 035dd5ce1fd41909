/*
 * Passes a paged request for dynamic items straight to NetworkDataApi.
 */
package com.midenix.peanut.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.IGetDynamicModel;
import com.midenix.peanut.net.NetworkDataApi;

public class GetDynamicImpl implements IGetDynamicModel {

	@Override
	public void getDynamic(long collegeId, int msgId, int size,
			NetWorkCallBack callBack) {
		// All four arguments are passed unchanged to the static call.
		NetworkDataApi.getDynamic( collegeId,  msgId,  size, callBack);
	
		
	}

}
