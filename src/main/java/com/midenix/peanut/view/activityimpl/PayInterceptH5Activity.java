/*
 * Hosts a payment web page in a WebView and lets that page drive native payment. onCreate picks an
 * endpoint from the page_key extra, appends query parameters and calls loadPage, which loads the
 * URL and exposes PayJsBridge to the page as "match". Page script calls bridge methods to show
 * dialogs and toasts, check for installed apps and start payments through PayManager or the WeChat
 * SDK. Outcomes come back through the Handler, the WXPayEvent subscription or onActivityResult,
 * and the back and completion paths set result code 202 before finishing.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.google.gson.Gson;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.event.RefreshUserDataEvent;
import com.midenix.peanut.event.WXPayEvent;
import com.midenix.peanut.model.bean.User;
import com.midenix.peanut.model.response.GetOrderIDRespnse;
import com.midenix.peanut.net.NetworkUtil;
import com.midenix.peanut.util.ChatUtils;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.PayManager;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.widget.NavigationBar;
import com.tencent.mm.sdk.modelbiz.OpenWebview;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class PayInterceptH5Activity extends BaseActivity {
    /**
     * Intent extra key whose value picks the endpoint: RECHARGEABLE_VALUE, PAY_PAYINFOH5 or the
     * literal "/pay/payTaskEnd.gg"; any other value, or none, loads /pay/productH5.gg.
     */
    public static final String PAGE_KEY = "page_key";
    /**
     * Intent extra key for an int tab index; the default 0 leaves checkTab out of the URL.
     */
    public static final String CHECK_TAB = "check_tab";
    public static final String EXTRA_PARAM = "extra_param";
    public static final String RECHARGEABLE_VALUE = "rechargeable_value";
    public static final String PAY_PAYINFOH5 = "pay_payInfoh5";
    /**
     * Intent extra key for the product id; 0 leaves pid out of the URL.
     */
    public static final String PID = "PID";

    /**
     * Assigned in onCreate only after the navigation listener is installed, so callers check it
     * for null.
     */
    WebView webView;

    /**
     * Created and registered with the app id from ToolsUtil in onCreate; choosePayWx and
     * weiXinPayCollection send their requests through it.
     */
    private IWXAPI wxApi;

    private int checkTab; //充值tab
    private int productId;//充值产品id
    private String pageKey;

    /**
     * Full request URL built in onCreate; loadPage loads it, and the WebViewClient uses its host
     * to decide which links stay inside the WebView.
     */
    private String url;
    /**
     * Set when the first load reaches 100%, so the red-packet list upload runs once per activity
     * instance even when loadPage is called again.
     */
    boolean redPacketListUploaded;
    /**
     * Runs on the main thread and receives payment outcomes; PayManager.pay and payByEco are both
     * given this handler. A message with what 1 carries a Boolean payment result and what 2 a
     * Boolean subscription check, so obj must be a Boolean.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    boolean isPaySuccess = (Boolean) msg.obj;
                    if (isPaySuccess) { // 支付成功
                        // On success the completion screen opens with request 103, whose result
                        // 202 is handled in onActivityResult, and the cached user, if one is
                        // loaded, is marked as a paying user.
                        Intent intent = new Intent(PayInterceptH5Activity.this, PayCompleteActivity.class);
                        startActivityForResult(intent, 103);
                        User user = MyApplication.getInstance().getUser_2();
                        if(user != null){
                            user.setIsPayUser(1);
                        }
                    } else UIUtils.showToastSafe("支付失败");
                }
                break;
                case 2: {
                    boolean isSubscribeSuccess = (Boolean) msg.obj;
                    if (isSubscribeSuccess) {
                        UIUtils.showToastSafe("存在");
                    } else UIUtils.showToastSafe("不存在");
                }
                break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_intercept_h5);
        // Registered here and unregistered in onDestroy, so the WXPayEvent subscriber receives
        // events only while the activity exists.
        EventBus.getDefault().register(this);
        wxApi = WXAPIFactory.createWXAPI(this, ToolsUtil.getWeixinId());
        wxApi.registerApp(ToolsUtil.getWeixinId());
        pageKey = getIntent().getStringExtra(PAGE_KEY);
        checkTab = getIntent().getIntExtra(CHECK_TAB, 0);
        productId = getIntent().getIntExtra(PID, 0);

        String userId = getIntent().getStringExtra("KEY_TO_USERID");
        int sourceId = getIntent().getIntExtra("KEY_SOURCEID", 0);
        int from = getIntent().getIntExtra("key_from", 0);

        // The key is compared only after the empty check, so a missing extra falls through to the
        // default endpoint.
        if (!StringUtil.isEmpty(pageKey)) {
            if (pageKey.equals(RECHARGEABLE_VALUE)) {
                url = NetworkUtil.createRequestUrl("/cost/indexh5.gg");
            } else if (pageKey.equals(PAY_PAYINFOH5)) {
                url = NetworkUtil.createRequestUrl("/pay/payInfoh5.gg");
            } else if (pageKey.equals("/pay/payTaskEnd.gg")) {
                url = NetworkUtil.createRequestUrl("/pay/payTaskEnd.gg");
            } else {
                url = NetworkUtil.createRequestUrl("/pay/productH5.gg");
            }
        } else {
            url = NetworkUtil.createRequestUrl("/pay/productH5.gg");
        }
        // Every optional parameter is appended with "&", never "?", onto the URL from
        // createRequestUrl. For example, toUserId "42", sourceId 0, from 3, checkTab 0 and pid 7
        // add "&toUserId=42&from=3&pid=7"; from is appended even when it is 0.
        StringBuilder stringBuilder = new StringBuilder(url);

        if (!TextUtils.isEmpty(userId)) {
            stringBuilder.append("&toUserId=").append(userId);

        }

        if (sourceId > 0) {
            stringBuilder.append("&sourceId=").append(sourceId);
        }

        stringBuilder.append("&from=").append(from);

        if (checkTab != 0) {
            stringBuilder.append("&checkTab=").append(checkTab);
        }

        if (productId != 0) {
            stringBuilder.append("&pid=").append(productId);
        }

        url = stringBuilder.toString();

        NavigationBar navigationBar = (NavigationBar) findViewById(R.id.navigation);
        // The left button steps back through the WebView history first and leaves the screen with
        // result 202 only when there is no page to go back to.
        navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    setResult(202);
                    finish();
                }

            }
        });

        // Only the RECHARGEABLE_VALUE page gets a custom title; every other page keeps the
        // layout's title.
        if (RECHARGEABLE_VALUE.equals(pageKey)) navigationBar.setmCenterTitle("送百元话费活动");

        webView = (WebView) findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        // JavaScript has to be enabled for the page to call the PayJsBridge methods.
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        loadPage();
    }

    /**
     * Shows the progress dialog, loads url, and installs the bridge and both clients.
     * onActivityResult calls this again for request 4432, which reloads the page and sets new
     * client instances.
     */
    private void loadPage() {
        DialogUtils.showProgressFragment(null, getSupportFragmentManager());
        LogUtil.i(TAG, "url=" + url);
        webView.loadUrl(url);
        webView.addJavascriptInterface(new PayJsBridge(), "match");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                com.dalmerel.common.utils.LogUtil.i(TAG, "shouldOverrideUrlLoading: " + url);
                // The WebView cannot display tel: and weixin: links, so they go to whatever app
                // handles ACTION_VIEW. If no app handles them, the exception is only logged and
                // the link is still consumed.
                if (!StringUtils.isEmpty(url) && (url.startsWith("tel:") || url.startsWith("weixin:"))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // The parameter url shadows the field, hence the qualified
                // PayInterceptH5Activity.this.url. A link whose host differs from the page host
                // (compared case-insensitively) opens outside the app; a link on the same host, or
                // one with no host, returns false and loads in the WebView.
                Uri target = Uri.parse(url);
                String pageHost = Uri.parse(PayInterceptH5Activity.this.url).getHost();
                if (target.getHost() != null && !target.getHost().equalsIgnoreCase(pageHost)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, target));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress reaches 100 when a page finishes, so this closes the dialog opened by
                // loadPage or by the bridge's showLoading.
                if (newProgress == 100) {
                    DialogUtils.closeProgressFragment();
                    // 第一次加载成功才上传
                    if (!redPacketListUploaded) {
                        redPacketListUploaded = true;
                        ChatUtils.uploadRedPacketListInbackground();
                    }
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4432: {
                loadPage();
                break;
            }
            case 103: {
                if (resultCode == 202) {
                    EventBus.getDefault().post(new RefreshUserDataEvent(2));
                    setResult(202);
                    finish();
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history first, and returning true consumes the key.
        // Otherwise result 202 is set before the default handling, for any key code and not only
        // back.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        setResult(202);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 判断当前手机是否有支付宝
     * return boolean
     */
    public boolean isMobile_spExist() {
        // Scans every installed package and stops at the first case-insensitive match of the
        // literal name; an empty list gives false.
        PackageManager manager = getPackageManager();
        List<PackageInfo> pkgList = manager.getInstalledPackages(0);
        boolean flag = false;
        for (int i = 0; i < pkgList.size(); i++) {
            PackageInfo pI = pkgList.get(i);
            if (pI.packageName.equalsIgnoreCase("com.eg.android.AlipayGphone")) {
                flag = true;
                break;
            }
        }
        return flag;

    }

    /**
     * 判断当前手机是否有微信
     * return boolean
     */
    public boolean weixin_isMobile_spExist() {
        // Same linear scan as isMobile_spExist, checking a different package name.
        PackageManager manager = getPackageManager();
        List<PackageInfo> pkgList = manager.getInstalledPackages(0);
        boolean flag = false;
        for (int i = 0; i < pkgList.size(); i++) {
            PackageInfo pI = pkgList.get(i);
            // 微信的包名是com.tencent.mm
            if (pI.packageName.equalsIgnoreCase("com.tencent.mm")) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * event 微信支付返回
     *
     * @param wxPayEvent
     */
    @Subscribe
    public void onEventMainThread(WXPayEvent wxPayEvent) {
        EventBus.getDefault().post(new RefreshUserDataEvent(1));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * loadPage exposes this object to the page as the JavaScript object "match". Its methods run
     * on a WebView worker thread, not the main thread, which is why the collection methods post
     * their follow-up script to the WebView.
     */
    final class PayJsBridge {
        @JavascriptInterface
        public void alert(final String message, final String callback) {
            // The callback string runs as page script through a javascript: URL only after the
            // user confirms; cancelling does nothing.
            DialogUtils.showOneBtnDialogFragment(message, "好的", null, new MyDialogListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm(DialogFragment dialog) {
                    dialog.dismiss();
                    if (!StringUtils.isEmpty(callback)) webView.loadUrl("javascript:" + callback);
                }
            }, getSupportFragmentManager());

        }

        @JavascriptInterface
        public void confirm(String message, final String callback) {
            // Two-button version of alert; only the confirm button runs the callback.
            DialogUtils.showTwoBtnDialogFragment(null, message, new MyDialogListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm(DialogFragment dialog) {
                    dialog.dismiss();
                    if (!StringUtils.isEmpty(callback)) webView.loadUrl("javascript:" + callback);
                }

            }, getSupportFragmentManager());
        }

        @JavascriptInterface
        public void showLoading() {
            DialogUtils.showProgressFragment(null, getSupportFragmentManager());
        }

        @JavascriptInterface
        public void hideLoading() {
            DialogUtils.closeProgressFragment();
        }

        @JavascriptInterface
        public void closePayWindow() {
            // Closes the screen without setting a result code, the same as close.
            finish();
        }

        /**
         * @param msg
         * @param flag 1:break;0:display
         */
        @JavascriptInterface
        public void toast(String msg, String flag) {
            // Flag "1" shows a long toast and closes the screen, "0" shows a short toast, and any
            // other value, null included, shows nothing.
            if (!StringUtil.isEmpty(flag) && flag.equals("1")) {
                ToolsUtil.showLongToast(msg);
                finish();
            } else if (!StringUtil.isEmpty(flag) && flag.equals("0")) {
                UIUtils.showToastSafe(msg);
            }
        }

        @JavascriptInterface
        public String getClientVersion() {
            return ToolsUtil.getVersion();
        }

        @JavascriptInterface
        public String getPackageName() {
            return UIUtils.getContext().getPackageName();
        }

        @JavascriptInterface
        public void choosePay(String payInfo) {
            // payInfo is order JSON parsed into GetOrderIDRespnse, and only status 1 hands its
            // result to PayManager with this activity's handler. Empty input does nothing, while
            // parse errors or a null parse result land in the catch and toast an order failure.
            Gson gson = new Gson();
            if (!StringUtil.isEmpty(payInfo)) {
                try {
                    GetOrderIDRespnse getOrderIDRespnse = gson.fromJson(payInfo, GetOrderIDRespnse.class);
                    if (getOrderIDRespnse.getStatus() == 1) {
                        PayManager.pay(PayInterceptH5Activity.this, handler, getOrderIDRespnse.getResult());
                    } else {
                        UIUtils.showToastSafe("订单失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    UIUtils.showToastSafe("订单失败");
                }
            }
        }

        @JavascriptInterface
        public void choosePayWx(String payInfo) {
            LogUtil.i(TAG, "weixin payinfo == " + payInfo);
            Gson gson = new Gson();
            if (!StringUtil.isEmpty(payInfo)) {
                try {
                    GetOrderIDRespnse getOrderIDRespnse = gson.fromJson(payInfo, GetOrderIDRespnse.class);
                    // Payment goes through wxApi only when PayManager.canPayByWX allows it;
                    // otherwise the user is asked to install the app.
                    if (getOrderIDRespnse.getStatus() == 1) { // 判断手机上有没有安装微信
                        if (PayManager.canPayByWX(wxApi)) PayManager.payByWX(getOrderIDRespnse.getResult(), wxApi);
                        else UIUtils.showToastSafe("请安装微信");
                    } else UIUtils.showToastSafe("订单失败");
                } catch (Exception e) {
                    e.printStackTrace();
                    UIUtils.showToastSafe("订单失败");
                }
            }
        }

        @JavascriptInterface
        public void choosePayEco(String payInfo) {
            if (!StringUtil.isEmpty(payInfo)) {
                try {
                    // Unlike the two Gson-based methods, this keeps payInfo as raw JSON: it checks
                    // RetCode and passes the whole string to payByEco. A missing RetCode leaves
                    // retCode null, so "0000".equals fails and the failure toast is shown.
                    JSONObject mJsonObject = new JSONObject(payInfo);
                    String retCode = null;
                    if (mJsonObject.has("RetCode")) retCode = mJsonObject.getString("RetCode");

                    if ("0000".equals(retCode)) {
                        PayManager.payByEco(PayInterceptH5Activity.this, handler, payInfo);
                    } else {
                        UIUtils.showToastSafe("订单失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    UIUtils.showToastSafe("订单失败");
                }
            }
        }

        @JavascriptInterface
        public void close() {
            finish();
        }

        @JavascriptInterface
        public boolean hasWeChat() {
            // Each call rescans all installed packages.
            return weixin_isMobile_spExist();
        }

        @JavascriptInterface
        public boolean hasAliPay() {
            return isMobile_spExist();
        }

        @JavascriptInterface
        public void subscibe() {
            // Starts the binding flow with request 4432, so onActivityResult reloads the page when
            // that flow returns.
            IntentUtils.toBindWeixinService(PayInterceptH5Activity.this, 4432);
        }

        /**
         * 接口名：alipayCollection
         * 功能：网页调用支付宝支付
         * 返回值：void
         */
        @JavascriptInterface
        public void alipayCollection(String str1) {
            LogUtil.i("pay_sigin", str1);
            if (!TextUtils.isEmpty(str1)) {
                // str1 is opened as a URI with ACTION_VIEW. The page's mySweetAlert is then posted
                // to the WebView, because this method runs off the main thread and loadUrl has to
                // run on it.
                if (isMobile_spExist()) {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(str1));
                    PayInterceptH5Activity.this.startActivity(intent);
                    if (webView != null) {
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                webView.loadUrl("javascript:mySweetAlert('','1')");
                            }
                        });
                    }
                } else UIUtils.showToast("对不起，请您安装支付宝");
            } else {
                UIUtils.showToast("支付宝免密支付失败");
                Log.i("xwt activity", "url = " + str1);
            }
        }

        /**
         * 接口名：weiXinPayCollection
         * 功能：网页调用微信支付
         * 返回值：void
         */
        @JavascriptInterface
        public void weiXinPayCollection(String url) {
            if (!TextUtils.isEmpty(url)) {
                if (weixin_isMobile_spExist()) {
                    // The URL is sent to the app as the SDK's OpenWebview request through wxApi,
                    // and then the same page script as in alipayCollection is posted.
                    OpenWebview.Req req_webview = new OpenWebview.Req();
                    req_webview.url = url;
                    wxApi.sendReq(req_webview);

                    if (webView != null) {
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                webView.loadUrl("javascript:mySweetAlert('','1')");
                            }
                        });
                    }
                } else UIUtils.showToast("对不起，请您安装微信");
            } else {
                UIUtils.showToast("微信支付失败");
                Log.i("xwt activity", "url = " + url);
            }
        }
    }
}
