/*
 * Wraps one settings key string. Five shared static instances carry fixed keys, so callers can
 * reuse them instead of building new ones.
 */
package com.dorrotor.base_lib.net.req;

public class EducationCommonSettingReq {
    /**
     * These instances are shared by all callers; the static fields are not final and key is public
     * with a setter, so reassigning either changes what every other caller sees.
     */
    public static EducationCommonSettingReq BannerResourceExtends = new EducationCommonSettingReq("early_banner_resource_new_extends");
    public static EducationCommonSettingReq BannerResourceFree = new EducationCommonSettingReq("early_banner_resource_new_free");
    public static EducationCommonSettingReq EcehomeSocialInfo = new EducationCommonSettingReq("early_social_lesson");
    public static EducationCommonSettingReq EcehomeEarlyTrain = new EducationCommonSettingReq("early_train_setting");
    public static EducationCommonSettingReq EcehomeCustomSSwitch = new EducationCommonSettingReq("early_custom_service_switch");

    public String key;

    public EducationCommonSettingReq(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
