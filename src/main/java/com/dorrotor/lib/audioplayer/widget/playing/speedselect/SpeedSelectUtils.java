/*
 * Builds the default list of five speed options in display order, all unselected. Each call
 * returns a new list, so selection flags set on one list do not leak into another.
 */
package com.dorrotor.lib.audioplayer.widget.playing.speedselect;

import java.util.ArrayList;

public class SpeedSelectUtils {

    public static final float SPEED_SPECIAL = 0.9f;

    public static ArrayList<AudioPlaySpeedItemBean> createInitItems() {

        ArrayList<AudioPlaySpeedItemBean> beans = new ArrayList<>();

        // This option stores the rate 0.9f, the same value as SPEED_SPECIAL, while its label names
        // 0.7; code comparing rates sees 0.9f.
        AudioPlaySpeedItemBean bean0_7 = new AudioPlaySpeedItemBean(0.9f, "0.7倍速");
        AudioPlaySpeedItemBean bean1_0 = new AudioPlaySpeedItemBean(1.0f, "正常倍速");
        AudioPlaySpeedItemBean bean1_25 = new AudioPlaySpeedItemBean(1.25f, "1.25倍速");
        AudioPlaySpeedItemBean bean1_5 = new AudioPlaySpeedItemBean(1.5f, "1.5倍速");
        AudioPlaySpeedItemBean bean2_0 = new AudioPlaySpeedItemBean(2.0f, "2.0倍速");

        beans.add(bean0_7);
        beans.add(bean1_0);
        beans.add(bean1_25);
        beans.add(bean1_5);
        beans.add(bean2_0);

        return beans;
    }
}
