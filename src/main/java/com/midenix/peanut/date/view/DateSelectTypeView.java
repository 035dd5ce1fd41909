/*
 * Type picker built from three radio groups holding seven buttons, made to behave as a single
 * choice across all groups. Each group's listener clears the group that was checked before, stores
 * the new group as a 1-based number in selectedGroup, and passes the checked button's text to the
 * listener. setSelect lets a caller clear the current group and set that number itself.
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
 * 约会类型七版选择布局
 */
public class DateSelectTypeView extends RelativeLayout {

    RadioGroup groups[] = new RadioGroup[3];

    RadioButton buttons[] = new RadioButton[7];

    private int[] groupIds = {R.id.date_select_group_1, R.id.date_select_group_2, R.id.date_select_group_3};
    /**
     * Button ids in index order of buttons: three, three, then one. The array lengths must match,
     * since bindViews indexes lineIds by buttons' length and the listener indexes buttons by
     * lineIds' length.
     */
    int[] lineIds = {R.id.date_select_line1_1, R.id.date_select_line1_2, R.id.date_select_line1_3,
            R.id.date_select_line2_1, R.id.date_select_line2_2, R.id.date_select_line2_3, R.id.date_select_line3_1};

    public interface OnItemCheckedListener {
        void onCheck(String type);
    }

    OnItemCheckedListener listener;

    public DateSelectTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.date_select_type_view, this);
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
     * Clears the current group, if any, then stores i without checking a button. i is not
     * range-checked, and a later check event indexes groups with i - 1, so it must be 0 to 3.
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
                            // clearCheck on the old group fires its listener with checkedId -1.
                            // Example: group 3 is selected and a button in group 1 is checked; the
                            // nested call sets selectedGroup back to 3 and reports nothing, then
                            // this call stores 1.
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
                                // Only a button that is still checked is reported, so -1 events
                                // from clearCheck are ignored.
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
