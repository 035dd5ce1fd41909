package com.midenix.peanut.util;

import android.util.Log;

/**
 * The app's log calls. They hand on to the base library's LogUtil, so its DEBUG switch (set from
 * MyApplication.isDebug()) silences i, d, v and w here too; e always prints.
 */
public class LogUtil {

    public static void v(String tag, String msg) {
        com.dalmerel.common.utils.LogUtil.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        com.dalmerel.common.utils.LogUtil.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        com.dalmerel.common.utils.LogUtil.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (com.dalmerel.common.utils.LogUtil.DEBUG) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        com.dalmerel.common.utils.LogUtil.e(msg);
    }

    public static void e(String tag, String msg) {
        com.dalmerel.common.utils.LogUtil.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        com.dalmerel.common.utils.LogUtil.e(tag, msg, tr);
    }
}
