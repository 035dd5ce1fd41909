package com.dalmerel.ui.app;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

/**
 * Application base of the library: keeps the instance, the main thread id and a main-thread
 * Handler, which UIUtils hands out.
 */
public class LibraryApplication extends Application {

    private static LibraryApplication instance;
    private static int mainThreadId = -1;
    private static Handler mainHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mainThreadId = Process.myTid();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Null until onCreate has run.
     */
    public static LibraryApplication getInstance() {
        return instance;
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }
}
