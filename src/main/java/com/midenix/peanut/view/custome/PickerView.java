package com.midenix.peanut.view.custome;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * Wheel picker over displayed values. Values run from getMinValue() to getMaxValue(), and
 * value - getMinValue() indexes the displayed values.
 */
public class PickerView extends NumberPicker {

    public PickerView(Context context) {
        super(context);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnValueChangeListener {
        void onValueChange(PickerView picker, int oldVal, int newVal);
    }

    /**
     * After the listener returns, the displayed values are set again, so texts the listener
     * changed in the array from getDisplayedValues() show on the wheel.
     */
    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        super.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                listener.onValueChange(PickerView.this, oldVal, newVal);
                String[] values = getDisplayedValues();
                if (values != null) {
                    PickerView.super.setDisplayedValues(null);
                    PickerView.super.setDisplayedValues(values);
                }
            }
        });
    }

    /**
     * Values shorter than the new range are dropped first, so a picker can be given a longer
     * list by setting the maximum before the values.
     */
    @Override
    public void setMaxValue(int maxValue) {
        String[] values = getDisplayedValues();
        if (values != null && values.length < maxValue - getMinValue() + 1) {
            super.setDisplayedValues(null);
        }
        super.setMaxValue(maxValue);
    }

    /**
     * false keeps the keyboard away: the centre text can't be focused or typed into.
     */
    public void setEditTextInput(boolean enabled) {
        setDescendantFocusability(enabled ? FOCUS_AFTER_DESCENDANTS : FOCUS_BLOCK_DESCENDANTS);
    }
}
