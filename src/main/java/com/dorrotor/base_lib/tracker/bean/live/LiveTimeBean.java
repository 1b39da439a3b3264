/*
 * Builds a JSON payload for a live-stream tracking event from an activity name and status set
 * through chained setters, stamping it with the clock time at the moment build is called.
 */
package com.dorrotor.base_lib.tracker.bean.live;

import org.json.JSONObject;

public class LiveTimeBean {

    public static class Builder{
        private String business_line;
        private String activity_name;
        private String activity_status;
        private long timestamp;

        public Builder setActivity_name(String activity_name) {
            this.activity_name = activity_name;
            return this;
        }

        public Builder setActivity_status(String activity_status) {
            this.activity_status = activity_status;
            return this;
        }

        /**
         * The business_line key always gets a fixed label, and timestamp comes from the clock at
         * this call; any exception from JSONObject makes build return null, so callers must handle
         * null.
         */
        public JSONObject build(){
            try {
                JSONObject jo = new JSONObject();
                jo.put("business_line", "直播");
                jo.put("activity_name", activity_name);
                jo.put("activity_status", activity_status);
                jo.put("timestamp", System.currentTimeMillis());
                return jo;
            }catch (Exception e){
                return null;
            }

        }
    }
}
