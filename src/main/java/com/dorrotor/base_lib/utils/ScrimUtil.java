/*
 * Builds a rectangular drawable whose shader is a linear gradient over precomputed colours. The
 * shader factory builds that gradient again for each size the drawable is given. The colours keep
 * baseColor's RGB while the alpha falls as a cube, and the gravity picks the edge where the
 * gradient is opaque.
 */
package com.dorrotor.base_lib.utils;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.Gravity;

/**
 * Soft shadow gradients (scrims) that fade out smoothly rather than linearly.
 */
public class ScrimUtil {

    /**
     * A gradient from baseColor at the gravity's edge to transparent at the opposite edge, its
     * alpha falling along a cubic curve, drawn with numStops colour stops.
     */
    public static Drawable makeCubicGradientScrimDrawable(int baseColor, int numStops, final int gravity) {
        // Raised to at least two stops so that numStops - 1 below is never zero.
        numStops = Math.max(numStops, 2);
        final int[] colors = new int[numStops];
        int alpha = Color.alpha(baseColor);
        int red = Color.red(baseColor);
        int green = Color.green(baseColor);
        int blue = Color.blue(baseColor);
        for (int i = 0; i < numStops; i++) {
            float t = i / (float) (numStops - 1);
            // With 5 stops, t runs 0, 0.25, 0.5, 0.75, 1 and opacity 1, 0.42, 0.125, 0.016, 0. For
            // alpha 255 that gives 255, 107, 31, 3, 0 after truncation.
            float opacity = (float) Math.pow(1 - t, 3);
            colors[i] = Color.argb((int) (alpha * opacity), red, green, blue);
        }

        PaintDrawable drawable = new PaintDrawable();
        drawable.setShape(new RectShape());
        drawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                float x0 = 0, y0 = 0, x1 = 0, y1 = 0;
                // The end points start at 0, so a gravity with no horizontal part gives no
                // horizontal run. LEFT runs x from 0 to width, which puts the opaque first colour
                // at the left edge.
                switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                    case Gravity.LEFT:
                        x1 = width;
                        break;
                    case Gravity.RIGHT:
                        x0 = width;
                        break;
                    default:
                        break;
                }
                // For TOP|LEFT both runs are set, so the gradient runs diagonally from the
                // top-left corner.
                switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                    case Gravity.TOP:
                        y1 = height;
                        break;
                    case Gravity.BOTTOM:
                        y0 = height;
                        break;
                    default:
                        break;
                }
                // CLAMP holds the end colours beyond the segment. Null positions spread the stops
                // evenly, which matches the even t steps above.
                return new LinearGradient(x0, y0, x1, y1, colors, null, Shader.TileMode.CLAMP);
            }
        });
        return drawable;
    }
}
