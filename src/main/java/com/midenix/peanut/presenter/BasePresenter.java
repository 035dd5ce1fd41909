/*
 * Runs a background login with the given altitude and longitude. On a reply from the bgLogin URL
 * that the base handler does not flag, it saves today's date under "bgLogin_date" and stores the
 * returned token as the user token.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.impl.BgLoginModelImpl;
import com.midenix.peanut.model.response.BgLoginResponse;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.PreferenceUtil;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.StringUtil;

public class BasePresenter extends Presenter {

	private BgLoginModelImpl model;
	public BasePresenter() {
		model=new BgLoginModelImpl();
	}
	
	public void bgLogin(double alititude,double longtitude) {
		if(model!=null){
			model.bgLogin(alititude, longtitude,this);
		}
	}
	
	@Override
	public boolean onStart(String url) {
		return super.onStart(url);
	}

	@Override
	public boolean onSuccess(String url, BaseResponse response) {
		if (!super.onSuccess(url, response)) {
			if (url.equals("/user/bgLogin.gg")) {
				// The reply is cast without a type check, so it must be a BgLoginResponse.
				BgLoginResponse bgLoginResponse=(BgLoginResponse) response;
				LogUtil.i(TAG, "the bglogin date is ::"+StringUtil.getCurrentDate());
				LogUtil.i(TAG,"token received");
				SharePreferenceUtil.saveString("bgLogin_date", StringUtil.getCurrentDate());
				PreferenceUtil.getInstance().setUserToken(bgLoginResponse.getToken());
			}
		}
		return true;
	}

	
}
