/*
 * Read-only values for one floor of a page column: floor number, text and icon.
 */
package com.dorrotor.base_lib.bean;

public class PageColumnFloorBean {
    private int floor;
    private String fontContent;
    private String icon;

    public int getFloor() {
        return floor;
    }

    public String getFontContent() {
        return fontContent;
    }

    public String getIcon() {
        return icon;
    }
}
