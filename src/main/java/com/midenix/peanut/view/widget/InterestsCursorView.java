/*
 * Draws a small triangle above a light grey text box and slides the triangle sideways to point at
 * a chosen item. clickItem sets the pointer position from a tapped view, and onScroll then shifts
 * it by each scroll delta. clickItem therefore has to run first; otherwise the pointer is moved
 * from position 0.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;

public class InterestsCursorView extends LinearLayout {
    private TextView textView;
    private View arrowView;
    private float offset;
    private int arrowWidth;

    public InterestsCursorView(@NonNull Context context) {
        this(context, null);
    }

    public InterestsCursorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterestsCursorView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        arrowWidth = UIUtils.dip2px(9);
        LayoutParams arrowLayoutParams = new LayoutParams(arrowWidth, UIUtils.dip2px(6));
        arrowView = new View(getContext());
        arrowView.setBackgroundResource(R.drawable.pop_icon_triangle);
        addView(arrowView, arrowLayoutParams);
        LayoutParams textLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        textView = new TextView(getContext());
        textView.setBackgroundColor(Color.parseColor("#eaeeef"));
        textView.setTextColor(UIUtils.getColor(R.color.C1));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        addView(textView, textLayoutParams);
    }

    public void clickItem(View v) {
        // This is the tapped view's centre less 5 pixels, using integer division. For example,
        // left 100 and width 60 give 100 + 25 = 125, and an 18 px wide arrow then gets x = 125 - 9
        // = 116.
        offset = v.getLeft() + (v.getMeasuredWidth() - 10) / 2;
        ViewCompat.setX(arrowView, offset - arrowWidth / 2);
    }

    public void onScroll(int dx){
        // The content moved left by dx pixels, so the pointer moves by the same amount to stay
        // over its item.
        offset -= dx;
        ViewCompat.setX(arrowView, offset - arrowWidth / 2);
    }

    public void setText(String text){
        textView.setText(text);
    }

    public String getText(){
        return textView != null ? textView.getText().toString() : "";
    }
}
