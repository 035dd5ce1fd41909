/*
 * Builds a horizontal indicator row: a divider, a centred icon, then a second divider.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.midenix.peanut.R;

/**
 * 展示指示的view
 */

public class MeetIndicateView extends LinearLayout {

    public MeetIndicateView(Context context) {
        super(context);
        initView();
    }

    public MeetIndicateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Each divider has weight 1, so the two share the leftover width equally and keep the icon in
     * the middle; both sit at the bottom of the row.
     */
    private View createDivider() {
        View devider = new View(getContext());
        devider.setBackgroundResource(R.drawable.encounter_select_bg2);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        params.gravity = Gravity.BOTTOM;
        devider.setLayoutParams(params);
        return devider;
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        View leftDivider = createDivider();
        ImageView iconView = new ImageView(getContext());
        iconView.setImageResource(R.drawable.encounter_select_bg1);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The icon is centred vertically in the row, while the dividers stay aligned to its
        // bottom.
        params.gravity = Gravity.CENTER;
        iconView.setLayoutParams(params);
        View rightDivider = createDivider();
        addView(leftDivider);
        addView(iconView);
        addView(rightDivider);
    }
}
