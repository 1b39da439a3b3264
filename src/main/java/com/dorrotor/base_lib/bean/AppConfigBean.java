/*
 * Holds app configuration values as String fields, each with a getter and setter, plus nested
 * classes for typed values. Only the search copy text is turned into an object here:
 * getSearchCopywrittingBean parses it with JSONUtils into SearchCopywrittingBean. Every other
 * getter returns its text exactly as stored. No field has an initializer, so any value that was
 * never set reads as null.
 */
package com.dorrotor.base_lib.bean;

import com.dorrotor.base_lib.utils.JSONUtils;

/**
 * Config相关
 */
public class AppConfigBean {
    /**
     * Each field name matches its getter and setter names character for character, including
     * underscores and suffixes such as _ANDROID, so renaming one means renaming all three.
     */
    private String forceguide;

    private String app;

    private String watermarkTemplateGroupId;

    private String gendu_audio_use_lame;

    private String androidAppLaunch;

    //ios审核开关
    private String iosVerifySwitch;

    private String agreementConfig;

    private String live_pull_play_mode;

    private String openSLSData;

    private String collectSLSData;

    private String gendu_record_processed;

    private String gendu_upload_time;

    private String nicobox_main_login_ANDROID;

    private String openNewEncyclopedia_ANDROID;

    private String showCourseTabStyle;

    //评测弹窗开关
    private String evaluationPopSwitch;

    private String gendu_audio_compose;

    private String gendu_mic_baseline_android;

    private String gendu_mic_baseline_ios;

    private String gendu_hz_android;

    // 发布视频压缩控制
    private String publishVideoCompress;

    private String gendu_tempo_fly_time_android;

    private String gendu_tempo_fly_time_iphone;

    private String gendu_tempo_fly_time_ipad;

    //分享文案
    private String distShareText;

    // 视频清晰度设置
    private String videoResolutionRatio;

    //搜索框文案配置信息
    private String searchCopywritting;

    private String community_photo_check;

    //APP跳转地址替换
    private String appHostReplaceInfo;

    //appHostReplaceInfo key
    private String appHostReplaceKey;

    //游客模式开关
    private String guest_switch;

    //flutter页面配置（android）
    private String flutter_page_config_android;

    private String temp_fushi_share_size;

    private String ios_game_app_verify;

    //游戏清理缓存开关
    private String gameClearCache;

    //游戏默认支付渠道
    private String game_default_pay_channel;

    public String getForceguide() {
        return forceguide;
    }

    public void setForceguide(String forceguide) {
        this.forceguide = forceguide;
    }

    public String getGendu_audio_use_lame() {
        return gendu_audio_use_lame;
    }

    public void setGendu_audio_use_lame(String gendu_audio_use_lame) {
        this.gendu_audio_use_lame = gendu_audio_use_lame;
    }

    /**
     * Typed holder with a long fetch interval and a boolean. Neither is read from androidAppLaunch
     * in this class, and they stay 0 and false until their setters run.
     */
    public static class AndroidAppLaunch {
        //广告接口获取间隔
        private long advertFetchTime;

        private boolean frontBackOff;

        public long getAdvertFetchTime() {
            return advertFetchTime;
        }

        public void setAdvertFetchTime(long advertFetchTime) {
            this.advertFetchTime = advertFetchTime;
        }

        public boolean isFrontBackOff() {
            return frontBackOff;
        }

        public void setFrontBackOff(boolean frontBackOff) {
            this.frontBackOff = frontBackOff;
        }
    }

    /**
     * Receives the object that getSearchCopywrittingBean parses from the searchCopywritting text,
     * with one String per content section. Any section without a value stays null.
     */
    public static class SearchCopywrittingBean {
        //百科的文案
        private String encyclopedia;
        //辅食的文案
        private String assistedFood;
        //居家的文案
        private String home;
        //学院的文案
        private String college;
        //商城的文案
        private String store;
        //社区的文案
        private String community;

        public String getEncyclopedia() {
            return encyclopedia;
        }

        public void setEncyclopedia(String encyclopedia) {
            this.encyclopedia = encyclopedia;
        }

        public String getAssistedFood() {
            return assistedFood;
        }

        public void setAssistedFood(String assistedFood) {
            this.assistedFood = assistedFood;
        }

        public String getHome() {
            return home;
        }

        public void setHome(String home) {
            this.home = home;
        }

        public String getCollege() {
            return college;
        }

        public void setCollege(String college) {
            this.college = college;
        }

        public String getStore() {
            return store;
        }

        public void setStore(String store) {
            this.store = store;
        }

        public String getCommunity() {
            return community;
        }

        public void setCommunity(String community) {
            this.community = community;
        }
    }

    /**
     * Its three flags start false, so a new instance has guest mode off and allows adding neither
     * a user nor a baby.
     */
    public static class GuestSwitchBean {

        //游客模式是否开启
        private boolean status;

        //是否可以添加用户信息
        private boolean addUser;

        //是否可以添加宝宝信息
        private boolean addBaby;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public boolean isAddBaby() {
            return addBaby;
        }

        public void setAddBaby(boolean addBaby) {
            this.addBaby = addBaby;
        }

        public boolean isAddUser() {
            return addUser;
        }

        public void setAddUser(boolean addUser) {
            this.addUser = addUser;
        }
    }

    /**
     * The gendu_tempo_fly_time value is kept separately for android, iphone and ipad, and each has
     * its own accessor pair.
     */
    public String getGendu_tempo_fly_time_ipad() {
        return gendu_tempo_fly_time_ipad;
    }

    public void setGendu_tempo_fly_time_ipad(String gendu_tempo_fly_time_ipad) {
        this.gendu_tempo_fly_time_ipad = gendu_tempo_fly_time_ipad;
    }

    public String getGendu_record_processed() {
        return gendu_record_processed;
    }

    public void setGendu_record_processed(String gendu_record_processed) {
        this.gendu_record_processed = gendu_record_processed;
    }

    public String getShowCourseTabStyle() {
        return showCourseTabStyle;
    }

    public void setShowCourseTabStyle(String showCourseTabStyle) {
        this.showCourseTabStyle = showCourseTabStyle;
    }

    public String getCollectSLSData() {
        return collectSLSData;
    }

    public void setCollectSLSData(String collectSLSData) {
        this.collectSLSData = collectSLSData;
    }

    public String getCommunity_photo_check() {
        return community_photo_check;
    }

    public void setCommunity_photo_check(String community_photo_check) {
        this.community_photo_check = community_photo_check;
    }

    public String getGendu_upload_time() {
        return gendu_upload_time;
    }

    public void setGendu_upload_time(String gendu_upload_time) {
        this.gendu_upload_time = gendu_upload_time;
    }

    public String getLive_pull_play_mode() {
        return live_pull_play_mode;
    }

    public void setLive_pull_play_mode(String live_pull_play_mode) {
        this.live_pull_play_mode = live_pull_play_mode;
    }

    /**
     * Returns the stored text unchanged. Any check of which pay channel it names is up to the
     * caller.
     */
    public String getGame_default_pay_channel() {
        return game_default_pay_channel;
    }

    public void setGame_default_pay_channel(String game_default_pay_channel) {
        this.game_default_pay_channel = game_default_pay_channel;
    }

    public String getIos_game_app_verify() {
        return ios_game_app_verify;
    }

    public void setIos_game_app_verify(String ios_game_app_verify) {
        this.ios_game_app_verify = ios_game_app_verify;
    }

    public String getIosVerifySwitch() {
        return iosVerifySwitch;
    }

    public void setIosVerifySwitch(String iosVerifySwitch) {
        this.iosVerifySwitch = iosVerifySwitch;
    }

    public String getGendu_audio_compose() {
        return gendu_audio_compose;
    }

    public void setGendu_audio_compose(String gendu_audio_compose) {
        this.gendu_audio_compose = gendu_audio_compose;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getTemp_fushi_share_size() {
        return temp_fushi_share_size;
    }

    public void setTemp_fushi_share_size(String temp_fushi_share_size) {
        this.temp_fushi_share_size = temp_fushi_share_size;
    }

    public String getGameClearCache() {
        return gameClearCache;
    }

    public void setGameClearCache(String gameClearCache) {
        this.gameClearCache = gameClearCache;
    }

    public String getGendu_hz_android() {
        return gendu_hz_android;
    }

    public void setGendu_hz_android(String gendu_hz_android) {
        this.gendu_hz_android = gendu_hz_android;
    }

    /**
     * Returns the raw switch text, not a parsed GuestSwitchBean. Callers that need the status,
     * addUser or addBaby flags must convert it themselves.
     */
    public String getGuest_switch() {
        return guest_switch;
    }

    public void setGuest_switch(String guest_switch) {
        this.guest_switch = guest_switch;
    }

    /**
     * Returns the replacement text as stored. This class neither reads it nor applies it to any
     * host.
     */
    public String getAppHostReplaceInfo() {
        return appHostReplaceInfo;
    }

    public void setAppHostReplaceInfo(String appHostReplaceInfo) {
        this.appHostReplaceInfo = appHostReplaceInfo;
    }

    public String getAppHostReplaceKey() {
        return appHostReplaceKey;
    }

    public void setAppHostReplaceKey(String appHostReplaceKey) {
        this.appHostReplaceKey = appHostReplaceKey;
    }

    public String getSearchCopywritting() {
        return searchCopywritting;
    }

    public void setSearchCopywritting(String searchCopywritting) {
        this.searchCopywritting = searchCopywritting;
    }

    public String getVideoResolutionRatio() {
        return videoResolutionRatio;
    }

    public void setVideoResolutionRatio(String videoResolutionRatio) {
        this.videoResolutionRatio = videoResolutionRatio;
    }

    public String getEvaluationPopSwitch() {
        return evaluationPopSwitch;
    }

    public void setEvaluationPopSwitch(String evaluationPopSwitch) {
        this.evaluationPopSwitch = evaluationPopSwitch;
    }

    public String getGendu_mic_baseline_android() {
        return gendu_mic_baseline_android;
    }

    public void setGendu_mic_baseline_android(String gendu_mic_baseline_android) {
        this.gendu_mic_baseline_android = gendu_mic_baseline_android;
    }

    public String getGendu_mic_baseline_ios() {
        return gendu_mic_baseline_ios;
    }

    public void setGendu_mic_baseline_ios(String gendu_mic_baseline_ios) {
        this.gendu_mic_baseline_ios = gendu_mic_baseline_ios;
    }

    public String getDistShareText() {
        return distShareText;
    }

    public void setDistShareText(String distShareText) {
        this.distShareText = distShareText;
    }

    public String getGendu_tempo_fly_time_android() {
        return gendu_tempo_fly_time_android;
    }

    public void setGendu_tempo_fly_time_android(String gendu_tempo_fly_time_android) {
        this.gendu_tempo_fly_time_android = gendu_tempo_fly_time_android;
    }

    public String getGendu_tempo_fly_time_iphone() {
        return gendu_tempo_fly_time_iphone;
    }

    public void setGendu_tempo_fly_time_iphone(String gendu_tempo_fly_time_iphone) {
        this.gendu_tempo_fly_time_iphone = gendu_tempo_fly_time_iphone;
    }

    /**
     * The setter comes before its getter here. The order has no effect, and the pair works like
     * the others.
     */
    public void setOpenNewEncyclopedia_ANDROID(String openNewEncyclopedia_ANDROID) {
        this.openNewEncyclopedia_ANDROID = openNewEncyclopedia_ANDROID;
    }


    public String getOpenNewEncyclopedia_ANDROID() {
        return openNewEncyclopedia_ANDROID;
    }

    /**
     * Package-private, so only code in com.dorrotor.base_lib.bean can call it. Each call parses
     * the current searchCopywritting text again and returns a new object, so later
     * setSearchCopywritting calls show up on the next call, and changes made to a returned object
     * are never written back to the text.
     */
    SearchCopywrittingBean getSearchCopywrittingBean(){
        return JSONUtils.parseObject(searchCopywritting,SearchCopywrittingBean.class);
    }

    public String getFlutter_page_config_android() {
        return flutter_page_config_android;
    }

    public void setFlutter_page_config_android(String flutter_page_config_android) {
        this.flutter_page_config_android = flutter_page_config_android;
    }

    public void setWatermarkTemplateGroupId(String watermarkTemplateGroupId) {
        this.watermarkTemplateGroupId = watermarkTemplateGroupId;
    }

    public String getWatermarkTemplateGroupId() {
        return watermarkTemplateGroupId;
    }

    public void setAgreementConfig(String agreementConfig) {
        this.agreementConfig = agreementConfig;
    }

    public String getAgreementConfig() {
        return agreementConfig;
    }

    /**
     * Returns the raw text, not an AndroidAppLaunch object. Converting it is left to the caller.
     */
    public String getAndroidAppLaunch() {
        return androidAppLaunch;
    }

    public void setAndroidAppLaunch(String androidAppLaunch) {
        this.androidAppLaunch = androidAppLaunch;
    }

    public String getPublishVideoCompress() {
        return publishVideoCompress;
    }

    public void setPublishVideoCompress(String publishVideoCompress) {
        this.publishVideoCompress = publishVideoCompress;
    }

    public String getNicobox_main_login_ANDROID() {
        return nicobox_main_login_ANDROID;
    }

    public void setNicobox_main_login_ANDROID(String nicobox_main_login_ANDROID) {
        this.nicobox_main_login_ANDROID = nicobox_main_login_ANDROID;
    }

    public String getOpenSLSData() {
        return openSLSData;
    }

    public void setOpenSLSData(String openSLSData) {
        this.openSLSData = openSLSData;
    }


    /**
     * Reads the field declared at the end of the class. Java fields are visible to all methods
     * whatever their position, and this one is null until setUrlConfig runs.
     */
    public String getUrlConfig() {
        return urlConfig;
    }

    public void setUrlConfig(String urlConfig) {
        this.urlConfig = urlConfig;
    }

    /**
     * The last String field. It has no initializer, so it starts null like the fields above.
     */
    private String urlConfig;

}
