/*
 * Follows the same builder pattern as ShareSpreadDetail, minus the share method. Chained setters
 * collect the item id and title, and build() copies both into a new getter-only instance, leaving
 * unset values null.
 */
package com.dorrotor.base_lib.tracker.bean.fission;

/**
 * Properties of the "ViewSpreadDetail" event.
 */
public class ViewSpreadDetail {

    private String item_id;
    private String item_title;

    private ViewSpreadDetail(Builder builder) {
        item_id = builder.item_id;
        item_title = builder.item_title;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getItem_title() {
        return item_title;
    }

    public static class Builder {

        private String item_id;
        private String item_title;

        public Builder item_id(String item_id) {
            this.item_id = item_id;
            return this;
        }

        public Builder item_title(String item_title) {
            this.item_title = item_title;
            return this;
        }

        /**
         * Each call copies the builder's current values into a separate instance.
         */
        public ViewSpreadDetail build() {
            return new ViewSpreadDetail(this);
        }
    }
}
