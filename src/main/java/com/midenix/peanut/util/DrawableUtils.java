package com.midenix.peanut.util;

import android.graphics.drawable.GradientDrawable;

import com.dalmerel.common.utils.UIUtils;

/**
 * Builds label and bubble backgrounds in code.
 */
public class DrawableUtils {

    /**
     * A rounded rectangle filled with fillColor and edged with a 1dp line of strokeColor; radius
     * is in pixels.
     */
    public static GradientDrawable createDrawable(int fillColor, int strokeColor, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(fillColor);
        drawable.setStroke(UIUtils.dip2px(1), strokeColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
