package com.dorrotor.base_lib.utils;

import java.math.BigDecimal;

/**
 * Prices: the server counts in fen (1/100 yuan), screens show yuan.
 */
public class AmountUtils {

    /**
     * Fen to yuan without trailing zeros: 1250 gives "12.5", 1200 gives "12".
     */
    public static String changeF2Y(long amount) {
        return BigDecimal.valueOf(amount).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    public static String changeF2Y(Long amount) {
        return changeF2Y(amount == null ? 0L : amount.longValue());
    }

    /**
     * Fen given as text; the text must be a whole number.
     */
    public static String changeF2Y(String amount) {
        return changeF2Y(Long.parseLong(amount.trim()));
    }

    /**
     * Fen to yuan with two decimals: 1200 gives "12.00".
     */
    public static String changeF2YTwo(long amount) {
        return BigDecimal.valueOf(amount).movePointLeft(2).setScale(2).toPlainString();
    }

    /**
     * A yuan amount given as text, without trailing zeros: "12.50" gives "12.5".
     */
    public static String changeYnoZero(String amount) {
        return new BigDecimal(amount.trim()).stripTrailingZeros().toPlainString();
    }
}
