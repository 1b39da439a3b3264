package com.ralvavan.niangaomama.micropage.component.pageColumn.floorview.more;

/**
 * One tab of the column chooser: the text it shows and the floor (index) a tap selects.
 */
public class TabBean {

    private int floor;
    private String fontContent;

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public String getFontContent() {
        return fontContent;
    }

    public void setFontContent(String fontContent) {
        this.fontContent = fontContent;
    }
}
