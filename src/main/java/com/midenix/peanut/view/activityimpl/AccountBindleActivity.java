/*
 * Binds a phone number with an SMS code. The user types a number, requests a code, watches a
 * once-per-second countdown and submits number and code to AccountBindlePresenter, which reports
 * back through the view methods here. Text watchers restyle the get-code and submit buttons as the
 * fields change. The countdown's Timer thread only posts messages; the Handler updates the label,
 * countDownTimer and countDownSeconds on the main thread.
 */
package com.midenix.peanut.view.activityimpl;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.presenter.AccountBindlePresenter;
import com.midenix.peanut.service.SmsObserver;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.IAccountBindleView;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.Timer;
import java.util.TimerTask;

public class AccountBindleActivity extends BaseActivity implements View.OnClickListener, IAccountBindleView {

	private EditText phoneEditText;
	private EditText validateCodeEditText;
	ImageView phoneClearButton;
	private RelativeLayout getCodeLayout;
	private Button submitButton;
	private TextView getCodeText;
	private TextView countDownText;
	private Timer countDownTimer;
	private TimerTask countDownTimerTask;
	/**
	 * Seconds shown on the next tick; every reset puts it back to 59, and since ticks start at
	 * once the label reads 59 down to 0, sixty ticks in all.
	 */
	private int countDownSeconds = 59;
	private AccountBindlePresenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_count_bindle);
		presenter = new AccountBindlePresenter(this);
		NavigationBar navigationBar = (NavigationBar) findViewById(R.id.navigation);
		navigationBar.setLeftBtnOnClickListener(this);
		phoneEditText = (EditText) findViewById(R.id.sign_in_et_phone);
		validateCodeEditText = (EditText) findViewById(R.id.sign_in_et_validate_code);
		phoneClearButton = (ImageView) findViewById(R.id.sign_in_btn_phone_clear);
		getCodeLayout = (RelativeLayout) findViewById(R.id.sign_in_btn_get_code);
		submitButton = (Button) findViewById(R.id.common_btn);
		submitButton.setText("立即保护");
		getCodeText = (TextView) findViewById(R.id.sign_in_btn_get_code_text1);
		countDownText = (TextView) findViewById(R.id.sign_in_btn_get_codeF_text2);
		phoneEditText.setHint("请输入手机号");

		phoneEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String text = s.toString();
				// Each keystroke that leaves a valid number re-enables the get-code control, which
				// also cancels a running countdown timer and resets its seconds.
				if (ToolsUtil.checkMobile(text)) {
					updateGetCodeButton(true);
				} else {
					updateGetCodeButton(false);
				}
				if (!StringUtil.isEmpty(text)) {
					phoneClearButton.setVisibility(View.VISIBLE);
				} else {
					phoneClearButton.setVisibility(View.INVISIBLE);
				}
				 refreshSubmitState();
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		validateCodeEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String text = s.toString();
				ToolsUtil.checkCode(text);

				refreshSubmitState();

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		getCodeLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		phoneClearButton.setOnClickListener(this);
	}

	void refreshSubmitState() {
		String phone = phoneEditText.getText().toString();
		String validateCode = validateCodeEditText.getText().toString();
		if (StringUtil.isEmpty(phone) && StringUtil.isEmpty(validateCode)) {
			updateSubmitButton(R.drawable.selector_btn_d3d3d3, false);
		} else {
			updateSubmitButton(R.drawable.selector_btn_e2373d, true);
		}
	}

	private void updateSubmitButton(int backRes, boolean clickAble) {
		submitButton.setBackgroundResource(backRes);
		submitButton.setTextColor(0xffffffff);
		submitButton.setClickable(clickAble);
	}

	/**
	 * Switches the get-code control between its enabled and disabled drawable and clickability;
	 * enabling also stops any running timer and resets the seconds to 59, while disabling leaves a
	 * running timer alone.
	 */
	void updateGetCodeButton(boolean enable) {
		if (enable) {
			getCodeLayout.setBackgroundResource(R.drawable.selector_btn_e2373d);

			getCodeLayout.setClickable(true);
			if (countDownTimer != null) {
				countDownTimer.cancel();
				countDownTimer = null;
				countDownSeconds = 59;
			}
		} else {
			getCodeLayout.setBackgroundResource(R.drawable.selector_btn_d3d3d3);
			getCodeLayout.setClickable(false);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.navi_left_btn:
			finish();
			break;
		case R.id.common_btn:
			if (presenter != null) {
				// Passes the trimmed phone number and code, with the constant 1 as the second
				// argument.
				presenter.bindleCode(phoneEditText.getText().toString().trim(), 1, validateCodeEditText.getText()
						.toString().trim());
			}

			break;
		case R.id.sign_in_btn_get_code:
			presenter.getCode(phoneEditText.getText().toString().trim());
			// Disabled right after the request, so it can't be tapped again until resetGetCodeBtn,
			// the countdown reaching zero or an edit that leaves a valid number re-enables it.
			updateGetCodeButton(false);
			break;
		case R.id.sign_in_btn_phone_clear:
			// Clearing the field fires the phone watcher, which hides this clear button and
			// restyles the other buttons for the empty text.
			phoneEditText.setText(null);
			break;
		default:
			break;
		}
	}

	@Override
	public String getPhone() {
		return phoneEditText.getText().toString().trim();
	}

	@Override
	public void showToast(String msg) {
		ToolsUtil.showToast(this, msg);
	}

	@Override
	public void resetGetCodeBtn() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
			countDownSeconds = 59;
		}
		getCodeText.setVisibility(View.VISIBLE);
		countDownText.setVisibility(View.INVISIBLE);
		updateGetCodeButton(true);
	}

	@Override
	public void showCountDown() {
		getCodeText.setVisibility(View.INVISIBLE);
		countDownText.setVisibility(View.VISIBLE);
		// A TimerTask runs on the Timer's own thread and must not touch views, so each tick only
		// posts message 0 to the handler. A new Timer is created on each call and its first tick
		// fires immediately, then once per second.
		countDownTimerTask = new TimerTask() {
			@Override
			public void run() {
				Message message = Message.obtain();
				message.what = 0;
				handler.sendMessage(message);
			}
		};
		countDownTimer = new Timer();
		countDownTimer.schedule(countDownTimerTask, 0, 1000);

	}

	@Override
	public void bindleSuccess() {
		// Sets result code 1 for a caller that started this screen for a result, then closes it.
		setResult(1);
		finish();

	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public final void handleMessage(Message msg) {
			// Besides countdown ticks, the handler accepts SmsObserver.SMS_WHAT messages whose obj
			// is a code string, and fills the code field only when that string is non-empty.
			if (msg.what == SmsObserver.SMS_WHAT) {
				String codeFromSMS = (String) msg.obj;
				if (!StringUtil.isEmpty(codeFromSMS) && validateCodeEditText != null) {
					validateCodeEditText.setText(codeFromSMS);
				}
			} else if (msg.what == 0) {
				LogUtil.i(TAG, "countdown" + countDownSeconds);
				countDownText.setText(countDownSeconds + "秒");
				// At zero, after the sixtieth tick has shown 0, the timer stops and the seconds
				// reset; labels and button are restored only if the timer was still set, so a tick
				// arriving after another path cancelled it leaves the views as they are.
				if (countDownSeconds == 0) {
					LogUtil.i(TAG, "time out");
					if (countDownTimer != null) {
						countDownTimer.cancel();
						countDownTimer = null;
						getCodeText.setVisibility(View.VISIBLE);
						countDownText.setVisibility(View.INVISIBLE);
						updateGetCodeButton(true);
					}
					if (countDownTimerTask != null) {
						countDownTimerTask = null;
					}
					countDownSeconds = 59;
				} else {
					countDownSeconds--;
				}
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the timer stops its thread from posting further ticks once the activity is
		// destroyed.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		if (countDownTimerTask != null) {
			countDownTimerTask = null;
		}
		countDownSeconds = 59;
		getCodeText.setVisibility(View.VISIBLE);
		countDownText.setVisibility(View.INVISIBLE);
	}
}
