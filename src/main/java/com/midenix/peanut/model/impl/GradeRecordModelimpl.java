/*
 * Loads score views for other users or for the current user.
 */
package com.midenix.peanut.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.request.GetScoreViewRequest;
import com.midenix.peanut.model.response.GetScoreViewResponse;
import com.midenix.peanut.net.NetworkDataApi;

public class GradeRecordModelimpl {
	public void getOtherScore(int width, int height, int size,int isAll,NetWorkCallBack callBack)
	{
		// Both methods build the same request and differ only in the NetworkDataApi method they
		// call.
		GetScoreViewRequest request=new GetScoreViewRequest();
		request.setHeight(height);
		request.setWidth(width);
		request.setSize(size);
		// The isAll argument is stored through setPage.
		request.setPage(isAll);
		NetworkDataApi.getInstance().getOtherScore(request, GetScoreViewResponse.class, callBack);
	}
	public void getMyScore(int width, int height, int size,int isAll, NetWorkCallBack callBack)
	{
		GetScoreViewRequest request=new GetScoreViewRequest();
		request.setHeight(height);
		request.setWidth(width);
		request.setSize(size);
		request.setPage(isAll);
		NetworkDataApi.getInstance().getMyScore(request, GetScoreViewResponse.class, callBack);
		
	}

}
