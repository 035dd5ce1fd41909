/*
 * Gathers the integer codes for subtitle kinds in one interface so other classes can refer to them
 * by name.
 */
package com.midenix.peanut.util;

public interface MessageConstants {
    public static final int SUBTITLE_DEFAULT = 0;
    public static final int SUBTITLE_HEART = 1;
    public static final int SUBTITLE_POINT = 2;
    public static final int SUBTITLE_EMPTY = 3;
    public static final int SUBTITLE_TEXT1 = 4;
    public static final int SUBTITLE_TEXT2 = 5;
    public static final int SUBTITLE_TEXT3 = 6;
    public static final int SUBTITLE_TEXT4 = 7;
    public static final int SUBTITLE_MEET = 8;
    public static final int SUBTITLE_SECRET = 9;
    /**
     * No constant has the value 10 or 12: the codes run 0 to 9, then 11, then 13 to 16.
     */
    public static final int SUBTITLE_DATE = 11;
    public static final int SUBTITLE_RESPONSE = 13;
    public static final int SUBTITLE_FOLLOW = 14;
    public static final int SUBTITLE_ACTION = 15;
    public static final int SUBTITLE_WAITING = 16;
}
