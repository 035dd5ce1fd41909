/*
 * Lets the user pick a height in centimetres or a weight in kilograms from a scroll picker and
 * saves the choice to the server. onCreate reads the kind and the stored value from the launching
 * intent and builds the picker's string list with getValues, which also sets the starting index.
 * The picker listener keeps currentValue and the label in step. Save, and the confirm dialog
 * reached from the back key or the nav button, both send an UpdateUserInfoRequest. On success they
 * return result code 4420 with the kind and the chosen int.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.data.UserInterestProvider;
import com.midenix.peanut.model.request.UpdateUserInfoRequest;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.custome.PickerView2;
import com.midenix.peanut.view.widget.NavigationBar;

public class HeightOrWeightSelectActivity extends BaseActivity {

	private PickerView2 picker;
	private NavigationBar navigationBar;
	TextView valueText;
	Intent intent;
	/**
	 * Index into displayValues. It is first loaded with the raw value from the intent, not an
	 * index, until getValues turns it into one.
	 */
	int selectedIndex;
	String[] displayValues;
	String currentValue;
	/**
	 * Value shown on entry. It is compared with currentValue to decide whether there is anything
	 * to save.
	 */
	String originalValue;
	String selectName;
	/**
	 * Parsed int of currentValue, written just before each request and returned to the caller on
	 * success.
	 */
	int selectedValue;
	/**
	 * True when the intent gave no usable stored value, so Save still sends the preset default
	 * even if the user never scrolls.
	 */
	boolean defaultValueUsed = false;
	/**
	 * Kept after a failed request and reused on the next attempt, because only onSuccess clears
	 * it.
	 */
	UpdateUserInfoRequest updateRequest;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_height_weight_select);
		intent = getIntent();
		selectName = intent.getStringExtra("KEY_SELECT_NAME");
		// Holds a height or weight value such as 175 here; getValues later replaces it with that
		// value's position in the list.
		selectedIndex = intent.getIntExtra("KEY_SELECT_VALUE", 0);
		int sex = MyApplication.getInstance().getUser_2().getSex();
		if ("KEY_SELECT_HEIGHT".equals(selectName)) {
			// A stored value above zero is used as the value to preselect; otherwise a preset is
			// used and flagged as a default.
			if (selectedIndex > 0) {
				if (sex == 0) {
					// Sex code 0 gets 160–190 cm, 31 entries. For a stored 180, getValues sets
					// selectedIndex to 20.
					displayValues = getValues(160, 190, selectedIndex);
				} else {
					displayValues = getValues(150, 175, selectedIndex);
				}
			} else {
				if (sex == 0) {
					// With no stored height the preset is 175 in 160–190, index 15, or 160 in
					// 150–175, index 10.
					displayValues = getValues(160, 190, 175);
				} else {
					displayValues = getValues(150, 175, 160);
				}
				defaultValueUsed = true;
			}

		} else if ("KEY_SELECT_WEIGHT".equals(selectName)) {
			if (selectedIndex > 0) {
				if (sex == 0) {
					displayValues = getValues(60, 90, selectedIndex);
				} else {
					displayValues = getValues(40, 70, selectedIndex);
				}
			} else {
				if (sex == 0) {
					// Weight presets are 70 in 60–90, index 10, or 45 in 40–70, index 5.
					displayValues = getValues(60, 90, 70);
				} else {
					displayValues = getValues(40, 70, 45);
				}
				defaultValueUsed = true;
			}
		}
		// Relies on getValues having turned selectedIndex into an in-range index, or zero.
		originalValue = displayValues[selectedIndex];
		currentValue = originalValue;
		valueText = (TextView) findViewById(R.id.tv_select_values);
		picker = (PickerView2) findViewById(R.id.user_picker);
		navigationBar = (NavigationBar) findViewById(R.id.navigation);
		navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				confirmOrExit();
			}
		});
		if ("KEY_SELECT_HEIGHT".equals(selectName)) {
			((TextView) findViewById(R.id.tv_select_name)).setText("身高");
			valueText.setText(originalValue + "cm");
		} else if ("KEY_SELECT_WEIGHT".equals(selectName)) {
			((TextView) findViewById(R.id.tv_select_name)).setText("体重");
			valueText.setText(originalValue + "kg");
		}
		((TextView) findViewById(R.id.save_info)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Clicking Save without a change and without a preset default just closes the
				// screen with no request.
				if(defaultValueUsed || !originalValue.equals(currentValue)){//默认值，或者选择值与原值不同时才请求网络
					if (!StringUtils.isEmpty(currentValue)) {
						if (updateRequest == null) {
							updateRequest = new UpdateUserInfoRequest();
						}
						// KEY_FROM_PAGE is forwarded only when nonzero, so a missing extra leaves
						// the request's page field unset.
						int fromPage = intent.getIntExtra("KEY_FROM_PAGE", 0);
						if (fromPage != 0) {
							updateRequest.setFromPage(fromPage);
						}
						if ("KEY_SELECT_HEIGHT".equals(selectName)) {
							// currentValue always comes from displayValues, which holds only
							// decimal digits, so parseInt receives a plain number.
							selectedValue = Integer.parseInt(currentValue);
							updateRequest.setHeight(selectedValue);
						} else if ("KEY_SELECT_WEIGHT".equals(selectName)) {
							selectedValue = Integer.parseInt(currentValue);
							updateRequest.setWeight(selectedValue);
						}
						final DialogFragment progressFragment = DialogUtils.showProgressFragment(null, getSupportFragmentManager());
						if (updateRequest != null) {
							UserInterestProvider.updateUser(updateRequest, CommonResponse.class, new DefaultCallBack() {

								@Override
								public boolean onSuccess(String msg, Object response) {
									// Clearing the request lets a later save start from a fresh
									// object.
									updateRequest = null;
									if (progressFragment != null) {
										progressFragment.dismiss();
									}
									UIUtils.showToast("修改成功");
									Intent intent = new Intent();
									intent.putExtra("KEY_SELECT_NAME", selectName);
									intent.putExtra("KEY_SELECT_VALUE", selectedValue);
									// Callers read KEY_SELECT_NAME and an int KEY_SELECT_VALUE
									// from this result.
									setResult(4420, intent);
									finish();
									return super.onSuccess(msg, response);
								}

								@Override
								public boolean onFailure(String msg, HttpException error) {
									if (progressFragment != null) {
										progressFragment.dismiss();
									}
									// On failure the activity stays open so the user can retry.
									UIUtils.showToast("修改失败");
									return super.onFailure(msg, error);
								}
							});
						}
					}
				}else{
					finish();
				}
			}
		});

		// The picker works on indexes 0..length-1, with displayValues supplying the text for each.
		picker.setMaxValue(displayValues.length - 1);
		picker.setMinValue(0);
		picker.setDisplayedValues(displayValues);
		picker.setFocusable(true);
		picker.setFocusableInTouchMode(true);
		picker.setEditTextInput(false);
		picker.setValue(selectedIndex);
		picker.setTextStyle(20, R.color.color_181818);
		picker.setUnSelectTextStyle(18, UIUtils.getColor(R.color.C4));
		picker.setOnValueChangedListener(new PickerView2.OnValueChangeListener() {
			@Override
			public void onValueChange(PickerView2 picker, int oldVal, int newVal) {
				// Keeps the shared index, value and label in step with the wheel, so the Save and
				// back paths read the latest choice.
				selectedIndex = newVal;
				if (displayValues != null) {
					currentValue = displayValues[selectedIndex];
					if ("KEY_SELECT_HEIGHT".equals(selectName)) {
						valueText.setText(currentValue + "cm");
					} else if ("KEY_SELECT_WEIGHT".equals(selectName)) {
						valueText.setText(currentValue + "kg");
					}
				}
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed here, so the default back handling never runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键：值有改动时提示是否保存
			confirmOrExit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Shared by the nav-bar button and the back key. It leaves at once when the value is
	 * unchanged; otherwise it asks whether to save. Unlike Save, it ignores defaultValueUsed, so
	 * an untouched preset is not sent.
	 */
	final void confirmOrExit() {
		if (originalValue.equals(currentValue)) {
			finish();
		} else {
			DialogUtils.showDialogFragment("是否保存", "否", "是", new MyDialogListener() {

				@Override
				public void onConfirm(DialogFragment dialogFragment) {
					dialogFragment.dismiss();
					// Builds and sends the same request as the Save button, with the same success
					// result and failure toast.
					if (updateRequest == null) {
						updateRequest = new UpdateUserInfoRequest();
					}
					int fromPage = intent.getIntExtra("KEY_FROM_PAGE", 0);
					if (fromPage != 0) {
						updateRequest.setFromPage(fromPage);
					}
					if ("KEY_SELECT_HEIGHT".equals(selectName)) {
						selectedValue = Integer.parseInt(currentValue);
						updateRequest.setHeight(selectedValue);
					} else if ("KEY_SELECT_WEIGHT".equals(selectName)) {
						selectedValue = Integer.parseInt(currentValue);
						updateRequest.setWeight(selectedValue);
					}
					final DialogFragment progressFragment = DialogUtils.showProgressFragment(null, getSupportFragmentManager());
					if (updateRequest != null) {
						UserInterestProvider.updateUser(updateRequest, CommonResponse.class, new DefaultCallBack() {

							@Override
							public boolean onSuccess(String msg, Object response) {
								updateRequest = null;
								if (progressFragment != null) {
									progressFragment.dismiss();
								}
								UIUtils.showToast("修改成功");
								Intent intent = new Intent();
								intent.putExtra("KEY_SELECT_NAME", selectName);
								intent.putExtra("KEY_SELECT_VALUE", selectedValue);
								setResult(4420, intent);
								finish();
								return super.onSuccess(msg, response);
							}

							@Override
							public boolean onFailure(String msg, HttpException error) {
								if (progressFragment != null) {
									progressFragment.dismiss();
								}
								UIUtils.showToast("修改失败");
								return super.onFailure(msg, error);
							}
						});
					}
				}

				@Override
				public void onCancel() {
					// Choosing "否" discards the change and closes without a result.
					finish();
				}
			}, getSupportFragmentManager());
		}
	}



	/**
	 * Returns the strings start..end inclusive. As a side effect it sets selectedIndex to the
	 * position of defaultValue. For (60, 90, 70) it returns 31 strings and sets index 10.
	 */
	public String[] getValues(int start, int end, int defaultValue) {
		String[] values = new String[end - start + 1];
		for (int i = 0; i < values.length; i++) {
			int value = start + i;
			values[i] = String.valueOf(value);
			if (defaultValue == value) {
				selectedIndex = i;
			}
		}
		// When defaultValue lies outside the range, selectedIndex still holds what it was on
		// entry. If that equals defaultValue, as in the onCreate calls that pass selectedIndex
		// itself, it is reset to 0. For example, 200 against 160–190 ends at index 0.
		if (selectedIndex == defaultValue) {
			selectedIndex = 0;//默认值不在范围内时，选择索引归零
		}
		return values;
	}

}
