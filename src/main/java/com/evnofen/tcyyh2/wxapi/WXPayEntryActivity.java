/*
 * Receives WeChat payment results on a result page. A success posts a WXPayEvent on the default
 * EventBus. A failure redraws the page's icon and texts in place. A cancel finishes with result
 * code 202. onCreate loads the layout and builds the IWXAPI before handing it the launching
 * intent, and onNewIntent reuses that API, so onCreate must run first. The back key and the
 * navigation bar's left button also finish with 202.
 */
package com.evnofen.tcyyh2.wxapi;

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

	private IWXAPI wxApi ;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);

		((NavigationBar)findViewById(R.id.navigation)).setLeftBtnOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                setResult(202);
				finish();
			}
		});

		// handleIntent calls back onReq or onResp on this activity. The layout is set above first
		// because onResp looks up its views.
		wxApi = WXAPIFactory.createWXAPI(this, ToolsUtil.getWeixinId());
    	wxApi.handleIntent(getIntent(), this);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent() pointing at the newest intent rather than the one that launched the
		// activity.
		setIntent(intent);
    	wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	/**
	 * Only responses whose type code is 5 are acted on. Any other type leaves the page unchanged.
	 */
	@Override
	public void onResp(BaseResp resp) {
		// pay response from WeChat
		if(resp.getType() ==  5){
			switch (resp.errCode) {
				case 0://支付成功
					// This case neither finishes the page nor sets a result code.
					EventBus.getDefault().post(new WXPayEvent());
					break;
				// The page stays open and shows the failure icon and texts.
				case -1://支付失败
					((ImageView) findViewById(R.id.pay_complete_icon)).setBackgroundResource(R.drawable.pay_shibai);
					((TextView) findViewById(R.id.pay_complete_title)).setText("支付失败");
					((TextView) findViewById(R.id.pay_complete_text)).setText("微信不给力呀,请换其他方式支付吧!");
					break;
				case -2://主动取消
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
