/*
 * Runs a popup with two linked pickers, province and city, loaded through ToolsUtil, and reports
 * the chosen pair to a listener when the title is tapped, then dismisses itself. The constructor
 * loads the provinces and the cities of the first province, then fills both pickers; choosing a
 * province reloads its cities and rebuilds the city picker. provinceIndex and cityIndex are shared
 * by the pickers' callbacks, the title click and getStringById, and rebuilding either name array
 * resets cityIndex to 0. getStringById preselects a pair from ids and returns its "province-city"
 * label.
 */
package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.model.IdNamePair;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.ToolsUtil;

import java.util.ArrayList;

public class ResidentialAddressDialog {
	protected static final String TAG = ResidentialAddressDialog.class.getSimpleName();
	private TextView titleView, hintView;
	private PickerView2 provincePicker, cityPicker;
	private PopupWindow popupWindow;
	private int popupHeight;
	private String[] provinceNames, cityNames;
	private ArrayList<IdNamePair> provinces, cityList;
	private IdNamePair selectedProvince, selectedCity;
	private int provinceIndex, cityIndex;
	private View contentView;
	private ToolsUtil toolsUtil;
	private UserInfoDialogListener listener;
	private Context context;

	public ResidentialAddressDialog(Context context) {
		this.context = context;
		// Used both as the popup height and as the negative y offset in show.
		popupHeight = (int) this.context.getResources().getDimension(R.dimen.d_266);
		if (popupWindow == null) {
			contentView = View.inflate(this.context, R.layout.user_info_dialog, null);
			popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight);
		}
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(R.style.popup_window_style);
		// PopupWindow needs a non-null background for outside touches to dismiss it on older
		// Android versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		toolsUtil = new ToolsUtil();
		provinces = toolsUtil.getProvinces(context);
		provinceNames = getProvinceNames();
		// provinceIndex is still 0 here, so the first province's cities load first; an empty
		// province list makes this get throw.
		cityList = toolsUtil.getCitys(provinces.get(provinceIndex).getId(), context);
		cityNames = getCityNames();
		provincePicker = (PickerView2) contentView.findViewById(R.id.user_picker_province);
		cityPicker = (PickerView2) contentView.findViewById(R.id.user_picker_city);
		hintView = (TextView) contentView.findViewById(R.id.user_info_dialog_hint);
		titleView = (TextView) contentView.findViewById(R.id.user_info_dialog_title_tv);
		titleView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// setListener must be called before the title can be tapped.
				if (listener == null) {
					throw new NullPointerException("the callback listener is null");
				}
				// If either list is null, the previously stored selection, possibly null, is
				// passed on unchanged.
				if (provinces != null && cityList != null) {
					if (provinceIndex < 0) {
						provinceIndex = 0;
					}
					selectedProvince = provinces.get(provinceIndex);
					selectedCity = cityList.get(cityIndex);
				}
				try {
					listener.selectAddress(selectedProvince, selectedCity);
				} catch (IllegalAccessException e) {
				}
				popupWindow.dismiss();
			}
		});
		provinceInit();
		reSetUserCity();
	}

	public void setSelectHint(String text) {
		hintView.setText(text);
	}

	private void provinceInit() {
		// The range 0..n-1 matches positions in provinceNames, so the picker value is directly an
		// index into provinces.
		provincePicker.setMaxValue(provinceNames.length - 1);
		provincePicker.setMinValue(0);
		provincePicker.setDisplayedValues(provinceNames);
		provincePicker.setFocusable(true);
		provincePicker.setFocusableInTouchMode(true);
		provincePicker.setEditTextInput(false);
		provincePicker.setValue(provinceIndex);
		provincePicker.setTextStyle(20, R.color.color_181818);
		provincePicker.setUnSelectTextStyle(18, UIUtils.getColor(R.color.C4));
		provincePicker.setOnValueChangedListener(new PickerView2.OnValueChangeListener() {
			@Override
			public void onValueChange(PickerView2 picker, int oldVal, int newVal) {
				// getCityNames resets cityIndex to 0, so after a province change the city picker
				// goes back to the first city of the new list.
				provinceIndex = newVal;
				if (cityList != null) {
					selectedProvince = provinces.get(provinceIndex);
					cityList = toolsUtil.getCitys(selectedProvince.getId(), context);
					cityNames = getCityNames();
					reSetUserCity();
				}
			}
		});
	}

	/**
	 * Rebuilds the city picker from the current cityNames and cityIndex; it must run after each
	 * reload of cityList.
	 */
	protected void reSetUserCity() {
		cityPicker.setMaxValue(cityNames.length - 1);
		cityPicker.setMinValue(0);
		cityPicker.setDisplayedValues(cityNames);
		cityPicker.setFocusable(true);
		cityPicker.setFocusableInTouchMode(true);
		cityPicker.setEditTextInput(false);
		cityPicker.setValue(cityIndex);
		cityPicker.setTextStyle(20, R.color.color_181818);
		cityPicker.setUnSelectTextStyle(18, UIUtils.getColor(R.color.C4));
		cityPicker.setOnValueChangedListener(new PickerView2.OnValueChangeListener() {
			@Override
			public void onValueChange(PickerView2 picker, int oldVal, int newVal) {
				// Tracked so the title click reads the current city.
				cityIndex = newVal;
			}
		});
	}

	/**
	 * The argument is used as a position in the provinces list, not compared with province ids.
	 */
	private void loadAddressData(int provinceId) {
		toolsUtil = new ToolsUtil();
		provinces = toolsUtil.getProvinces(context);
		provinceNames = getProvinceNames();
		cityList = toolsUtil.getCitys(provinces.get(provinceId).getId(), context);
		cityNames = getCityNames();
	}

	private String[] getProvinceNames() {
		String[] names = null;
		if (provinces != null) {
			names = new String[provinces.size()];
			for (int i = 0; i < names.length; i++) {
				names[i] = provinces.get(i).getName();
			}
			// Rebuilding the names also resets cityIndex to 0 as a side effect.
			cityIndex = 0;
		}
		return names;
	}

	private String[] getCityNames() {
		String[] names = null;
		if (cityList != null) {
			names = new String[cityList.size()];
			for (int i = 0; i < names.length; i++) {
				names[i] = cityList.get(i).getName();
			}
			// Resets cityIndex to 0, so callers that need another city must set it after this
			// call.
			cityIndex = 0;
		}
		return names;
	}

	/**
	 * 显示弹出窗
	 */
	@SuppressLint("NewApi")
	public void show(View parent) {
		// The drop-down would place the popup's top at the anchor's bottom; shifting up by its own
		// height puts its bottom edge there instead.
		popupWindow.showAsDropDown(parent, 0, -popupHeight);
	}

	/**
	 * Defaults to the bottom of the parent's window with no offset.
	 */
	public void showAtLocation(View parent) {
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	public void showAtLocation(View parent, int Gravity, int x, int y) {
		popupWindow.showAtLocation(parent, Gravity, x, y);
	}

	/**
	 * 关闭弹出窗
	 */
	public void close() {
		// Only dismisses when showing, so calling it twice is harmless.
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	public void setListener(UserInfoDialogListener listener) {
		this.listener = listener;
	}

	/**
	 * provinceId is taken as a 1-based position: 5 selects provinces.get(4) and 0 becomes -1, then
	 * is clamped to 0. cityId is matched against city ids as text, so with provinceId 1 and a
	 * cityId missing from the first province's list the label is the first province's name, "-",
	 * and that list's first city name.
	 */
	public String getStringById(int provinceId, int cityId) {
		LogUtil.i(TAG,provinceId+"||"+cityId);
		provinceIndex = provinceId-1;
		cityIndex = cityId;
		if(provinceIndex == -1){
			provinceIndex=0;
		}
		loadAddressData(provinceIndex);
		provincePicker.setValue(provinceIndex);
		// The city index is taken from the id lookup after loadAddressData has reset it to 0.
		cityIndex = findCityIndex(String.valueOf(cityId));
		reSetUserCity();
		return provinceNames[provinceIndex < 0 ? 0 : provinceIndex] + "-" + cityNames[findCityIndex(String.valueOf(cityId))];
	}
	
	/**
	 * Returns the position of the city whose id equals the given text, or 0 when none matches or
	 * cityList is null, so an unknown id selects the first city.
	 */
	private int findCityIndex(String id){
		if(cityList !=null){
			for (int i = 0; i < cityList.size(); i++) {
				if (cityList.get(i).getId().equals(id)) {
					return i;
				}
			}
		}
		return 0;
	}
}
