/*
 * Collects the attributes of one search action through chained setters and turns them into a
 * JSONObject for tracking. The three boolean flags are always written, the text fields and the
 * time only when they carry a value, and associational_word_id is passed in as given. build reads
 * the fields at the moment it is called, so the same builder can be built again after more
 * setters.
 */
package com.dorrotor.base_lib.tracker.bean.search;

import android.text.TextUtils;

import org.json.JSONObject;

public class SearchBuiderBean {
    public static class Builder {
        private boolean is_from_history; //是否搜索历史
        private boolean is_from_hot; //是否热搜
        private String search_word;
        private String search_source;
        /**
         * Zero, the default, means no time was set; build writes it only when it is positive.
         */
        private long search_time;
        private boolean is_from_associational_word; //是否是联想词
        private String input_search_content;
        private String associational_word_sindex;
        private String associational_word_id;


        public Builder setIs_from_history(boolean is_from_history) {
            this.is_from_history = is_from_history;
            return this;
        }

        public Builder setIs_from_hot(boolean is_from_hot) {
            this.is_from_hot = is_from_hot;
            return this;
        }

        public Builder setSearch_word(String search_word) {
            this.search_word = search_word;
            return this;
        }

        public Builder setSearch_source(String search_source) {
            this.search_source = search_source;
            return this;
        }

        public Builder setSearch_time(long search_time) {
            this.search_time = search_time;
            return this;
        }

        public Builder setIs_from_associational_word(boolean is_from_associational_word) {
            this.is_from_associational_word = is_from_associational_word;
            return this;
        }

        public Builder setAssociational_word_sindex(String associational_word_sindex) {
            this.associational_word_sindex = associational_word_sindex;
            return this;
        }

        public Builder setInput_search_content(String input_search_content) {
            this.input_search_content = input_search_content;
            return this;
        }


        public Builder setAssociational_word_id(String associational_word_id) {
            this.associational_word_id = associational_word_id;
            return this;
        }

        /**
         * Any exception while filling the object makes this return null instead of throwing, so
         * callers must check the result.
         */
        public JSONObject build() {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("is_from_history", is_from_history);
                jsonObject.put("is_from_hot", is_from_hot);
                // TextUtils.isEmpty is true for null and for "", so setSearch_word("") leaves
                // search_word out of the JSON, the same as never calling it.
                if (!TextUtils.isEmpty(search_word)) {
                    jsonObject.put("search_word", search_word);
                }
                if (!TextUtils.isEmpty(search_source)) {
                    jsonObject.put("search_source", search_source);
                }
                // A negative time is skipped too; setSearch_time(0) and no call at all both give
                // no search_time key.
                if (search_time > 0) {
                    jsonObject.put("search_time", search_time);
                }
                jsonObject.put("is_from_associational_word", is_from_associational_word);
                if (!TextUtils.isEmpty(input_search_content)) {
                    jsonObject.put("input_search_content", input_search_content);
                }
                if (!TextUtils.isEmpty(associational_word_sindex)) {
                    jsonObject.put("associational_word_sindex", associational_word_sindex);
                }
                // Put without the empty check; with org.json a null value removes the name, so an
                // unset id is absent, while an empty string is written as "".
                jsonObject.put("associational_word_id",associational_word_id);
                return jsonObject;

            } catch (Exception e) {
                return null;
            }
        }
    }
}
