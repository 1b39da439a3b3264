/*
 * Live room data for the viewer side. It adds three pull-stream addresses, in RTMP, FLV and HLS
 * formats, and a replay flag to the shared room fields.
 */
package com.dorrotor.base_lib.net.live;

public class LivePlayBean extends BaseLiveBean {

    /**
     * RTMP address for pulling the stream; the FLV and HLS fields below hold addresses in the
     * other two formats.
     */
    private String rtmpPullStreamUrl;
    //后期如果需要进行播放 应该使用这个，延时低
    private String flvPullStreamUrl;
    //后期对于IOS可能需要使用这个
    private String hlsPullStreamUrl;
    private int hasRecord;  //是否有回播 0-未生成 1-生成

    public String getRtmpPullStreamUrl() {
        return rtmpPullStreamUrl;
    }

    public void setRtmpPullStreamUrl(String rtmpPullStreamUrl) {
        this.rtmpPullStreamUrl = rtmpPullStreamUrl;
    }

    public String getFlvPullStreamUrl() {
        return flvPullStreamUrl;
    }

    public void setFlvPullStreamUrl(String flvPullStreamUrl) {
        this.flvPullStreamUrl = flvPullStreamUrl;
    }

    public String getHlsPullStreamUrl() {
        return hlsPullStreamUrl;
    }

    public void setHlsPullStreamUrl(String hlsPullStreamUrl) {
        this.hlsPullStreamUrl = hlsPullStreamUrl;
    }

    public int getHasRecord() {
        return hasRecord;
    }

    public void setHasRecord(int hasRecord) {
        this.hasRecord = hasRecord;
    }
}
