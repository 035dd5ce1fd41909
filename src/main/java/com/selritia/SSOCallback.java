package com.selritia;

/**
 * Result of UmengPlatform.loginSSO.
 */
public interface SSOCallback {

    /**
     * code 1 with the user's info on success, 0 on error and -1 when the user cancelled, both
     * with null info.
     */
    void onSSOCallback(int code, ThirdUserInfo userInfo);
}
