/*
 * Stores in shared preferences a first-access flag, which reads true until saveNotFirstAccess is
 * called, and a start timestamp kept as a string. getDifferenceTime subtracts the saved start from
 * the current time. When nothing has been saved, the default is the current time, so the result is
 * close to 0.
 */
package com.midenix.peanut.encounter;

import com.midenix.peanut.util.SharePreferenceUtil;

public class EncounterTimeUtils {

    public static final String ISFIRST = "isFirstAccess";
    public static final String START = "saveStartTime";

    public static void saveNotFirstAccess() {
        SharePreferenceUtil.saveBoolean(ISFIRST, false);
    }

    public static boolean getIsFirstAccess() {
        return SharePreferenceUtil.getBoolean(ISFIRST, true);
    }

    public static void saveStartTime() {
        SharePreferenceUtil.saveString(START, System.currentTimeMillis() + "");
    }

    public static long getStartTime() {
        return Long.valueOf(SharePreferenceUtil.getString(START, System.currentTimeMillis() + ""));
    }

    public static long getDifferenceTime() {
        return System.currentTimeMillis() - getStartTime();
    }

}
