package com.midenix.peanut.util;

import java.math.BigDecimal;

/**
 * Money amounts: the server counts in fen (cents), the screens show yuan.
 */
public class AmountUtils {

    /**
     * Fen to yuan with two decimals, e.g. 12345 gives "123.45" and 5 gives "0.05".
     */
    public static String changeF2Y(long amount) {
        return BigDecimal.valueOf(amount).divide(new BigDecimal(100)).setScale(2).toString();
    }

    /**
     * As changeF2Y(long); text that is not a whole number throws NumberFormatException.
     */
    public static String changeF2Y(String amount) {
        return changeF2Y(Long.parseLong(amount.trim()));
    }
}
