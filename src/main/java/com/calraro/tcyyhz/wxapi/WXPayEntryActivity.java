/*
 * Shows the result screen for a WeChat payment and receives the payment response through the SDK.
 * onCreate sets the layout, wires the navigation button, builds the API object with the app id
 * from ToolsUtil and passes the launch intent to it, which calls back onReq or onResp. A success
 * posts a WXPayEvent on the default EventBus, a -1 code rewrites the screen into a failure
 * message, and -2 closes it with result code 202, as do back and the navigation button.
 */
package com.calraro.tcyyhz.wxapi;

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

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler{
	
	private IWXAPI api;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
        NavigationBar mBarView = (NavigationBar) findViewById(R.id.navigation);
        mBarView.setLeftBtnOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setResult(202);
                finish();
            }
        });
    	api = WXAPIFactory.createWXAPI(this, ToolsUtil.getWeixinId());
        // handleIntent needs api already built, so it must stay after the assignment above.
        api.handleIntent(getIntent(), this);
	}
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest intent; api is never null here
        // because onCreate runs before any onNewIntent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }
	@Override
	public void onReq(BaseReq arg0) {
	}
	@Override
	public void onResp(BaseResp resp) {
		// 5: pay response from WeChat
		if(resp.getType() == 5){
			// Codes other than 0, -1 and -2 match no case and leave the screen as it is.
			switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				// Success does not finish the activity; it stays open with the layout unchanged
				// until the user leaves.
				EventBus.getDefault().post(new WXPayEvent());
				break;
			case -1:
				((ImageView)findViewById(R.id.pay_complete_icon)).setBackgroundResource(R.drawable.pay_shibai);
				((TextView)findViewById(R.id.pay_complete_title)).setText("支付失败");
				((TextView)findViewById(R.id.pay_complete_text)).setText("微信不给力呀,请换其他方式支付吧!");
				break;
			case -2:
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
