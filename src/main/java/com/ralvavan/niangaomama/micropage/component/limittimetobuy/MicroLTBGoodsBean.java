/*
 * Adds a background color string and label texts to the shared goods bean. Its helpers drop empty
 * labels and turn the color string into an Android color int, falling back to white.
 */
package com.ralvavan.niangaomama.micropage.component.limittimetobuy;

import android.graphics.Color;
import android.text.TextUtils;

import com.dorrotor.base_lib.micropage.IMicroNodeBean;
import com.dorrotor.base_lib.micropage.MicroGoodsBean;
import com.dorrotor.base_lib.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class MicroLTBGoodsBean extends MicroGoodsBean implements IMicroNodeBean {
    private String bgColor;
    public List<String> labelTexts;

    public String getBgColor() {
        return bgColor;
    }

    public List<String> getLabelTexts() {
        return labelTexts;
    }

    /**
     * Builds a new list on each call, and null or empty input gives an empty list rather than
     * null. Null or empty strings are skipped, so ["A", "", null, "B"] gives ["A", "B"].
     */
    public List<String> getNotEmptyLabelTexts() {
        List<String> notEmptyList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(labelTexts)) {
            for (String str : labelTexts) {
                if (!TextUtils.isEmpty(str)) {
                    notEmptyList.add(str);
                }
            }
        }

        return notEmptyList;
    }

    public void setLabelTexts(List<String> labelTexts) {
        this.labelTexts = labelTexts;
    }

    /**
     * Color.parseColor throws on null or malformed text, such as text without a leading '#'; that
     * case is logged and returns white.
     */
    public int getBgColorInt() {
        try {
            return Color.parseColor(bgColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Color.WHITE;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }
}
