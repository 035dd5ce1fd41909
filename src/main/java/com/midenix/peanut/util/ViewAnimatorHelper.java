package com.midenix.peanut.util;

import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Undoes what item animations leave on a recycled view.
 */
public class ViewAnimatorHelper {

    /**
     * Resets alpha, scale, translation and rotation, and cancels a running view animation.
     */
    public static void clear(View view) {
        ViewCompat.animate(view).cancel();
        view.setAlpha(1);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setRotation(0);
        view.setRotationX(0);
        view.setRotationY(0);
        view.setPivotX(view.getMeasuredWidth() / 2);
        view.setPivotY(view.getMeasuredHeight() / 2);
    }
}
