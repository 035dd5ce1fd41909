// Stand-in for the PayEco plugin's PayecoPluginPayCallBack: the outcome of a payment.
package com.payeco.android.plugin;

public interface PayecoPluginPayCallBack {

    /**
     * resultData is the JSON answer when the plugin ran; errorCode and errorMsg are set when it
     * could not.
     */
    void callBack(String resultData, String errorCode, String errorMsg);
}
