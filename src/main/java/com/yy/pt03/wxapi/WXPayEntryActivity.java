/*
 * Shows a payment result screen and receives WeChat payment responses. onCreate and onNewIntent
 * hand each incoming intent to the WeChat API, which calls onResp on this activity. A success
 * posts a WXPayEvent on EventBus, and a failure rewrites the result screen in place. A cancel, the
 * back key or the navigation button sets result code 202 and closes the screen.
 */
package com.yy.pt03.wxapi;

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

	
    /**
     * Created in onCreate, which must run before onNewIntent uses it.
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
				// The result is set before finish so the caller receives it.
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
		// Stored so later getIntent calls return the newest intent rather than the one that
		// started the activity.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

    @Override  
    public void onReq(BaseReq req) {  
    }  

    @Override  
    public void onResp(BaseResp resp) { 
    	// Only responses of type 5 are handled; any other type leaves the screen unchanged.
    	if (resp.getType() == 5) {
    		switch (resp.errCode) {
			// Success only posts the event and does not finish this activity.
			case 0:
				//支付成功
				EventBus.getDefault().post(new WXPayEvent());
				break;
			// The failure views come from the pay_result layout set in onCreate.
			case -1:
				//支付失败
				ImageView mReFailIcon = (ImageView) findViewById(R.id.pay_complete_icon);
				mReFailIcon.setBackgroundResource(R.drawable.pay_shibai);
				TextView mReFailTitle = (TextView) findViewById(R.id.pay_complete_title);
				mReFailTitle.setText("支付失败");
				TextView mReFailText = (TextView) findViewById(R.id.pay_complete_text);
				mReFailText.setText("微信不给力呀,请换其他方式支付吧!");
				break;
			// Uses the same result code as back and the navigation button, so the caller cannot
			// tell these exits apart. Any errCode other than the three listed does nothing.
			case -2:
				//支付取消
				setResult(202);
				finish();
			default:
				break;
			}
		}
    }

	@Override
	public void onBackPressed() {
		// Set before super.onBackPressed finishes the activity, so the code is delivered.
		setResult(202);
		super.onBackPressed();
	}
	
}
