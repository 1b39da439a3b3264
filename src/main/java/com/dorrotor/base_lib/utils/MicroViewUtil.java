package com.dorrotor.base_lib.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes micro-page views to their image: the given width, and the height the image's own ratio
 * gives (read from its URL by PictureUtils.handlerImageInfo).
 */
public class MicroViewUtil {

    /**
     * Sets the view's height for the width; a URL without a size leaves the view as it is.
     */
    public static void setViewHeight(View view, int width, String url) {
        setAndgetViewHeight(view, width, url);
    }

    /**
     * Like setViewHeight, and returns the height set, or the view's own height when the URL
     * carries no size.
     */
    public static int setAndgetViewHeight(View view, int width, String url) {
        int[] info = PictureUtils.handlerImageInfo(url);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (info[0] == 0 || info[1] == 0) {
            return params == null ? view.getHeight() : params.height;
        }
        int height = width * info[1] / info[0];
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.height = height;
        }
        view.setLayoutParams(params);
        return height;
    }
}
