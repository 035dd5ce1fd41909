/*
 * Handles a photo viewer: checking whether a photo is already praised, praising it, and deleting
 * it. prePhotoPraise stores a praise request and first sends only the check. The praise itself is
 * sent from onSuccess when the check reply arrives, so the two requests always run in that order.
 * A delete is reported as failed on a non-1 status, on a reply the base handler flags, and on a
 * network failure.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.bean.ImageView;
import com.midenix.peanut.model.impl.BrowsePictureModelImpl;
import com.midenix.peanut.model.request.DelPhotoRequest;
import com.midenix.peanut.model.request.PhotoPraiseRequest;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.model.response.IsPhotoPraiseResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.view.IBrowsePictureView;

public class BrowsePicturePresenter extends Presenter {

	private BrowsePictureModelImpl model;
	private IBrowsePictureView view;
	private PhotoPraiseRequest praiseRequest;
	private ImageView image;
	private String ownerId;
	private String ownerName;

	public BrowsePicturePresenter(IBrowsePictureView view) {
		this.view = view;
		model = new BrowsePictureModelImpl();
	}


	/**
	 * 判断用户当前照片是否喜欢
	 * @param photoId
	 */
	public void preIsPhotoPraise(String photoId) {
		praiseRequest = null;
		model.isPicCanPraise(photoId, this);
	}
	
	/**
	 * 为用户的照片添加喜欢数
	 * @param praiseRequest
	 * @param img
	 * @param ownerId
	 * @param ownerName
	 */
	public void prePhotoPraise(PhotoPraiseRequest praiseRequest,ImageView img, String ownerId, String ownerName) {
		this.praiseRequest = praiseRequest;
		image = img;
		this.ownerId = ownerId;
		this.ownerName = ownerName;
		// Only the photo id goes into the check. The stored request is sent later, from onSuccess.
		model.isPicCanPraise(praiseRequest.getPhotoId(), this);
	}
	
	/**
	 * 删除用户照片
	 * @param photoId
	 */
	public void deletePhoto(String photoId){
		DelPhotoRequest request = new DelPhotoRequest();
		request.setPhotoId(photoId);
		NetworkDataApi.getInstance().delPhoto(request, CommonResponse.class, this);
	}

	@Override
	public boolean onStart(String url) {
		return super.onStart(url);
	}

	@Override
	public boolean onSuccess(String url, BaseResponse response) {
		if (!super.onSuccess(url, response)) {
			if (url == "/space/isPhotoPraise.gg") {
				if (response instanceof IsPhotoPraiseResponse) {
					IsPhotoPraiseResponse isPhotoPraiseResponse = (IsPhotoPraiseResponse) response;
					// The praise is sent only when the server reports 0, meaning not yet praised,
					// and a request was stored. Calling preIsPhotoPraise on its own clears
					// any stored request, so no praise follows.
					if (isPhotoPraiseResponse.getIsPraise() == 0 && praiseRequest != null) {
						model.photoPraise(praiseRequest, this);
					}
				}
			} else if (url == "/space/photoPraise.gg") {
				if (response instanceof CommonResponse) {
					CommonResponse praiseResponse = (CommonResponse) response;
					if (praiseResponse.getStatus() == 1) {
						LogUtil.i(TAG, "the photo praise is success !!");

						// Status 1 is the only success value. Any other status calls the button
						// setter with true.
						view.setPraiseBtnByPraise(false);
					} else {
						LogUtil.i(TAG, "the photo praise is fail !!");
						view.setPraiseBtnByPraise(true);

					}
				}
			}else if(url == "/user/delUserPhoto.gg"){
				// The delete reply is cast without a type check, so it must be a CommonResponse.
				CommonResponse resp=(CommonResponse) response;
				if(resp.getStatus() == 1){
					view.onDeletePhotoSuccess();
				}else{
					view.onDeletePhotoFail();
				}
			}
		}else{//有错误码,处理异常
			// This branch runs when the base handler returned true. Only the delete URL reports a
			// failure here.
			if(url.equals("/user/delUserPhoto.gg")){
				view.onDeletePhotoFail();
			}
		}
		return true;

	}


	@Override
	public boolean onFailure(String url, HttpException error) {
		if("/user/delUserPhoto.gg".equals(url)){
			view.onDeletePhotoFail();
		}
		// The base onFailure is not called here, and false is always returned.
		return false;
		
	}

}
