/*
 * Maps a playback speed constant to its on-screen label.
 */
package dyp.com.library.nico.util;

import dyp.com.library.nico.view.widget.VideoPlaySpeedConstant;

public class PlaySpeedUtil {
    public static String getPlaySpeedDessc(VideoPlaySpeedConstant videoPlaySpeed) {
        // Default label; SPEED100, null and any constant not listed below all return it, while for
        // example SPEED125 returns "1.25X".
        String videoPlaySpeedStr = "倍速";
        if (videoPlaySpeed == VideoPlaySpeedConstant.SPEED200) {
            videoPlaySpeedStr = "2.0X";
        } else if (videoPlaySpeed == VideoPlaySpeedConstant.SPEED150) {
            videoPlaySpeedStr = "1.5X";
        } else if (videoPlaySpeed == VideoPlaySpeedConstant.SPEED125) {
            videoPlaySpeedStr = "1.25X";
        } else if (videoPlaySpeed == VideoPlaySpeedConstant.SPEED100) {
            videoPlaySpeedStr = "倍速";
        } else if (videoPlaySpeed == VideoPlaySpeedConstant.SPEED075) {
            videoPlaySpeedStr = "0.75X";
        }
        return videoPlaySpeedStr;
    }
}
