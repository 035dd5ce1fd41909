package com.midenix.peanut.util;

/**
 * Keeps the plain user id out of the page URLs that NetworkUtil and the web screens build.
 */
public class SecurityUtil {

    /**
     * The id written in base 36, e.g. 1234567 gives "qglj"; Long.parseLong(masked, 36) gives the id
     * back.
     */
    public static String mask(long userId) {
        return Long.toString(userId, 36);
    }
}
