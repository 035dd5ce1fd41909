/*
 * Sends phone-binding and verification-check requests and maps each reply to a success or failure
 * callback on the view, chosen by the request path tag. The view is notified before the
 * BasePresenter handling runs, and that handling's return value is passed back to the network
 * layer.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.view.PhoneNumMarkView;

/**
 * 绑定手机号的相关操作
 */
public class PhoneNumMarkPresenter extends BasePresenter {

	private PhoneNumMarkView phoneNumMarkView;

	public PhoneNumMarkPresenter(PhoneNumMarkView phoneNumMarkView) {
		this.phoneNumMarkView = phoneNumMarkView;
	}

	public void newBandPhone(int userId, String phoneNum, String checkType) {
		NetworkDataApi.newBandPhone(userId, phoneNum, checkType, this);
	}
	
	public void validateCheck(int userId,String key,int checkType) {
		NetworkDataApi.validateCheck(userId, key, checkType, this);
	}

	
	@Override
	public boolean onSuccess(String tag, BaseResponse response) {
		if ("/user/newBandPhone.gg".equals(tag)) {
			// A null reply calls neither the success nor the failure callback for this request.
			if (null != response) {
				if (response.isSuccessful()) {
					phoneNumMarkView.newBandPhoneSuccess();
				} else {
					phoneNumMarkView.newBandPhoneFailure(response);
				}
			}
		} else if ("/user/validateCheck.gg".equals(tag)) {
			if (null != response) {
				if (response.isSuccessful()) {
					phoneNumMarkView.validateCheckSuccess();
				} else {
					phoneNumMarkView.validateCheckFailure(response);
				}
			}
		}
		return super.onSuccess(tag, response);
	}

	@Override
	public boolean onFailure(String tag, HttpException e) {
		// Transport failures reach the view's failure callbacks with a null response, so those
		// callbacks must accept null.
		BaseResponse response = null;
		if ("/user/newBandPhone.gg".equals(tag)) {
			phoneNumMarkView.newBandPhoneFailure(response);
		} else if ("/user/validateCheck.gg".equals(tag)) {
			phoneNumMarkView.validateCheckFailure(response);
		}
		return super.onFailure(tag, e);
	}

}
