/*
 * Shows the registration agreement page in a WebView and lets the page's script report agreement
 * back to the caller. The bridge object exposes close(), which returns result code 4435 with
 * isAgree set to true and finishes. The navigation bar's left button finishes without calling
 * setResult, so the caller gets Android's default canceled result.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.NavigationBar;

public class RegistProtocolActivity extends BaseActivity implements View.OnClickListener{
	private NavigationBar navigationBar;
	private WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist_protocol);
		navigationBar = (NavigationBar)findViewById(R.id.navigation);
		navigationBar.setLeftBtnOnClickListener(this);
		webView = (WebView)findViewById(R.id.regist_protocol_webview);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(true);//自适应
		settings.setLoadWithOverviewMode(true);//自适应
		//不显示webView缩放按钮
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setDisplayZoomControls(false);
		// LOAD_CACHE_ELSE_NETWORK serves any cached copy even if stale, so an edited agreement
		// page may not show until the cache is gone.
		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		settings.setAllowFileAccess(true);//设置可以访问文件  
		settings.setJavaScriptCanOpenWindowsAutomatically(true);//设置支持多窗口  
		settings.setLoadsImagesAutomatically(true); //支持自动加载图片  
		settings.setDefaultTextEncodingName("utf-8");//设置编码格式
		// The page script must call this object by the exact name "match", e.g. match.close().
		webView.addJavascriptInterface(new JsInterface(), "match");
		webView.loadUrl("https://hd.app.example/html/2017/new_pro/protocol/index.html");
	}

	class JsInterface {
		@JavascriptInterface
		public final void close() {
			Intent intent = new Intent();
			intent.putExtra("isAgree",true);
			// 4435 is the result code RegisterActivity checks for its request 4434.
			setResult(4435,intent);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.navi_left_btn:
			finish();
			break;

		default:
			break;
		}
		
	}

}
