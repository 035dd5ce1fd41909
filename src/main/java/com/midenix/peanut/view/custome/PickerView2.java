package com.midenix.peanut.view.custome;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * Wheel picker like PickerView, whose selected row and other rows can be styled apart. Values run
 * from getMinValue() to getMaxValue(), and value - getMinValue() indexes the displayed values.
 */
public class PickerView2 extends PickerView {

    private float selectedTextSize;
    private int selectedTextColor;
    private boolean selectedStyled;

    public PickerView2(Context context) {
        super(context);
    }

    public PickerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PickerView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnValueChangeListener {
        void onValueChange(PickerView2 picker, int oldVal, int newVal);
    }

    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        super.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                listener.onValueChange(PickerView2.this, oldVal, newVal);
            }
        });
    }

    /**
     * Style of the selected row: size in sp and a colour resource id.
     */
    public void setTextStyle(int textSizeSp, int colorResId) {
        selectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                getResources().getDisplayMetrics());
        selectedTextColor = getResources().getColor(colorResId);
        selectedStyled = true;
        applySelectedStyle();
    }

    /**
     * Style of the other rows: size in sp and a colour value. The selected row keeps the style
     * given to setTextStyle.
     */
    public void setUnSelectTextStyle(int textSizeSp, int color) {
        setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                getResources().getDisplayMetrics()));
        setTextColor(color);
        applySelectedStyle();
    }

    // The selected row is drawn by the picker's own text field.
    private void applySelectedStyle() {
        if (!selectedStyled) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                ((EditText) child).setTextColor(selectedTextColor);
            }
        }
    }
}
