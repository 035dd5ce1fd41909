/*
 * Shows the outcome of a WeChat payment. On creation and on each new intent, the WeChat API parses
 * the intent and calls back onResp. A successful payment is broadcast as a WXPayEvent on the
 * default EventBus, a failure rewrites the result screen's icon and texts, and a cancel closes the
 * screen. The navigation button, the back key and a cancel each set result code 202 before
 * finishing.
 */
package com.midenix.peanut.wxapi;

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

public class WXPayEntryActivity extends BaseActivity implements
        IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        ((NavigationBar) findViewById(R.id.navigation))
                .setLeftBtnOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(202);
                        finish();
                    }
                });
        // The layout is set first because handleIntent may call onResp, which looks up the result
        // views.
        wxApi = WXAPIFactory.createWXAPI(this, ToolsUtil.getWeixinId());
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest WeChat callback
        // rather than the launch intent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // 微信支付回调类型为 5
        if (resp.getType() == 5) {
            switch (resp.errCode) {
                // 支付成功
                case 0:
                    // On success the screen is neither finished nor changed here; only the event
                    // is posted.
                    EventBus.getDefault().post(new WXPayEvent());
                    break;
                case -1:
                    // 支付失败
                    ((ImageView) findViewById(R.id.pay_complete_icon))
                            .setBackgroundResource(R.drawable.pay_shibai);
                    ((TextView) findViewById(R.id.pay_complete_title))
                            .setText("支付失败");
                    ((TextView) findViewById(R.id.pay_complete_text))
                            .setText("微信不给力呀,请换其他方式支付吧!");
                    break;
                case -2:
                    // 返回
                    setResult(202);
                    finish();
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
