package com.dalmerel.common.utils;

import java.util.regex.Pattern;

public class StringUtils {

    private static final Pattern URL_PATTERN = Pattern.compile(
            "^(https?|ftp)://[\\w.-]+(:\\d+)?(/\\S*)?$", Pattern.CASE_INSENSITIVE);

    /**
     * Null, "" and text of only whitespace count as empty.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    /**
     * Of a and b, returns the one that differs from self, for example the other side of a
     * conversation given the current user id, sender and receiver. When a equals self, b is
     * returned; otherwise a.
     */
    public static String compareDiff(String self, String a, String b) {
        if (self != null && self.equals(a)) {
            return b;
        }
        return a;
    }

    /**
     * Removes characters outside the Basic Multilingual Plane (emoji and other surrogate pairs)
     * and the emoji symbols of U+2600 to U+27BF.
     */
    public static String emojiFilte(String source) {
        if (source == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(source.length());
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (Character.isSurrogate(c)) {
                continue;
            }
            if (c >= 0x2600 && c <= 0x27BF) {
                continue;
            }
            if (c == 0xFE0F || c == 0x200D) {
                continue;
            }
            sb.append(c);
        }
        return sb.toString();
    }

    public static boolean isUrl(String str) {
        return !isEmpty(str) && URL_PATTERN.matcher(str.trim()).matches();
    }
}
