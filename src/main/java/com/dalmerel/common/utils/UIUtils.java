package com.dalmerel.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dalmerel.ui.LibraryActivity;
import com.dalmerel.ui.app.LibraryApplication;

/**
 * Static access to the application context, its resources and the main thread.
 */
public class UIUtils {

    private static Handler handler;

    public static Context getContext() {
        return LibraryApplication.getInstance();
    }

    /**
     * A Handler of the main thread.
     */
    public static Handler getHandler() {
        Handler h = LibraryApplication.getMainHandler();
        if (h != null) {
            return h;
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static boolean post(Runnable runnable) {
        return getHandler().post(runnable);
    }

    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        return getHandler().postDelayed(runnable, delayMillis);
    }

    public static boolean isOnMainThread() {
        int mainThreadId = LibraryApplication.getMainThreadId();
        if (mainThreadId != -1) {
            return Process.myTid() == mainThreadId;
        }
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Runs at once on the main thread, or is posted there from any other thread.
     */
    public static void runInMainThread(Runnable runnable) {
        if (isOnMainThread()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static ContentResolver getContentResolver() {
        return getContext().getContentResolver();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public static int getColor(int resId) {
        return getResources().getColor(resId);
    }

    public static Drawable getDrawable(int resId) {
        return getResources().getDrawable(resId);
    }

    /**
     * The dimension in pixels.
     */
    public static int getDimens(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    private static DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    public static float getDensity() {
        return getDisplayMetrics().density;
    }

    public static int getDpi() {
        return getDisplayMetrics().densityDpi;
    }

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int dip2px(float dip) {
        return (int) (dip * getDensity() + 0.5f);
    }

    public static View inflate(int layoutId) {
        return LayoutInflater.from(getContext()).inflate(layoutId, null);
    }

    /**
     * Inflated with the parent's layout params, but not attached to it.
     */
    public static View inflate(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
    }

    /**
     * Must be called on the main thread.
     */
    public static void showToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(int resId) {
        showToast(getContext().getString(resId));
    }

    public static void showToast(String text, int duration) {
        Toast.makeText(getContext(), text, duration).show();
    }

    public static void showLongToast(String text) {
        showToastSafe(text, Toast.LENGTH_LONG);
    }

    /**
     * May be called from any thread; the toast is shown on the main thread.
     */
    public static void showToastSafe(final String text) {
        showToastSafe(text, Toast.LENGTH_SHORT);
    }

    public static void showToastSafe(int resId) {
        showToastSafe(getString(resId));
    }

    private static void showToastSafe(final String text, final int duration) {
        runInMainThread(new Runnable() {
            @Override
            public void run() {
                showToast(text, duration);
            }
        });
    }

    /**
     * Starts from the resumed activity when there is one, otherwise from the application context
     * in a new task.
     */
    public static void startActivity(Intent intent) {
        LibraryActivity activity = LibraryActivity.getForegroundActivity();
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }

    /**
     * Widens the touch area of view by the given pixels on each side, through its parent.
     */
    public static void expandViewTouchDelegate(final View view, final int top, final int bottom,
                                               final int left, final int right) {
        final View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.setEnabled(true);
                view.getHitRect(bounds);
                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }

    public static void visibility(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void gone(View... views) {
        setVisibility(View.GONE, views);
    }

    public static void invisibility(View... views) {
        setVisibility(View.INVISIBLE, views);
    }

    private static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }
}
