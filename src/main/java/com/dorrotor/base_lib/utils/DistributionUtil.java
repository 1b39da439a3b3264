package com.dorrotor.base_lib.utils;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Share links of distribution members carry the sharer's user id, so that orders made through
 * them are credited to the sharer.
 */
public class DistributionUtil {

    private static final String DIST_USER_ID = "distUserId";

    /**
     * The link with the user's id added; an empty link comes back as it is.
     */
    public static String getDistUrl(String url, long userId) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        if (uri.getQueryParameter(DIST_USER_ID) != null) {
            return url;
        }
        return uri.buildUpon().appendQueryParameter(DIST_USER_ID, String.valueOf(userId)).build().toString();
    }

    /**
     * The link to share: with the user's id for a distribution member, as it is for anyone else.
     */
    public static String getFinalLink(boolean isJoinDistribution, String url, long userId) {
        return isJoinDistribution ? getDistUrl(url, userId) : url;
    }
}
