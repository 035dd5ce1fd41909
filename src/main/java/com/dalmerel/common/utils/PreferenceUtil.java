package com.dalmerel.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings of the app. The forms without a file name use the file "config"; the forms
 * with one keep their keys in a file of that name.
 */
public class PreferenceUtil {

    private static final String DEFAULT_NAME = "config";

    private static SharedPreferences getPreferences(String name) {
        return UIUtils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getPreferences(DEFAULT_NAME).getString(key, "");
    }

    public static void saveString(String key, String value) {
        getPreferences(DEFAULT_NAME).edit().putString(key, value).apply();
    }

    public static long getLong(String key) {
        return getPreferences(DEFAULT_NAME).getLong(key, 0L);
    }

    public static void saveLong(String key, long value) {
        getPreferences(DEFAULT_NAME).edit().putLong(key, value).apply();
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return getPreferences(DEFAULT_NAME).getInt(key, defValue);
    }

    public static int getInt(String name, String key) {
        return getPreferences(name).getInt(key, 0);
    }

    public static void saveInt(String key, int value) {
        getPreferences(DEFAULT_NAME).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences(DEFAULT_NAME).getBoolean(key, defValue);
    }

    public static boolean getBoolean(String name, String key, boolean defValue) {
        return getPreferences(name).getBoolean(key, defValue);
    }

    public static void saveBoolean(String key, boolean value) {
        saveBoolean(DEFAULT_NAME, key, value);
    }

    public static void saveBoolean(String name, String key, boolean value) {
        getPreferences(name).edit().putBoolean(key, value).apply();
    }

    /**
     * Adds delta to the int under key (0 when absent) and returns the new value.
     */
    public static int increment(String key, int delta) {
        return increment(DEFAULT_NAME, key, delta);
    }

    public static synchronized int increment(String name, String key, int delta) {
        SharedPreferences preferences = getPreferences(name);
        int value = preferences.getInt(key, 0) + delta;
        preferences.edit().putInt(key, value).apply();
        return value;
    }
}
