package com.midenix.peanut.util;

import android.content.Context;

/**
 * The app's own system helper; IMEI, device id and background checks are in the base library's
 * SystemUtils.
 */
public class SystemUtils {

    /**
     * dp to pixels at the screen's density, rounded.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
