/*
 * Registration screen that collects a phone number, an SMS code and a password and exposes them
 * through the ISignInView getters for SignInPresenter. Text watchers enable or disable the
 * get-code and submit buttons as fields change. An SmsObserver and a one-second Timer both post
 * messages to the handler: one fills in a received code, the other drives the get-code countdown.
 * Third-party user info from the launching intent is passed to the next screen and its uid
 * reported by getThirdpartyid. onDestroy stops the timer and unregisters the observer.
 */
package com.midenix.peanut.view.activityimpl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.presenter.SignInPresenter;
import com.midenix.peanut.service.SmsObserver;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.ISignInView;
import com.selritia.ThirdUserInfo;

import java.util.Timer;
import java.util.TimerTask;

public class SignInActivity extends BaseActivity implements View.OnClickListener,ISignInView {
		
	protected static final String TAG = SignInActivity.class.getSimpleName();
			private EditText phoneEdit; // 手机号编辑框
			private EditText codeEdit; // 验证码编辑框
			private RelativeLayout getCodeLayout; // 获取验证码背景
			private TextView getCodeText; // 获取验证码文字按钮
			private TextView countdownText; // 显示倒计时
			private Button signInButton; // 注册按钮
			private CheckBox showPasswordCheck; // 显示密码按钮
			EditText passwordEdit; // 密码编辑框
			private SmsObserver smsObserver; // 短信监听
			private SignInPresenter signInPresenter;
			/**
			 * Optional info read from the launching intent under KEY_THIRDPARTY_USERINFO; null
			 * when absent.
			 */
			private ThirdUserInfo thirdPartyInfo;
			/**
			 * Counts 59 down to 0 and is put back to 59 wherever the countdown stops, so each
			 * countdown starts fresh.
			 */
			private int secondsLeft = 59; // 剩余时间 秒
			private Timer countdownTimer; // 倒计时器
			private TimerTask countdownTask; // 倒计时任务
			ImageView phoneClearButton; // 清除手机号按钮
				
			
			/**
			 * Submit stays disabled only while all three fields are empty; text in any one field
			 * enables it. Each text watcher calls this after every edit.
			 */
			final void updateSignInButton() { // 判断注册按钮背景颜色
					String phoneStr = (phoneEdit.getText().toString());
					String codeStr = (codeEdit.getText().toString());
					String passwordStr = (passwordEdit.getText().toString());
					if (StringUtil.isEmpty(phoneStr) && StringUtil.isEmpty(codeStr)&&StringUtil.isEmpty(passwordStr)) {
						signInButton.setBackgroundResource(R.drawable.sign_in_btn_bg2);
						signInButton.setTextColor(getResources().getColor(R.color.color_ffeee6));
						signInButton.setClickable(false);
					}else {
						signInButton.setBackgroundResource(R.drawable.sign_in_btn_selected_bg2);
						signInButton.setTextColor(Color.WHITE);
						signInButton.setClickable(true);
					}
			}
			
			final void setGetCodeEnabled(boolean enabled) { // 获取验证码按钮背景颜色，是否可以点击
				if (enabled) {
					getCodeLayout.setBackgroundResource(R.drawable.sign_in_get_code_btn_selected_bg);
					getCodeLayout.setClickable(true);
				} else {
					getCodeLayout.setBackgroundResource(R.drawable.sign_in_get_code_btn_bg);
					getCodeLayout.setClickable(false);
				}
			}
		
		/**
		 * Built with the no-argument constructor, so it binds to the looper of the thread creating
		 * the activity and handles messages from the Timer thread and the SmsObserver there.
		 * SMS_WHAT carries a code string; what 0 is one countdown tick.
		 */
		@SuppressLint("HandlerLeak") private Handler handler = new Handler() { // 更新信息 Handler
		
					@Override
					public void handleMessage(Message msg) {
							if (msg.what == SmsObserver.SMS_WHAT) {
								String code = (String) msg.obj;
								if (!StringUtil.isEmpty(code) && codeEdit != null)
									codeEdit.setText(code);
							}else if (msg.what == 0) { // 更改显示倒计时
								LogUtil.i(TAG, "countdown" + secondsLeft);
								// Shows the value before changing it, so the display runs 59秒 down
								// to 0秒, about 60 one-second ticks.
								countdownText.setText(secondsLeft + "秒");
								if (secondsLeft == 0) { // 倒计时为零时结束倒计时
									LogUtil.i(TAG, "time out");
									// Button and label are restored only while the timer is still
									// set; resetGetCodeBtn and onDestroy clear it themselves.
									if (countdownTimer != null) {
										countdownTimer.cancel();
										countdownTimer = null;
										getCodeText.setVisibility(View.VISIBLE);
										countdownText.setVisibility(View.INVISIBLE);
										setGetCodeEnabled(true);
									}
									if (countdownTask != null)
										countdownTask = null;
									// Reset so the next countdown starts at 59.
									secondsLeft = 59;
								}else{
									secondsLeft--;
								}
							}
						}
				};

				@Override
				public void onCreate(Bundle savedInstanceState) {
						super.onCreate(savedInstanceState);
						setContentView(R.layout.sign_in_activity);
						
						// May be null when the activity opens without third-party info;
						// getThirdpartyid and moveToIndex both check for that.
						thirdPartyInfo=(ThirdUserInfo) getIntent().getParcelableExtra("KEY_THIRDPARTY_USERINFO");
						phoneEdit = (EditText) findViewById(R.id.sign_in_et_phone);
						codeEdit = (EditText) findViewById(R.id.sign_in_et_validate_code);
						passwordEdit = (EditText) findViewById(R.id.sign_in_et_pwd);
						
						phoneClearButton = (ImageView) findViewById(R.id.sign_in_btn_phone_clear);
						showPasswordCheck = (CheckBox) findViewById(R.id.sign_in_btn_pwd_show);
						
						getCodeLayout = (RelativeLayout) findViewById(R.id.sign_in_btn_get_code);
						getCodeText = (TextView) findViewById(R.id.sign_in_btn_get_code_text1);
						countdownText = (TextView) findViewById(R.id.sign_in_btn_get_codeF_text2);
						signInButton = (Button) findViewById(R.id.sign_in);
						findViewById(R.id.sign_in_lift_btn).setOnClickListener(this); // 返回按钮
						getCodeLayout.setOnClickListener(this);
						signInButton.setOnClickListener(this);
						phoneClearButton.setOnClickListener(this);
						
						// Switches between visible and masked password input while keeping the
						// text class.
						showPasswordCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
								@Override
								public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
										if (isChecked)
											passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
										else
											passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
									}
						});

						phoneEdit.addTextChangedListener(new TextWatcher() { // 判断手机号格式是否正确
							@Override
							public void onTextChanged(CharSequence s, int start, int before, int count) {
									String phone = s.toString();
									// Get-code is enabled only while the text passes
									// ToolsUtil.checkMobile; every edit re-checks, so deleting a
									// digit can disable it again.
									if (ToolsUtil.checkMobile(phone)) {
										setGetCodeEnabled(true);
									}else {
										setGetCodeEnabled(false);
									}
									if (!StringUtil.isEmpty(phone)){
										phoneClearButton.setVisibility(View.VISIBLE);
									}else {
										phoneClearButton.setVisibility(View.INVISIBLE);
									}
									updateSignInButton();
								}
							@Override
							public void beforeTextChanged(CharSequence s, int start, int count, int after) {	}
							@Override
							public void afterTextChanged(Editable s) { }
						});
						
						codeEdit.addTextChangedListener(new TextWatcher() {
								@Override
								public void onTextChanged(CharSequence s, int start, int before, int count) {
									String text = s.toString();
									ToolsUtil.checkCode(text);
									updateSignInButton();					
								}
								@Override
								public void beforeTextChanged(CharSequence s, int start, int count, int after) {	}
								@Override
								public void afterTextChanged(Editable s) { }
						});
		
						passwordEdit.addTextChangedListener(new TextWatcher() {
								@Override
								public void onTextChanged(CharSequence s, int start, int before, int count) {
										String text = s.toString();
								// The show-password toggle appears only while the password field
								// has text.
								if (!StringUtil.isEmpty(text)) {
									showPasswordCheck.setVisibility(View.VISIBLE);
								}else {
									showPasswordCheck.setVisibility(View.INVISIBLE);
								}
								updateSignInButton();
							}
							@Override
							public void beforeTextChanged(CharSequence s, int start, int count, int after) {  }
							@Override
							public void afterTextChanged(Editable s) { }
					});
					
					signInPresenter=new SignInPresenter(this);
					// Registered on SMS_URL including descendant URIs, posting to handler;
					// onDestroy unregisters it.
					smsObserver = new SmsObserver(this, handler); // 监听短信
					getContentResolver().registerContentObserver(SmsObserver.SMS_URL, true, smsObserver);
		
			}
	
				@Override
				public void onClick(View v) {
						switch (v.getId()) {
						case R.id.sign_in_btn_get_code: // 获取验证码
								 signInPresenter.getCode();
								 // Disabled right after the request so it cannot be sent twice;
								 // showCountDown and resetGetCodeBtn control when it returns.
								 setGetCodeEnabled(false);
								 break;
	
						case R.id.sign_in_btn_phone_clear: // 清除手机号
								 // Setting null empties the field, which fires the phone watcher
								 // to hide this button and re-check both buttons.
								 phoneEdit.setText(null);
								 break;
								
						case R.id.sign_in:  //注册
								 signInPresenter.regist();
								 break;
								
						case R.id.sign_in_lift_btn: // 返回按钮
								 finish();
								 break;
	
						default:
								 break;
						}
					}
				@Override
				public String getPhone() {
					// Values are trimmed of surrounding whitespace before use.
					return phoneEdit.getText().toString().trim();
				}
				@Override
				public String getCode() {
					return codeEdit.getText().toString().trim();
				}
	
				@Override
				public String getPassword() {
					return passwordEdit.getText().toString().trim();
				}
	
				@Override
				public void showCountDown() {
					// Swaps the label for the countdown text and starts a Timer whose task posts a
					// what-0 message at once and then every 1000 ms; TimerTask runs on the Timer's
					// own thread, so the UI work is left to the handler.
					getCodeText.setVisibility(View.INVISIBLE);
					countdownText.setVisibility(View.VISIBLE);
					countdownTask = new TimerTask() {
							@Override
							public void run() {
								Message msg = Message.obtain();
								msg.what = 0;
								handler.sendMessage(msg);
							}
					};
					
					// A previous timer is cancelled and the count reset so two timers never tick
					// the same counter.
					if (countdownTimer != null) { // 取消之前的倒计时器
						countdownTimer.cancel();
						secondsLeft = 59;
					}
					countdownTimer = new Timer();
					countdownTimer.schedule(countdownTask, 0, 1000); // 每1秒更新一次
	
				}
	
				@Override
				public void showToast(String msg) {
					ToolsUtil.showToast(this, msg);
				}
	
				@Override
				public void moveToIndex() {
					// Continues to CompleteUserInfoOneActivity, forwarding the third-party info
					// when present, and finishes this screen.
					Intent intent = new Intent(SignInActivity.this,CompleteUserInfoOneActivity.class);
					if(thirdPartyInfo!=null){
						intent.putExtra("KEY_THIRDPARTY_USERINFO", thirdPartyInfo);
					}
					startActivity(intent);
					finish();
				}
	
				@Override
				protected void onDestroy() {
						super.onDestroy();
						// Cancelling here stops further ticks once the screen is gone.
						if (countdownTimer != null) { // 取消倒计时器
							countdownTimer.cancel();
							countdownTimer = null;
						}
						if (countdownTask != null)
							countdownTask = null;
						secondsLeft = 59;
						getCodeText.setVisibility(View.VISIBLE);
						countdownText.setVisibility(View.INVISIBLE);
						// Pairs with the registration in onCreate.
						getContentResolver().unregisterContentObserver(smsObserver);
					}
				@Override
				public void onBackPressed() {
						finish();
						super.onBackPressed();
					}
	
				@Override
				public void resetGetCodeBtn() {
					// Stops any running countdown and re-enables get-code at once instead of
					// waiting for the count to reach 0.
					if (countdownTimer != null){ // 取消倒计时器
						countdownTimer.cancel();
						countdownTimer = null;
						secondsLeft = 59;
					}
					getCodeText.setVisibility(View.VISIBLE);
					countdownText.setVisibility(View.INVISIBLE);
					setGetCodeEnabled(true);
				}
			@Override
			public String getThirdpartyid() {
				// Returns "0" when there is no third-party info or its uid is empty.
				if(thirdPartyInfo==null||StringUtil.isEmpty(thirdPartyInfo.getUid()))
				    return "0" ;
				return thirdPartyInfo.getUid();
			}
			@Override
			protected void onResume() {
				super.onResume();
			}
			@Override
			protected void onPause() {
				super.onPause();
			}
	
	}
