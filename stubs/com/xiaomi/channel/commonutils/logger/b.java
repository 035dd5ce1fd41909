// Stand-in for the Xiaomi push SDK's logger (obfuscated name "b"): writes the SDK's log lines to
// the LoggerInterface the app set, or to logcat before it sets one.
package com.xiaomi.channel.commonutils.logger;

import android.util.Log;

public class b {

    private static final String TAG = "MiPush";

    private static volatile LoggerInterface logger;

    /**
     * Called by Logger.setLogger.
     */
    public static void a(LoggerInterface loggerInterface) {
        logger = loggerInterface;
        if (loggerInterface != null) {
            loggerInterface.setTag(TAG);
        }
    }

    /**
     * An informational line.
     */
    public static void a(String content) {
        LoggerInterface current = logger;
        if (current != null) {
            current.log(content);
        } else {
            Log.i(TAG, content);
        }
    }

    /**
     * An error line.
     */
    public static void d(String content) {
        LoggerInterface current = logger;
        if (current != null) {
            current.log(content);
        } else {
            Log.e(TAG, content);
        }
    }
}
