/*
 * Shows the result page for a WeChat Pay request and passes on the outcome. onCreate inflates the
 * layout, wires the back button and builds the WeChat API for the app id. It then feeds the
 * launching intent to that API, which calls back onResp. onNewIntent does the same for an intent
 * sent to an existing instance. A successful payment is posted as WXPayEvent on the default
 * EventBus, a failure rewrites the page, and a cancel finishes with result 202.
 */
package com.yy.pt10.wxapi;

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
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
	/**
	 * Set in onCreate and reused by onNewIntent for later intents.
	 */
	private IWXAPI wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		NavigationBar navigationBar = (NavigationBar) findViewById(R.id.navigation);
		navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Result 202 is shared with the cancel case and the system back key, so the caller
				// gets one code whichever way the user leaves.
				setResult(202);
				WXPayEntryActivity.this.finish();
			}
		});
		// The API is registered under the app id from ToolsUtil.getWeixinId.
		wxApi = WXAPIFactory.createWXAPI(this, ToolsUtil.getWeixinId());

		// handleIntent parses the WeChat payload and calls onReq or onResp on this handler.
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeping the new intent makes getIntent() current for the reused instance.
		setIntent(intent);
		wxApi.handleIntent(intent, this);

	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		// Only pay responses are handled; other types change nothing.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			switch (resp.errCode) {
			// On success the page stays open and only the event is posted; WXPayEvent subscribers
			// decide the next step.
			case 0:
				EventBus.getDefault().post(new WXPayEvent());
				break;
			// On error the page switches to the failure icon and text and remains open.
			case -1:
				((ImageView) findViewById(R.id.pay_complete_icon)).setBackgroundResource(R.drawable.pay_shibai);
				((TextView) findViewById(R.id.pay_complete_title)).setText("支付失败");
				((TextView) findViewById(R.id.pay_complete_text)).setText("微信不给力呀,请换其他方式支付吧!");

				break;
			// On user cancel the page closes at once with result 202.
			case -2:
				setResult(202);
				finish();
				break;
			// Other codes leave the page as laid out.
			default:
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Set before super, which may finish the activity, so the result is in place when the
		// caller receives it.
		setResult(202);
		super.onBackPressed();
	}
}
