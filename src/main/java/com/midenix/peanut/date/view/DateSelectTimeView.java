/*
 * Time picker built from three radio groups holding five buttons, made to behave as a single
 * choice across all groups. Each group's listener clears the group that was checked before,
 * records the newly checked group as a 1-based number in selectedGroup, and passes the checked
 * button's text to the listener. setSelect lets a caller clear the current group and set that
 * number directly.
 */
package com.midenix.peanut.date.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.midenix.peanut.R;

/**
 * 约会时间三版选择布局
 */
public class DateSelectTimeView extends RelativeLayout {

    RadioGroup groups[] = new RadioGroup[3];

    RadioButton buttons[] = new RadioButton[5];

    private int[] groupIds = { R.id.date_select_group_1, R.id.date_select_group_2, R.id.date_select_group_3 };
    /**
     * Button ids in the same index order as buttons; both arrays must stay the same length, since
     * bindViews indexes lineIds by buttons' length and the listener indexes buttons by lineIds'
     * length.
     */
    int[] lineIds = { R.id.date_select_line1_1, R.id.date_select_line1_2, R.id.date_select_line2_1,
            R.id.date_select_line2_2, R.id.date_select_line3_1 };

    public interface OnItemCheckedListener {
        void onCheck(String type);
    }

    OnItemCheckedListener listener;

    public DateSelectTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.date_select_time_view, this);
        bindViews(view);
    }

    public void setListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }

    /**
     * 1-based number of the group last checked; 0 means none.
     */
    int selectedGroup;

    /**
     * Clears the current group, if any, then stores i without checking any button. i is not
     * range-checked, and a later check event uses i - 1 as an index into groups, so it must be 0
     * to 3.
     */
    public void setSelect(int i) {
        if (selectedGroup != 0) {
            if (groups[selectedGroup - 1] != null) {
                groups[selectedGroup - 1].clearCheck();
            }
        }
        selectedGroup = i;
    }

    private void bindViews(View view) {
        for (int i = 0; i < groups.length; i++) {
            groups[i] = (RadioGroup) view.findViewById(groupIds[i]);
        }
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = (RadioButton) view.findViewById(lineIds[i]);
        }
        for (int i = 0; i < groups.length; i++) {
            groups[i].setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    for (int i = 0; i < groups.length; i++) {
                        if (group == groups[i]) {
                            // Clearing the old group fires its own listener with checkedId -1.
                            // Example: group 1 is selected and a button in group 2 is checked; the
                            // nested call sets selectedGroup back to 1 and reports nothing, then
                            // this call sets it to 2.
                            if (selectedGroup != 0 && selectedGroup != i + 1) {
                                groups[selectedGroup - 1].clearCheck();
                            }
                            selectedGroup = i + 1;
                        }
                    }
                    for (int i = 0; i < lineIds.length; i++) {
                        if (checkedId == buttons[i].getId()) {
                            String str = buttons[i].getText().toString();
                            if (listener != null) {
                                // Reports only a button that is still checked, so the -1 events
                                // from clearCheck never reach the listener.
                                if (buttons[i].isChecked()) {
                                    listener.onCheck(str);
                                }
                            }
                        }
                    }
                }
            });
        }

    }
}
