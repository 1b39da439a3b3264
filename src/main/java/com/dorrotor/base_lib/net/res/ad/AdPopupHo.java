/*
 * Popup group holding a flag, a time window, an id and its list of AdPopupDetailHo entries.
 * endTime and id are public fields, while the rest are private with getters only.
 */
package com.dorrotor.base_lib.net.res.ad;

import java.util.List;

public class AdPopupHo {
    private int flag;
    private long startTime;
    public long endTime;
    private List<AdPopupDetailHo> publicPopUpDetailVO;
    public long id;

    public int getFlag() {
        return flag;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<AdPopupDetailHo> getPublicPopUpDetailVO() {
        return publicPopUpDetailVO;
    }

    public long getId() {
        return id;
    }
}
