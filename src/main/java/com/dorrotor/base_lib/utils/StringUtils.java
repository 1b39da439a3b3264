/*
 * String helpers for blank checks, full-width to half-width conversion, emoji spans, text
 * measurement and sizing a name on a TextView.
 */
package com.dorrotor.base_lib.utils;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

import io.github.rockerhieu.emojicon.EmojiconHandler;

/**
 * * 字符串工具类
 */
public class StringUtils {

    /**
     * 判断字符串是否是null 或者是 空串
     *
     * @param s
     * @return
     */
    @Deprecated
    public static boolean isSpace(String s) {

        // Whitespace-only strings also count as blank, because the string is trimmed before its
        // length is checked.
        return (s == null || s.trim().length() == 0);

    }

    public static SpannableStringBuilder addEmoji(Context context, String text, TextView textView) {
        if (TextUtils.isEmpty(text)) {
            return new SpannableStringBuilder("");
        }
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        try {
            // Emoji are sized to the TextView's current paint text size in pixels. Any failure is
            // printed, and the builder is returned without emoji spans.
            int textSize = (int) textView.getPaint().getTextSize();
            EmojiconHandler.addEmojis(context, sb, textSize, 1, textSize, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb;
    }

    /**
     * 全角转半角
     *
     * @param input
     * @return
     */
    public static String ToDBC(String input) {

        // A null input throws here.
        char[] c = input.toCharArray();

        for (int i = 0; i < c.length; i++) {

            if (c[i] == 12288) {//全角空格

                c[i] = (char) 32;

                continue;

            }

            // Chars 65281 to 65374 are the full-width forms of ASCII 33 to 126 and are shifted
            // down by 65248; for example, 65281 becomes 33, '!'. All other chars are kept.
            if (c[i] > 65280 && c[i] < 65375)

                c[i] = (char) (c[i] - 65248);

        }

        return new String(c);

    }

    /**
     * 设置宝宝昵称字数和文字大小，用于文字在一个满足的框内显示。
     *
     * @param babyName
     * @param tv
     */
    public static void setBabyNameTextView(String babyName, TextView tv) {
        if (TextUtils.isEmpty(babyName) || tv == null) {
            return;
        }
        // Names longer than three chars get 19 and others get 22; setTextSize(float) reads these
        // as sp.
        if (babyName.length() > 3) {
            tv.setTextSize(19);
        } else {
            tv.setTextSize(22);
        }
        tv.setText(babyName);
    }

    /**
     * 获取文字宽度
     *
     * @param tv
     * @param text
     * @return
     */
    public static int getTextWidth(TextView tv, String text) {
        int iRet = 0;
        try {
            Rect bounds = new Rect();
            TextPaint paint;
            paint = tv.getPaint();
            // Measures the tight bounds of the drawn glyphs, which can differ from the advance
            // width. A null text or view is caught and gives 0.
            paint.getTextBounds(text, 0, text.length(), bounds);
            iRet = bounds.width();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iRet;
    }

    public static boolean equals(String str,String str2){
        // Returns false whenever str is null, even if str2 is also null.
        return str != null && str.equals(str2);
    }

    public static String notNullToString(String str){
        return str == null ? "" : str;
    }

}
