/*
 * Acts as the landing screen for WeChat payment results, using the pay_result layout. The IWXAPI
 * handle created in onCreate dispatches the launching intent, and onNewIntent dispatches any later
 * intent, to onResp. For payment responses, success posts a WXPayEvent on the default EventBus and
 * a failure rewrites the icon and texts. A cancel, the back button or the left navigation button
 * set result 202 and finish.
 */
package com.albetec.kya.wxapi;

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

/**
 * 微信支付回调
 *
 */

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Assigned in onCreate before any intent is handled; onNewIntent relies on it being set.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

        NavigationBar navigationBar= (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消操作
                setResult(202);
                finish();
            }
        });

        // The app id comes from ToolsUtil.getWeixinId(); handleIntent parses the WeChat extras and
        // calls back onReq or onResp here.
        api = WXAPIFactory.createWXAPI(this, ToolsUtil.getWeixinId());
        api.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored so that getIntent() returns the latest payment result, not the
        // first one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {

        // 5: pay by WeChat
        if (resp.getType() == 5) {

            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:// 支付成功
                    // The activity is not finished here; subscribers to WXPayEvent react to the
                    // success.
                    EventBus.getDefault().post(new WXPayEvent());
                    break;
                // Codes are matched as literal numbers; unmatched codes fall to the default case
                // and change nothing.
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
        // The result is set before super.onBackPressed() closes the screen, so the 202 result is
        // delivered.
        setResult(202);
        super.onBackPressed();
    }
}
