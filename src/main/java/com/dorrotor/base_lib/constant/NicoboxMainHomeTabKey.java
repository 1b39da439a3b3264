/*
 * Bottom tab keys for this home screen. Both tab keys begin with TAB_NICOBOX_KEY, so a prefix test
 * on it matches either one.
 */
package com.dorrotor.base_lib.constant;

public class NicoboxMainHomeTabKey {
    //课程
    public static final String TAB_COURSE = "tab_nicobox_course";
    public static final String TAB_PARENT = "tab_nicobox_parent";

    public static final String TAB_NICOBOX_KEY = "tab_nicobox_";

    /**
     * 默认日常选中的key
     */
    public static String defSelectionTabKey() {
        return TAB_COURSE;
    }
}
