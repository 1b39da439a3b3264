/*
 * Receives a scroll fraction and two color strings so a listener can blend between them.
 */
package com.ralvavan.niangaomama.micropage.listener;

/**
 * 监听 microViewpager滑动的时候,top区域的view的背景色渐变
 */
public interface MicroSliderColorChangeListener {
    void topBannerChangeIng(float offsetPercent, String startColor, String endColor);
}
