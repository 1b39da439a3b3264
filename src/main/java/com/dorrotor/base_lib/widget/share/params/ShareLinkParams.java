/*
 * Carries what a link share needs: title, description, link, thumbnail, optional WeChat
 * mini-program fields and a distribution flag. The link is stored raw. It is adjusted only when
 * read through getProtectedShareLink, which first adds an assistPlatform query parameter and then
 * passes the result to AppHostReplaceUtils.replaceToShareHost. The four-argument constructor
 * delegates to the five-argument one with the distribution flag off.
 */
package com.dorrotor.base_lib.widget.share.params;

import android.graphics.Bitmap;
import android.net.Uri;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.utils.AppHostReplaceUtils;
import com.dorrotor.base_lib.utils.AppUtils;

/**
 * function：分享类参数
 */

public class ShareLinkParams {

    private String shareTitle, shareDesc, shareLink;
    private Bitmap shareThumbBitmap; //分享链接的缩略图

    //以下是微信小程序所特有的参数
    private String wxAppOriginalID = null;
    private String wxAppPages = null;
    private Bitmap wxAppThumbBitmap = null;

    //是否显示分销
    private boolean showDistribution;

    public ShareLinkParams() {

    }

    /**
     * @param shareThumbBitmap 分享条目的封面图
     * @param isShowDistribution 是否显示分销
     */
    public ShareLinkParams(String shareTitle, String shareDesc, String shareLink, Bitmap shareThumbBitmap,boolean isShowDistribution) {
        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;
        this.shareLink = shareLink;
        this.shareThumbBitmap = shareThumbBitmap;
        // The mini-program fields start null here and are filled only through their setters.
        this.wxAppOriginalID = null;
        this.wxAppPages = null;
        this.wxAppThumbBitmap = null;
        this.showDistribution = isShowDistribution;
    }

    public ShareLinkParams(String shareTitle, String shareDesc, String shareLink, Bitmap shareThumbBitmap) {
        this(shareTitle,shareDesc,shareLink,shareThumbBitmap,false);
    }

    public Bitmap getWxAppThumbBitmap() {
        return wxAppThumbBitmap;
    }

    public void setWxAppThumbBitmap(Bitmap wxAppThumbBitmap) {
        this.wxAppThumbBitmap = wxAppThumbBitmap;
    }

    public String getWxAppOriginalID() {
        return wxAppOriginalID;
    }

    public void setWxAppOriginalID(String wxAppOriginalID) {
        this.wxAppOriginalID = wxAppOriginalID;
    }

    public String getWxAppPages() {
        return wxAppPages;
    }

    public void setWxAppPages(String wxAppPages) {
        this.wxAppPages = wxAppPages;
    }


    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    @Deprecated
    public String getShareLink() {
        return shareLink;
    }

    /**
     * 加入助手字段并替换为分享域名
     * @return
     */
    public String getProtectedShareLink() {
        // Order matters here: the parameter is added to the stored link first, and the host is
        // then swapped on the already extended link.
        String shareLink = shareLinkWithAssistPlatform();
        shareLink = AppHostReplaceUtils.replaceToShareHost(shareLink);
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public Bitmap getShareThumbBitmap() {
        return shareThumbBitmap;
    }

    public void setShareThumbBitmap(Bitmap shareThumbBitmap) {
        this.shareThumbBitmap = shareThumbBitmap;
    }

    public void setShowDistribution(boolean showDistribution) {
        this.showDistribution = showDistribution;
    }

    public boolean isShowDistribution() {
        return showDistribution;
    }


    /**
     * 加入助手字段
     * @return
     */
    private String shareLinkWithAssistPlatform(){
        String mShareLink = shareLink;
        // This is a plain substring test over the whole link, so assistPlatform anywhere in it,
        // whether in the path, the fragment or another parameter, suppresses the append. shareLink
        // must be non-null here, or contains throws NullPointerException.
        if(!shareLink.contains("assistPlatform")) {
            // For example, a link ending in ?id=1 becomes ?id=1&assistPlatform=NgmmApp, or ends in
            // nicobox instead when AppUtils.isNicoboxApp is true for the application context.
            mShareLink = Uri.parse(shareLink).buildUpon().appendQueryParameter("assistPlatform", AppUtils.isNicoboxApp(BaseApplication.appContext) ? "nicobox" : "NgmmApp").build().toString();
        }
        return mShareLink;
    }
}
