package com.dorrotor.base_lib.jsbridge.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Poster data that the H5 page sends with a share: the poster image and the cover images of the
 * distribution-task poster. fastjson fills it through the setters.
 */
public class PostersData implements Serializable {

    private String image_poster;
    private List<String> coverList;

    public String getImage_poster() {
        return image_poster;
    }

    public List<String> getCoverList() {
        return coverList;
    }

    public void setImage_poster(String image_poster) {
        this.image_poster = image_poster;
    }

    public void setCoverList(List<String> coverList) {
        this.coverList = coverList;
    }
}
