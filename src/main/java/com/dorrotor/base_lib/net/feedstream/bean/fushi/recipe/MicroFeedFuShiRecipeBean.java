/*
 * Holds one recipe's id, title, head image string, image list and pageview count with its text
 * form, with plain accessors and a toString that prints every field.
 */
package com.dorrotor.base_lib.net.feedstream.bean.fushi.recipe;

import java.util.List;

public class MicroFeedFuShiRecipeBean {
    private long recipeId;
    private String recipeTitle;
    private String recipeHeadImages;
    /**
     * Independent of recipeHeadImages, which is a single String; setRecipeImagesList keeps the
     * given list by reference.
     */
    private List<String> recipeImagesList;
    private long pageview;
    private String pageviewStr;


    public long getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(long recipeId) {
        this.recipeId = recipeId;
    }

    public String getRecipeTitle() {
        return recipeTitle;
    }

    public void setRecipeTitle(String recipeTitle) {
        this.recipeTitle = recipeTitle;
    }

    public String getRecipeHeadImages() {
        return recipeHeadImages;
    }

    public void setRecipeHeadImages(String recipeHeadImages) {
        this.recipeHeadImages = recipeHeadImages;
    }

    public long getPageview() {
        return pageview;
    }

    public void setPageview(long pageview) {
        this.pageview = pageview;
    }

    public String getPageviewStr() {
        return pageviewStr;
    }

    public void setPageviewStr(String pageviewStr) {
        this.pageviewStr = pageviewStr;
    }


    public List<String> getRecipeImagesList() {
        return recipeImagesList;
    }

    public void setRecipeImagesList(List<String> recipeImagesList) {
        this.recipeImagesList = recipeImagesList;
    }

    @Override
    public String toString() {
        // Built by concatenation, so null fields print as null, strings appear in single quotes
        // and the list uses its own toString, for example recipeImagesList=[a, b].
        return "MicroFeedFuShiRecipeBean{" +
                "recipeId=" + recipeId +
                ", recipeTitle='" + recipeTitle + '\'' +
                ", recipeHeadImages='" + recipeHeadImages + '\'' +
                ", recipeImagesList=" + recipeImagesList +
                ", pageview=" + pageview +
                ", pageviewStr='" + pageviewStr + '\'' +
                '}';
    }
}
