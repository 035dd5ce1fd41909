package com.midenix.peanut.view.custome;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Toast whose view is a single centred TextView, so text size, size and background can be set.
 * Sizes are in pixels and the text size is in sp.
 */
public class Toast {

    private android.widget.Toast toast;
    private TextView textView;

    private Toast(Context context, CharSequence text, int duration) {
        textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        toast = new android.widget.Toast(context);
        toast.setDuration(duration);
        toast.setView(textView);
    }

    /**
     * duration takes the android.widget.Toast values: 0 is short, 1 is long.
     */
    public static Toast makeText(Context context, CharSequence text, int duration) {
        return new Toast(context, text, duration);
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }

    public void setTextSize(float size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setWidth(int width) {
        textView.setWidth(width);
    }

    public void setHeight(int height) {
        textView.setHeight(height);
    }

    public void setBackground(int resId) {
        textView.setBackgroundResource(resId);
    }

    public void show() {
        toast.show();
    }
}
