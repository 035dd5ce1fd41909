package com.midenix.peanut.util;

public class NumberUtils {

    /**
     * The number in the text, or 0 when the text is empty or not a whole number.
     */
    public static long valueOf(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0L;
        }
    }
}
