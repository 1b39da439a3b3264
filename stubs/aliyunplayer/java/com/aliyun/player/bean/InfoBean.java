// Stand-in for the Aliyun player SDK (com.aliyun.player.bean), written from the app's calls.
package com.aliyun.player.bean;

/** One info event from the player: its kind and a numeric value. */
public class InfoBean {

    private final InfoCode code;
    private final long extraValue;

    public InfoBean(InfoCode code, long extraValue) {
        this.code = code;
        this.extraValue = extraValue;
    }

    public InfoCode getCode() {
        return code;
    }

    public long getExtraValue() {
        return extraValue;
    }
}
