package com.dorrotor.base_lib.tracker.bean.search;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Builds the JSON payload for a search result event from chained setters. The word, classification
 * and boolean result are always passed to the object, while the time, typed input and suggestion
 * id are added only when non-empty.
 */
public class SearchResultBean {
    public static class Builder {
        private String search_word;//搜索内容
        private String result_classify;//分类
        /**
         * Defaults to false, so an event built without calling search_result reports false.
         */
        private boolean search_result; //搜索结果
        /**
         * Kept as text here, unlike the long time in the search action builder, and copied into
         * the JSON unchanged when non-empty.
         */
        private String search_time;
        private String input_search_content;
        private String associational_word_id;

        public Builder search_word(String search_word) {
            this.search_word = search_word;
            return this;
        }

        public Builder search_result(boolean search_result) {
            this.search_result = search_result;
            return this;
        }

        public Builder result_classify(String result_classify) {
            this.result_classify = result_classify;
            return this;
        }

        public Builder setSearch_time(String search_time) {
            this.search_time = search_time;
            return this;
        }

        public Builder setInput_search_content(String input_search_content){
            this.input_search_content = input_search_content;
            return this;
        }


        public Builder setAssociational_word_id(String associational_word_id) {
            this.associational_word_id = associational_word_id;
            return this;
        }

        public JSONObject build() {
            try {
                JSONObject jsonObject = new JSONObject();
                // These two are put even when null; a null value drops the name, while an empty
                // string is written as "".
                jsonObject.put("search_word", search_word);
                jsonObject.put("result_classify", result_classify);
                jsonObject.put("search_result", search_result);
                if (!TextUtils.isEmpty(search_time)){
                    jsonObject.put("search_time",search_time);
                }
                if (!TextUtils.isEmpty(input_search_content)){
                    jsonObject.put("input_search_content",input_search_content);
                }
                if (!TextUtils.isEmpty(associational_word_id)){
                    jsonObject.put("associational_word_id",associational_word_id);
                }
                return jsonObject;
            } catch (Exception e) {
                return null;
            }
        }
    }
}
