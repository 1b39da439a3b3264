/*
 * Adds a cover URL to the base builder, which DouyinVideoView.initVideoData hands to its cover
 * view.
 */
package dyp.com.library.nico.douyin;

import dyp.com.library.view.builder.VideoBuilder;

public class DouyinVideoBuilder extends VideoBuilder {

    public String videoCover;

    public DouyinVideoBuilder videoCover(String videoCover) {
        this.videoCover = videoCover;
        return this;
    }
}
