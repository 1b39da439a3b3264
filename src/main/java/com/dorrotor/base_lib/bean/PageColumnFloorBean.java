package com.dorrotor.base_lib.bean;

public class PageColumnFloorBean {
    private String icon;
    private String fontContent;
    private int floor;

    public String getIcon() {
        return icon;
    }

    public String getFontContent() {
        return fontContent;
    }

    public int getFloor() {
        return floor;
    }
}
