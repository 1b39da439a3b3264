/*
 * Assembles the JSON payload for a click on a recommendation through a fluent Builder. Five fields
 * each have their own set-flag and are written by build() only if their setter ran. The two lesson
 * fields share a single flag, so they are always written together.
 */
package com.dorrotor.base_lib.tracker.bean.freecourse;

import org.json.JSONObject;

public class RecommandClickBean {

    public static class Builder {

        private boolean commodityNameSet = false;
        private boolean commodityIdSet = false;
        private boolean positionSet = false;
        private boolean clickRecommandSet = false;
        private boolean algoIdSet = false;
        /**
         * Raised by either lesson setter; it controls both lesson keys together.
         */
        private boolean isParentChannel = false;

        private String commodity_name;
        private String commodity_id;
        private String position;
        private String click_recommand;
        private String algoId;

        private String lesson_id;
        private String lesson_title;

        public Builder commodityName(String value) {
            commodityNameSet = true;
            this.commodity_name = value;
            return this;
        }

        public Builder commodityId(String value) {
            commodityIdSet = true;
            this.commodity_id = value;
            return this;
        }

        public Builder position(String value) {
            positionSet = true;
            this.position = value;
            return this;
        }

        public Builder clickRecommand(String value) {
            clickRecommandSet = true;
            this.click_recommand = value;
            return this;
        }

        public Builder algoId(String value) {
            algoIdSet = true;
            this.algoId = value;
            return this;
        }

        /**
         * Setting only one lesson field still makes build() put both lesson keys, the other with
         * its unset null value.
         */
        public Builder lesson_title(String value) {
            isParentChannel = true;
            this.lesson_title = value;
            return this;
        }

        public Builder lesson_id(String value) {
            isParentChannel = true;
            this.lesson_id = value;
            return this;
        }

        /**
         * Returns a new JSONObject on each call, or null on any exception. The key algoId is camel
         * case, unlike the other keys. For example, commodityId("9").lesson_id("7").build() calls
         * put for commodity_id, lesson_title with null, and lesson_id, and for nothing else.
         */
        public JSONObject build() {
            try {
                JSONObject jsonObject = new JSONObject();
                if (commodityNameSet)jsonObject.put("commodity_name",this.commodity_name);
                if (commodityIdSet)jsonObject.put("commodity_id",this.commodity_id);
                if (positionSet)jsonObject.put("position",this.position);
                if (clickRecommandSet)jsonObject.put("click_recommand",this.click_recommand);
                if (algoIdSet)jsonObject.put("algoId",this.algoId);
                if (isParentChannel){
                    jsonObject.put("lesson_title",this.lesson_title);
                    jsonObject.put("lesson_id",this.lesson_id);
                }
                return jsonObject;
            } catch (Exception e) {
                return null;
            }
        }
    }
}
