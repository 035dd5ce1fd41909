package com.dalmerel.common.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logcat wrapper. i, d and v print only while DEBUG is on; e always prints. ModelApplication sets
 * DEBUG from the app's isDebug().
 */
public class LogUtil {

    public static boolean DEBUG = false;

    private static final String DEFAULT_TAG = "LogUtil";

    public static void v(String tag, String msg) {
        if (DEBUG) {
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    /**
     * Appends the throwable with its stack trace to files/log/yyyy-MM-dd.log of the app. Failures
     * to write are only printed to logcat.
     */
    public static synchronized void write(String tag, Throwable tr) {
        Context context = UIUtils.getContext();
        if (context == null || tr == null) {
            return;
        }
        PrintWriter writer = null;
        try {
            File dir = new File(context.getFilesDir(), "log");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            Date now = new Date();
            File file = new File(dir, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".log");
            writer = new PrintWriter(new FileWriter(file, true));
            writer.println(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + tag);
            tr.printStackTrace(writer);
            writer.flush();
        } catch (Exception e) {
            Log.e(DEFAULT_TAG, "write log failed", e);
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }
}
