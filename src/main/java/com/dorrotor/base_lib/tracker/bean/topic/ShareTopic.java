/*
 * Holds the details of sharing one topic: topic name, method, position and URL. The Builder
 * gathers the values, and build passes it to the private constructor, which copies them through
 * the public setters into a new instance; those setters also let the fields change after building.
 */
package com.dorrotor.base_lib.tracker.bean.topic;

public class ShareTopic {
    String topic_name;
    String share_method;
    String position;
    String share_url;

    /**
     * Reachable only through Builder.build; values are copied at that moment, so later builder
     * calls don't change an object already built.
     */
    private ShareTopic(Builder builder) {
        setTopic_name(builder.topic_name);
        setShare_method(builder.share_method);
        setPosition(builder.position);
        setShare_url(builder.share_url);
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getShare_method() {
        return share_method;
    }

    public void setShare_method(String share_method) {
        this.share_method = share_method;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }


    public static final class Builder {
        private String topic_name;
        private String share_method;
        private String position;
        private String share_url;

        public Builder() {
        }

        public Builder topic_name(String val) {
            topic_name = val;
            return this;
        }

        public Builder share_method(String val) {
            share_method = val;
            return this;
        }

        public Builder position(String val) {
            position = val;
            return this;
        }

        public Builder share_url(String val) {
            share_url = val;
            return this;
        }

        /**
         * Can be called more than once; each call returns a separate object with the builder's
         * current values.
         */
        public ShareTopic build() {
            return new ShareTopic(this);
        }
    }

}
