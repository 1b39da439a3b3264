package com.dorrotor.base_lib.bean;

import com.google.gson.JsonObject;
import java.util.List;

public class MicroPageDataVo {
    private List<JsonObject> list;
    private String title;
    private long id;
    private String shareTitle;
    private String des;
    private List<JsonObject> storeyList;
    private String shareImage;
    private int appType;
    private long systemTime;

    public List<JsonObject> getList() {
        return list;
    }

    public void setList(List<JsonObject> list) {
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public List<JsonObject> getStoreyList() {
        return storeyList;
    }

    public void setStoreyList(List<JsonObject> storeyList) {
        this.storeyList = storeyList;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }
}
