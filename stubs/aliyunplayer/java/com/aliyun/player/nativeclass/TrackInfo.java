// Stand-in for the Aliyun player SDK (com.aliyun.player.nativeclass), written from the app's calls.
package com.aliyun.player.nativeclass;

/** One selectable stream of a media: its position in the track list and its definition name. */
public class TrackInfo {

    private final int index;
    private final String vodDefinition;

    public TrackInfo(int index, String vodDefinition) {
        this.index = index;
        this.vodDefinition = vodDefinition;
    }

    public int getIndex() {
        return index;
    }

    /** "FD", "LD", "SD", "HD", "2K", "4K" or "OD" (original). */
    public String getVodDefinition() {
        return vodDefinition;
    }
}
