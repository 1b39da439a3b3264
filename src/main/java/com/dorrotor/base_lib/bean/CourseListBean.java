/*
 * Serializable, but it has no fields, so an instance carries no data.
 */
package com.dorrotor.base_lib.bean;

import java.io.Serializable;

public class CourseListBean implements Serializable {
}
