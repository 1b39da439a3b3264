/*
 * Describes one column component of a micro page: colours, a numeric display style, a list of
 * floor beans and an untyped extra list. Three predicates each turn the style code into a single
 * check. It joins the micro page framework through BaseMicroComponentBean and IMicroNodeBean.
 */
package com.dorrotor.base_lib.bean;

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.micropage.IMicroNodeBean;

import java.util.ArrayList;
import java.util.List;

public class MicroPageColumnBean extends BaseMicroComponentBean implements IMicroNodeBean {
    private String fontColor;
    private String moduleColour;
    private int showType;//1-图片样式，2-文字样式，3-商城普通文本样式
    private ArrayList<PageColumnFloorBean> moduleList;
    /**
     * The element type is a wildcard, so a caller must know what was stored here before reading
     * it.
     */
    private List<?> list;

    public String getModuleColour() {
        return moduleColour;
    }

    public void setModuleColour(String moduleColour) {
        this.moduleColour = moduleColour;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public ArrayList<PageColumnFloorBean> getModuleList() {
        return moduleList;
    }

    public void setModuleList(ArrayList<PageColumnFloorBean> moduleList) {
        this.moduleList = moduleList;
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public boolean isImageStyle(){
        return showType == 1;
    }

    public boolean isTextStyle() {
        return showType == 2;//文本样式
    }
    public boolean isTextStyleMallNormal() {
        return showType == 3;//商城普通文本样式
    }

    /**
     * The node interface asks for a URL, and this column always answers null.
     */
    @Override
    public String buildUrl() {
        return null;
    }
}
