/*
 * Data bean for the album component. It holds the title image, a banner JSON string, the album
 * type, an image list and a goods list, "link more" settings, ids and a border background colour.
 * MicroAlbumAdapter reads isTitle, titleImg, banner, albumType and borderBgColor to decide what to
 * show. toString prints every field declared here plus the inherited microPageDataId, type, _t and
 * microPageId.
 */
package com.ralvavan.niangaomama.micropage.component.album;

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.micropage.MicroGoodsBean;
import com.dorrotor.base_lib.micropage.MicroImageBean;

import java.util.List;

public class MicroAlbumBean extends BaseMicroComponentBean {

    private String titleImg;//title banner
    private String linkMoreImage;
    private int column;
    private List<MicroImageBean> list;//图片列表

    /**
     * Holds a JSON object string, not a plain URL; MicroAlbumAdapter parses it into
     * MicroImageBean. A null value hides the banner and sets the nested list's outside-header flag
     * to false.
     */
    private String banner;
    /**
     * Compared against the string "1". Null or any other value hides the title image.
     */
    private String isTitle;//是否需要展示默认Title icon

    /**
     * Compared as strings, so the number 1 sent as "01" or " 1" would not match. Values other than
     * "1" and "2" hide the nested list.
     */
    private String albumType;//1-专辑 2-单品
    private String linkMoreData;
    private String linkMoreType;
    private List<MicroGoodsBean> goodsList;
    private List<Integer> ids;

    /**
     * Passed to Color.parseColor when non-empty, so it must be a colour string such as "#RRGGBB".
     * Null or empty leaves the container background as it is.
     */
    private String borderBgColor;

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public String getLinkMoreImage() {
        return linkMoreImage;
    }

    public void setLinkMoreImage(String linkMoreImage) {
        this.linkMoreImage = linkMoreImage;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getIsTitle() {
        return isTitle;
    }

    public void setIsTitle(String isTitle) {
        this.isTitle = isTitle;
    }

    public String getAlbumType() {
        return albumType;
    }

    public void setAlbumType(String albumType) {
        this.albumType = albumType;
    }

    public String getLinkMoreData() {
        return linkMoreData;
    }

    public void setLinkMoreData(String linkMoreData) {
        this.linkMoreData = linkMoreData;
    }

    public String getLinkMoreType() {
        return linkMoreType;
    }

    public void setLinkMoreType(String linkMoreType) {
        this.linkMoreType = linkMoreType;
    }

    public List<MicroGoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<MicroGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public List<MicroImageBean> getList() {
        return list;
    }

    public void setList(List<MicroImageBean> list) {
        this.list = list;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public String getBorderBgColor() {
        return borderBgColor;
    }

    public void setBorderBgColor(String borderBgColor) {
        this.borderBgColor = borderBgColor;
    }

    /**
     * Lists are printed through their own toString, so each image and goods entry shows however
     * those beans format themselves.
     */
    @Override
    public String toString() {
        return "MicroAlbumBean{" +
                "titleImg='" + titleImg + '\'' +
                ", microPageDataId=" + microPageDataId +
                ", linkMoreImage='" + linkMoreImage + '\'' +
                ", column=" + column +
                ", banner='" + banner + '\'' +
                ", type='" + type + '\'' +
                ", isTitle='" + isTitle + '\'' +
                ", _t='" + _t + '\'' +
                ", microPageId=" + microPageId +
                ", albumType='" + albumType + '\'' +
                ", linkMoreData='" + linkMoreData + '\'' +
                ", linkMoreType='" + linkMoreType + '\'' +
                ", goodsList=" + goodsList +
                ", list=" + list +
                ", ids=" + ids +
                ", borderBgColor='" + borderBgColor + '\'' +
                '}';
    }
}
