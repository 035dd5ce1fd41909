/*
 * Binds the given id through NetworkDataApi and reports the result to the view. The reply goes to
 * the failure callback so the view can read it; a network failure passes null instead.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.view.FriendsCircleView;

public class FriendsCirclePresenter extends BasePresenter {

	private FriendsCircleView view;
	
	public FriendsCirclePresenter(FriendsCircleView view) {
		this.view = view;
	}

	public void bindPtwc(String ptwcId) {
		NetworkDataApi.getInstance().bindPtwc(ptwcId, this);
	}
	
	@Override
	public boolean onSuccess(String tag, BaseResponse object) {
		if ("/pay/bindPtwc.gg".equals(tag)) {
			if (object != null && object.isSuccessful()) {
				view.bindPtwcSuccess();
			} else {
				// The reply may be null here, or present but unsuccessful.
				view.bindPtwcFailure(object);
			}
		}
		return super.onSuccess(tag, object);
	}

	@Override
	public boolean onFailure(String tag, HttpException error) {
		if ("/pay/bindPtwc.gg".equals(tag)) {
			// Passes null because a network failure has no reply object.
			view.bindPtwcFailure(null);
		}
		return super.onFailure(tag, error);
	}
	
	
	
}
