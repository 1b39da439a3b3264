/*
 * Builds drawables and colour lists in code instead of XML. It makes a stroked and filled
 * GradientDrawable, a pressed or normal StateListDrawable, a pressed or normal ColorStateList, and
 * a resource drawable loaded in a way that fits the API level.
 */
package com.dorrotor.base_lib.utils.sql;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;

public class SearchDrawableUtils {

    /**
     * shapeType takes a GradientDrawable shape constant such as RECTANGLE. Radius and stroke width
     * are in pixels, and the colours are ARGB ints.
     */
    public static GradientDrawable getShape(int shapeType, int cornerRadius, int strokeWidth, int strokeColor, int solidColor) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(shapeType);
        gd.setCornerRadius(cornerRadius);
        gd.setColor(solidColor);
        gd.setStroke(strokeWidth, strokeColor);
        return gd;
    }

    public static StateListDrawable getSelector(Drawable normal, Drawable pressed) {
        StateListDrawable sd = new StateListDrawable();
        // StateListDrawable uses the first entry that matches. The empty state set matches every
        // state, so it has to come after the pressed entry or the pressed drawable would never
        // show.
        sd.addState(new int[]{android.R.attr.state_pressed}, pressed);
        sd.addState(new int[]{}, normal);
        return sd;
    }

    public static ColorStateList getColorSelector(int normal, int pressed) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{-android.R.attr.state_pressed},
                new int[]{android.R.attr.state_focused},
                new int[]{-android.R.attr.state_focused}
        };
        // Colours pair with the state sets by index: pressed gets pressed, not pressed gets
        // normal, focused gets pressed and not focused gets normal. Matching takes the first entry
        // that fits.
        int[] colors = new int[]{pressed, normal, pressed, normal};
        return new ColorStateList(states, colors);
    }

    public static Drawable getCompatDrawable(Context c, int drawableResId) {
        Drawable drawable = null;
        try {
            // The theme-aware getDrawable(int, Theme) exists only from API 21. Older devices use
            // the single-argument form.
            if (Build.VERSION.SDK_INT < 21) {
                drawable = c.getResources().getDrawable(drawableResId);
            } else {
                drawable = c.getResources().getDrawable(drawableResId, c.getTheme());
            }
        } catch (Exception e) {
            // On any failure, such as an unknown resource id, the method returns null instead of
            // throwing.
            return drawable;
        }
        return drawable;
    }

}
