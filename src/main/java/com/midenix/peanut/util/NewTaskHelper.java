/*
 * Keeps a per-user boolean in preferences, keyed by the user id followed by "NewTaskHelper", and
 * sends an ACTION_NEW_TASK broadcast.
 */
package com.midenix.peanut.util;

import android.content.Intent;

import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.bean.User;

public abstract class NewTaskHelper {

    public final static String ACTION_NEW_TASK = "ACTION_NEW_TASK";
    public final static String FROM_MYPOINTACTIVITY = "FROM_MYPOINTACTIVITY";

    public static void saveFlag(String userId, boolean value) {
        SharePreferenceUtil.saveBoolean(userId + "NewTaskHelper", value);
    }

    public static void sendBroadcast() {
        Intent intent = new Intent();
        intent.setAction(ACTION_NEW_TASK);
        MyApplication.getInstance().sendBroadcast(intent);
    }

    /**
     * Reads the flag for the current user, while saveFlag takes the id as an argument, so both
     * must use the same id. With no user it returns false.
     */
    public static boolean getFlag() {
        User user = MyApplication.getInstance().getUser_2();
        boolean r = false;
        if (user != null) {
            r = SharePreferenceUtil.getBoolean(user.getUserId() + "NewTaskHelper", false);
        }
        return r;
    }
}
