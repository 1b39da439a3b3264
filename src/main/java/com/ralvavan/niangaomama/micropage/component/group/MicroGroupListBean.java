/*
 * Data bean for the group list component, holding display settings such as border and button
 * colors, corner image, column count, type, ids, show-more flag, top and bottom labels, more link,
 * and the list of group entries. Fields are plain getter and setter pairs. The column value sets
 * the span count of the inner grid in MicroGroupListAdapter. It also drives three helper checks
 * that each test for one exact value: 1, 2 or 3. The show-more setting is stored as an int flag,
 * and isShowMore reads it as a boolean.
 */
package com.ralvavan.niangaomama.micropage.component.group;

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.micropage.MicroGroupBean;

import java.util.List;

public class MicroGroupListBean extends BaseMicroComponentBean {

    private String borderColor; // 边框颜色
    private String buttonColor; // 按钮颜色
    private String markImage; // 角标图片
    /**
     * The adapter passes this value as the inner grid's span count.
     */
    private int column;     // 列数
    private int listType; // 类型
    private String ids; // id
    /**
     * Stored as an int; isShowMore treats only the value 1 as true.
     */
    private int isShowMore; // 是否展示更多
    private String topLabel; // 顶部文案
    private String bottomLabel; // 底部文案
    private String moreLink; // 更多链接
    private List<MicroGroupBean> list;  // 组件数据集合

    public String getMoreLink() {
        return moreLink;
    }

    public void setMoreLink(String moreLink) {
        this.moreLink = moreLink;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public String getMarkImage() {
        return markImage;
    }

    public void setMarkImage(String markImage) {
        this.markImage = markImage;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public int getIsShowMore() {
        return isShowMore;
    }

    public void setIsShowMore(int isShowMore) {
        this.isShowMore = isShowMore;
    }

    public String getTopLabel() {
        return topLabel;
    }

    public void setTopLabel(String topLabel) {
        this.topLabel = topLabel;
    }

    public String getBottomLabel() {
        return bottomLabel;
    }

    public void setBottomLabel(String bottomLabel) {
        this.bottomLabel = bottomLabel;
    }

    public List<MicroGroupBean> getList() {
        return list;
    }

    public void setList(List<MicroGroupBean> list) {
        this.list = list;
    }

    //是否展示一列
    public boolean isOneColumn(){

        // Exact comparison: a column of 4 or 0 makes this check, isTwoColumn and isThreeColumn all
        // return false.
        return column == 1;
    }

    //是否展示两列
    public boolean isTwoColumn(){
        return column == 2;
    }

    // 是否展示三列
    public boolean isThreeColumn(){
        return column == 3;
    }

    public boolean isShowMore(){
        // Any value other than 1, including 0 and 2, counts as not showing more.
        return isShowMore == 1;
    }
}
