/*
 * Holds a page's id, title and type, where PAGE_TYPE_MICRO (0) marks a micro page and
 * PAGE_TYPE_NATIVE (1) a native page, the same pageType values the exposure page check uses. All
 * three values are set once in the constructor.
 */
package com.dorrotor.base_lib.exposure.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ExPageBean {
    public static final int PAGE_TYPE_MICRO = 0; //微页面
    public static final int PAGE_TYPE_NATIVE = 1; //原生页面

    private String id; //页面id
    private String title; //页面title
    private int pageType; //0：微页面，1：原生页面

    public ExPageBean(String id, String title, int pageType) {
        this.id = id;
        this.title = title;
        this.pageType = pageType;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getPageType() {
        return pageType;
    }

    /**
     * Kept only in source, not in class files, and it declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageType {
    }

}
