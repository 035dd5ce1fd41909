/*
 * Puts a PickerView of string choices inside a PopupWindow. It reports the chosen index and the
 * original string when the title view is tapped. All views are built in the constructor, so
 * setTitle, setSelectedValue and getPickerView can be used right after construction. Picker values
 * run from 0 to values.length - 1 and map straight onto the array's indexes. While the user
 * scrolls, the selected entry can be rewritten through an optional format string, and the previous
 * entry gets its plain text back. The displayed array is edited in place.
 */
package com.midenix.peanut.view.custome;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.midenix.peanut.R;

public class PickerViewCommonDialog {

	protected static final String TAG = PickerViewCommonDialog.class
			.getSimpleName();
	private Context context;
	private View contentView;
	private PopupWindow popupWindow;
	/**
	 * Height in pixels from a dimension resource, used both as the window height and as the upward
	 * offset in show.
	 */
	private int popupHeight;
	String[] values;
	PickerView pickerView;
	/**
	 * Index of the current picker value, which stays 0 until the picker scrolls or
	 * setSelectedValue is called.
	 */
	protected int mSelectedValue;
	private TextView titleView;

	public interface PickerViewListener {
		public void onSelected(int index, String content);
	}

	PickerViewListener listener;
	private TextView titleClickView;
	String selectedStringFormat;

	public PickerViewCommonDialog(Context context, String[] values) {
		super();
		this.context = context;
		this.values = values;

		initViews();
	}

	public PickerViewCommonDialog(Context context, String[] values,
			String selectedStringFormat) {
		super();
		this.context = context;
		this.values = values;
		this.setSelectedStringFormat(selectedStringFormat);

		initViews();
	}

	public void setTitle(String title) {
		this.titleView.setText(title);
	}

	/**
	 * Records the index so that a confirm made without scrolling reports it.
	 */
	public void setSelectedValue(int index) {
		this.mSelectedValue = index;
		pickerView.setValue(mSelectedValue);
	}

	private void initViews() {
		popupHeight = (int) context.getResources().getDimension(
				R.dimen.d_266);
		contentView = View.inflate(context, R.layout.dialog_pickerview_comon,
				null);
		// 设置标题

		titleView = (TextView) contentView
				.findViewById(R.id.dialog_pickerview_title);
		popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
				popupHeight);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(R.style.popup_window_style);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		pickerView = (PickerView) contentView
				.findViewById(R.id.user_picker_province);
		pickerView.setMinValue(0);
		// The maximum is the last array index, so three values give picker values 0, 1 and 2.
		pickerView.setMaxValue(values.length - 1);
		pickerView.setDisplayedValues(values);
		pickerView.setFocusable(true);
		pickerView.setFocusableInTouchMode(true);
		pickerView.setEditTextInput(false);
		pickerView
				.setOnValueChangedListener(new PickerView.OnValueChangeListener() {

					// Holds the plain text of the selected entry so it can be put back when the
					// selection moves away.
					String previousValue;

					@Override
					public void onValueChange(PickerView picker, int oldVal,
							int newVal) {
						mSelectedValue = newVal;
						// 更新字符串
						if (previousValue != null)
							picker
									.getDisplayedValues()[(oldVal - picker
									.getMinValue())] = previousValue;
						// The old entry has just been restored to plain text, and this saves the
						// new entry's plain text before the format wraps it, so wrapping never
						// stacks. With format "[%s]" and values a, b, c, moving from 1 to 2 shows
						// b again and turns c into "[c]".
						previousValue = picker.getDisplayedValues()[(newVal - picker
								.getMinValue())];
						// 更换新字符串
						if (selectedStringFormat != null)
							picker
									.getDisplayedValues()[(newVal - picker
									.getMinValue())] = String
									.format(selectedStringFormat,
											picker.getDisplayedValues()[(newVal - picker
													.getMinValue())]);

						// When the selection leaves the minimum entry, entry 0 is reset from the
						// original values array as well.
						if (oldVal == picker.getMinValue()) {
							pickerView.getDisplayedValues()[0] = values[0];
						}
					}
				});

		titleClickView = (TextView) contentView
				.findViewById(R.id.user_info_dialog_title_tv);
		// Tapping this view confirms. It reports the selected index and the text from the original
		// values array, without any formatting, then closes the popup.
		titleClickView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onSelected(mSelectedValue, values[mSelectedValue
							- pickerView.getMinValue()]);
				}
				close();
			}
		});
	}

	public void setSelectedStringFormat(String selectedStringFormat) {
		this.selectedStringFormat = selectedStringFormat;
	}

	public PickerView getPickerView() {
		return pickerView;
	}

	public void show(View parent) {
		// The negative y offset equal to the popup height lifts the popup by its own height from
		// the usual drop-down spot below the anchor.
		popupWindow.showAsDropDown(parent, 0, -popupHeight);
	}

	/**
	 * 在窗口底部显示
	 * 
	 * @param parent
	 */
	public void showAtLocation(View parent) {
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	public void showAtLocation(View parent, int gravity, int x, int y) {
		popupWindow.showAtLocation(parent, gravity, x, y);
	}

	/**
	 * Dismisses only while the popup is showing, so repeated calls do nothing.
	 */
	public void close() {
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	public void setListener(PickerViewListener listener) {
		this.listener = listener;
	}

}
