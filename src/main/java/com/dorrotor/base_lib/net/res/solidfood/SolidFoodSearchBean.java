/*
 * Read-only search result entry: id, titles, a head images string, pageview and collection counts,
 * a content id, two lists of tags, and two request strings. Both tag lists use the TagsBean type,
 * and each tag holds an id, a name and a category id.
 */
package com.dorrotor.base_lib.net.res.solidfood;

import java.util.List;

public class SolidFoodSearchBean {
    private long id;
    private String title;
    private String subTitle;
    /**
     * A single string, though plural in name; the class does not split it into separate images.
     */
    private String headImages;
    private long pageview;
    private long collection;
    private String contentId;
    private List<SolidFoodSearchBean.TagsBean> tags;
    /**
     * Same element type as tags; which list a tag came from is known only by the field holding it.
     */
    private List<SolidFoodSearchBean.TagsBean> ageTags;
    private String requestId;
    private String opsRequestMisc;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getHeadImages() {
        return headImages;
    }

    public long getPageview() {
        return pageview;
    }

    public long getCollection() {
        return collection;
    }

    public String getContentId() {
        return contentId;
    }

    public List<SolidFoodSearchBean.TagsBean> getTags() {
        return tags;
    }

    public List<SolidFoodSearchBean.TagsBean> getAgeTags() {
        return ageTags;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getOpsRequestMisc() {
        return opsRequestMisc;
    }

    public static class TagsBean {
        private long tagId;
        private String tagName;
        private long categoryId;

        public long getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public long getCategoryId() {
            return categoryId;
        }
    }
}
