// Stand-in for the Aliyun player SDK (com.aliyun.player.source), written from the app's calls.
package com.aliyun.player.source;

/**
 * A source given by a video id and a play authorisation. The stand-in player resolves it against
 * no remote service: it only checks that the authorisation names the video id.
 */
public class VidAuth {

    private String vid;
    private String playAuth;

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVid() {
        return vid;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public String getPlayAuth() {
        return playAuth;
    }
}
