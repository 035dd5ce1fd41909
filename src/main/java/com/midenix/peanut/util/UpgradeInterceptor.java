package com.midenix.peanut.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.ApiInterceptor;
import com.dalmerel.ui.LibraryActivity;
import com.midenix.peanut.presenter.UpgradePresenter;

import okhttp3.Response;

/**
 * Checks for a new version after every successful login and background login: UpgradePresenter
 * asks /client/upgrade.gg and opens UpgradeActivity over the screen in front when one is offered.
 */
public class UpgradeInterceptor extends ApiInterceptor {

    @Override
    protected void onResponseAfter(Response response) {
        try {
            if (!response.isSuccessful()) {
                return;
            }
            String url = response.request().tag().toString();
            if (!"/user/loginV3.gg".equals(url) && !"/user/bgLogin.gg".equals(url)) {
                return;
            }
            JSONObject json = JSON.parseObject(response.peekBody(Long.MAX_VALUE).string());
            if (json == null || json.getIntValue("errorCode") != 0) {
                return;
            }
            UIUtils.post(new Runnable() {
                @Override
                public void run() {
                    LibraryActivity activity = LibraryActivity.getForegroundActivity();
                    if (activity != null) {
                        new UpgradePresenter(activity).upgrade();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
