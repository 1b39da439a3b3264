/*
 * Holds the values of a tag query: tag type and name, a hot-tag flag, paging numbers and a list of
 * tag category IDs. Every constructor fills the category list with 5, 10 and 11. That list can
 * only become null if a caller passes null to setTagCategoryIds.
 */
package com.dorrotor.base_lib.net.req;

import java.util.ArrayList;
import java.util.List;

public class ContentTagListParams {
    private List<Integer> tagCategoryIds;
    private Integer tagType;
    private String tagName;
    private boolean hotTag;
    private Integer pageSize;
    private Integer pageNumber;

    public ContentTagListParams() {
        // Runs the same list setup as the other constructors and leaves the remaining fields null
        // or false.
        initTagCategoryIds();
    }

    private void initTagCategoryIds() {
        // Builds a fresh list on each call, so instances never share one; the getter returns this
        // same mutable list, so callers can add or remove entries directly.
        tagCategoryIds = new ArrayList<>();
        tagCategoryIds.add(5);
        tagCategoryIds.add(10);
        tagCategoryIds.add(11);
    }

    public ContentTagListParams(Integer tagType, boolean hotTag, Integer pageSize, Integer pageNumber) {
        this.tagType = tagType;
        this.hotTag = hotTag;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        // Called after the field assignments; the order does not matter because the list setup
        // touches no other field.
        initTagCategoryIds();
    }

    public ContentTagListParams(Integer tagType, String tagName, boolean hotTag, Integer pageSize, Integer pageNumber) {
        this.tagType = tagType;
        this.tagName = tagName;
        this.hotTag = hotTag;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        initTagCategoryIds();
    }

    public Integer getTagType() {
        return tagType;
    }

    public void setTagType(Integer tagType) {
        this.tagType = tagType;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isHotTag() {
        return hotTag;
    }

    public void setHotTag(boolean hotTag) {
        this.hotTag = hotTag;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public List<Integer> getTagCategoryIds() {
        return tagCategoryIds;
    }

    /**
     * Replaces the default list outright; the given list is stored as it is and is not merged with
     * 5, 10 and 11.
     */
    public void setTagCategoryIds(List<Integer> tagCategoryIds) {
        this.tagCategoryIds = tagCategoryIds;
    }
}
