// Stand-in for the PayEco plugin's PayecoPluginPayIn: pays an order through PayEco. No PayEco
// service stands behind it, so every order is answered unpaid: respCode "0000" with a Status
// other than "02" (paid).
package com.payeco.android.plugin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class PayecoPluginPayIn {

    private static final String UNPAID = "{\"respCode\":\"0000\",\"Status\":\"01\"}";

    /**
     * The callback hears the answer on the main thread.
     */
    public static void doPay(Activity activity, Map<String, String> postData, final PayecoPluginPayCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.callBack(UNPAID, null, null);
            }
        });
    }
}
