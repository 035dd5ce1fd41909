/*
 * Requests the user's popularity, a privilege exchange and undone tasks through the shared
 * NetworkDataApi, then maps each reply path to a success or failure callback on the view. It
 * handles each reply first, then returns whatever the BasePresenter returns.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.response.GetMyPopularityResponse;
import com.midenix.peanut.model.response.GetMyUndoneTasksResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.view.CurrentPopularView;

public class CurrentPopularPresenter extends BasePresenter {

	private CurrentPopularView view;
	
	public CurrentPopularPresenter(CurrentPopularView view) {
		this.view = view;
	}
	
	
	public void getMyPopularity() {
		NetworkDataApi.getInstance().getMyPopularity(1, this);
	}
	
	public void exchangePrivilege() {
		NetworkDataApi.getInstance().exchangePrivilege(this);
	}
	
	public void getMyUndoneTasks() {
		NetworkDataApi.getInstance().getMyUndoneTasks(this);
	}
	
	
	@Override
	public boolean onSuccess(String tag, BaseResponse object) {
		if ("/popularity/getMyPopularity.gg".equals(tag)) {
			// Success needs a non-null, successful reply of the expected type; any other case is
			// treated as failure.
			if (object != null && object.isSuccessful() && object instanceof GetMyPopularityResponse) {
				view.onGetMyPopularitySuccess((GetMyPopularityResponse) object); 
			} else {
				view.onGetMyPopularityFailure();
			}
		} else if ("/popularity/exchangePrivilege.gg".equals(tag)) {
			if (object != null && object.isSuccessful()) {
				view.onExchangePrivilegeSuccess();
			} else {
				view.onExchangePrivilegeFailure();
			}
		} else if ("/popularity/getMyUndoneTasks.gg".equals(tag)) {
			if (object != null && object.isSuccessful() && object instanceof GetMyUndoneTasksResponse) {
				view.onGetMyUndoneTasksSuccess((GetMyUndoneTasksResponse) object); 
			} else {
				view.onGetMyUndoneTasksFailure();
			}
		}
		return super.onSuccess(tag, object);
	}

	@Override
	public boolean onFailure(String tag, HttpException error) {
		// Only two paths have failure callbacks here; a failed undone-tasks request calls no view
		// method.
		if ("/popularity/getMyPopularity.gg".equals(tag)) {
			view.onGetMyPopularityFailure();
		} else if ("/popularity/exchangePrivilege.gg".equals(tag)) {
			view.onExchangePrivilegeFailure();
		}
		return super.onFailure(tag, error);
	}
	
}
