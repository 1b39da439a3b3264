package com.dorrotor.base_lib.utils.arouterb;

import java.io.Serializable;

/**
 * What the free knowledge detail page ("/content/freeKnowledgeDetail") shows: the item's id, its
 * kind (bizTypeExpand1) and the category or source it belongs to.
 */
public class FreeKnowledgeDetailParams implements Serializable {

    private int bizTypeExpand1;
    private long id;
    private long sourceId;
    private long categoryId;

    public void setBizTypeExpand1(int bizTypeExpand1) {
        this.bizTypeExpand1 = bizTypeExpand1;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }
}
