/*
 * Runs two startup tasks. getUserTerm fetches the user terms and stores them in MyApplication.
 * activate uploads activation data once, guarded by a preference flag. The activation reply goes
 * to a separate anonymous Presenter, so it never reaches this class's onSuccess; only the terms
 * reply comes here.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.impl.WelecomModelimpl;
import com.midenix.peanut.model.response.ActivateResponse;
import com.midenix.peanut.model.response.GetUserTermResponse;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.PreferenceUtil;
import com.midenix.peanut.view.IWelecomView;

public class WelecomPrestener extends Presenter {
    private IWelecomView view;
    private WelecomModelimpl model = new WelecomModelimpl();

    public WelecomPrestener(IWelecomView view) {
        this.view = view;
    }

    public void getUserTerm() {
        model.getUserTerm(this);
    }

    public void activate() {
        // The flag is true only after an earlier activation upload got status 1. Otherwise the
        // upload is sent again.
        if (PreferenceUtil.getInstance().getUpLoadActivateTAG()) {
            LogUtil.i(TAG, "activate already...");
        } else {
            LogUtil.i(TAG, "naver activate ... ");
            uploadActivateData();
        }
    }

    public void uploadActivateData() {
        // This inner callback skips the base class's handling and always returns true, for both
        // success and failure.
        model.uploadActivateData(new Presenter() {
            @Override
            public boolean onSuccess(String url, BaseResponse response) {
                if (url.equals("/log/activate.gg")) {
                    if (response instanceof ActivateResponse) {
                        // Status 1 sets the flag true. Any other status, or a network failure,
                        // sets it false, so the next activate call uploads again.
                        if (((ActivateResponse) response).getStatus() == 1) {
                            LogUtil.i(TAG, "app activate success...");
                            PreferenceUtil.getInstance().setUpLoadActivateData(true);
                        } else {
                            LogUtil.i(TAG, "app activate failure...");
                            PreferenceUtil.getInstance().setUpLoadActivateData(false);
                        }
                    }
                }
                return true;
            }

            @Override
            public boolean onFailure(String url, HttpException he) {
                LogUtil.i(TAG, "app activate failure ...");
                PreferenceUtil.getInstance().setUpLoadActivateData(false);
                return true;
            }
        });
    }

    @Override
    public boolean onStart(String url) {
        return super.onStart(url);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        if (super.onSuccess(url, response)) {
            return true;
        }
        // This compares the url's reference with the constant, not its contents.
        if (url == "/recommend/getUserTerm.gg") {
            if (response instanceof GetUserTermResponse) {
                GetUserTermResponse mResponse = (GetUserTermResponse) response;
                // The stored terms are replaced only when the reply carries non-null terms.
                // Otherwise the earlier value stays.
                if (mResponse.getUserTerm() != null) {
                    LogUtil.i(TAG, "get userTerm success");
                    MyApplication.getInstance().setmUserTerm(mResponse.getUserTerm());
                }
            }
        }
        return true;
    }
}
