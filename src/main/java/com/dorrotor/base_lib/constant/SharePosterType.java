/*
 * Integer codes for share poster kinds, numbered 1 to 9 and grouped into the Type IntDef that
 * SharePosterParams.shareType refers to. The annotation has SOURCE retention, so it guides lint
 * only; at runtime the values are plain ints.
 */
package com.dorrotor.base_lib.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SharePosterType {
    //商城商品二维码
    public static final int SHARE_POSTER_GOODS_MALL = 1;

    //学院-知识商品二维码
    public static final int SHARE_POSTER_GOODS_KNOW = 2;

    //育儿频道-文章引导分享(主题内容分享)
    public static final int SHARE_POSTER_KNOW_RAISE_CHILDREN = 3;

    //百科-知识周历商品详情
    public static final int SHARE_POSTER_KNOW_WEEK_BOOK = 4;

    //高码知识详情页
    public static final int SHARE_POSTER_KNOW_GAOMA_60S = 5;

    //育儿频道
    public static final int SHARE_POSTER_PARENT_CHANNEL_DETAIL = 6;

    //数学游戏详情
    public static final int SHARE_POSTER_MATH_GAME = 7;

    //数学专辑详情
    public static final int SHARE_POSTER_MATH_BOX = 8;

    /**
     * This is the highest code, 9. A new kind needs both a constant and an entry in the IntDef
     * list below to pass lint checks.
     */
    public static final int SHARE_POSTER_SOLID_DETAIL = 9;

    /**
     * Zero is not in this set, so an int field left unset, such as SharePosterParams.shareType
     * with its default of 0, holds a value outside Type.
     */
    @IntDef({
            SharePosterType.SHARE_POSTER_GOODS_MALL,
            SharePosterType.SHARE_POSTER_GOODS_KNOW,
            SharePosterType.SHARE_POSTER_KNOW_RAISE_CHILDREN,
            SharePosterType.SHARE_POSTER_KNOW_WEEK_BOOK,
            SharePosterType.SHARE_POSTER_KNOW_GAOMA_60S,
            SharePosterType.SHARE_POSTER_PARENT_CHANNEL_DETAIL,
            SharePosterType.SHARE_POSTER_MATH_GAME,
            SharePosterType.SHARE_POSTER_MATH_BOX,
            SharePosterType.SHARE_POSTER_SOLID_DETAIL
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }
}
