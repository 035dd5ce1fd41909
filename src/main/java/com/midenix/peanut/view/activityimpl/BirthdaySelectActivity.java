/*
 * Lets the user pick a birth date on three wheel pickers, shows the age and zodiac sign derived
 * from it, and saves a changed date through UserInterestProvider.updateUser. The starting date
 * comes from the "KEY_BIRTHDAY" extra, given either as epoch milliseconds or as a dash-separated
 * string. The pickers and the calculators share yearIndex, monthIndex and dayIndex, which point
 * into the years, months and days label arrays. buildYears and buildMonths must run before
 * buildDays, because the day count depends on the chosen year and month. Leaving by the nav
 * button, the save label or Back compares the selection with originalBirthday. A successful save
 * returns age, sign and date to the caller with result code 4392.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.R;
import com.midenix.peanut.data.UserInterestProvider;
import com.midenix.peanut.model.request.UpdateUserInfoRequest;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.custome.PickerView2;
import com.midenix.peanut.view.widget.NavigationBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BirthdaySelectActivity extends BaseActivity {

    private Intent intent;
    /**
     * Captured once at creation and used as "now" for the year range, the default day and the age,
     * so it does not advance while the screen stays open.
     */
    private Calendar calendar = Calendar.getInstance();
    String[] years;
    String[] months;
    String[] days;
    /**
     * These indexes start at 0, so any part of the date the build methods cannot match selects the
     * first entry.
     */
    int yearIndex;
    int monthIndex;
    int dayIndex;
    private PickerView2 yearPicker;
    private PickerView2 monthPicker;
    private PickerView2 dayPicker;
    TextView ageText;
    TextView constellationText;
    /**
     * The date as built from the labels at the end of onCreate, after any day clamping, so it uses
     * the same format as the live selection it is compared with.
     */
    String originalBirthday;
    /**
     * Kept after a failed save and cleared only on success, so a retry reuses the same request
     * object.
     */
    UpdateUserInfoRequest updateRequest;
    private NavigationBar navigationBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday_select);
        String originalYear = null;
        String originalMonth = null;
        String originalDay = null;
        intent = getIntent();
        // A zero value counts as no date. A string extra under the same key reads as 0 here, so
        // only one of the two branches normally fills the parts.
        if (intent.getLongExtra("KEY_BIRTHDAY",0) != 0) {
            Date birthday = new Date(intent.getLongExtra("KEY_BIRTHDAY",0));
            originalYear = new SimpleDateFormat("yyyy").format(birthday);
            originalMonth = new SimpleDateFormat("MM").format(birthday);
            originalDay = new SimpleDateFormat("dd").format(birthday);
        }
        // Split at the first and last dash, so "1990-05-07" gives "1990", "05" and "07". The parts
        // must carry the same zero padding as the picker labels, or no index matches.
        String birthday = intent.getStringExtra("KEY_BIRTHDAY");
        if (null != birthday && !birthday.isEmpty()) {
            originalYear = birthday.substring(0, birthday.indexOf("-"));
            originalMonth = birthday.substring(birthday.indexOf("-") + 1, birthday.lastIndexOf("-"));
            originalDay = birthday.substring(birthday.lastIndexOf("-") + 1, birthday.length());
        }

        // The order matters: buildDays reads years[yearIndex] and monthIndex, which the two calls
        // before it set.
        years = buildYears(originalYear);
        months = buildMonths(originalMonth);
        days = buildDays(originalDay);

        ageText = (TextView) findViewById(R.id.tv_age);
        constellationText = (TextView) findViewById(R.id.tv_constellation);
        yearPicker = (PickerView2) findViewById(R.id.user_picker_year);
        monthPicker = (PickerView2) findViewById(R.id.user_picker_month);
        dayPicker = (PickerView2) findViewById(R.id.user_picker_day);

        navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBeforeExit();
            }
        });


        ((TextView)findViewById(R.id.save_info)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is compared as the joined label string. An unchanged date closes
                // the screen without a request.
                if (originalBirthday.equals(years[yearIndex] + "-" + months[monthIndex] + "-" + days[dayIndex])) {
                    finish();
                } else {
                    updateRequest = (updateRequest == null) ? new UpdateUserInfoRequest() : updateRequest;
                    updateRequest.setBirthday(years[yearIndex] + "-" + months[monthIndex] + "-" + days[dayIndex]);
                    if (updateRequest != null) {
                        // The progress dialog is captured by both callbacks so that each path
                        // dismisses it.
                        DialogFragment progressFragment = DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                        UserInterestProvider.updateUser(updateRequest, CommonResponse.class, new DefaultCallBack() {
                            @Override
                            public boolean onSuccess(String action, Object result) {
                                updateRequest = null;
                                if (progressFragment != null) {
                                    progressFragment.dismiss();
                                }
                                UIUtils.showToast("修改成功");
                                Intent intent = new Intent();
                                intent.putExtra("KEY_AGE", ageText.getText().toString());
                                intent.putExtra("KEY_CONSTELLATION", constellationText.getText().toString());
                                intent.putExtra("KEY_BIRTHDAY", years[yearIndex] + "-" + months[monthIndex] + "-" + days[dayIndex]);
                                // The extras carry the label texts as shown, so the caller
                                // receives the age and sign already formatted.
                                setResult(4392, intent);
                                finish();
                                return super.onSuccess(action, result);
                            }

                            @Override
                            public boolean onFailure(String action, HttpException error) {
                                if (progressFragment != null) {
                                    progressFragment.dismiss();
                                }
                                UIUtils.showToast("修改失败");
                                return super.onFailure(action, error);
                            }
                        });
                    }
                }
            }
        });

        // 初始化年、月、日并且设置监听器
        yearPicker.setMaxValue(years.length - 1);
        // The picker works on indexes 0 to length - 1, and setDisplayedValues maps each index to
        // its label.
        yearPicker.setMinValue(0);
        yearPicker.setDisplayedValues(years);
        yearPicker.setFocusable(true);
        yearPicker.setFocusableInTouchMode(true);
        yearPicker.setEditTextInput(false);
        yearPicker.setValue(yearIndex);
        yearPicker.setTextStyle(20, R.color.color_181818);
        yearPicker.setUnSelectTextStyle(18, UIUtils.getColor(R.color.C4));
        yearPicker.setOnValueChangedListener(new PickerView2.OnValueChangeListener() {
            @Override
            public void onValueChange(PickerView2 picker, int oldVal, int newVal) {
                // Only the age is recomputed, because the sign depends only on month and day. The
                // day list is not rebuilt on a year change.
                yearIndex = newVal;
                ageText.setText(calculateAge(yearIndex, monthIndex, dayIndex));
            }
        });

        monthPicker.setMaxValue(months.length - 1);
        monthPicker.setMinValue(0);
        monthPicker.setDisplayedValues(months);
        monthPicker.setFocusable(true);
        monthPicker.setFocusableInTouchMode(false);
        monthPicker.setEditTextInput(false);
        monthPicker.setValue(monthIndex);
        monthPicker.setTextStyle(20, R.color.color_181818);
        monthPicker.setUnSelectTextStyle(18, UIUtils.getColor(R.color.C4));
        monthPicker.setOnValueChangedListener(new PickerView2.OnValueChangeListener() {
            @Override
            public void onValueChange(PickerView2 picker, int oldVal, int newVal) {
                monthIndex = newVal;
                // The days are rebuilt before the age and sign are computed, because both read
                // days[dayIndex]. The current day label is passed so it is kept, and dayIndex is
                // clamped if the new month is shorter.
                days = buildDays(days[dayIndex]);
                ageText.setText(calculateAge(yearIndex, monthIndex, dayIndex));
                constellationText.setText(getZodiacSign(monthIndex, dayIndex));
                // This runs again so the day picker takes the new array length and the possibly
                // clamped dayIndex.
                setupDayPicker();
            }
        });

        setupDayPicker();
        // This is captured only after setupDayPicker, so the baseline uses the final dayIndex.
        originalBirthday = years[yearIndex] + "-" + months[monthIndex] + "-" + days[dayIndex];

        ageText.setText(calculateAge(yearIndex, monthIndex, dayIndex));
        constellationText.setText(getZodiacSign(monthIndex, dayIndex));
    }


    /**
     * An unchanged selection finishes at once. Otherwise the dialog asks whether to save: confirm
     * sends the same update as the save label, and cancel discards the change and finishes.
     */
    final void checkBeforeExit() {
        if (originalBirthday.equals(years[yearIndex] + "-" + months[monthIndex] + "-" + days[dayIndex])) {
            finish();
        } else {
            DialogUtils.showDialogFragment("是否保存", "否", "是", new MyDialogListener() {

                @Override
                public void onConfirm(DialogFragment dialog) {
                    dialog.dismiss();
                    // A request left over from an earlier failed save is reused and gets the
                    // current date.
                    updateRequest = (updateRequest == null) ? new UpdateUserInfoRequest() : updateRequest;
                    updateRequest.setBirthday(years[yearIndex] + "-" + months[monthIndex] + "-" + days[dayIndex]);
                    if (updateRequest != null) {
                        DialogFragment progressFragment = DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                        UserInterestProvider.updateUser(updateRequest, CommonResponse.class, new DefaultCallBack() {
                            @Override
                            public boolean onSuccess(String action, Object result) {
                                updateRequest = null;
                                if (progressFragment != null) {
                                    progressFragment.dismiss();
                                }
                                UIUtils.showToast("修改成功");
                                Intent intent = new Intent();
                                intent.putExtra("KEY_AGE", ageText.getText().toString());
                                intent.putExtra("KEY_CONSTELLATION", constellationText.getText().toString());
                                intent.putExtra("KEY_BIRTHDAY", years[yearIndex] + "-" + months[monthIndex] + "-" + days[dayIndex]);
                                setResult(4392, intent);
                                finish();
                                return super.onSuccess(action, result);
                            }

                            @Override
                            public boolean onFailure(String action, HttpException error) {
                                if (progressFragment != null) {
                                    progressFragment.dismiss();
                                }
                                UIUtils.showToast("修改失败");
                                return super.onFailure(action, error);
                            }
                        });
                    }
                }

                @Override
                public void onCancel() {
                    finish();
                }
            } , getSupportFragmentManager());
        }
    }

    /**
     * This is called from onCreate and after every month change. Each call replaces the range,
     * labels, selected index and listener, so the picker always matches the current days array.
     */
    final void setupDayPicker() {
        dayPicker.setMaxValue(days.length - 1);
        dayPicker.setMinValue(0);
        dayPicker.setDisplayedValues(days);
        dayPicker.setFocusable(true);
        dayPicker.setFocusableInTouchMode(true);
        dayPicker.setEditTextInput(false);
        // This must follow setMaxValue so that dayIndex lies inside the new range.
        dayPicker.setValue(dayIndex);
        dayPicker.setTextStyle(20, R.color.color_181818);
        dayPicker.setUnSelectTextStyle(18, UIUtils.getColor(R.color.C4));
        dayPicker.setOnValueChangedListener(new PickerView2.OnValueChangeListener() {
            @Override
            public void onValueChange(PickerView2 picker, int oldVal, int newVal) {
                dayIndex = newVal;
                ageText.setText(calculateAge(yearIndex, monthIndex, dayIndex));
                constellationText.setText(getZodiacSign(monthIndex, dayIndex));
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed (returns true) so that an unsaved change goes through the same confirm
        // dialog as the nav button.
        if(keyCode == KeyEvent.KEYCODE_BACK){

            checkBeforeExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回59年前到18年前范围内的年份，并获得已保存年份的索引（默认为第一项）
     */
    private String[] buildYears(String saveYear) {
        // Holds 42 years. Entry i is the current year - 59 + i, so for a current year Y the list
        // runs from Y-59 up to Y-18. If saveYear is not in the list, yearIndex keeps its old
        // value.
        String[] yearArray = new String[42];
        for (int i = 0; i < yearArray.length; i++) {
            yearArray[i] = String.valueOf(calendar.get(Calendar.YEAR) - (60 - (i + 1)));
            if ((saveYear != null) && yearArray[i].equals(saveYear)) {
                yearIndex = i;
            }
        }
        return yearArray;
    }

    /**
     * 返回1-12月的文字表示，并获得月份的索引（默认为1月）
     */
    private String[] buildMonths(String month) {
        String[] monthArray = new String[12];
        for (int i = 0, j = 1; i < monthArray.length; i++, j++) {
            if (i < 9) {
                // Months one to nine are zero-padded, so the labels match the "MM" format and
                // two-digit strings.
                monthArray[i] = "0" + String.valueOf(j);
            } else {
                monthArray[i] = String.valueOf(j);
            }

            if ((month != null) && monthArray[i].equals(month)) {
                monthIndex = i;
            }
        }
        return monthArray;
    }

    /**
     * 返回所选月份中所有的天字符串数组，并获得日的索引（默认为今天）
     *
     * @param saveDay 已保存的日
     */
    final String[] buildDays(String saveDay) {
        Calendar cal = Calendar.getInstance();
        // The day is pinned to 1 before the year and month are set, so a current day such as 31
        // cannot roll the calendar into the next month and give the wrong length.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, Integer.parseInt(years[yearIndex]));
        // monthIndex is 0-based, the same as Calendar.MONTH, so it can be passed unchanged.
        cal.set(Calendar.MONTH, monthIndex);
        int daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        String[] days = new String[daysInMonth];
        for (int i = 0, j = 1; i < days.length; i++, j++) {
            if (i < 9) {
                days[i] = "0" + String.valueOf(j);
            } else {
                days[i] = String.valueOf(j);
            }
            // With no saved day, today is chosen: if today is day 15, the match happens at i = 15
            // and dayIndex becomes 14, the label "15". If today's day-of-month equals the month
            // length, i never reaches it and dayIndex is unchanged.
            if (saveDay == null && i == calendar.get(Calendar.DAY_OF_MONTH)) {
                dayIndex = i - 1;
            }
            if ((saveDay != null) && days[i].equals(saveDay)) {
                dayIndex = i;
            }
        }
        // 切换到天数较少的月份时，索引不能超出范围
        if (dayIndex >= days.length) {
            dayIndex = days.length - 1;
        }
        return days;
    }

    /**
     * 计算年龄
     */
    final String calculateAge(int currentYearPosition, int currentMonthPosition, int currentDayPosition) {
        // Months from Calendar are 0-based, so 1 is added to compare them with the 1-based labels.
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH) + 1;
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
        int currentYear = Integer.parseInt(years[currentYearPosition]);
        int currentMonth = Integer.parseInt(months[currentMonthPosition]);
        int currentDay = Integer.parseInt(days[currentDayPosition]);
        int age = nowYear - currentYear;
        // The year difference drops by one when this year's birthday has not come yet. With now at
        // month 3 day 10, a picked month 3 day 11 gives difference - 1, and a picked day 10 keeps
        // the difference.
        age = (nowMonth > currentMonth) ? age : ((nowMonth == currentMonth) ? ((nowDay >= currentDay) ? age : age - 1) : (age - 1));
        return String.valueOf(age);
    }

    /**
     * 获取星座
     */
    final String getZodiacSign(int currentMonthPosition, int currentDayPosition) {
        String constellation = null;
        // The labels are parsed back to numbers, so "05" becomes 5 for the switch.
        int currentMonth = Integer.parseInt(months[currentMonthPosition]);
        int currentDay = Integer.parseInt(days[currentDayPosition]);
        // Each month has one cutoff day: days before it get the earlier sign and days from it on
        // get the later one. Month 3 day 21 gives "白羊" and day 20 gives "双鱼". The result gets "座"
        // appended.
        switch (currentMonth) {
            case 1:
                constellation = (currentDay < 20) ? "摩羯" : "水瓶";
                break;

            case 2:
                constellation = (currentDay < 19) ? "水瓶" : "双鱼";
                break;

            case 3:
                constellation = (currentDay < 21) ? "双鱼" : "白羊";
                break;

            case 4:
                constellation = (currentDay < 20) ? "白羊" : "金牛";
                break;

            case 5:
                constellation = (currentDay < 21) ? "金牛" : "双子";
                break;

            case 6:
                constellation = (currentDay < 22) ? "双子" : "巨蟹";
                break;

            case 7:
                constellation = (currentDay < 23) ? "巨蟹" : "狮子";
                break;

            case 8:
                constellation = (currentDay < 23) ? "狮子" : "处女";
                break;

            case 9:
                constellation = (currentDay < 23) ? "处女" : "天秤";
                break;

            case 10:
                constellation = (currentDay < 24) ? "天秤" : "天蝎";
                break;

            case 11:
                constellation = (currentDay < 23) ? "天蝎" : "射手";
                break;

            case 12:
                constellation = (currentDay < 22) ? "射手" : "摩羯";
                break;
        }
        return constellation + "座";
    }
}
