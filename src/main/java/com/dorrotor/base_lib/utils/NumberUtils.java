package com.dorrotor.base_lib.utils;

/**
 * Numbers read from text.
 */
public class NumberUtils {

    /**
     * The number, or 0 for null or text that is no whole number.
     */
    public static long parseLong(String value) {
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
