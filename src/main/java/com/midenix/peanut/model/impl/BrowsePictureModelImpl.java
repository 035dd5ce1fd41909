/*
 * Sends the picture praise requests through the NetworkDataApi singleton, with the reply handed to
 * the given callback.
 */
package com.midenix.peanut.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.request.IsPhotoPraiseRequest;
import com.midenix.peanut.model.request.PhotoPraiseRequest;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.model.response.IsPhotoPraiseResponse;
import com.midenix.peanut.net.NetworkDataApi;

public class BrowsePictureModelImpl {
	/**
	 * Passes on a request the caller has already built, unchanged; the reply is parsed as
	 * CommonResponse.
	 */
	public void photoPraise(PhotoPraiseRequest request, NetWorkCallBack callBack){
		NetworkDataApi.getInstance().photoPraise(request, CommonResponse.class, callBack);
	}
	/**
	 * Builds the request from just the photo id and has the reply parsed as IsPhotoPraiseResponse
	 * rather than CommonResponse.
	 */
	public void isPicCanPraise(String photoId,NetWorkCallBack callBack)
	{
		IsPhotoPraiseRequest request=new IsPhotoPraiseRequest();
		request.setPhotoId(photoId);
		NetworkDataApi.getInstance().isPhotoPraise(request, IsPhotoPraiseResponse.class,callBack);
	}
}
