/*
 * Shows the WeChat Pay result screen. onCreate inflates pay_result, wires the navigation bar's
 * left button, creates an IWXAPI for the app id from ToolsUtil, and hands it the launching intent.
 * onNewIntent hands over later intents the same way. The SDK then calls back onReq or onResp. For
 * a pay response (type 5), code 0 posts a WXPayEvent on the default EventBus. Code -1 switches the
 * screen to the failure icon and texts, and -2 closes the screen with result 202. The left button
 * and back press also set 202.
 */
package com.renmevo.lrxq.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.event.WXPayEvent;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.widget.NavigationBar;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI wxApi;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        NavigationBar navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WXPayEntryActivity.this.setResult(202);
                finish();
            }
        });
        wxApi = WXAPIFactory.createWXAPI(this, ToolsUtil.getWeixinId());
        // wxApi must be assigned here because onNewIntent reuses it.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this intent instead of the launching one.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(final BaseResp baseResp) {
        // 5: pay by WeChat
        if (baseResp.getType() == 5) {
            // -2 is the SDK's ERR_USER_CANCEL. Codes other than 0, -1 and -2 leave the screen
            // unchanged and open.
            switch (baseResp.errCode) {
                case 0:
                    // Posting does not finish this activity. Nothing here closes the screen after
                    // a success.
                    EventBus.getDefault().post(new WXPayEvent());
                    break;
                case -1:
                    ImageView errorIcon = (ImageView) findViewById(R.id.pay_complete_icon);
                    errorIcon.setBackgroundResource(R.drawable.pay_shibai);
                    TextView title = (TextView) findViewById(R.id.pay_complete_title);
                    title.setText("支付失败");
                    TextView text = (TextView) findViewById(R.id.pay_complete_text);
                    text.setText("微信不给力呀,请换其他方式支付吧!");
                    break;
                case -2:
                    setResult(202);
                    finish();
                    break;
                default:
                    break;
            }
        }


    }

    @Override
    public void onBackPressed() {
        setResult(202);
        super.onBackPressed();
    }
}
