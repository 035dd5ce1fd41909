/*
 * Shows a bottom popup with year, month and day wheels and reports the chosen date as "yyyy-MM-dd"
 * when the title is tapped. The three value arrays must be built in order: buildYearValues sets
 * the shared calendar to now, months read its month, and days read the chosen year and month. Each
 * wheel's change listener stores its index, and a month change rebuilds the day list. The indices
 * start at 24 years ago, this month and today's day.
 */
package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;

import java.util.Calendar;

public class UserInfoBirthdayDialog {
    private PopupWindow popupWindow;
    private TextView titleView;
    private PickerView2 yearPicker;
    private PickerView2 monthPicker;
    private PickerView2 dayPicker;
    private View contentView;
    private Context context;
    private Calendar calendar;
    private String[] years;
    private String[] months;
    private String[] days;
    private int yearIndex;
    private int monthIndex;
    private int dayIndex;
    private int popupHeight;
    private UserInfoDialogListener listener;

    public UserInfoBirthdayDialog(Context context) {
        this.context = context;
        popupHeight = (int) this.context.getResources().getDimension(R.dimen.d_266);
        if (popupWindow == null) {
            contentView = View.inflate(this.context, R.layout.user_info_birthday, null);
            // Width -1 is MATCH_PARENT; the height is a fixed dimension reused as the show offset.
            popupWindow = new PopupWindow(contentView, -1, popupHeight);
        }
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popup_window_style);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Order matters: buildYearValues creates calendar and yearIndex, which buildMonthValues
        // and buildDayValues use.
        years = buildYearValues();
        months = buildMonthValues();
        days = buildDayValues();

        yearPicker = (PickerView2) contentView.findViewById(R.id.user_picker_year);
        monthPicker = (PickerView2) contentView.findViewById(R.id.user_picker_month);
        dayPicker = (PickerView2) contentView.findViewById(R.id.user_picker_day);
        titleView = (TextView) contentView.findViewById(R.id.user_info_dialog_title_tv);

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Example: indices 35, 2 and 4 give "<year>-03-05"; months and days are
                    // already zero-padded.
                    String birthday = years[yearIndex] + "-" + months[monthIndex]
                            + "-" + days[dayIndex];
                    if (birthday != null) {
                        listener.selectBirthday(birthday);
                        close();
                    }
                }
            }
        });

        yearPicker.setMaxValue(years.length - 1);
        yearPicker.setMinValue(0);
        yearPicker.setDisplayedValues(years);
        yearPicker.setFocusable(true);
        yearPicker.setFocusableInTouchMode(true);
        yearPicker.setEditTextInput(false);
        yearPicker.setTextStyle(20,R.color.color_181818);
        yearPicker.setUnSelectTextStyle(18, UIUtils.getColor(R.color.C4));
        yearPicker.setValue(yearIndex);
        yearPicker.setOnValueChangedListener(new PickerView2.OnValueChangeListener() {
            @Override
            public void onValueChange(final PickerView2 picker, final int oldVal, final int newVal) {
                yearIndex = newVal;
            }
        });

        monthPicker.setMaxValue(months.length - 1);
        monthPicker.setMinValue(0);
        monthPicker.setDisplayedValues(months);
        monthPicker.setFocusable(true);
        monthPicker.setFocusableInTouchMode(false);
        monthPicker.setEditTextInput(false);
        // Starts on the current month, from the calendar made in buildYearValues; Calendar.MONTH
        // is zero-based, which matches the array index.
        monthPicker.setValue(calendar.get(Calendar.MONTH));
        monthPicker.setTextStyle(20,R.color.color_4c4c4c);
        monthPicker.setUnSelectTextStyle(18, UIUtils.getColor(R.color.C4));
        monthPicker.setOnValueChangedListener(new PickerView2.OnValueChangeListener() {
            @Override
            public void onValueChange(final PickerView2 picker, final int oldVal, final int newVal) {

                monthIndex = newVal;
                // Rebuilds the day list for the new month's length, and resets dayIndex, before
                // the wheel is reloaded.
                days = buildDayValues();
                updateDayPicker();
            }
        });
        updateDayPicker();
    }

    private void updateDayPicker() {
        dayPicker.setMaxValue(days.length - 1);
        dayPicker.setMinValue(0);
        dayPicker.setDisplayedValues(days);
        dayPicker.setFocusable(true);
        dayPicker.setFocusableInTouchMode(true);
        dayPicker.setEditTextInput(false);
        dayPicker.setTextStyle(20,R.color.color_181818);
        dayPicker.setUnSelectTextStyle(18, UIUtils.getColor(R.color.C4));
        // Each reload resets the day picker to today's day of month, capped at the month's
        // length, as a zero-based index.
        dayPicker.setValue(dayIndex);
        dayPicker.setOnValueChangedListener(new PickerView2.OnValueChangeListener() {
            @Override
            public void onValueChange(final PickerView2 picker, final int oldVal, final int newVal) {
                dayIndex = newVal;
            }
        });
    }

    private String[] buildYearValues() {
        calendar = Calendar.getInstance();
        // The pre-decrement makes the years run from now - 59 to now - 18 in ascending order.
        String[] years = new String[42];  // 18-60
        int tail = 60;
        for (int i = 0; i < years.length; i++) {

            int year = calendar.get(Calendar.YEAR) - --tail;
            // Year now - 24 is reached when tail is 24, at i = 35, which becomes the initial
            // selection.
            if (year == calendar.get(Calendar.YEAR) - 24) {
                yearIndex = i;
            }
            years[i] = String.valueOf(year);
        }
        return years;
    }

    private String[] buildMonthValues() {

        String[] months = new String[12];
        int tail = 1;
        for (int i = 0; i < months.length; i++, tail++) {
            // Indices 0 to 8 get a leading zero, giving "01" to "09", then "10" to "12".
            if (i < 9) {
                months[i] = "0" + (tail);
            } else {
                months[i] = String.valueOf(tail);
            }
            if (i == calendar.get(Calendar.MONTH)) {
                monthIndex = i;
            }
        }
        return months;
    }

    private String[] buildDayValues() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, Integer.parseInt(years[yearIndex]));
        // The day is set to 1 before the month so a day like the 31st cannot roll a short month
        // into the next one.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, monthIndex);

        String[] days = new String[cal.getActualMaximum(Calendar.DAY_OF_MONTH)];
        int tail = 1;
        for (int i = 0; i < days.length; i++, tail++) {
            if (i < 9) {
                days[i] = "0" + (tail);
            } else {
                days[i] = String.valueOf(tail);
            }
            // Example: on the 31st with a 30-day month, min(31, 30) - 1 = 29, so "30" is selected.
            if (i == Math.min(calendar.get(Calendar.DAY_OF_MONTH), days.length) - 1) {
                dayIndex = i;
            }
        }
        return days;
    }

    @SuppressLint("NewApi")
    public void show(View anchor) {
        // A negative y offset equal to the popup height places the popup above the anchor's bottom
        // edge instead of below it.
        popupWindow.showAsDropDown(anchor, 0, -popupHeight);
    }

    public void showAtLocation(View parent) {
        // Places the popup at the bottom of the parent's window with no offset.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void close() {
        // Closing a popup that is not showing does nothing.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setListener(UserInfoDialogListener listener){
        this.listener = listener;
    }
}
