/*
 * Holds a goods card's settings and content: cover image fields, a display window given as date
 * strings, colors, labels, switches for the cart and a see-more link, and either a goods list or a
 * theme list, chosen by contentType. Besides plain accessors, it derives what the adapters need:
 * whether the current time falls in the window, how many horizontal tiles to show, the column
 * count from cardType, and whether a cover makes the card floating. Integer switches count as on
 * only when they equal 1.
 */
package com.ralvavan.niangaomama.micropage.component.goodscard;

import android.text.TextUtils;

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.micropage.MicroGoodsBean;
import com.dorrotor.base_lib.micropage.MicroImageBean;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.TimeFormatterUtils;

import java.util.List;

public class MicroGoodsCardBean extends BaseMicroComponentBean {

    /**
     * Any other contentType value matches neither isGoods nor isTheme, so getItemSize returns 0
     * and the list stays empty.
     */
    public static final int CONTENT_TYPE_GOODS = 1;
    public static final int CONTENT_TYPE_THEMES = 2;

    /**
     * 商品卡样式
     */
    private int cardType;

    /**
     * 原价是否显示，1显示，0不显示
     */
    private int isShowLinePrice;

    /**
     * The cover fields are copied into a MicroImageBean when the cover is tapped.
     */
    private String coverImg;
    private String coverTitle;
    private String coverType;
    private String coverData;

    /**
     * Parsed in isTimeValid; a value that yields no positive time leaves that side of the window
     * open.
     */
    private String startDate;
    private String endDate;

    /**
     * 内容区域边框颜色
     */
    private String borderColor;

    /**
     * 内容区域背景颜色
     */
    private String marginColor;

    /**
     * 标签右
     */
    private String rightLabel;

    /**
     * 标签左
     */
    private String leftLabel;

    /**
     * 商品标签的背景色
     */
    private String labelBgColor;

    /**
     * 购物车背景色
     */
    private String cartBgColor;

    /**
     * 购物车展示开关
     */
    private int isShowCart;

    /**
     * 内容类型，1商品，2主题
     */
    private int contentType;

    /**
     * 是否展示“查看更多”按钮
     */
    private int isShowMore;
    /**
     * A see-more tile needs both a non-empty moreLink and isShowMore equal to 1.
     */
    public String getMoreLink() {
        return moreLink;
    }

    public void setMoreLink(String moreLink) {
        this.moreLink = moreLink;
    }

    private String moreLink;

    private List<MicroImageBean> themeList;
    private List<MicroGoodsBean> goodsList;

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCoverTitle() {
        return coverTitle;
    }

    public void setCoverTitle(String coverTitle) {
        this.coverTitle = coverTitle;
    }

    public String getCoverType() {
        return coverType;
    }

    public void setCoverType(String coverType) {
        this.coverType = coverType;
    }

    public String getCoverData() {
        return coverData;
    }

    public void setCoverData(String coverData) {
        this.coverData = coverData;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getIsShowLinePrice() {
        return isShowLinePrice;
    }

    public void setIsShowLinePrice(int isShowLinePrice) {
        this.isShowLinePrice = isShowLinePrice;
    }

    public String getRightLabel() {
        return rightLabel;
    }

    public void setRightLabel(String rightLabel) {
        this.rightLabel = rightLabel;
    }

    public String getLeftLabel() {
        return leftLabel;
    }

    public void setLeftLabel(String leftLabel) {
        this.leftLabel = leftLabel;
    }

    public String getLabelBgColor() {
        return labelBgColor;
    }

    public void setLabelBgColor(String labelBgColor) {
        this.labelBgColor = labelBgColor;
    }

    public String getCartBgColor() {
        return cartBgColor;
    }

    public void setCartBgColor(String cartBgColor) {
        this.cartBgColor = cartBgColor;
    }

    public int getIsShowCart() {
        return isShowCart;
    }

    public void setIsShowCart(int isShowCart) {
        this.isShowCart = isShowCart;
    }

    public String getMarginColor() {
        return marginColor;
    }

    public void setMarginColor(String marginColor) {
        this.marginColor = marginColor;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getIsShowMore() {
        return isShowMore;
    }

    public void setIsShowMore(int isShowMore) {
        this.isShowMore = isShowMore;
    }

    public List<MicroImageBean> getThemeList() {
        return themeList;
    }

    public void setThemeList(List<MicroImageBean> themeList) {
        this.themeList = themeList;
    }

    public List<MicroGoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<MicroGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * The current time is read once, so a missing bound is replaced by exactly that value. With
     * both dates unset, the check becomes now <= now <= now and passes. An end date before the
     * start date can never pass.
     */
    public boolean isTimeValid() {
        long currentTime = System.currentTimeMillis();

        long startTime = TimeFormatterUtils.getMillSecondByTimeStr(startDate);
        startTime = startTime <= 0 ? currentTime : startTime;

        long endTime = TimeFormatterUtils.getMillSecondByTimeStr(endDate);
        endTime = endTime <= 0 ? currentTime : endTime;

        return startTime <= currentTime && currentTime <= endTime;
    }

    /**
     * Counts tiles of the active list plus one see-more slot, added only when that list is
     * non-empty. For example, 5 goods with hasMore true give 6, while 0 goods give 0 even with a
     * link. The extra slot is always the last position.
     */
    public int getItemSize() {
        int size = 0;
        if (isGoods()) {
            size = CollectionUtils.size(goodsList);
            if (size > 0 && hasMore()) {
                size++;
            }
        } else if (isTheme()) {
            size = CollectionUtils.size(themeList);
            if (size > 0 && hasMore()) {
                size++;
            }
        }

        return size;
    }

    public boolean isGoods() {
        return contentType == CONTENT_TYPE_GOODS;
    }

    public boolean isTheme() {
        return contentType == CONTENT_TYPE_THEMES;
    }

    public boolean hasMore() {
        return !TextUtils.isEmpty(moreLink) && isShowMore == 1;
    }

    /**
     * cardType 2 gives 3.5 and any other value gives 2.5; the adapters divide the screen width by
     * it to size image requests, for example 1080 / 2.5 = 432 px.
     */
    public float getColumn() {
        if (cardType == 1) {
            return 2.5f;
        } else if (cardType == 2) {
            return 3.5f;
        }
        return 2.5f;
    }

    /**
     * True selects the narrower item layout, the shorter background bands and the 58dp price
     * width.
     */
    public boolean isColumn3_5() {
        return cardType == 2;
    }

    /**
     * The left label counts only for goods content, while the right label counts for either type.
     */
    public boolean hasLeftRightLabel() {
        return (isGoods() && !TextUtils.isEmpty(leftLabel)) || !TextUtils.isEmpty(rightLabel);
    }

    /**
     * A card is floating exactly when it has a cover image, which drives side margins and the
     * rounded end tiles.
     */
    public boolean isFloating() {
        return !TextUtils.isEmpty(coverImg);
    }
}
