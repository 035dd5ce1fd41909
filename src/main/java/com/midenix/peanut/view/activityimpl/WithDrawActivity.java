/*
 * Loads the server's wallet page into a WebView behind a progress dialog, which closes when
 * loading reaches 100 percent. The page reaches a JsBridge under the JavaScript name "match",
 * which lets it ask for WeChat authorisation, close the screen, or read the package name. The
 * result of the authorisation is sent back by calling the page's startWeChatSDKPay function. Back
 * steps through the WebView history before leaving. The static createRequestUrl builds the page
 * URL from the host, a user identifier and a token.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalmerel.common.utils.SystemUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.PeanutContract;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.PreferenceUtil;
import com.midenix.peanut.util.SecurityUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selritia.SSOCallback;
import com.selritia.ThirdUserInfo;
import com.selritia.UmengPlatform;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

public class WithDrawActivity extends BaseActivity {
    static String TAG = "WithDrawActivity";
    WebView webView;

    final class JsBridge {
        private JsBridge() {
        }

        @JavascriptInterface
        public void weChatAuth() {
            // The Thread object serves only as a Runnable; runOnUiThread runs its run() on the UI
            // thread without starting a new thread.
            runOnUiThread(new Thread() {
                @Override
                public void run() {
                    UmengPlatform.loginSSO(WithDrawActivity.this, SHARE_MEDIA.WEIXIN, new SSOCallback() {
                        @Override
                        public void onSSOCallback(int status, ThirdUserInfo userInfo) {
                            // Status 1 with a non-empty openId and WeChat app id calls
                            // startWeChatSDKPay('openId','appId') in the page; every other outcome
                            // shows the authorisation-failed toast.
                            if (status == 1) {
                                String openId = userInfo.getUid();
                                String appId = ToolsUtil.getWeixinId();
                                if (StringUtil.isEmpty(openId) || StringUtil.isEmpty(appId)) {
                                    UIUtils.showToast("授权失败");
                                } else {
                                    LogUtil.i(TAG, "openId = " + openId + " appId = " + appId);
                                    webView.loadUrl("javascript:startWeChatSDKPay('" + openId + "','" + appId + "')");
                                }
                            } else {
                                UIUtils.showToast("授权失败");
                            }
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void close() {
            finish();
        }

        @JavascriptInterface
        public String getPackageName() {
            // Gives the page the application context's package name.
            return UIUtils.getContext().getPackageName();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        webView = (WebView) findViewById(R.id.withdraw_webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // The dialog opens before loading starts and is closed only by the chrome client below.
        DialogUtils.showProgressFragment(null, getSupportFragmentManager());
        String url = createRequestUrl("/cash/wallet/walletIndex.gg");
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    DialogUtils.closeProgressFragment();
                }
            }
        });
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new JsBridge(), "match");
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first and closes the screen only when there is
        // nothing to go back to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds host + "/(" + identifier + ")" + invoke, adding "?token=" and the token for every
     * path except /user/loginV3.gg when a token is found; for example, invoke
     * "/cash/wallet/walletIndex.gg" with token T gives
     * host/(id)/cash/wallet/walletIndex.gg?token=T.
     */
    public static String createRequestUrl(String invoke) {
        StringBuilder url = new StringBuilder();
        url.append(ToolsUtil.host());
        String userId = PeanutContract.UserEntry.getUserId(MyApplication.getInstance().getContentResolver(), MyApplication.getInstance().getUser_2());
        url.append("/(");
        // Without a stored user id, the identifier is "!" plus the URL-encoded IMEI, or a random
        // UUID when there is no IMEI; a stored id must parse as a long and is replaced by its
        // SecurityUtil.mask form.
        if (StringUtil.isEmpty(userId)) {
            try {
                String imei = SystemUtils.getIMEI(UIUtils.getContext());
                if (StringUtil.isEmpty(imei)) {
                    userId = UUID.randomUUID().toString();
                } else {
                    userId = "!" + URLEncoder.encode(imei, "UTF-8");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            userId = SecurityUtil.mask(Long.parseLong(userId));
        }
        url.append(userId);
        url.append(")");
        url.append(invoke);
        if (!"/user/loginV3.gg".equals(invoke)) {
            // The token lookup falls back from the in-memory user to the content provider and then
            // to preferences, and each fallback runs only while the token is still null.
            String token = MyApplication.getInstance().getUser_2().getToken();
            if (token == null) {
                token = PeanutContract.UserEntry.getUserToken(MyApplication.getInstance().getContentResolver(), MyApplication.getInstance().getUser_2());
            }
            if (token == null) {
                token = PreferenceUtil.getInstance().getUserToken();
            }
            // the token itself is never written to the log
            LogUtil.i(TAG, "token >>" + (StringUtil.isEmpty(token) ? token : "***"));
            if (!StringUtil.isEmpty(token)) {
                // This check keeps an invoke that already contains token= from getting a second
                // one.
                if (url.indexOf("token=") == -1) {
                    url.append("?token=");
                    url.append(token);
                }
            }
        }
        // In the logged copy every token value is replaced by ***, while the returned URL keeps
        // the real token.
        LogUtil.i(TAG, "url" + url.toString().replaceAll("token=[^&]*", "token=***"));
        return url.toString();
    }

}
