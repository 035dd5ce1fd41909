package com.midenix.peanut.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The flow layout of the widget package; the gaps are the horizontal and vertical spacing.
 */
public class FlowLayout extends com.midenix.peanut.view.custome.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
