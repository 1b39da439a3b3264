/*
 * Callbacks the banner raises: open a tapped image's page, and pause video.
 */
package com.dorrotor.base_lib.widget.viewpager.coursevp;

import java.util.List;

public interface MathBannerListener {

    void openBannerImagePage(int position, List<String> bannerImage);

    void pauseVideo();
}
