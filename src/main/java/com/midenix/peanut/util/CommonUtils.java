package com.midenix.peanut.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class CommonUtils {

    /**
     * Simple class name of the activity at the top of this app's task, e.g.
     * "EncounterMeetActivity", or "" when there is none.
     */
    public static String getTopActivity(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null) {
            String className = tasks.get(0).topActivity.getClassName();
            return className.substring(className.lastIndexOf('.') + 1);
        }
        return "";
    }
}
