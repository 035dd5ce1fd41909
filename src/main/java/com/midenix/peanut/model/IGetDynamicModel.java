/*
 * Declares one paged fetch for a user id, page and page size, answered through a callback.
 */
package com.midenix.peanut.model;

import com.dalmerel.net.NetWorkCallBack;

public interface IGetDynamicModel {
	
	public void getDynamic(long userId,int page,int pageSize,NetWorkCallBack callback);

}
