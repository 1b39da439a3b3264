/*
 * Serializable holder of one tag name, exposed through a getter only.
 */
package com.dorrotor.base_lib.bean;

import java.io.Serializable;

public class PostImageTagInfo implements Serializable {
    private String tagName;

    public String getTagName() {
        return tagName;
    }
}
