package com.dalmerel.common.utils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Measures elapsed time by key: star(key) starts, elapse(key) gives the milliseconds since.
 */
public class TimeStamper {

    private static final ConcurrentHashMap<String, Long> starts = new ConcurrentHashMap<>();

    public static void star(String key) {
        starts.put(key, System.currentTimeMillis());
    }

    /**
     * Milliseconds since star(key), or -1 when key was never started.
     */
    public static long elapse(String key) {
        Long start = starts.get(key);
        if (start == null) {
            return -1;
        }
        return System.currentTimeMillis() - start;
    }
}
