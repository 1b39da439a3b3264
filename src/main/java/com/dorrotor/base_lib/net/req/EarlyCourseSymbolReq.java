/*
 * Wraps one courseSymbol string, set only by the constructor, with null stored as given.
 */
package com.dorrotor.base_lib.net.req;

public class EarlyCourseSymbolReq {
    private String courseSymbol;

    public EarlyCourseSymbolReq(String courseSymbol) {
        this.courseSymbol = courseSymbol;
    }
}
