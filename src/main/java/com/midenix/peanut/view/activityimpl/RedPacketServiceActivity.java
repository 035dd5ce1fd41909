/*
 * Loads a server page for the signed-in user in a WebView, with JavaScript enabled and a progress
 * dialog until loading reaches 100%. When the page asks for a file, the chrome client stores the
 * page's callback and opens a system image picker with request code 10000. onActivityResult then
 * passes the picked URI or URIs back through whichever callback is pending and clears it. Two
 * callback fields are used: one for a single Uri and one for a Uri array.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.R;
import com.midenix.peanut.net.NetworkUtil;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.view.widget.NavigationBar;

public class RedPacketServiceActivity extends BaseActivity {

    /**
     * Pending single-file callback, set by the openFileChooser methods and cleared once answered.
     */
    ValueCallback<Uri> fileCallback;

    //多文件选择上传的选择回调
    ValueCallback<Uri[]> filePathCallbacks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.redpacket_service_activity);

        WebView webView = (WebView) findViewById(R.id.redpacket_web);
        NavigationBar nb = (NavigationBar) findViewById(R.id.navigation);
        nb.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Closes the dialog opened just before loadUrl; partial progress leaves it
                // showing.
                if (newProgress == 100) {
                    DialogUtils.closeProgressFragment();
                }
            }

            /**
             * @param uploadMsg 上传文件所选文件的回调
             */
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                fileCallback = uploadMsg;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 10000);
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                fileCallback = uploadMsg;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 10000);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                fileCallback = uploadMsg;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 10000);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                filePathCallbacks = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 10000);
                return true;
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // Stays up until onProgressChanged reports 100.
        DialogUtils.showProgressFragment(null, getSupportFragmentManager());

        String baseUrl = NetworkUtil.createRequestUrl("/redPacket/toVerifyTask.gg");
        StringBuilder urlBuilder = new StringBuilder(baseUrl);
        // The user id is appended as a query parameter to the request URL.
        urlBuilder.append("&userId=").append(UserPreference.getUserId());
        String url = urlBuilder.toString();
        LogUtil.i(TAG, url);
        webView.loadUrl(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode != 10000) {
            return;
        }

        // Nothing is delivered unless a chooser callback is waiting.
        if (fileCallback != null || filePathCallbacks != null) {

            // Null when the picker was cancelled or returned no intent; only the single-Uri
            // callback uses this value.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();

            if (filePathCallbacks != null) {
                if (requestCode != 10000 || filePathCallbacks == null) {
                    return;
                }
                Uri[] results = null;
                // Check that the response is a good one
                if (resultCode == RESULT_OK && data != null) {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    // A multi-item pick is copied item by item. If the intent also has a data
                    // string, the array is then replaced by that one URI; for example, one picked
                    // image gives a one-element array.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                }
                // A cancel sends null, and the field is cleared so the next chooser starts with no
                // stale callback.
                filePathCallbacks.onReceiveValue(results);
                filePathCallbacks = null;
            } else {
                if (fileCallback != null) {
                    // Answered once and then cleared, just as the array callback is.
                    fileCallback.onReceiveValue(result);
                    fileCallback = null;
                }
            }
        }
    }


}
