/*
 * Landing screen of sign-up. Phone sign-up opens SelectSexActivity, the login link opens
 * LogInActivity, and the WeChat and QQ icons start third-party sign-on through
 * UmengPlatform.loginSSO. A successful sign-on stores the ThirdUserInfo and calls
 * presenter.login(). The ILogInView getters answer with the fixed marker "KEY_THIRD_INFO" and the
 * stored uid, and the presenter answers through moveToNext or startLogin. The agreement checkbox
 * and the agreement page's result both set protocolAgreed, which controls whether the sign-up
 * button is clickable. The screen is on EventBus from onCreate to onDestroy and finishes on a
 * FinishRegistActivityEvent.
 */
package com.midenix.peanut.view.activityimpl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.event.FinishRegistActivityEvent;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.ILogInView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selritia.SSOCallback;
import com.selritia.ThirdUserInfo;
import com.selritia.UmengPlatform;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegisterActivity extends BaseActivity implements View.OnClickListener,ILogInView{
	
	private Button registButton;
	private TextView protocolText;
	private ImageView protocolCheck,fontLogo,dateView;
	/**
	 * Starts true, so the sign-up button works until the checkbox is tapped; only the checkbox
	 * click and onActivityResult change it.
	 */
	private boolean protocolAgreed = true;
	LogInPresenter presenter;
	ThirdUserInfo thirdUserInfo;
	private LinearLayout rootView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		UmsAgentManager.simpleLoginInRegist();
		EventBus.getDefault().register(this);
		presenter = new LogInPresenter(this);
		protocolText = (TextView)findViewById(R.id.regist_protocol_text);
		protocolCheck = (ImageView)findViewById(R.id.regist_protocol_check);
		registButton = (Button)findViewById(R.id.btn_regist);
		rootView = (LinearLayout) findViewById(R.id.root_view);
		fontLogo = (ImageView) findViewById(R.id.iv_font_logo);
		dateView = (ImageView) findViewById(R.id.iv_date);
		protocolText.setOnClickListener(this);
		registButton.setOnClickListener(this);
		findViewById(R.id.tv_login).setOnClickListener(this);
		findViewById(R.id.regist_protocol_check).setOnClickListener(this);
		findViewById(R.id.iv_regist_wx).setOnClickListener(this);
		findViewById(R.id.iv_regist_qq).setOnClickListener(this);
		// With KEY_FLAG 8467 the screen opens LogInActivity at once, passing on KEY_PHONE_NUM, and
		// stays underneath it.
		if (8467 == getIntent().getIntExtra("KEY_FLAG", 0)) {
			Intent intent = new Intent(RegisterActivity.this, LogInActivity.class);
			intent.putExtra("KEY_PHONE_NUM", getIntent().getStringExtra("KEY_PHONE_NUM"));
			startActivity(intent);
		}
	}
	
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.tv_login:
			intent = new Intent(RegisterActivity.this, LogInActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_regist:
			// This case runs only while registButton is clickable, which follows protocolAgreed.
			intent = new Intent(RegisterActivity.this,SelectSexActivity.class);
			startActivity(intent);
			break;
			
		case R.id.regist_protocol_check:
			// The look for the new state is set first: agreed switches to the disabled look, not
			// agreed switches to the normal look. Then the flag flips and clickability follows it.
			if (protocolAgreed) {
				registButton.setBackgroundResource(R.drawable.dynamic_btn1_disable);
				protocolCheck.setImageResource(R.drawable.reg_ico_unselect);
				registButton.setTextColor(UIUtils.getColor(R.color.C6));
			}else {
				registButton.setBackgroundResource(R.drawable.dynamic_btn1_normal);
				registButton.setTextColor(UIUtils.getColor(R.color.C5));
				protocolCheck.setImageResource(R.drawable.reg_ico_select);
			}
			protocolAgreed = !protocolAgreed;
			registButton.setClickable(protocolAgreed);
			break;
		case R.id.regist_protocol_text:
			intent = new Intent(RegisterActivity.this, RegistProtocolActivity.class);
			// Request code 4434 pairs with result code 4435 from RegistProtocolActivity, handled
			// in onActivityResult.
			startActivityForResult(intent, 4434);
			break;
		case R.id.iv_regist_wx:
			/*
			微信登录
			 */
			if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)){
				ToolsUtil.showLongToast("未安装微信");
				return;
			}
			// The progress dialog is closed in the sign-on callback on both outcomes.
			DialogUtils.showProgressFragment(null,getSupportFragmentManager());
			UmengPlatform.loginSSO(RegisterActivity.this, SHARE_MEDIA.WEIXIN, new SSOCallback() {
				@Override
				public void onSSOCallback(int result_code, ThirdUserInfo userInfo) {
					DialogUtils.closeProgressFragment();
					// Only result code 1 counts as success; the stored userInfo is later read by
					// getThirdPartyId and startLogin.
					if (1 == result_code) {
						thirdUserInfo = userInfo;
						presenter.login();
					}else {
						ToolsUtil.showLongToast("注册失败");
					}
				}
			});

			break;
		case R.id.iv_regist_qq:
			/*
			qq登录
			 */
			DialogUtils.showProgressFragment(null,getSupportFragmentManager());
			UmengPlatform.loginSSO(RegisterActivity.this, SHARE_MEDIA.QQ, new SSOCallback() {
				@Override
				public void onSSOCallback(int result_code, ThirdUserInfo userInfo) {
					DialogUtils.closeProgressFragment();
					if (1 == result_code) {
						thirdUserInfo = userInfo;
						presenter.login();
					}else {
						ToolsUtil.showLongToast("注册失败");
					}
				}
			});
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 4434:
				// Only result 4435 with isAgree (true if the extra is missing) ticks the box
				// again, and nothing changes if it is already ticked; leaving the page another way
				// returns a different code and leaves the state alone.
				if (resultCode == 4435) {
					if (data.getBooleanExtra("isAgree", true)) {
						if (!protocolAgreed) {
							protocolCheck.setImageResource(R.drawable.reg_ico_select);
							protocolAgreed = true;
							registButton.setClickable(true);
							registButton.setBackgroundResource(R.drawable.dynamic_btn1_normal);
							registButton.setTextColor(UIUtils.getColor(R.color.C5));
						}
					}
				}
				break;
			default:
				//完成授权行为
				UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
				break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public String getPhone() {
		// Both this and getPwd return the fixed marker rather than any user input.
		return "KEY_THIRD_INFO";
	}

	@Override
	public String getPwd() {
		return "KEY_THIRD_INFO";
	}

	@Override
	public String getThirdPartyId() {
		// Null until a sign-on succeeds.
		if(thirdUserInfo!=null){
			return thirdUserInfo.getUid();
		}else{
			return null;
		}

	}

	@Override
	public void showToast(String resultStr) {

	}

	@Override
	public void moveToNext(final Class<? extends Activity> clazz) {
		// Stores IS_EXIT as false before opening clazz and finishing this screen.
		SharePreferenceUtil.saveBoolean("IS_EXIT", false);
		Intent	intent = new Intent(RegisterActivity.this, clazz);
		startActivity(intent);
		finish();
	}

	@Override
	public void startLogin() {
		// Needs thirdUserInfo set by a successful sign-on callback. The platform goes into the
		// static Constants.THIRD_PARTY_ID, and this screen is not finished here.
		Constants.THIRD_PARTY_ID = thirdUserInfo.getPlatform();
		Intent intent = new Intent(RegisterActivity.this, SelectSexActivity.class);
		intent.putExtra("KEY_THIRD_INFO",thirdUserInfo);
		startActivity(intent);
	}

	@Override
	public void thirdPartyLogin() {

	}

	@Override
	public void startHome() {

	}

	/**
	 * Finishes this screen whenever a FinishRegistActivityEvent is posted while it is registered.
	 */
	@Subscribe
	public void onEventMainThread(FinishRegistActivityEvent event) {
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
