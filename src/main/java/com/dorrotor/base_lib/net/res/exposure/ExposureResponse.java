/*
 * Public-field record of an int id, create and update times as longs, and an unparsed string
 * value.
 */
package com.dorrotor.base_lib.net.res.exposure;

public class ExposureResponse {
    public int id;
    public long createTime;
    public long updateTime;
    public String value;
}
