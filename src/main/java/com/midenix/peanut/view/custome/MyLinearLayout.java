package com.midenix.peanut.view.custome;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Holds the labels of a LabelFilterClassification, wrapping them into rows like FlowLayout.
 */
public class MyLinearLayout extends FlowLayout {

    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
