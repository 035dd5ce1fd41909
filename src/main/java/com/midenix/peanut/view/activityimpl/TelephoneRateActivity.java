/*
 * Shows a server page in a WebView with JavaScript on, covering it with a progress dialog until
 * loading reaches 100. The page address comes from createRequestUrl, which joins the host, an
 * identifier in parentheses, the API path and, when a token is found, a token query. Pages can
 * call close() on the bridge named match to finish the screen, and back steps through web history
 * before leaving.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.view.View;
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
import com.midenix.peanut.view.widget.NavigationBar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

public class TelephoneRateActivity extends BaseActivity {

    private WebView webView;
    private static String logTag = TelephoneRateActivity.class.getSimpleName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telephone_rate);
        NavigationBar navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = (WebView) findViewById(R.id.telephone_rate_webview);
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Shown before loading starts and closed from onProgressChanged once progress reaches 100.
        DialogUtils.showProgressFragment(null, getSupportFragmentManager());
        String url = createRequestUrl("/pay/payTaskEnd.gg");
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if(newProgress == 100){
                    DialogUtils.closeProgressFragment();
                }
            }

        });
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // Exposed to page scripts as window.match; on API 17 and later only methods marked
        // @JavascriptInterface can be called.
        webView.addJavascriptInterface(new JsInterface(), "match");
    }

    /**
     * Result looks like host/(id)/pay/payTaskEnd.gg?token=abc. The id is the stored user id masked
     * by SecurityUtil.mask. Without a stored id it is "!" plus the URL-encoded IMEI, or a random
     * UUID if the IMEI is empty too, so that last fallback differs on every call.
     */
    public static String createRequestUrl(String api){
        StringBuilder sb = new StringBuilder();
        sb.append(ToolsUtil.host());
        String uIdS = PeanutContract.UserEntry.getUserId(MyApplication.getInstance().getContentResolver(), MyApplication.getInstance().getUser_2());
        sb.append("/(");
        if (StringUtil.isEmpty(uIdS)) {
            try {
                String imei = SystemUtils.getIMEI(UIUtils.getContext());
                if (!StringUtil.isEmpty(imei)) {
                    uIdS = "!" + URLEncoder.encode(imei, "UTF-8");
                } else {
                    uIdS = UUID.randomUUID().toString();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            uIdS = SecurityUtil.mask(Long.parseLong(uIdS));
        }
        sb.append(uIdS);
        sb.append(")");
        sb.append(api);
        if (api != "/user/loginV3.gg"){
            // Token lookup falls back in order: the in-memory user, then the content provider,
            // then preferences. The first non-null value wins even if it is empty, and an empty
            // token adds no query.
            String token = MyApplication.getInstance().getUser_2().getToken();
            if (token == null) {
                token = PeanutContract.UserEntry.getUserToken(MyApplication.getInstance().getContentResolver(),MyApplication.getInstance().getUser_2());
            }
            if (token == null) {
                token = PreferenceUtil.getInstance().getUserToken();
            }
            LogUtil.i(logTag,"token >>"+(StringUtil.isEmpty(token) ? "" : "***"));
            // The query is skipped if "token=" already appears anywhere in the built string, such
            // as inside the API path.
            if (!StringUtil.isEmpty(token) && sb.indexOf("token=") == -1) {
                sb.append("?token=");
                sb.append(token);
            }
        }

        String requestUrl = sb.toString();
        // keep the token out of the log
        LogUtil.i(logTag,"url"+requestUrl.replaceAll("token=[^&]*", "token=***"));
        return requestUrl;
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history and leaves the screen only when there is
        // nothing to go back to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    final class JsInterface{

        @JavascriptInterface
        public final void close(){
            finish();
        }
    }
}
