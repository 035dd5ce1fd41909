// Stand-in for the WeChat SDK's IWXAPI: the app's handle on WeChat (sign-in, share and pay).
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /**
     * Hands the request or response that WeChat put in the intent to the handler. False when the
     * intent carries neither.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    /**
     * False when WeChat is not installed.
     */
    boolean sendReq(BaseReq req);

    boolean isWXAppInstalled();

    /**
     * The API level of the installed WeChat, 0 when it is not installed.
     */
    int getWXAppSupportAPI();
}
