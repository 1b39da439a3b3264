/*
 * Single callback reporting a DLNA playback status change through isStartPlay.
 */
package dyp.com.library.nico.view;

public interface  IVideoDLNAFunction {
    /**
     * 乐播播放状态改变
     */
    void onDLNAPlayStatusChange(boolean isStartPlay);
}
