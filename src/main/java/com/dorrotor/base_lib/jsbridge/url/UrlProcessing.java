package com.dorrotor.base_lib.jsbridge.url;

import com.dorrotor.base_lib.utils.AppHostReplaceUtils;

/**
 * Prepares a URL before the web container loads it: a share host is put back to its app host (as
 * H5LinkSkipper and ARouterEx.Base.skipToNormalWebPage do), so a link that came in by any route
 * opens on the app host. Processing a processed URL changes nothing.
 */
public class UrlProcessing {

    public static String process(String url) {
        return AppHostReplaceUtils.replaceToAppHost(url);
    }
}
