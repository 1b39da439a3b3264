package com.dorrotor.base_lib.utils.anim;

import android.animation.TypeEvaluator;
import android.graphics.Point;

/**
 * Moves a point along the quadratic Bezier curve from the start to the end value, bent towards
 * the control point (e.g. an item flying into the cart).
 */
public class TwoBezierEvaluator implements TypeEvaluator<Point> {

    private final Point controlPoint;

    public TwoBezierEvaluator(Point controlPoint) {
        this.controlPoint = controlPoint;
    }

    @Override
    public Point evaluate(float t, Point startValue, Point endValue) {
        float u = 1 - t;
        int x = (int) (u * u * startValue.x + 2 * t * u * controlPoint.x + t * t * endValue.x);
        int y = (int) (u * u * startValue.y + 2 * t * u * controlPoint.y + t * t * endValue.y);
        return new Point(x, y);
    }
}
