package com.dorrotor.base_lib.dist.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of the one-step share page: a post of the share resource with its copy text template
 * and its pictures (type 1) or its video (type 2).
 */
public class OneStepGroupBean {

    private int type;
    private long id;
    private String name;
    private long sellPrice;
    private String templeString;
    private List<OneStepItemBean> itemBeanList = new ArrayList<>();

    public OneStepGroupBean(int type) {
        this.type = type;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSellPrice(long sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getTempleString() {
        return templeString;
    }

    public void setTempleString(String templeString) {
        this.templeString = templeString;
    }

    public List<OneStepItemBean> getItemBeanList() {
        return itemBeanList;
    }

    public void addItemBean(OneStepItemBean itemBean) {
        itemBeanList.add(itemBean);
    }
}
