package com.dorrotor.base_lib.utils;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Colours the server sends as text ("#RRGGBB" or "#AARRGGBB").
 */
public class ColorsUtils {

    public static boolean checkColorValid(String color) {
        if (TextUtils.isEmpty(color)) {
            return false;
        }
        try {
            Color.parseColor(color.trim());
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * The colour, or defaultColor when the text is no valid colour.
     */
    public static int parseColor(String color, int defaultColor) {
        return checkColorValid(color) ? Color.parseColor(color.trim()) : defaultColor;
    }
}
