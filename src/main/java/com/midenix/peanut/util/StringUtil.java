package com.midenix.peanut.util;

import com.dalmerel.common.utils.StringUtils;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * isEmpty, isUrl and emojiFilte hand on to the base library's StringUtils.
 */
public class StringUtil {

    /**
     * Null, "" and whitespace only count as empty.
     */
    public static boolean isEmpty(CharSequence str) {
        return StringUtils.isEmpty(str);
    }

    public static boolean isUrl(String str) {
        return StringUtils.isUrl(str);
    }

    public static String emojiFilte(String source) {
        return StringUtils.emojiFilte(source);
    }

    /**
     * Today in the device's time zone, as yyyy-MM-dd.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * "" for null, otherwise the value's text.
     */
    public static String defaultString(Object value) {
        return value == null ? "" : value.toString();
    }

    /**
     * Joins the items with ",", e.g. [1, 2, 3] gives "1,2,3". A null or empty list gives "".
     */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (String s : list) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(s);
            }
        }
        return sb.toString();
    }

    /**
     * A random text of the given length made of digits and letters, e.g. a generated password.
     */
    public static String genRandomNum(int length) {
        String chars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }
}
