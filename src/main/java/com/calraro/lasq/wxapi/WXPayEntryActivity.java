/*
 * Shows the result screen for WeChat payments. On creation and on each new launch intent, the
 * intent goes to the WeChat API, which calls back onResp. For payment responses, success posts a
 * WXPayEvent on the default EventBus, failure swaps in a failure icon and message, and cancel
 * closes the screen. The navigation bar's left button, back and cancel all set result code 202
 * before finishing, so the caller cannot tell them apart.
 */
package com.calraro.lasq.wxapi;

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

    /**
     * Created in onCreate and reused by onNewIntent, which therefore relies on onCreate having
     * already run.
     */
    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pay_result);

        NavigationBar navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                setResult(202);
                finish();
            }
        });

        wxApi = WXAPIFactory.createWXAPI(this, ToolsUtil.getWeixinId());
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return this launch rather than the
        // first one.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 5: pay response
        if (resp.getType() == 5) {
            // In WeChat SDK codes, 0 is success, -1 a general error and -2 user cancel. Success
            // leaves this screen open for EventBus subscribers to handle, and any other code is
            // ignored.
            switch (resp.errCode) {
                case 0:
                    EventBus.getDefault().post(new WXPayEvent());
                    break;
                case -1:
                    ((ImageView) findViewById(R.id.pay_complete_icon)).setBackgroundResource(R.drawable.pay_shibai);
                    ((TextView) findViewById(R.id.pay_complete_title)).setText("支付失败");
                    ((TextView) findViewById(R.id.pay_complete_text)).setText("微信不给力呀,请换其他方式支付吧!");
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
