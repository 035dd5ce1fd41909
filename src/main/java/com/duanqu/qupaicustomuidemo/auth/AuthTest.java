package com.duanqu.qupaicustomuidemo.auth;

import android.content.Context;

import com.duanqu.qupai.auth.AuthService;
import com.duanqu.qupaicustomuidemo.utils.Constant;
import com.dalmerel.common.utils.LogUtil;

/**
 * 拍摄 sdk 授权：用应用的 key 和 secret 向授权服务请求 access_token，成功后存入 Constant.accessToken
 */
public class AuthTest {

    private static final String TAG = "AuthTest";

    private static AuthTest instance;

    public static synchronized AuthTest getInstance() {
        if (instance == null) {
            instance = new AuthTest();
        }
        return instance;
    }

    public void initAuth(Context context, String appKey, String appSecret, String space) {
        AuthService service = AuthService.getInstance();
        service.setAuthListener(new AuthService.AuthListener() {
            @Override
            public void onAuthError(int errorCode, String message) {
                LogUtil.e(TAG, "ErrorCode : " + errorCode + " message : " + message);
            }

            @Override
            public void onAuthComplete(int responseCode, String accessToken) {
                Constant.accessToken = accessToken;
                LogUtil.i(TAG, "onAuthComplete : " + responseCode);
            }
        });
        service.startAuth(context, appKey, appSecret, space);
    }
}
