/*
 * Opens the online customer-service chat page in a WebView, with the current user's id and phone
 * number added to the query string, and closes the screen when the navigation bar's left button is
 * tapped.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.view.widget.NavigationBar;

/**
 * 在线客服
 */
public class ServiceOnlineActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set up once in onCreate, and also used for every link the user follows inside the chat page.
     */
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_online);
        NavigationBar navigation = (NavigationBar) findViewById(R.id.navigation);
        navigation.setLeftBtnOnClickListener(this);

        webView = (WebView) findViewById(R.id.webview);

        // Parameters are appended in a fixed order, so the keys are always present even when a
        // value is missing, e.g. "userId=&phone=&source=50" when both user values are empty.
        StringBuilder url = new StringBuilder("https://kf.support-host.example/chat/api/robot.html?");

        String userId = UserPreference.getUserId();
        // TextUtils.isEmpty is true for null, so a missing id becomes "" and the text "null" never
        // reaches the query.
        userId = TextUtils.isEmpty(userId) ? "" : userId;
        url.append("userId=" + userId);

        String phone = MyApplication.getInstance().getUserView().getMobileNo();
        phone = TextUtils.isEmpty(phone) ? "" : phone;
        url.append("&phone=" + phone);
        url.append("&source=50");//来源


        LogUtil.d("url", url.toString());
        // 设置WebView属性，能够执行Javascript脚本
        WebSettings webSettings = webView.getSettings();
        // These settings are applied before loadUrl, so the first page load already runs its
        // scripts and uses the narrow-columns layout with zoom turned off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setSupportZoom(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);


        // loadUrl only starts the load and returns at once.
        webView.loadUrl(url.toString());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 当点击链接时,希望覆盖而不是打开新窗口
                view.loadUrl(url);

                // 返回值是true的时候控制去WebView打开,为false调用系统浏览器或第三方浏览器
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the navigation bar's left button is handled; it finishes the activity, and any
        // other id is ignored.
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            default:
                break;
        }
    }
}
