/*
 * Declares one callback receiving a GetMeUserInfoResponse; there is no separate failure callback.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.model.response.GetMeUserInfoResponse;

public interface IGetMeUserInfoView {

	public void onGetMeUserInfoCallback(GetMeUserInfoResponse meUserInfoResponse);
}
