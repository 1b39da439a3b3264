/*
 * Gathers the home response for this section into one object: two lists of FoodMenuBean, a list of
 * FoodKnow, one FuShiUserInfo, and a two-level tag tree in which each TagCategoryListBean holds
 * its TagCategoryListItemBean entries. The class only stores these parts; callers walk the tree
 * from category to tag.
 */
package com.dorrotor.base_lib.net.res.solidfood;

import java.util.List;

public class SolidFoodsHomeRes {

    /**
     * calendarList and changeCalendarList have the same element type; this class does not choose
     * between them, so which one is read is up to the caller.
     */
    private List<FoodMenuBean> calendarList;

    private List<FoodMenuBean> changeCalendarList;

    private List<FoodKnow> relaList;

    private FuShiUserInfo userInfo;

    private List<TagCategoryListBean> tagCategoryList;

    public List<TagCategoryListBean> getTagCategoryList() {
        return tagCategoryList;
    }

    public void setTagCategoryList(List<TagCategoryListBean> tagCategoryList) {
        this.tagCategoryList = tagCategoryList;
    }

    public FuShiUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(FuShiUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public List<FoodMenuBean> getCalendarList() {
        return calendarList;
    }

    public void setCalendarList(List<FoodMenuBean> calendarList) {
        this.calendarList = calendarList;
    }

    public List<FoodKnow> getRelaList() {
        return relaList;
    }

    public void setRelaList(List<FoodKnow> relaList) {
        this.relaList = relaList;
    }

    public List<FoodMenuBean> getChangeCalendarList() {
        return changeCalendarList;
    }

    public void setChangeCalendarList(List<FoodMenuBean> changeCalendarList) {
        this.changeCalendarList = changeCalendarList;
    }

    /**
     * A category with its id, its name and the list of tags under it; the tag list is null, not
     * empty, until set.
     */
    public static class TagCategoryListBean {
        private long id;
        private String name;
        private List<TagCategoryListItemBean> tagList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public List<TagCategoryListItemBean> getTagList() {
            return tagList;
        }

        public void setTagList(List<TagCategoryListItemBean> tagList) {
            this.tagList = tagList;
        }
    }

    /**
     * A leaf tag with only an id and a name; it holds no link back to its category, so whoever
     * walks the tree must keep track of the category.
     */
    public static class TagCategoryListItemBean {

        private long tagId;
        private String tagName;

        public long getTagId() {
            return tagId;
        }

        public void setTagId(long tagId) {
            this.tagId = tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }
}
