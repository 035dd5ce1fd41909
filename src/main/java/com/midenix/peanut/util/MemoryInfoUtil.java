/*
 * Logs memory figures for diagnosis: device-wide numbers from ActivityManager, the Java heap from
 * Runtime, and the native heap from Debug. Nothing is returned or stored.
 */
package com.midenix.peanut.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import java.util.Locale;

public class MemoryInfoUtil {

    private static final String tag = MemoryInfoUtil.class.getSimpleName();

    /**
     * 监视内存
     *
     * @param context 上下文
     */
    @SuppressLint("NewApi")
    public static void monitorMemory(Context context) {

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // getMemoryClass already reports the per-app heap limit in megabytes, so it is logged
        // without conversion.
        int memClass = activityManager.getMemoryClass();
        LogUtil.i(tag, "the default heap size ::" + memClass);

        ActivityManager.MemoryInfo maxMemory = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(maxMemory);

        // Integer division truncates to whole megabytes, so 1,572,864 bytes becomes 1.
        long availMem = maxMemory.availMem / (1024 * 1024);

        long threshold = maxMemory.threshold / (1024 * 1024);

        LogUtil.i(tag, "total memory = 0M :: available memory = " + availMem + "M :: threshold = " + threshold + "M");

        //app使用的内存情况
        Runtime runtime = Runtime.getRuntime();
        long maxHeapSize = runtime.maxMemory() / (1024 * 1024);
        long toTalSize = runtime.totalMemory() / (1024 * 1024);
        long freeSize = runtime.freeMemory() / (1024 * 1024);

        LogUtil.i(tag, "java heap -- current app >> maxmemory =" + maxHeapSize +
                "M:: totalMemory = " + toTalSize + "M :: freeMemory = " + freeSize + "M");
        // Computed from already truncated values, so the result can be off by up to a megabyte: a
        // total of 10.9M and free of 3.2M log as 10 and 3, giving 7 instead of 7.7.
        LogUtil.i(tag, "the current app has used memory ::" + (toTalSize - freeSize) + "M");

        //i.获取C++堆信息
        //ii.获取C++分配的堆信息
        //iii.获取C++剩余的堆信息
        String heapsize = String.format(Locale.getDefault(), "%.2f", Debug.getNativeHeapSize() / 1048576.0f) + "MB";
        // Uses float division by 1048576 (1024*1024) and two decimals in the default locale, so
        // some locales print a comma as the decimal mark.
        String heapAllocatedsize = String.format(Locale.getDefault(), "%.2f", Debug.getNativeHeapAllocatedSize() / 1048576.0f) + "MB";
        String heapfreesize = String.format(Locale.getDefault(), "%.2f", Debug.getNativeHeapFreeSize() / 1048576.0f) + "MB";

        LogUtil.i(tag, "native heap -- current app >> heapsize = " + heapsize + ":: heapAllocatedsize = " + heapAllocatedsize + ":: heapfreesize = " + heapfreesize);
    }
}
