/*
 * Shows a help page in a WebView with JavaScript enabled, loaded from ToolsUtil.host() plus a
 * fixed help.html path. A progress dialog opens before loading and closes when the page reports
 * 100 percent. The navigation bar's left button and the back key both step back through the
 * WebView's history first. Only when no history is left do they set result code 202 and leave.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.midenix.peanut.R;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.widget.NavigationBar;

/**
 * 消息里面的帮助
 */
public class MsgSettingH5Activity extends BaseActivity {

    WebView webView;
    private NavigationBar navigationBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_setting_h5);
        webView = (WebView) findViewById(R.id.webView);
        navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    setResult(202);
                    finish();
                }
            }
        });
        WebSettings settings = webView.getSettings();//主要用于对页面进行设置
        settings.setJavaScriptEnabled(true);//支持JS交互
        // Narrow columns reflow text to fit the screen width where possible.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        DialogUtils.showProgressFragment(null, getSupportFragmentManager());
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load each clicked link itself instead of
                // handing it to another app.
                return false;
            }
        });

        //当前页面加载进度
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The dialog opened before loadUrl is dismissed only at full progress.
                if (newProgress == 100) {
                    DialogUtils.closeProgressFragment();
                }
            }
        });

        LogUtil.i(TAG, "url=" + ToolsUtil.host() + "/resources/html/msgSetting/help.html");
        webView.loadUrl(ToolsUtil.host() + "/resources/html/msgSetting/help.html");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed while web history remains; any other key, or back with no history, sets
        // result 202 first and then falls through to default handling, which finishes the activity
        // on back.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();

            return true;
        }
        setResult(202);
        return super.onKeyDown(keyCode, event);
    }
}
