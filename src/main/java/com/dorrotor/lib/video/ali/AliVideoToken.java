/*
 * Wraps the two ways an AliPlayer can be given a video: a plain URL, or a video id with a
 * play-auth credential. Each subclass builds the matching source object in prepareAsync, sets it
 * as the player's data source and then calls prepare, so the caller must pass in a player that
 * already exists. getUniqueTag puts a shared prefix in front of each token's key. equals and
 * hashCode let two tokens for the same video compare as equal.
 */
package com.dorrotor.lib.video.ali;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

import dyp.com.library.player.IVideoToken;
import dyp.com.library.utils.StringUtils;

/**
 *  描述  :  阿里云的视频Token
 **/
public abstract class AliVideoToken implements IVideoToken {

    /**
     * Prefix placed in front of every tag that getUniqueTag builds in both subclasses.
     */
    public static final String AliUniqueTag = "Ali_";


    /**
     * 准备播放
     *
     * @param aliPlayer 阿里云播放实例
     */
    public abstract void prepareAsync(AliPlayer aliPlayer);

    public static class UrlToken extends AliVideoToken {
        private String url;

        public UrlToken(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String getUniqueTag() {
            // String concatenation turns a null url into the text "null": url "a.mp4" gives
            // "Ali_a.mp4", and a null url gives "Ali_null".
            return AliUniqueTag + (url);
        }

        @Override
        public void prepareAsync(AliPlayer aliPlayer) {
            // 创建播放元
            UrlSource urlSource = new UrlSource();
            // The URL passes through StringUtils.notNullToString before it reaches the source, and
            // the data source has to be set before prepare is called.
            urlSource.setUri(StringUtils.notNullToString(getUrl()));
            aliPlayer.setDataSource(urlSource);
            aliPlayer.prepare();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof UrlToken)) return false;

            UrlToken urlToken = (UrlToken) o;

            // Both equality and hashCode depend only on url, and two null urls count as equal.
            return url != null ? url.equals(urlToken.url) : urlToken.url == null;
        }

        @Override
        public int hashCode() {
            return url != null ? url.hashCode() : 0;
        }
    }

    public static class VidAuthenticationToken extends AliVideoToken {
        private String playAuth;
        private String contentId;
        /**
         * Set only by the three-argument constructor or its setter; it plays no part in
         * prepareAsync, getUniqueTag, equals or hashCode.
         */
        private String playUrl;

        public VidAuthenticationToken(String playAuth, String contentId) {
            this.playAuth = playAuth;
            this.contentId = contentId;
        }

        public VidAuthenticationToken(String playAuth, String contentId, String playUrl) {
            this.playAuth = playAuth;
            this.contentId = contentId;
            this.playUrl = playUrl;
        }


        public String getPlayAuth() {
            return playAuth;
        }

        public void setPlayAuth(String playAuth) {
            this.playAuth = playAuth;
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        @Override
        public String getUniqueTag() {
            // The tag is keyed by contentId alone, so two tokens with the same id but different
            // playAuth share a tag while not being equal.
            return AliUniqueTag + (contentId);
        }

        @Override
        public void prepareAsync(AliPlayer aliPlayer) {

            VidAuth vidAuth = new VidAuth();
            // contentId is passed as the vid and playAuth as the credential, both exactly as
            // stored, with no null check.
            vidAuth.setVid(getContentId());
            vidAuth.setPlayAuth(getPlayAuth());
                /* 使用vid+playAuth方式播放 */
            aliPlayer.setDataSource(vidAuth);
            aliPlayer.prepare();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof VidAuthenticationToken)) return false;

            VidAuthenticationToken that = (VidAuthenticationToken) o;

            if (playAuth != null ? !playAuth.equals(that.playAuth) : that.playAuth != null)
                return false;
            return contentId != null ? contentId.equals(that.contentId) : that.contentId == null;
        }

        @Override
        public int hashCode() {
            int result = playAuth != null ? playAuth.hashCode() : 0;
            // Uses the usual 31-multiplier combination, and a null field adds 0: with both fields
            // null the result is 31*0+0 = 0. It uses the same two fields that equals compares.
            result = 31 * result + (contentId != null ? contentId.hashCode() : 0);
            return result;
        }
    }
}
