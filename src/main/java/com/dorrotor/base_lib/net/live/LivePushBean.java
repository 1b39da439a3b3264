/*
 * Live room data for the broadcaster side, adding the room's duration and the push-stream address
 * to the shared room fields.
 */
package com.dorrotor.base_lib.net.live;

public class LivePushBean extends BaseLiveBean {

    //直播间时长
    private long liveTime;

    private String pushStreamUr;

    public String getPushStreamUr() {
        return pushStreamUr;
    }

    public void setPushStreamUr(String pushStreamUr) {
        this.pushStreamUr = pushStreamUr;
    }

    public long getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(long liveTime) {
        this.liveTime = liveTime;
    }
}
