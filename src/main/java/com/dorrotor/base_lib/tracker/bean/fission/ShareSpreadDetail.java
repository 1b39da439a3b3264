/*
 * Instances come only from the nested Builder. Its setters record the item id, title and share
 * method, and build() copies them into a new instance that offers getters only; unset values read
 * null.
 */
package com.dorrotor.base_lib.tracker.bean.fission;

/**
 * Properties of the "shareSpreadDetail" event.
 */
public class ShareSpreadDetail {

    private String item_id;
    private String item_title;
    private String share_method;

    /**
     * Private, so instances can only come from Builder.build().
     */
    private ShareSpreadDetail(Builder builder) {
        item_id = builder.item_id;
        item_title = builder.item_title;
        share_method = builder.share_method;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getItem_title() {
        return item_title;
    }

    public String getShare_method() {
        return share_method;
    }

    public static class Builder {

        private String item_id;
        private String item_title;
        private String share_method;

        public Builder item_id(String item_id) {
            this.item_id = item_id;
            return this;
        }

        public Builder item_title(String item_title) {
            this.item_title = item_title;
            return this;
        }

        public Builder share_method(String share_method) {
            this.share_method = share_method;
            return this;
        }

        /**
         * Returns a fresh instance on every call, so later builder changes do not reach an
         * instance already built.
         */
        public ShareSpreadDetail build() {
            return new ShareSpreadDetail(this);
        }
    }
}
