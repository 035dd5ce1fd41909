/*
 * Handles the fast-match requests for its view: pre-condition, user list and user status. Five
 * methods start requests with this presenter as the callback. onSuccess and onFailure map each
 * reply path to a success or failure callback on the attached view. Each V1 path reports through
 * the same view methods as its plain counterpart, so the view receives identical calls whichever
 * variant ran. A successful reply that is null or of the wrong type is reported as a failure, so
 * the view always hears back for these five paths.
 */
package com.midenix.peanut.pair.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.basemvp.MvpBasePresenter;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.pair.response.GetUserListResponse;
import com.midenix.peanut.pair.response.PreConditionResponse;
import com.midenix.peanut.pair.view.PairHomeView;

public class PairHomePresenter extends MvpBasePresenter<PairHomeView> {

	public void preCondition() {
		NetworkDataApi.preCondition(this);
	}
	
	public void preConditionV1() {
		NetworkDataApi.preConditionV1(this);
	}

	public void getUserList() {
		NetworkDataApi.getUserList(this);
	}
	
	public void getUserListV1() {
		NetworkDataApi.getUserListV1(this);
	}

	public void getUserStatus() {
		NetworkDataApi.getUserStatus(this);
	}

	@Override
	public boolean onSuccess(String path, BaseResponse response) {
		if ("/fastMatch/getUserList.gg".equals(path)) {
			// A null or differently typed body takes the failure branch rather than reaching the
			// cast, so no ClassCastException can occur here.
			if (response != null && response instanceof GetUserListResponse) {
				getView().onGetUserListSuccess((GetUserListResponse) response);
			} else {
				getView().onGetUserListFailure();
			}
		} else if("/fastMatch/getUserListV1.gg".equals(path)){
			if (response != null && response instanceof GetUserListResponse) {
				getView().onGetUserListSuccess((GetUserListResponse) response);
			} else {
				getView().onGetUserListFailure();
			}
		} else if ("/fastMatch/getUserStatus.gg".equals(path)) {
			// The user-status reply is checked against and cast to GetUserListResponse, the same
			// type the user-list paths use.
			if (response != null && response instanceof GetUserListResponse) {
				getView().onGetUserStatusSuccess((GetUserListResponse) response);
			} else {
				getView().onGetUserStatusFailure();
			}
		} else if ("/fastMatch/preCondition.gg".equals(path)) {
			if (response != null && response instanceof PreConditionResponse) {
				getView().onPreConditionSuccess((PreConditionResponse) response);
			} else {
				getView().onPreConditionFailure();
			}
		} else if ("/fastMatch/preConditionV1.gg".equals(path)) {
			if (response != null && response instanceof PreConditionResponse) {
				getView().onPreConditionSuccess((PreConditionResponse) response);
			} else {
				getView().onPreConditionFailure();
			}
		}
		// The base handler runs after the view callback, for known and unknown paths alike, and
		// supplies the return value.
		return super.onSuccess(path, response);
	}

	@Override
	public boolean onFailure(String path, HttpException e) {
		// Transport failures map to the same failure callbacks used for null or mistyped success
		// replies. This lets the view handle both cases in one place.
		if ("/fastMatch/getUserList.gg".equals(path)) {
			getView().onGetUserListFailure();
		} else if("/fastMatch/getUserListV1.gg".equals(path)){
			getView().onGetUserListFailure();
		} else if ("/fastMatch/getUserStatus.gg".equals(path)) {
			getView().onGetUserStatusFailure();
		} else if ("/fastMatch/preCondition.gg".equals(path)) {
			getView().onPreConditionFailure();
		} else if ("/fastMatch/preConditionV1.gg".equals(path)) {
			getView().onPreConditionFailure();
		}
		// Unlisted paths only reach the base handler; the view is not notified.
		return super.onFailure(path, e);
	}

}
