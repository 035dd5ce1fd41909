/*
 * Static helpers that start payments through three SDKs. Alipay calls block, so check and pay run
 * on new threads and post their results to the caller's Handler, with what set to SDK_CHECK_FLAG
 * or SDK_PAY_FLAG and a Boolean in obj. Raw Alipay results are parsed by the nested PayResult
 * class, reached through getPayCode. The Payeco path strips two fields from the server JSON and
 * reports the outcome by toast, while the WeChat path turns a JSON order into a PayReq and sends
 * it.
 */
package com.midenix.peanut.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.dalmerel.common.utils.UIUtils;
import com.payeco.android.plugin.PayecoPluginPayCallBack;
import com.payeco.android.plugin.PayecoPluginPayIn;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.activityimpl.PayInterceptH5Activity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付管理者
 */
public class PayManager {
    private static final String TAG = PayManager.class.getSimpleName();
    /**
     * 支付宝sdk  支付方法标记
     */
    public static final int SDK_PAY_FLAG = 1;
    /**
     * 支付宝sdk  检测支付宝方法标记
     */
    public static final int SDK_CHECK_FLAG = 2;

    /**
     * 支付成功
     */
    public static final String PAY_SUCCESS = "9000";

    /**
     * getPayCode returns false for this status, because only "9000" together with success "true"
     * counts as paid.
     */
    public static final String PAY_ING = "8000";

    /**
     * 支付失败
     */
    public static final String PAY_FAILURE = "4000";

    /**
     * 支付取消
     */
    public static final String PAY_CANCLE = "6001";

    /**
     * 网络连接出错
     */
    public static final String PAY_NETWORK_ERROR = "6002";


    /**
     * 检测支付宝sdk是否可用
     */
    public static void check(final BaseActivity activity,final Handler handler){
        // PayTask is used off the main thread; the Handler delivers the Boolean result back to its
        // own thread.
        Runnable checkRunnable = new Runnable(){

            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                // 调用查询接口，获取查询结果
                boolean isExist = payTask.checkAccountIfExist();

                Message msg = new Message();
                msg.what = SDK_CHECK_FLAG;
                msg.obj = isExist;
                handler.sendMessage(msg);
            }
        };

        Thread checkThread = new Thread(checkRunnable);
        checkThread.start();

    }

    /**
     * 支付宝支付
     *
     * @param activity
     * @param handler
     * @param payInfo
     */
    public static void pay(final BaseActivity activity, final Handler handler, final String payInfo) {

        LogUtil.i("pay",payInfo);
        // The raw result string is logged and reduced to a Boolean before it is posted.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                String result = alipay.pay(payInfo);
                LogUtil.i("pay",result);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = getPayCode(result);
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 获取支付code
     */
    public static boolean getPayCode(String strResult) {
        // For example, the raw string resultStatus={9000};memo={};result={...&success="true"}
        // yields the status "9000" and success "true", so the method returns true.
        PayResult result = new PayResult(strResult);
        // An empty raw string leaves every field null, and TextUtils.equals against null gives
        // false.
        String resultStatus = result.resultStatus;
        // 判断resultStatus 为“9000”且result.success="true"则代表支付成功
        if (TextUtils.equals(PAY_SUCCESS, resultStatus) && TextUtils.equals("true", result.success)) {
            return true;
        } else {
            return false;
        }
    }



    /**
     * 易联支付
     * @param activity   支付activity
     * @param handler  支付handler
     * @param payInfo  支付信息
     */
    public static void payByEco(final PayInterceptH5Activity activity,final Handler  handler,String payInfo){
        // A payInfo that is not valid JSON throws JSONException, which is only printed, so doPay
        // is never called.
        JSONObject  object = null;
        try {
            object = new JSONObject(payInfo);
            // RetCode and RetMsg are removed so that only the order fields are sent in upPay.Req.
            object.remove("RetCode");
            object.remove("RetMsg");
            Map<String,String> postData = new HashMap<String,String>();
            postData.put("Environment", "01");
            postData.put("upPay.Req", object.toString());
            postData.put("thePackageName", activity.getPackageName());
            PayecoPluginPayIn.doPay(activity,postData,new PayecoPluginPayCallBack() {

                @Override
                @SuppressLint("ShowToast")
                public void callBack(String resultData, String errorCode, String errorMsg) {
                    // A non-null errorCode means the plugin failed; resultData is then ignored.
                    if(errorCode != null) {
                        UIUtils.showToast(String.format("错误码：%s，信息填写错误，请修改后再次填写",errorCode));

                        try {
                            LogUtil.i("payByEco",String.format("易联发生异常，错误码：%s，错误描述：%s", errorCode,errorMsg));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        String strResultString =null;
                        try {
                            JSONObject jsonObject = new JSONObject(resultData);
                            // respCode "0000" with Status "02" means success, and any other Status
                            // means failure; a different respCode shows respDesc, and JSON that is
                            // missing or cannot be parsed shows an error text.
                            if(jsonObject.has("respCode")){
                                if("0000".equals(jsonObject.getString("respCode"))){
                                    if(jsonObject.has("Status")){
                                        String status = jsonObject.getString("Status");
                                        if("02".equals(status)){
                                            strResultString = "支付成功";
                                        }else{
                                            strResultString = "支付失败";
                                        }
                                    }
                                }else{
                                    strResultString = jsonObject.getString("respDesc");
                                }
                            }else{
                                strResultString = "返回数据有误！";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            strResultString = "返回数据有误！";
                        }
                        // When respCode is "0000" but Status is absent, strResultString is still
                        // null when it is passed here.
                        UIUtils.showToast(strResultString);


                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信支付
     * @param payInfo
     * @param iwxapi
     */
    public static void payByWX(String payInfo, IWXAPI iwxapi){
        // An empty order or a missing API instance shows a retry toast and sends nothing.
        if(StringUtil.isEmpty(payInfo) || iwxapi == null){
            UIUtils.showToastSafe("订单初始化失败,请重试!");
            LogUtil.i(TAG,"the payinfo is null or iwxapi is null");
            return;
        }
        sendWxPay(payInfo, iwxapi);
    }

    /**
     * 微信支付
     * @param payInfo
     */
    private static BaseReq sendWxPay(String payInfo, IWXAPI iwxapi) {
        BaseReq req = null;
        try{
            JSONObject jsonObject = new JSONObject(payInfo);
            // JSON without "retcode" is treated as an order; otherwise retmsg is shown as an
            // error.
            if(!jsonObject.has("retcode") ){
                PayReq request = new PayReq();
                // getString throws if any of the seven fields is missing; the catch below then
                // logs it and no request is sent.
                request.appId = jsonObject.getString("appid");
                request.partnerId = jsonObject.getString("partnerid");

                request.prepayId= jsonObject.getString("prepayid");
                request.nonceStr= jsonObject.getString("noncestr");
                request.timeStamp= jsonObject.getString("timestamp");
                request.packageValue = jsonObject.getString("package");
                request.sign= jsonObject.getString("sign");
                iwxapi.sendReq(request);
            }else{
                Log.d(TAG, "返回错误"+jsonObject.getString("retmsg"));
                UIUtils.showToastSafe("返回错误"+jsonObject.getString("retmsg"));

            }
        }catch(Exception e){
            // Any exception during parsing or sending is only logged, so the caller gets no signal
            // of failure.
            Log.e(TAG, "异常："+e.getMessage());
        }
        return req;

    }

    /**
     * 判断微信是否支持支付
     * @param iwxapi
     * @return
     */
    public static boolean canPayByWX(IWXAPI iwxapi){
        // iwxapi must be non-null; support is decided by comparing the reported API level against
        // a fixed threshold.
        int wxSdkVersion = iwxapi.getWXAppSupportAPI();
        if (wxSdkVersion >= 0x22000001) {
            return true;
        }
        return false;
    }


    /**
     * 封装支付宝返回结果
     */
    static final class PayResult {

        /**
         * Each field stays null unless the raw string contains a segment with its name.
         */
        private String resultStatus;
        private String result;
        private String memo;
        String success;

        public PayResult(String rawResult) {

            if (TextUtils.isEmpty(rawResult))
                return;

            // Segments are separated by ';' and matched by their prefix.
            String[] resultParams = rawResult.split(";");
            for (String resultParam : resultParams) {
                if (resultParam.startsWith("resultStatus")) {
                    this.resultStatus = extractField(resultParam, "resultStatus");
                }
                if (resultParam.startsWith("result")) {
                    this.result = extractField(resultParam, "result");
                    this.success = parseSuccess();
                }
                if (resultParam.startsWith("memo")) {
                    this.memo = extractField(resultParam, "memo");
                }
            }
        }

        /**
         * Splits result on '&' and returns the text between the first and last double quote of the
         * first parameter starting with "success"; for success="true" that gives true. A result
         * with no such parameter gives "", and an empty one gives null.
         */
        private String parseSuccess() {
            if (!StringUtil.isEmpty(result)) {
                String[] params = result.split("&");
                for (String param : params) {
                    if (param.startsWith("success")) {
                        String success = param;
                        int beginIndex = success.indexOf("\"") + 1;
                        int endIndex = success.lastIndexOf("\"");
                        return success.substring(beginIndex, endIndex);
                    }
                }
            } else {
                return null;
            }

            return "";
        }

        /**
         * Returns the text after "field={" up to the last '}': for resultStatus={9000} and field
         * resultStatus, the start is 14 and the end is 18, so it returns "9000".
         */
        private static String extractField(String resultParam, String field) {
            String target = field + "={";
            return resultParam.substring(resultParam.indexOf(target) + target.length(), resultParam.lastIndexOf("}"));
        }

        @Override
        public String toString() {
            // Rebuilds the three known segments in the same field={value} form that the
            // constructor parses.
            return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
        }
    }
}
