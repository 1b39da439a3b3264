/*
 * Shows text in which every single digit and every percent sign is drawn 1.2 times larger and in a
 * fixed highlight color, while other characters keep the view's own style. setSpecialText checks
 * the input one character at a time and applies two spans per matching character.
 */
package com.dorrotor.base_lib.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.regex.Pattern;

public class SpecialSpanStringTextView extends EmojiconTextView {
    public SpecialSpanStringTextView(Context context) {
        this(context, null);
    }

    public SpecialSpanStringTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialSpanStringTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Empty or null input returns early and leaves the previous text shown. For "50%", all three
     * characters get both spans.
     */
    public void setSpecialText(CharSequence sequence) {
        if (TextUtils.isEmpty(sequence)) {
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(sequence);
        for (int i = 0; i < sequence.length(); i++) {
            if (isSpecial(sequence.subSequence(i, i + 1))) {
                builder.setSpan(new RelativeSizeSpan(1.2f), i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ffff4f58")), i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        setText(builder);
    }

    /**
     * Called with one-character sequences, so the regex matches exactly one ASCII digit and the
     * second pattern matches only "%".
     */
    private boolean isSpecial(CharSequence str) {
        String numRegex = "^[0-9]*$";
        return Pattern.matches(numRegex, str) || Pattern.matches("%", str);
    }
}
