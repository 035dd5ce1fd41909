package com.midenix.peanut.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmerel.net.ApiInterceptor;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.net.NetWorkConstants;

import okhttp3.Response;

/**
 * Signs the account out when the server answers a request with SERVERCODE_TOKEN_OVERDUE (-99):
 * the token is no longer valid, e.g. because the account signed in on another device. The base
 * Presenter stays silent on -99 for this reason. The login paths handle -99 themselves.
 */
public class LoginRepeatInterceptor extends ApiInterceptor {

    /**
     * The token already answered with -99, so the many requests that fail with it show one dialog.
     */
    private static volatile String overdueToken;

    @Override
    protected void onResponseAfter(Response response) {
        try {
            if (!response.isSuccessful()) {
                return;
            }
            String url = response.request().tag().toString();
            if ("/user/loginV3.gg".equals(url) || "/user/thirdPartyLogin.gg".equals(url)) {
                return;
            }
            JSONObject json = JSON.parseObject(response.peekBody(Long.MAX_VALUE).string());
            if (json != null && json.getIntValue("errorCode") == NetWorkConstants.SERVERCODE_TOKEN_OVERDUE) {
                String token = UserPreference.getCurrentToken();
                if (token != null && token.equals(overdueToken)) {
                    return;
                }
                overdueToken = token;
                LogUtil.i("LoginRepeatInterceptor", "token overdue: " + url);
                ReportUtils.showForbiddenDialog(json.getString("errorMsg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
