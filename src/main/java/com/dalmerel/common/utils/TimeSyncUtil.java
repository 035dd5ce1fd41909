package com.dalmerel.common.utils;

/**
 * Keeps the difference between the server clock and the device clock, so that times made here
 * can be compared with times the server sends.
 */
public class TimeSyncUtil {

    /**
     * Server time minus device time, in milliseconds.
     */
    private static volatile long offset = 0;

    /**
     * Takes the server's current time (ms), e.g. from the login reply. A value of 0 or less is
     * ignored.
     */
    public static void syncServerTime(long serverTime) {
        if (serverTime > 0) {
            offset = serverTime - System.currentTimeMillis();
        }
    }

    /**
     * The server's time now, as far as the last sync tells.
     */
    public static long currentServerTime() {
        return System.currentTimeMillis() + offset;
    }

    /**
     * A time the server sent, made usable: a missing time (0 or less) becomes the current server
     * time; any other value is kept.
     */
    public static long corretcServerTime(long serverTime) {
        if (serverTime <= 0) {
            return currentServerTime();
        }
        return serverTime;
    }
}
