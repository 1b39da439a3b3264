/*
 * Three-level read-only holder: a response with an int code wraps a DataBean, which holds one
 * item's id and name plus a list of PostsBean entries. Each PostsBean carries video, copywriting
 * and image strings. No class here assigns a field, so unset values stay at 0 or null, and callers
 * must null-check data and posts.
 */
package com.dorrotor.base_lib.net.res.distribution;

import java.util.List;

public class DistributionShareRes {
    private int code;
    private DistributionShareRes.DataBean data;

    public int getCode() {
        return code;
    }

    public DistributionShareRes.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DistributionShareRes.DataBean.PostsBean> posts;
        private long itemId;
        private String itemName;

        public List<DistributionShareRes.DataBean.PostsBean> getPosts() {
            return posts;
        }

        public long getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public static class PostsBean {
            private String postVideos;
            private String postCopywriting;
            private String postImages;

            public String getPostVideos() {
                return postVideos;
            }

            public String getPostCopywriting() {
                return postCopywriting;
            }

            public String getPostImages() {
                return postImages;
            }
        }
    }
}
