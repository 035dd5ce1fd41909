/*
 * Shows the WeChat payment result screen and receives the payment SDK's callbacks. onCreate builds
 * the IWXAPI from the configured app id and passes it the launching intent. onNewIntent does the
 * same for intents delivered to an existing instance, so onResp runs for each one. A successful
 * payment is posted as a WXPayEvent on the default EventBus. A cancellation finishes with result
 * code 202, and a communication error switches the screen to a failure icon and message. The back
 * key and the navigation bar's left button also return 202.
 */
package com.galriro.tcmya.wxapi;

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
	 * Created in onCreate; onNewIntent relies on it already being set.
	 */
	private IWXAPI wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		NavigationBar nav_bar = (NavigationBar) findViewById(R.id.navigation);
		nav_bar.setLeftBtnOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 202: payment not completed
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
		// Replaces the stored intent, so later getIntent calls return this one rather than the
		// intent that first started the activity.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// 5: pay-by-WeChat response
		if (resp.getType() == 5) {
			switch(resp.errCode){
				case BaseResp.ErrCode.ERR_OK:
					// The activity stays open here; what follows a successful payment is left to
					// the event's subscribers.
					EventBus.getDefault().post(new WXPayEvent());
					break;
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					setResult(202);
					finish();
					break;
				// The failure is shown in place and the activity does not finish. The user leaves
				// through back or the navigation button, and both return 202.
				case BaseResp.ErrCode.ERR_COMM:
					ImageView ivStatus = (ImageView)findViewById(R.id.pay_complete_icon);
					TextView tvTitle = (TextView)findViewById(R.id.pay_complete_title);
					TextView tvText = (TextView)findViewById(R.id.pay_complete_text);
					ivStatus.setBackgroundResource(R.drawable.pay_shibai);
					tvTitle.setText("支付失败");
					tvText.setText("微信不给力呀,请换其他方式支付吧!");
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
