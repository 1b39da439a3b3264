/*
 * Serializable image entry holding a list of YouhaohuoImageTag, read through one getter.
 */
package com.dorrotor.base_lib.bean;

import java.io.Serializable;
import java.util.List;

public class YouhaohuoImage implements Serializable {
    private List<YouhaohuoImageTag> imageTag;

    public List<YouhaohuoImageTag> getImageTag() {
        return imageTag;
    }
}
