/*
 * Defines the keys for share targets and a static map from each key to its display label and icon,
 * filled once when the class loads. ShareDialog.share looks a tapped key up here to get the label
 * it reports to its listener. The map keys are written as literal strings equal to the constants,
 * so a constant and its entry must be changed together or the lookup misses.
 */
package com.dorrotor.base_lib.widget.share;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.widget.share.adapter.ShareItemBean;

import java.util.HashMap;
import java.util.Map;

public class ShareConstants {
    public static final String COPYLINK = "copyLink";
    public static final String QQ = "qq";
    public static final String SINA = "sina";
    public static final String WX_TIMELINE = "wxTimeline";
    public static final String WX_SESSION = "wxSession";
    public static final String CREATE_COVER = "createCover";

    public static Map<String, ShareItemBean> shareItems;

    static{
        shareItems = new HashMap<>();
        ShareItemBean copyLink = new ShareItemBean("复制链接", R.drawable.base_share_copy_link);
        shareItems.put("copyLink", copyLink);
        ShareItemBean qq = new ShareItemBean("QQ", R.drawable.base_share_qq);
        shareItems.put("qq", qq);
        ShareItemBean sina = new ShareItemBean("微博", R.drawable.base_share_weibo);
        shareItems.put("sina", sina);
        ShareItemBean wxTimeline = new ShareItemBean("朋友圈", R.drawable.base_share_timeline);
        shareItems.put("wxTimeline", wxTimeline);
        ShareItemBean wxSession = new ShareItemBean("微信", R.drawable.base_share_session);
        shareItems.put("wxSession", wxSession);
        ShareItemBean createCover = new ShareItemBean("分享海报", R.drawable.base_share_cover);
        shareItems.put("createCover", createCover);
    }
}
