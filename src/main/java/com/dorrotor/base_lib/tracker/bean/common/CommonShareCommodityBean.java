/*
 * Assembles the JSON payload for a share event about a commodity through a fluent Builder. Each
 * setter stores its value and sets a paired boolean. build() writes a key only for fields whose
 * setter ran, so an untouched field is omitted even though a field explicitly set to null still
 * gets a put call.
 */
package com.dorrotor.base_lib.tracker.bean.common;

import org.json.JSONObject;

public class CommonShareCommodityBean {

    public static class Builder {
        private String business_line;
        private String column_name;
        private String position;
        private String share_url;

        private String share_method;
        private String commodity_id;
        private String activity_id;
        private String commodity_name;

        /**
         * Flags start false and are only ever set to true, so once a setter has run, its key is
         * written in every later build from this builder.
         */
        private boolean businessLineSet = false;
        private boolean columnNameSet = false;
        private boolean positionSet = false;
        private boolean shareUrlSet = false;
        private boolean shareMethodSet = false;
        private boolean commodityIdSet = false;
        private boolean activityIdSet = false;
        private boolean commodityNameSet = false;

        public Builder businessLine(String value) {
            this.business_line = value;
            this.businessLineSet = true;
            return this;
        }

        public Builder columnName(String value) {
            this.column_name = value;
            this.columnNameSet = true;
            return this;
        }

        public Builder position(String value) {
            this.position = value;
            this.positionSet = true;
            return this;
        }

        public Builder shareUrl(String value) {
            this.share_url = value;
            this.shareUrlSet = true;
            return this;
        }

        public Builder shareMethod(String value) {
            this.share_method = value;
            this.shareMethodSet = true;
            return this;
        }

        public Builder commodityId(String value) {
            this.commodity_id = value;
            this.commodityIdSet = true;
            return this;
        }

        public Builder activityId(String value) {
            this.activity_id = value;
            this.activityIdSet = true;
            return this;
        }

        /**
         * Unlike the other setters, this one keeps the snake-case name of its field; like the
         * rest, it raises its flag, here commodityNameSet.
         */
        public Builder commodity_name(String value) {
            this.commodity_name = value;
            this.commodityNameSet = true;
            return this;
        }

        /**
         * Writes keys in a fixed order into a new JSONObject on each call. For example,
         * businessLine("x").commodityId(null).build() calls put only for business_line and
         * commodity_id, and no other key is written. Any exception makes it return null.
         */
        public JSONObject build() {
            try {
                JSONObject jsonObject = new JSONObject();
                if (businessLineSet)jsonObject.put("business_line",this.business_line);
                if (columnNameSet)jsonObject.put("column_name",this.column_name);
                if (positionSet)jsonObject.put("position",this.position);
                if (shareUrlSet)jsonObject.put("share_url",this.share_url);
                if (shareMethodSet)jsonObject.put("share_method",this.share_method);
                if (commodityIdSet)jsonObject.put("commodity_id",this.commodity_id);
                if (activityIdSet)jsonObject.put("activity_id",this.activity_id);
                if (commodityNameSet)jsonObject.put("commodity_name",this.commodity_name);
                return jsonObject;
            } catch (Exception e) {
                return null;
            }
        }
    }
}
