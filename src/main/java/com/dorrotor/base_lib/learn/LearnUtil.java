/*
 * Stores and reads the user's learn version through SharePreferenceUtils, comparing the saved int
 * with the two version constants below.
 */
package com.dorrotor.base_lib.learn;

import com.dorrotor.base_lib.utils.SharePreferenceUtils;

public class LearnUtil {

    /**
     * 旧版本
     */
    public static final int VERSION_OLD = 1;

    /**
     * 学习改版新版本
     */
    public static final int VERSION_NEW_0_3 = 2;

    /**
     * If the saved value matches neither constant, both isOldVersion and isNewVersion return
     * false.
     */
    public static boolean isOldVersion() {
        return SharePreferenceUtils.getUserLearnVersion() == VERSION_OLD;
    }

    public static boolean isNewVersion() {
        return SharePreferenceUtils.getUserLearnVersion() == VERSION_NEW_0_3;
    }

    public static void changeToOldVersion() {
        SharePreferenceUtils.updateLearnVersion(VERSION_OLD);
    }

    public static void changeToNewVersion() {
        SharePreferenceUtils.updateLearnVersion(VERSION_NEW_0_3);
    }
}
