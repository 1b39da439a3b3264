/*
 * Holds one parent category id as a primitive long, reading 0 until setParentCategoryId runs.
 */
package com.dorrotor.base_lib.net.req.parent_channel;

public class CategoryListReq {
    /**
     * 父品类id
     */
    private long parentCategoryId;

    public long getParentCategoryId() {
        return parentCategoryId;
    }

    public void setParentCategoryId(long parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }
}
