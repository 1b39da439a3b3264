/*
 * Represents a tag entry with an id, an image and a name, plus a flag that is set at construction.
 */
package com.dorrotor.base_lib.net.res.solidfood;

public class CookBookBean {

    private long id;

    private String typeImage;

    private String tagName;

    /**
     * Read with isAllItem() and written with setAllItem().
     */
    private boolean isAllItem;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * The only constructor takes the name and the flag, so id stays 0 and typeImage stays null
     * until their setters are called.
     */
    public CookBookBean(String tagName, boolean isAllItem) {
        this.tagName = tagName;
        this.isAllItem = isAllItem;
    }

    public boolean isAllItem() {
        return isAllItem;
    }

    public void setAllItem(boolean allItem) {
        isAllItem = allItem;
    }

    public String getTypeImage() {
        return typeImage;
    }

    public void setTypeImage(String typeImage) {
        this.typeImage = typeImage;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
