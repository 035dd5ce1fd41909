/*
 * Drives the first step of password recovery: the user enters a phone number, requests a code and
 * submits it for checking before moving to FindPasswordSecondActivity. Tapping the code button
 * disables it and asks FindPwdPresenter for a code; goNext then runs a 60-second countdown on that
 * button, and showToast re-enables it. Tapping the submit button checks the phone format and hands
 * the code to PhoneNumMarkPresenter. Its validateCheckSuccess callback passes the phone on in the
 * USER_PHONE extra, and validateCheckFailure resets both buttons. The two text watchers keep the
 * submit button usable only while both fields hold text.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.R;
import com.midenix.peanut.presenter.FindPwdPresenter;
import com.midenix.peanut.presenter.PhoneNumMarkPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.KeyBoardUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.IFindPwdView;
import com.midenix.peanut.view.PhoneNumMarkView;
import com.midenix.peanut.view.widget.NavigationBar;

public class FindPasswordActivity extends BaseActivity implements View.OnClickListener, IFindPwdView, PhoneNumMarkView {

    /**
     * Intent extra key under which the checked phone number goes to FindPasswordSecondActivity,
     * which reads it with this same constant.
     */
    public static final String USER_PHONE = "user_phone";

    private NavigationBar topBar;
    EditText phoneEdit;
    private Button loginButton;
    private ImageView clearButton;
    Button codeButton;
    EditText codeEdit;
    /**
     * Countdown length in milliseconds; with 1000 ms ticks the button counts down in whole seconds
     * until onFinish restores the label.
     */
    private int countDownMillis = 60000;
    private CountDownTimer countDownTimer;
    private FindPwdPresenter findPwdPresenter;
    private PhoneNumMarkPresenter phoneMarkPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_password_phone_activity);

        phoneEdit = (EditText) findViewById(R.id.log_in_phone_et_layout);
        codeEdit = (EditText) findViewById(R.id.et_identifying_code);
        clearButton = (ImageView) findViewById(R.id.sign_in_btn_phone_clear);
        loginButton = (Button) findViewById(R.id.log_in);
        codeButton = (Button) findViewById(R.id.btn_get_mark_num);
        topBar = (NavigationBar) findViewById(R.id.find_top_bar);

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enabled only when both fields are non-empty; for example a typed phone with an
                // empty code field keeps the button disabled.
                setLoginButtonEnabled(StringUtil.isEmpty(codeEdit.getText().
                        toString()) || StringUtil.isEmpty(s.toString()) ? false : true);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setLoginButtonEnabled(StringUtil.isEmpty(phoneEdit.getText().
                        toString()) || StringUtil.isEmpty(s.toString()) ? false : true);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        clearButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        codeButton.setOnClickListener(this);

        // Must come after setOnClickListener above, because setting a click listener makes a
        // non-clickable view clickable again and would undo this.
        setLoginButtonEnabled(false);
        topBar.setLeftBtnOnClickListener(this);

        findPwdPresenter = new FindPwdPresenter(this);
        phoneMarkPresenter = new PhoneNumMarkPresenter(this);

    }

    /**
     * Uses setClickable rather than setEnabled, so the button keeps its enabled state and only
     * stops reacting to clicks while styled as disabled.
     */
    final void setCodeButtonEnabled(boolean enabled) {
        if (enabled) {
            codeButton.setBackgroundResource(R.drawable.selector_change_nickname);
            codeButton.setClickable(true);
            codeButton.setTextColor(UIUtils.getColor(R.color.C5));
        } else {
            codeButton.setBackgroundResource(R.drawable.ho_btn1_disabled);
            codeButton.setClickable(false);
            codeButton.setTextColor(UIUtils.getColor(R.color.C6));
        }
    }

    final void setLoginButtonEnabled(boolean enabled) {
        if (enabled) {
            loginButton.setBackgroundResource(R.drawable.selector_primary_retange);
            loginButton.setClickable(true);
            loginButton.setTextColor(UIUtils.getColor(R.color.C5));
        } else {
            loginButton.setBackgroundResource(R.drawable.dynamic_btn1_disable);
            loginButton.setClickable(false);
            loginButton.setTextColor(UIUtils.getColor(R.color.C6));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sign_in_btn_phone_clear:
                phoneEdit.setText(null);
                break;
            case R.id.btn_get_mark_num:
                // The button is made unclickable before the request, so further taps do nothing
                // until goNext's countdown ends or showToast turns it back on.
                if (findPwdPresenter != null) {
                    setCodeButtonEnabled(false);
                    findPwdPresenter.getCode();
                }
                break;
            case R.id.log_in:
                boolean phoneValid = false;
                String phone = phoneEdit.getText().toString();
                // An empty or malformed number stops here with a toast, and no progress dialog is
                // opened.
                if (StringUtils.isEmpty(phone) || !ToolsUtil.checkMobile(phone)) {
                    ToolsUtil.showLongToast("手机号码格式错误");
                } else {
                    phoneValid = true;
                }
                if (phoneValid) {
                    // The progress dialog opens before the code is read; goNext and
                    // validateCheckFailure are the callbacks here that close it.
                    DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                    String codeStr = codeEdit.getText().toString().trim();
                    if (!StringUtils.isEmpty(codeStr)) {
                        setLoginButtonEnabled(false);
                        // The code is sent as an int, with the fixed value 2 as the third argument
                        // to validateCheck.
                        int code = Integer.parseInt(codeStr);
                        phoneMarkPresenter.validateCheck(code, phone, 2);
                    } else {
                        ToolsUtil.showLongToast("验证码不能为空");
                    }
                }
                break;

            case R.id.navi_left_btn:
                closeKeyboardAndFinish();
                break;
            default:
                break;
        }
    }

    @Override
    public void goNext() {
        ToolsUtil.showLongToast("手机验证码已发送，请耐心等待");
        setCodeButtonEnabled(false);
        // Set before the timer starts because the first tick already reports a little under 60000
        // ms, which integer division turns into 59s.
        codeButton.setText(countDownMillis / 1000 + "s");

        countDownTimer = new CountDownTimer(countDownMillis, 1000) {

            public void onTick(long millisUntilFinished) {
                codeButton.setText(millisUntilFinished / 1000 + "s");
            }

            // After the countdown the label is reset and the code button can be tapped again.
            public void onFinish() {
                codeButton.setText("获取验证码");
                setCodeButtonEnabled(true);
            }
        };

        countDownTimer.start();
        DialogUtils.closeProgressFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Cancelling stops onTick from writing to the button after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Trimmed phone text for the view interface, or null when the field was never bound.
     */
    @Override
    public String getPhone() {
        return phoneEdit != null ? phoneEdit.getText().toString().trim() : null;
    }

    @Override
    public void showToast(String message) {
        // Turns the code button back on before showing the message, so this path does not leave it
        // unclickable after onClick switched it off.
        setCodeButtonEnabled(true);
        UIUtils.showToastSafe(message);
    }

    @Override
    public void newBandPhoneSuccess() {

    }

    @Override
    public void newBandPhoneFailure(BaseResponse data) {

    }

    /**
     * Passes the trimmed phone to the second step under USER_PHONE, then closes the keyboard and
     * finishes this screen.
     */
    @Override
    public void validateCheckSuccess() {
        String phoneStr = phoneEdit.getText().toString().trim();
        Intent intent = new Intent(FindPasswordActivity.this,
                FindPasswordSecondActivity.class);
        intent.putExtra(USER_PHONE, phoneStr);
        startActivity(intent);

        closeKeyboardAndFinish();
    }

    @Override
    public void validateCheckFailure(BaseResponse data) {
        // Stops any running countdown so its onFinish cannot later reset the button again; both
        // buttons are then made usable.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        codeButton.setText("获取验证码");
        setCodeButtonEnabled(true);
        setLoginButtonEnabled(true);
        // Falls back to a fixed message when the response is null or its error text is empty.
        if (data != null && !StringUtils.isEmpty(data.getErrorMsg())) {
            ToolsUtil.showLongToast(data.getErrorMsg());
        } else {
            ToolsUtil.showLongToast("绑定手机号码失败");
        }
        DialogUtils.closeProgressFragment();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the keyboard and finishes, then the key still goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeKeyboardAndFinish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void closeKeyboardAndFinish() {
        if (phoneEdit != null) {
            KeyBoardUtil.closeKeybord(phoneEdit, FindPasswordActivity.this);
        }
        finish();
    }

}
