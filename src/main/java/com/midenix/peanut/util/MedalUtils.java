package com.midenix.peanut.util;

/**
 * Medals of the space screen.
 */
public class MedalUtils {

    /**
     * Identifies a medal in MedalView. No medal sets one yet; the medal screens build MedalView
     * without a key.
     */
    public enum KEY {
    }
}
