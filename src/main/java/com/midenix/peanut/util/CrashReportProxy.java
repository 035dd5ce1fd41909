package com.midenix.peanut.util;

import android.content.Context;
import android.util.Log;

import com.midenix.peanut.net.NetworkDataApi;

/**
 * Crash and error reporting: errors are written to the day's log file and sent to the server's
 * printLog.
 */
public class CrashReportProxy {

    private static final String TAG = CrashReportProxy.class.getSimpleName();

    /**
     * Reports every uncaught exception before the previous handler (the system's) ends the
     * process.
     */
    public static void init(Context context) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                com.dalmerel.common.utils.LogUtil.write(TAG, throwable);
                postException(TAG, ToolsUtil.getPublishTime() + " - " + Log.getStackTraceString(throwable));
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }

    public static void postException(String tag, String msg) {
        NetworkDataApi.getInstance().printLog(tag + " " + msg);
    }
}
