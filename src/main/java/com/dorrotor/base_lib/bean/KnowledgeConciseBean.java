/*
 * Holds a try flag that can only be read and a tag that can be read and set.
 */
package com.dorrotor.base_lib.bean;

public class KnowledgeConciseBean {
    private boolean tryFlag;
    private String tag;

    public boolean isTryFlag() {
        return tryFlag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
