/*
 * Read-only course entry: a numeric id and a name, with no setters.
 */
package com.dorrotor.base_lib.bean;

public class CourseItemBean {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
