// Stand-in for the Aliyun player SDK (com.aliyun.player.nativeclass), written from the app's calls.
package com.aliyun.player.nativeclass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What a prepared source offers: its tracks, in the order selectTrack indexes them. */
public class MediaInfo {

    private final List<TrackInfo> trackInfos;

    public MediaInfo(List<TrackInfo> trackInfos) {
        this.trackInfos = Collections.unmodifiableList(new ArrayList<>(trackInfos));
    }

    public List<TrackInfo> getTrackInfos() {
        return trackInfos;
    }
}
