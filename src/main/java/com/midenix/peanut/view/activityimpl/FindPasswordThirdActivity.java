/*
 * Shows the last step of password recovery, where the user types a new password. The field's
 * contents decide whether the show-password checkbox is visible and whether the reset button looks
 * active and is clickable. The checkbox switches the field between masked and plain text. onCreate
 * wires every listener after inflating the layout, and the navigation bar's left button closes the
 * screen.
 */
package com.midenix.peanut.view.activityimpl;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.midenix.peanut.R;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.widget.NavigationBar;

/**
 * @描述 找回密码第三个页面
 */
public class FindPasswordThirdActivity extends BaseActivity implements View.OnClickListener {
	private NavigationBar navigationBar;
	EditText passwordEditText;
	CheckBox showPasswordCheckBox;
	Button resetButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_password_reset_pwd_activity);
		navigationBar = (NavigationBar) findViewById(R.id.find_top_bar);
		navigationBar.setLeftBtnOnClickListener(this);

		passwordEditText = (EditText) findViewById(R.id.sign_in_et_pwd);
		showPasswordCheckBox = (CheckBox) findViewById(R.id.sign_in_btn_pwd_show);
		resetButton = (Button) findViewById(R.id.find_pwd_reset_btn);
		resetButton.setOnClickListener(this);

		passwordEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				// The checkbox appears only while something is typed. INVISIBLE rather than GONE
				// keeps its space, so the row does not shift as text comes and goes.
				if (!StringUtil.isEmpty(s.toString())) {
					showPasswordCheckBox.setVisibility(View.VISIBLE);
				} else {
					showPasswordCheckBox.setVisibility(View.INVISIBLE);
				}
				// On every keystroke the button's background, text colour and clickability change
				// together. Non-empty text gives the active background, white text and a clickable
				// button. Empty text restores the muted style and blocks clicks.
				if (!StringUtil.isEmpty(passwordEditText.getText().toString())) {
					resetButton.setBackgroundResource(R.drawable.tab1_fragment_empty_btn_bg_selector);
					resetButton.setTextColor(Color.WHITE);
					resetButton.setClickable(true);
				} else {
					resetButton.setBackgroundResource(R.drawable.sign_in_btn_bg);
					resetButton.setTextColor(getResources().getColor(R.color.color_c1e9ec));
					resetButton.setClickable(false);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});


		showPasswordCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				if (isChecked) {
					// Both branches keep TYPE_CLASS_TEXT and change only the variation, so the
					// keyboard stays a text keyboard while the masking toggles.
					passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				} else {
					passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}
			}
		});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			// Only the navigation bar's back button is handled by this switch.
			case R.id.navi_left_btn:
				finish();
				break;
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

}
