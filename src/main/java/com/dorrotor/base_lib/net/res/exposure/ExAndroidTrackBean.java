/*
 * Tracking settings as public lists: page, component and user identifiers plus events with a time
 * and an area. ExValueData nests this object under data.androidTrack.
 */
package com.dorrotor.base_lib.net.res.exposure;

import java.util.List;

public class ExAndroidTrackBean {

    public List<String> page;
    public List<String> component;
    public List<ExEvent> event;
    public List<String> userList;

    /**
     * Inner, not static, so each ExEvent belongs to an enclosing ExAndroidTrackBean; no unit for
     * time or area is given here.
     */
    public class ExEvent {
        public String eventName;
        public float time;
        public float area;

        @Override
        public String toString() {
            return "ExEvent{" +
                    "eventName='" + eventName + '\'' +
                    ", time=" + time +
                    ", area=" + area +
                    '}';
        }
    }

    /**
     * Prints page, component and event but not userList.
     */
    @Override
    public String toString() {
        return "ExposurePageVo{" +
                "page='" + page + '\'' +
                ", component=" + component +
                ", event=" + event +
                '}';
    }
}
