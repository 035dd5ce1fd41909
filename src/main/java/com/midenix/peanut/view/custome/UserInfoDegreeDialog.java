/*
 * Shows a bottom popup with one wheel of degree names from a string array resource, and the
 * wheel's change listener keeps the selected index. Tapping the title sends the listener a 1-based
 * id plus the name, then closes the popup. The wheel starts at the first entry.
 */
package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.midenix.peanut.R;

public class UserInfoDegreeDialog {
    private PopupWindow popupWindow;
    private TextView titleView;
    private PickerView degreePicker;
    private View contentView;
    private Context context;
    private String[] degrees;
    private int degreeIndex;
    private int popupHeight;
    private UserInfoDialogListener listener;

    public UserInfoDegreeDialog(Context context) {
        this.context = context;
        popupHeight = (int) this.context.getResources().getDimension(R.dimen.d_266);
        if (popupWindow == null) {
            contentView = View.inflate(this.context, R.layout.user_degree_dialog, null);
            // -1 is MATCH_PARENT width; popupHeight is also used as the negative offset in show.
            popupWindow = new PopupWindow(contentView, -1, popupHeight);
        }
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popup_window_style);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // The array order defines the ids: the entry at index i is reported with id i + 1.
        degrees = context.getResources().getStringArray(R.array.degrees);

        degreePicker = (PickerView) contentView.findViewById(R.id.user_picker_degree);
        titleView = (TextView) contentView.findViewById(R.id.user_info_dialog_title_tv);

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Example: with the third entry selected, degreeIndex is 2, so selectDegree(3,
                    // degrees[2]) is sent.
                    listener.selectDegree(degreeIndex + 1, degrees[degreeIndex]);
                    close();
                } else {
                    // Tapping the title with no listener set throws instead of closing.
                    throw new NullPointerException("the callback listener is null");
                }
            }
        });

        degreePicker.setMaxValue(degrees.length - 1);
        degreePicker.setMinValue(0);
        degreePicker.setDisplayedValues(degrees);
        degreePicker.setFocusable(true);
        degreePicker.setFocusableInTouchMode(true);
        degreePicker.setEditTextInput(false);
        degreePicker.setValue(degreeIndex);
        degreePicker.setOnValueChangedListener(new PickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(final PickerView picker, final int oldVal, final int newVal) {
                degreeIndex = newVal;
            }
        });
    }

    @SuppressLint("NewApi")
    public void show(View anchor) {
        // Shifting up by the popup height places its bottom at the anchor's bottom edge.
        popupWindow.showAsDropDown(anchor, 0, -popupHeight);
    }

    public void close() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setListener(UserInfoDialogListener listener) {
        this.listener = listener;
    }
}
