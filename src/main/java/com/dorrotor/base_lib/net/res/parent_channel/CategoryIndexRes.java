/*
 * Read-only holder for a list of first-level categories, each with an id, name and cover, plus an
 * int index field.
 */
package com.dorrotor.base_lib.net.res.parent_channel;

import java.util.List;

public class CategoryIndexRes {
    /**
     * Not checked here against firstCategoryList's size. A caller using it as a list position must
     * bounds-check it and handle a null list.
     */
    private int firstCategoryLocationIndex;
    private List<CategoryIndexRes.FirstCategoryItem> firstCategoryList;

    public int getFirstCategoryLocationIndex() {
        return firstCategoryLocationIndex;
    }

    public List<CategoryIndexRes.FirstCategoryItem> getFirstCategoryList() {
        return firstCategoryList;
    }

    public static class FirstCategoryItem {
        private long id;
        private String name;
        private String frontCover;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getFrontCover() {
            return frontCover;
        }
    }
}
