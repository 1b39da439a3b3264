/*
 * Public-field holder that pairs a live id with a long trend value.
 */
package com.dorrotor.base_lib.net.live.im;

public class LiveTrendUpdateMsgBean {

    public long liveId;
    public long trend;
}
