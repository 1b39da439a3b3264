/*
 * Data bean for a product list component with load-more support. It carries int display flags,
 * label texts and colours, a "more" link, and a start and end date window. getItemSize and hasMore
 * decide whether a trailing "more" slot follows the inherited list. isTimeValid checks the current
 * time against the date window. The IMemberLinePrice methods turn one int, isShowLinePrice, into
 * three price modes.
 */
package com.ralvavan.niangaomama.micropage.component.actionv2;

import android.text.TextUtils;

import com.dorrotor.base_lib.micropage.BaseMicroActionListLoadMoreBean;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.TimeFormatterUtils;
import com.ralvavan.niangaomama.micropage.component.base.IMemberLinePrice;

public class MicroActionListBeanV2 extends BaseMicroActionListLoadMoreBean implements IMemberLinePrice {
    protected String endDate;
    /**
     * Like isShowGoBuyBtn, this flag only counts as true when it equals 1, as its boolean accessor
     * below shows; 0 or any other value means off.
     */
    protected int isShowCart;
    protected int isShowGoBuyBtn;
    protected String labelBgColor;
    protected String cartBgColor;
    protected String leftLabel;
    protected String moreLink;
    protected String rightLabel;
    protected String saleCornerLabel;
    protected String startDate;
    protected String startWeekDay;
    /**
     * Chooses one price mode: 1 is line price, 2 is member price, 3 is group-buy price. Any other
     * value, including the default 0, makes all three IMemberLinePrice methods return false.
     */
    protected int isShowLinePrice;
    protected int isShowMore;


    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartWeekDay() {
        return startWeekDay;
    }

    public void setStartWeekDay(String startWeekDay) {
        this.startWeekDay = startWeekDay;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getMoreLink() {
        return moreLink;
    }

    public void setMoreLink(String moreLink) {
        this.moreLink = moreLink;
    }

    public int getIsShowMore() {
        return isShowMore;
    }

    public void setIsShowMore(int isShowMore) {
        this.isShowMore = isShowMore;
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

    public int getIsShowLinePrice() {
        return isShowLinePrice;
    }

    public void setIsShowLinePrice(int isShowLinePrice) {
        this.isShowLinePrice = isShowLinePrice;
    }

    public int getIsShowCart() {
        return isShowCart;
    }

    public boolean isShowCartBoolean() {
        return isShowCart == 1;
    }

    public void setIsShowCart(int isShowCart) {
        this.isShowCart = isShowCart;
    }

    public int getIsShowGoBuyBtn() {
        return isShowGoBuyBtn;
    }

    public boolean isShowGoBuyBtn() {
        return isShowGoBuyBtn == 1;
    }

    public void setIsShowGoBuyBtn(int isShowGoBuyBtn) {
        this.isShowGoBuyBtn = isShowGoBuyBtn;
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

    public String getSaleCornerLabel() {
        return saleCornerLabel;
    }

    public void setSaleCornerLabel(String saleCornerLabel) {
        this.saleCornerLabel = saleCornerLabel;
    }

    /**
     * Counts the list entries and adds one slot when hasMore holds and the list is not empty. For
     * example, 6 items with "more" enabled give 7. An empty list stays 0, so a lone "more" cell
     * never appears.
     */
    public int getItemSize() {
        int size = CollectionUtils.size(list);
        return (size > 0 && hasMore()) ? size + 1 : size;
    }

    /**
     * All three conditions must hold: a non-empty moreLink, isShowMore exactly 1, and the
     * inherited isThreeColumn check. A link with isShowMore 0 or 2 shows no "more" slot.
     */
    public boolean hasMore() {
        return !TextUtils.isEmpty(moreLink) && isShowMore == 1 && isThreeColumn();
    }

    // 当前时间是否在起止时间之间
    public boolean isTimeValid() {

        // If a start or end date converts to zero or less, it is replaced by the current time, so
        // that bound always passes. With both dates absent the result is true. Both bounds are
        // inclusive: for a start of 10:00 and an end of 12:00, the method gives true at 12:00 and
        // false at 12:01.
        long curTime = System.currentTimeMillis();
        long start = TimeFormatterUtils.getMillSecondByTimeStr(startDate);
        start = start <= 0 ? curTime : start;

        long end = TimeFormatterUtils.getMillSecondByTimeStr(endDate);
        end = end <= 0 ? curTime : end;

        return start <= curTime && curTime <= end;
    }

    /**
     * All three overrides read the same field, so at most one of them returns true for a given
     * value.
     */
    @Override
    public boolean showLinePriceBoolean() {
        return isShowLinePrice == 1;
    }

    @Override
    public boolean showMemberPriceBoolean() {
        return isShowLinePrice == 2;
    }

    @Override
    public boolean showGroupBuyPriceBoolean() {
        return isShowLinePrice == 3;
    }
}
