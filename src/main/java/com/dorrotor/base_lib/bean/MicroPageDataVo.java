/*
 * Holds one micro page's data: its title, id, sharing text and image, app type, a system time and
 * two lists of component objects. Both lists arrive through their setters as fastjson JSONArray
 * values. toGsonObjects converts them item by item, and they are stored as lists of Gson
 * JsonObject, which the getters hand out. The conversion runs when a setter is called, so each
 * setter call builds a fresh list.
 */
package com.dorrotor.base_lib.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;

public class MicroPageDataVo {
    private String title;
    private long id;
    private String shareTitle;
    private String des;
    private String shareImage;
    private int appType;
    private long systemTime;

    /**
     * Components of the page, each handed to MicroAdapterFactory as a Gson object.
     */
    private List<JsonObject> list;
    /**
     * Second component list, converted the same way by setStoreyList.
     */
    private List<JsonObject> storeyList;

    public List<JsonObject> getList() {
        return list;
    }

    /**
     * The page JSON is read with fastjson (JSONUtils.parseObject), which cannot fill Gson objects, so
     * the arrays arrive as fastjson arrays and are turned into Gson objects here.
     */
    public void setList(JSONArray list) {
        this.list = toGsonObjects(list);
    }

    public List<JsonObject> getStoreyList() {
        return storeyList;
    }

    public void setStoreyList(JSONArray storeyList) {
        this.storeyList = toGsonObjects(storeyList);
    }

    /**
     * A null array gives null, so a missing key stays missing, while an empty array gives an empty
     * list. Each item is written to a JSON string by fastjson and parsed again by Gson; for
     * example {"type":3} becomes a JsonObject with one member, type = 3. Null items stay null, so
     * positions match the source array. An item that is not a JSON object, such as a number or a
     * string, makes getAsJsonObject throw IllegalStateException.
     */
    private static List<JsonObject> toGsonObjects(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<JsonObject> objects = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            Object item = array.get(i);
            objects.add(item == null ? null : JsonParser.parseString(JSON.toJSONString(item)).getAsJsonObject());
        }
        return objects;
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
