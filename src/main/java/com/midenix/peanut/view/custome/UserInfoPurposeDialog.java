package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.midenix.peanut.R;

/**
 * A bottom popup with a single dating-purpose picker; tapping the title reports the chosen entry.
 * Purpose ids are 1-based: the entry at array index i reports id i + 1.
 */
public class UserInfoPurposeDialog {
    private PopupWindow popupWindow;
    private PickerView purposePicker;
    private String[] purposes;
    private int firstIndex;
    private int purposeIndex;
    private int popupHeight;
    private UserInfoDialogListener listener;

    public UserInfoPurposeDialog(Context context) {
        this(context, R.array.purpose, 0);
    }

    /**
     * Shows the entries of arrayId from startIndex on when the array is longer than that, else
     * all of them.
     */
    protected UserInfoPurposeDialog(Context context, int arrayId, int startIndex) {
        popupHeight = (int) context.getResources().getDimension(R.dimen.d_266);
        View contentView = View.inflate(context, R.layout.user_purpose_dialog, null);
        popupWindow = new PopupWindow(contentView, -1, popupHeight);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popup_window_style);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        String[] all = context.getResources().getStringArray(arrayId);
        firstIndex = all.length > startIndex ? startIndex : 0;
        purposes = new String[all.length - firstIndex];
        System.arraycopy(all, firstIndex, purposes, 0, purposes.length);

        purposePicker = (PickerView) contentView.findViewById(R.id.user_picker_purpose);
        TextView titleView = (TextView) contentView.findViewById(R.id.user_info_dialog_title_tv);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.selectPurpose(firstIndex + purposeIndex + 1, purposes[purposeIndex]);
                }
                close();
            }
        });

        purposePicker.setMinValue(0);
        purposePicker.setMaxValue(purposes.length - 1);
        purposePicker.setDisplayedValues(purposes);
        purposePicker.setFocusable(true);
        purposePicker.setFocusableInTouchMode(true);
        purposePicker.setEditTextInput(false);
        purposePicker.setValue(purposeIndex);
        purposePicker.setOnValueChangedListener(new PickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(PickerView picker, int oldVal, int newVal) {
                purposeIndex = newVal;
            }
        });
    }

    @SuppressLint("NewApi")
    public void show(View anchor) {
        // Lifted by its own height, so the popup's bottom sits at the anchor's bottom.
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
