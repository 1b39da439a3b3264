package com.dorrotor.base_lib.widget.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A tappable stretch of text drawn in its own colour, without underline.
 */
public abstract class BaseClickSpan extends ClickableSpan {

    private final int defaultColor;

    public BaseClickSpan(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(defaultColor);
        ds.setUnderlineText(false);
    }
}
