/*
 * Shows a server-hosted questionnaire page in a JavaScript-enabled WebView, with a progress dialog
 * that stays up until the page reports full load. The page URL comes from createRequestUrl, which
 * puts a user identifier in parentheses after the host, then the path, then token and user id
 * query parameters. Page script can call close() on the object exposed as "match"; this reloads
 * user data and shows a dialog whose buttons both finish the activity. Back first walks the
 * WebView's own history.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalmerel.common.utils.SystemUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.PeanutContract;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.PreferenceUtil;
import com.midenix.peanut.util.SecurityUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.custome.MyDialogListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

public class QuestionnaireActivity extends BaseActivity {

    /**
     * Assigned in onCreate; onBackPressed still checks it for null.
     */
    private WebView webView;
    private static String TAG = QuestionnaireActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.questionnaire_activity);
        webView = (WebView) findViewById(R.id.questionnaire_webview);
        WebSettings ws = webView.getSettings();
        // JavaScript must be on for the page to reach the "match" bridge object.
        ws.setJavaScriptEnabled(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Closed by the chrome client below once progress hits 100.
        DialogUtils.showProgressFragment(null, getSupportFragmentManager());
        String volUrl = createRequestUrl("/redPacket/toH5QA.gg");
        webView.loadUrl(volUrl);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Only an exact 100 closes the dialog; intermediate progress values leave it
                // showing.
                if (newProgress == 100) {
                    DialogUtils.closeProgressFragment();
                }
            }

        });
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        // Page script reaches this object as "match"; only its @JavascriptInterface methods are
        // callable.
        webView.addJavascriptInterface(new MatchJsInterface(), "match");
    }

    /**
     * Builds host + "/(" + id + ")" + path, then the query. Example: stored id 42, path
     * "/redPacket/toH5QA.gg", token "abc" gives host/(masked 42)/redPacket/toH5QA.gg?token=abc,
     * plus &userId= when UserPreference has one.
     */
    public static String createRequestUrl(String path) {
        StringBuilder builder = new StringBuilder();
        builder.append(ToolsUtil.host())
                .append("/");

        String userId = PeanutContract.UserEntry.getUserId(MyApplication.getInstance().getContentResolver(), MyApplication.getInstance().getUser_2());
        builder.append("(");

        // With no stored id, the URL-encoded IMEI prefixed with "!" is used, or a random UUID when
        // the IMEI is empty.
        if (StringUtil.isEmpty(userId)) {
            try {
                String IMEI = SystemUtils.getIMEI(UIUtils.getContext());
                if (!StringUtil.isEmpty(IMEI)) {
                    userId = "!" + URLEncoder.encode(IMEI, "UTF-8");
                } else {
                    userId = UUID.randomUUID().toString();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            // A stored id must parse as a long, or Long.parseLong throws NumberFormatException.
            userId = SecurityUtil.mask(Long.parseLong(userId));
        }

        builder.append(userId);
        builder.append(")").append(path);

        if (path != "/user/loginV3.gg") {
            // The token is looked up in order: in-memory user, content provider, preferences. Only
            // null moves to the next source, so an empty string stops the chain and then adds no
            // token.
            String userToken = MyApplication.getInstance().getUser_2().getToken();
            if (userToken == null) {
                userToken = PeanutContract.UserEntry.getUserToken(MyApplication.getInstance().getContentResolver(), MyApplication.getInstance().getUser_2());
            }
            if (userToken == null) {
                userToken = PreferenceUtil.getInstance().getUserToken();
            }
            LogUtil.i(TAG, "token >>" + (StringUtil.isEmpty(userToken) ? userToken : "***"));
            if (!StringUtil.isEmpty(userToken)) {
                // Skips adding a token if "token=" already appears, for example inside the path.
                if (builder.indexOf("token=") == -1) {
                    builder.append("?token=").append(userToken);
                }
            }

            if (!StringUtil.isEmpty(UserPreference.getUserId())) {
                builder.append("&userId=").append(UserPreference.getUserId());
            }

        }

        // the token is masked in the log output
        LogUtil.i(TAG, "url" + builder.toString().replaceAll("token=[^&]*", "token=***"));
        return builder.toString();
    }

    @Override
    public void onBackPressed() {
        // Leaves the activity only when the WebView has no page to go back to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Bridge object whose methods run when page script calls them.
     */
    final class MatchJsInterface {
        @JavascriptInterface
        public final void close() {
            LogInPresenter.loadUserDatas();
            // setCancelable(false) keeps back and outside taps from dismissing it, so the dialog's
            // own button is the way out.
            DialogUtils.showOneChoiceDialogFragment("  感谢填写调查问卷获得20诚意金  ", null, "确定", new MyDialogListener() {
                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void onConfirm(DialogFragment fragment) {
                    finish();
                }
            }, getSupportFragmentManager()).setCancelable(false);
        }
    }
}
