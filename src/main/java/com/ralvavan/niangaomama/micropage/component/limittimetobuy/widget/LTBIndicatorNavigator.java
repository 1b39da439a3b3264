package com.ralvavan.niangaomama.micropage.component.limittimetobuy.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * The navigator of the limited-time sale tabs: a row of LTBIndicatorTitleAdapter's titles that
 * scrolls sideways when they do not fit.
 */
public class LTBIndicatorNavigator extends CommonNavigator {

    public LTBIndicatorNavigator(Context context) {
        super(context);
    }
}
