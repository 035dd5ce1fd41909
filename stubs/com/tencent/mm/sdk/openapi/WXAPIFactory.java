// Stand-in for the WeChat SDK's WXAPIFactory: makes the app's IWXAPI. Behind it stands the
// phone's WeChat: see WXApiStandIn.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    /**
     * appId names the app to WeChat; the stand-in answers every app alike.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXApiStandIn(context);
    }

    /**
     * For tests only: the errCode a WeChat Pay request is answered with. Until a test sets
     * another, pay answers BaseResp.ErrCode.ERR_COMM: unpaid. Setting ERR_COMM again restores it.
     */
    public static void setPayAnswer(int errCode) {
        WXApiStandIn.payAnswer = errCode;
    }

    private WXAPIFactory() {
    }
}
