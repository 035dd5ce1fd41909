/*
 * Handles the second step of password recovery: the user types a new password twice and submits it
 * through FindPasswordSecondPresenter. The phone number arrives from FindPasswordActivity in the
 * USER_PHONE extra. The view interface exposes it and the two password fields through getPhone,
 * getPwd and getCode. Each field's watcher toggles its own show-password checkbox and styles the
 * submit button as usable only when both fields hold text. In startAutoLogin the new password is
 * stored locally through PeanutContract, and LogInActivity is opened with the phone number.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.dao.PeanutContract;
import com.midenix.peanut.model.bean.User;
import com.midenix.peanut.presenter.FindPasswordSecondPresenter;
import com.midenix.peanut.util.KeyBoardUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.IFindPasswordSecondView;
import com.midenix.peanut.view.widget.NavigationBar;

public class FindPasswordSecondActivity extends BaseActivity implements View.OnClickListener,
        IFindPasswordSecondView {

    protected static final String TAG = FindPasswordSecondActivity.class.getSimpleName();

    private NavigationBar topBar;
    /**
     * Filled only by getPwd, so startAutoLogin stores whatever getPwd last read; it stays null if
     * getPwd was never called.
     */
    private String password;
    CheckBox showPwdCheck;
    CheckBox showPwdAgainCheck;
    Button submitButton;
    EditText passwordEdit;
    EditText passwordAgainEdit;
    private String phone;
    private FindPasswordSecondPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_password_code_activity);

        topBar = (NavigationBar) findViewById(R.id.find_top_bar);
        submitButton = (Button) findViewById(R.id.log_in);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        passwordAgainEdit = (EditText) findViewById(R.id.et_password_again);

        Intent intent = getIntent();
        phone = intent.getStringExtra(FindPasswordActivity.USER_PHONE);
        // A missing phone only shows a toast; the screen stays open and getPhone returns null.
        if (phone == null) {
            ToolsUtil.showLongToast("请先填写手机号");
        }

        showPwdCheck = (CheckBox) findViewById(R.id.sign_in_btn_pwd_show);
        showPwdAgainCheck = (CheckBox) findViewById(R.id.sign_in_btn_pwd_show_again);

        topBar.setLeftBtnOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Placed after setOnClickListener, which would otherwise leave the button clickable; the
        // watchers below flip it back once both fields have text.
        submitButton.setClickable(false);

        passwordEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtil.isEmpty(s.toString())) {
                    showPwdCheck.setVisibility(View.VISIBLE);
                } else {
                    showPwdCheck.setVisibility(View.INVISIBLE);
                }

                // Checks both fields rather than only s, so typing in one field while the other is
                // empty keeps the button unclickable.
                if (StringUtil.isEmpty(passwordEdit.getText().toString())
                        || StringUtil.isEmpty(passwordAgainEdit.getText().toString())) {
                    submitButton.setBackgroundResource(R.drawable.dynamic_btn1_disable);
                    submitButton.setClickable(false);
                    submitButton.setTextColor(UIUtils.getColor(R.color.C6));
                } else {
                    submitButton.setBackgroundResource(R.drawable.selector_primary_retange);
                    submitButton.setClickable(true);
                    submitButton.setTextColor(UIUtils.getColor(R.color.C5));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        passwordAgainEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtil.isEmpty(s.toString())) {
                    showPwdAgainCheck.setVisibility(View.VISIBLE);
                } else {
                    showPwdAgainCheck.setVisibility(View.INVISIBLE);
                }
                // Same rule as the first watcher, repeated so that edits to either field
                // re-evaluate the button.
                if (StringUtil.isEmpty(passwordEdit.getText().toString())
                        || StringUtil.isEmpty(passwordAgainEdit.getText().toString())) {
                    submitButton.setBackgroundResource(R.drawable.dynamic_btn1_disable);
                    submitButton.setClickable(false);
                    submitButton.setTextColor(UIUtils.getColor(R.color.C6));
                } else {
                    submitButton.setBackgroundResource(R.drawable.selector_primary_retange);
                    submitButton.setClickable(true);
                    submitButton.setTextColor(UIUtils.getColor(R.color.C5));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each checkbox controls only its own field, so the two entries can be shown or masked
        // independently.
        showPwdCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checked shows the text in plain form; unchecked switches back to masked
                    // password input.
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });

        showPwdAgainCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    passwordAgainEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    passwordAgainEdit.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });

        presenter = new FindPasswordSecondPresenter(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.log_in:
                // Only reachable once both fields are non-empty, since the button is unclickable
                // otherwise.
                presenter.backSetPassword();
                break;
            default:
                break;
        }
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public void showCountDown() {

    }

    @Override
    public void showToast(String message) {
        ToolsUtil.showToast(FindPasswordSecondActivity.this, message);
    }

    /**
     * Returns the trimmed first password and keeps it in password for startAutoLogin.
     */
    @Override
    public String getPwd() {
        if (passwordEdit != null) {
            password = passwordEdit.getText().toString().trim();
            return password;
        }
        return null;
    }

    /**
     * Despite the name, returns the trimmed text of the second password field, the confirmation
     * entry.
     */
    @Override
    public String getCode() {
        return passwordAgainEdit != null ? passwordAgainEdit.getText().toString().trim() : null;
    }

    @Override
    public void startAutoLogin() {
        // Stores the phone and the password cached by getPwd into the local user record through
        // PeanutContract before leaving.
        User user = new User();
        user.setMobileNo(phone);
        user.setPassword(password);
        PeanutContract.UserEntry.UpdatePassword(getContentResolver(), user);
        Intent intent = new Intent(this, LogInActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings back an existing LogInActivity if one is on the stack and
        // finishes the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // LogInActivity receives the phone under the literal key KEY_PHONE_NUM.
        intent.putExtra("KEY_PHONE_NUM", phone);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // showCountDown has an empty body here, so each resume does nothing extra.
        showCountDown();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back hides the keyboard and finishes, then the default handling still receives the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (passwordEdit != null) {
                KeyBoardUtil.closeKeybord(passwordEdit, FindPasswordSecondActivity.this);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
