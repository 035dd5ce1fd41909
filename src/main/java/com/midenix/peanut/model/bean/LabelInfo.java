/*
 * Holds a label's Drawable, an int color and an int resource id, each through a getter and setter;
 * the two ints stay 0 until set.
 */
package com.midenix.peanut.model.bean;

import android.graphics.drawable.Drawable;

public class LabelInfo {
    private Drawable labelDrawable;
    private int labelColor;
    private int labelResId;

    public Drawable getLabelDrawable() {
        return labelDrawable;
    }

    public void setLabelDrawable(Drawable labelDrawable) {
        this.labelDrawable = labelDrawable;
    }

    public int getLabelColor() {
        return labelColor;
    }

    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
    }

    public int getLabelResId() {
        return labelResId;
    }

    public void setLabelResId(int labelResId) {
        this.labelResId = labelResId;
    }
}
