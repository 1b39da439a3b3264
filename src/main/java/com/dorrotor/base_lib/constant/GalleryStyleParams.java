/*
 * Read-only picture-picker style settings built through the nested Builder. The private
 * constructor copies the builder's four fields once, so later builder calls do not change an
 * instance that is already built.
 */
package com.dorrotor.base_lib.constant;

import java.io.Serializable;

public class GalleryStyleParams implements Serializable {


    private boolean isLandscape;//加载指定风格的图标
    private int maxSelectCount;//设置图片选择数量
    /**
     * Raw theme code; only isYellowTheme reads it, and no getter exposes it.
     */
    private int themeColorType;//主题色
    private boolean needImageTag;//选中图片是否需要添加标签

    public boolean isLandscape() {
        return isLandscape;
    }

    public int getMaxSelectCount() {
        return maxSelectCount;

    }

    /**
     * 是否是黄色(默认蓝色)
     */
    public boolean isYellowTheme() {
        // Only 2 means yellow; the default 1 and any other value, including unknown codes, fall
        // back to the non-yellow theme.
        return themeColorType == 2;
    }

    /**
     * 选中的图片是否需要添加标签
     */
    public boolean isNeedImageTag() {
        return needImageTag;
    }

    private GalleryStyleParams(Builder builder) {
        this.isLandscape = builder.isLandscape;
        this.maxSelectCount = builder.maxSelectCount;
        this.themeColorType = builder.themeColorType;
        this.needImageTag = builder.needImageTag;
    }

    /**
     * {@link GalleryStyleParams}
     */
    public static final class Builder {
        private boolean isLandscape = false;// 加载指定风格的图标
        /**
         * Defaults to nine; build() passes the value through unchecked, so a zero or negative
         * count reaches getMaxSelectCount as set.
         */
        private int maxSelectCount = 9;//设置图片选择数量
        private int themeColorType = 1;//默认1:蓝紫色 2:黄色
        private boolean needImageTag = false;//选中的图片是否需要添加标签

        public Builder() {
        }

        public Builder isLandscape(boolean val) {
            isLandscape = val;
            return this;
        }

        public Builder maxSelectCount(int val) {
            maxSelectCount = val;
            return this;
        }

        public Builder themeColorType(int val) {
            themeColorType = val;
            return this;
        }

        public Builder needImageTag(boolean val) {
            needImageTag = val;
            return this;
        }


        /**
         * Example: new Builder().themeColorType(2).build() yields landscape false, count 9, yellow
         * theme and no image tags.
         */
        public GalleryStyleParams build() {
            return new GalleryStyleParams(this);
        }
    }


}
