/*
 * Gathers string constants, each a public static final field set to a literal, and nothing else:
 * there are no methods, no instance state and no call order to keep. Because every value is a
 * compile-time constant, Java copies it into each class that reads it, so a changed value only
 * takes effect in code that is recompiled. The values, not the field names, are what any store
 * compares. Names and values often differ in case and wording, and two fields here share one
 * value. Renaming a field is harmless, but editing a value makes readers look up a different
 * string.
 */
package com.dorrotor.base_lib.constant;

//SharePreference模块id
public class SharePreferenceIds {

    /**
     * The value is the field name itself in upper case. Some fields here follow this pattern while
     * others use lower-case values. Strings compare exactly, so neither style may be rewritten
     * into the other.
     */
    public static final String KEY_SP_PHOTO_CHECK="KEY_SP_PHOTO_CHECK";

    /**
     * Lower-case value. The later series-course fields all extend this same text with longer
     * suffixes, but each is its own literal, so none is built from this one at run time.
     */
    public static final String KEY_SP_SERIES_COURSE = "key_sp_series_course";
    public static final String KEY_CREDIT_OPEN = "key_credit_open";
    public static final String KEY_CREDIT_PROPORTION = "key_credit_proportion";
    /**
     * The mixed case inside the value ('buyGoods') is part of the string and must be kept exactly
     * as written.
     */
    public static final String KEY_CREDIT_OPEN_BUYGOODS = "key_credit_open_buyGoods";

    /**
     * Both advert fields use their own names as values. They are separate from the launch-advert
     * fetch-time field further down, which holds a different string.
     */
    public static final String KEY_ADVERT_FRONT_BACK_OFF = "KEY_ADVERT_FRONT_BACK_OFF";
    public static final String KEY_ADVERT_AFTER_15_MIN = "KEY_ADVERT_AFTER_15_MIN";

    public static final String KEY_IS_MALL_NEWUSER = "key_is_mall_newUser";

    public static final String KEY_USER_EVER_PLAY_WEEK_BOOK_IN_MAIN = "key_user_ever_play_week_book_in_main";

    public static final String KEY_POST_ENTER_POST_EDIT_ACTIVITY = "key_post_enter_post_edit_activity";
    public static final String KEY_POST_ENTER_POST_RELEASE_CONETNT_ACTIVITY = "key_post_enter_post_release_conetnt_activity";
    public static final String KEY_post_release_content_ImgListTips_showed = "key_post_release_content_ImgListTips_showed";

    public static final String KEY_post_release_content_learn_mission_tips_showed = "key_post_release_content_learn_mission_tips_showed";

    /**
     * Both fields hold values distinct from 'key_is_app_newUser' and 'key_is_mall_newUser'
     * elsewhere in this class. No two of these four new-user values are equal.
     */
    public static final String key_is_need_check_app_newUser = "key_is_need_check_app_newUser";
    public static final String key_is_app_newUser_popuped = "key_is_app_newUser_popuped";

    public static final String KEY_FIRST_Enter_Knowledge_Page = "KEY_FIRST_Enter_Knowledge_Page";
    public static final String KEY_FIRST_Enter_Knowledge_Course_Page = "KEY_FIRST_Enter_Knowledge_Course_Page";
    /**
     * The name spells GENDU in capitals, but the value spells Gendu. String comparison is
     * case-sensitive, so the value, not the name, decides which entry matches.
     */
    public static final String KEY_FIRST_Enter_GENDU_Page = "KEY_FIRST_Enter_Gendu_Page";
    public static final String KEY_FIRST_Enter_Early_Learn_Page = "KEY_FIRST_Enter_Early_Learn_Page";
    /**
     * The two app-host values differ only by the trailing '_info'. Dropping or adding that suffix
     * in either one would make them collide or stop matching.
     */
    public static final String KEY_APPHOST_REPLACE = "key_apphost_replace";
    public static final String KEY_APPHOST_REPLACE_INFO = "key_apphost_replace_info";

    public static final String KEY_EARLY_LEARN_TRIAL_POP_INFO = "KEY_EarlyLearnTrialPopInfo";

    /**
     * 使用过包
     */
    public static final String KEY_SP_APP = "app";

    /**
     * 离线缓存时间
     */
    public static final String KEY_SP_GENDU = "gendu";
    public static final String KEY_SP_GENDU_KEY_CACHE_TIME = "cache_time";

    /**
     * 用户信息
     */
    public static final String KEY_SP_USER_INFO = "user";
    /**
     * From here to the skip-bind group, the user fields use short camel-case values such as
     * 'loginType' and 'accessToken', with no 'key_' prefix. None of them repeats another value in
     * this class.
     */
    public static final String KEY_USER_INFO_LOGINTYPE = "loginType";
    public static final String KEY_USER_INFO_ACCESSTOKEN = "accessToken";
    public static final String KEY_USER_INFO_NICKNAME = "nickname";
    public static final String KEY_USER_INFO_USERAVATAR = "userAvatar";
    public static final String KEY_USER_INFO_USERID = "userId";
    public static final String KEY_USER_INFO_ISBINDPHONE = "isBindPhone";
    public static final String KEY_USER_INFO_ISBINDWX = "isBindWx";
    /**
     * 'skipBind' is also the start of the three skipBind...Status values below, but each of those
     * is a whole separate literal and nothing here joins them.
     */
    public static final String KEY_USER_INFO_SKIPBIND = "skipBind";
    public static final String KEY_USER_INFO_MEMBER_CONFIG = "memberConfig";
    public static final String KEY_LAST_LOGIN_TIME = "lastLoginTime";

    public static final String KEY_LEARN_HAS_SIGN_GUIDE = "key_learn_has_sign_guide";
    public static final String KEY_USER_INFO_SKIP_BIND_STATUS_PHONE = "skipBindPhoneStatus";
    public static final String KEY_USER_INFO_SKIP_BIND_STATUS_WX = "skipBindWxStatus";
    public static final String KEY_USER_INFO_SKIP_BIND_STATUS_ORDER = "skipBindOrderStatus";

    public static final String KEY_USER_INFO_HAS_BABYINFO = "hasBaby";
    public static final String KEY_USER_INFO_Vip_level = "viplevel";

    public static final String KEY_USER_INFO_MICRO_DARILY_NEW_COUNT = "key_micro_dailynew_count";

    /**
     * Several names start with a lower-case k. The name style has no effect on the value, which
     * here is the lower-case 'key_last_crash_info'.
     */
    public static final String kEY_LAST_CARSH_INFO = "key_last_crash_info";


    public static final String kEY_PAY_huabeiconfig = "key_pay_huabeiconfig";
    public static final String kEY_MATH_GAME_TOKEN = "key_math_game_token";
    public static final String kEY_GAME_TOKEN = "key_game_token";
    /**
     * 使用过
     */
    public static final String KEY_HAS_USE = "hasUsed-4-4-9";
    /**
     * The two use-markers hold different strings, 'hasUsed' and 'hasUsed-4-4-9'. Each is matched
     * whole, so an entry under one is never found under the other, even though one value begins
     * with the other.
     */
    public static final String kEY_FIRST_USE = "hasUsed";

    /**
     * Several fields have app-config-like names but distinct values: 'key_App_config' here,
     * 'AppConfig' for SP_AppConfig, 'sp_app_config' for KEY_SP_APP_CONFIG,
     * 'key_app_config_tab_config' for the tab config, and 'app' for KEY_SP_APP. Choose the field
     * by its value when matching existing data.
     */
    public static final String key_App_config = "key_App_config";

    public static final String key_MainHomeShowTabsConfig = "key_MainHomeShowTabsConfig";
    public static final String key_MainHomeTabSelectionConfig = "key_MainHomeTabSelectionConfig";
    public static final String KEY_LOGIN_CREDITVALUE = "login_creditvalue";
    public static final String Key_LOGIN_CONTRACT_CHECK_STATUS = "login_contract_check_status";




    public static final String KEY_SP_LIVE_PULL_PLAY_MODE ="live_pull_play_mode";//直播播放地址模型 变量名同apollo框架

    /**
     * These learn-related values keep the camel-case tails of their names
     * ('isShowedParentChildLetter', 'LearnMissionStatistics'), so the mixed case is part of each
     * string.
     */
    public static final String kEY_isShowedParentChildLetter = "key_isShowedParentChildLetter";
    public static final String kEY_LearnMissionStatistics = "key_LearnMissionStatistics";

    public static final String key_LearnPlaceHolder = "key_LearnPlaceHolder";

    public static final String kEY_learnHomeFromMission = "key_learnHomeFromMission";

    public static final String SP_AppConfig = "AppConfig";   //存放由服务器等配置接口返回的app运行配置

    /**
     * The three splash-advert values share the start 'key_SplashAd_' and differ only in their
     * tails ('info', 'info_fetch_time', 'Record'), so they are three separate strings.
     */
    public static final String kEY_SPLASHAD_INFO = "key_SplashAd_info";  //启动广告的信息
    public static final String kEY_SPLASHAD_INFO_FETCH_TIME = "key_SplashAd_info_fetch_time";
    public static final String kEY_SPLASHAD_RECORD = "key_SplashAd_Record";

    public static final String kEY_MAINHOME_POPUPAD_RECORD = "key_MainHome_PopupAd_Record";

    /**
     * Unlike its splash neighbours, this value repeats the field name in upper case, so it does
     * not share their 'key_SplashAd_' start.
     */
    public static final String kEY_SPLASHAD_INFO_FETACH_RESULT = "kEY_SPLASHAD_INFO_FETACH_RESULT";



    /**
     * Holds 'babyInfo', the same string as KEY_BABY_INFO further down. Code using either field
     * compares equal today, and changing only one of the two values would make them differ.
     */
    public static final String KEY_Learn_BABY_INFO = "babyInfo";

    public static final String KEY_LearnMissionCompleteDialogShowTime = "LearnMissionCompleteDialogShow";

    /**
     * 浏览历史记录
     */
    public static final String SP_HISTORY = "history";
    /**
     * The history ids hold 'historyBabyId' and 'historyUserId'. These are distinct from the plain
     * 'babyId' and 'userId' values elsewhere in this class.
     */
    public static final String SP_HISTORY_BABYID = "historyBabyId";
    public static final String SP_HISTORY_USERID = "historyUserId";
    public static final String KEY_flutter_config = "key_flutter_config";

    public static final String KEY_SP_LEBO_BROWSE_UPLOAD_RESULT ="key_sp_lebo_browse_upload_result";

    public static final String KEY_SP_VIDEO_RESOLUTION_RATIO ="videoResolutionRatio";
    /**
     * This value has no key prefix. The five read-after fields below share
     * 'key_sp_read_after_record_' and end in contentid, courseid, categoryid, biztype or
     * releation, and the exact spelling of each tail is part of its string.
     */
    public static final String KEY_SP_READ_AFTER_PLAY_RECORD ="read_after_last_audio_play_record";
    public static final String KEY_SP_READ_AFTER_PLAY_RECORD_CONTENTID ="key_sp_read_after_record_contentid";
    public static final String KEY_SP_READ_AFTER_PLAY_RECORD_COURSEID ="key_sp_read_after_record_courseid";
    public static final String KEY_SP_READ_AFTER_PLAY_RECORD_CATEGORYID ="key_sp_read_after_record_categoryid";
    public static final String KEY_SP_READ_AFTER_PLAY_RECORD_BIZTYPE ="key_sp_read_after_record_biztype";
    public static final String KEY_SP_READ_AFTER_PLAY_RECORD_RELEATION ="key_sp_read_after_record_releation";

    /**
     * 音频播放配置
     */
    public static final String KEY_SP_LAST_AUDIO_PLAY_RECORD = "last_audio_play_record";
    public static final String KEY_LAST_AUDIO_PLAY_RECORD_USERID = "last_audio_play_record_userid";
    public static final String KEY_LAST_AUDIO_PLAY_RECORD_CONTENT_ID = "last_audio_play_record_content_id";
    public static final String KEY_LAST_AUDIO_PLAY_RECORD_GOODS_ID = "last_audio_play_record_goods_id";
    public static final String KEY_LAST_AUDIO_PLAY_RECORD_PLAY_PRECENT = "last_audio_play_record_play_percent";
    public static final String KEY_LAST_AUDIO_PLAY_RECORD_CANCEL = "last_audio_play_record_cancel";
    /**
     * The only value in the audio block that ends with an underscore. The underscore is kept in
     * the constant, so any text joined to it starts right after that character.
     */
    public static final String KEY_LAST_AUDIO_PLAY_BEAN = "last_audio_play_record_audio_bean_";
    public static final String KEY_LAST_AUDIO_PLAY_LIST = "last_audio_play_record_audio_list";
    public static final String KEY_LAST_Learn_music_BEAN = "last_learn_music_bean";


    public static final String KEY_LEARN_REWARD_RULE_CLICKED = "KEY_LEARN_REWARD_RULE_CLICKED";
    public static final String KEY_LEARN_REWARD_VIEWED_TIMES = "KEY_LEARN_REWARD_VIEWED_TIMES";


    /**
     * 音频状态配置
     */
    public static final String KEY_LAST_AUDIO_PLAY_STATE = "last_audio_play_state";
    /**
     * The speed and mode values both extend 'last_audio_play_state', the value of the field above.
     * They are still written as whole literals rather than built from it.
     */
    public static final String KEY_LAST_AUDIO_PLAY_STATE_SPEED = "last_audio_play_state_speed";
    public static final String KEY_LAST_AUDIO_PLAY_STATE_MODE = "last_audio_play_state_mode";
    /**
     * Ends with an underscore, as do KEY_TIPS_TAB, KEY_SHARE_PINTUANV2_COUNT_ and
     * KEY_LAST_AUDIO_PLAY_BEAN. These four are the only values in this class with a trailing
     * underscore.
     */
    public static final String KEY_FIRST_AUDIO_PLAY_ = "key_first_audio_play_";

    /**
     * 环境配置
     */
    public static final String KEY_SP_ENVIRONMENT = "initEnvironment";


    /**
     * Same 'babyInfo' value as KEY_Learn_BABY_INFO above. KEY_BABY_INFO_BABYID holds 'babyId', a
     * different string from both.
     */
    public static final String KEY_BABY_INFO = "babyInfo";
    public static final String KEY_BABY_INFO_BABYID = "babyId";

    /**
     * Both SLS fields use camel-case values with no prefix, and the collect and open values are
     * separate strings.
     */
    public static final String KEY_SP_COLLECT_SLSDATA_LOG = "collectSLSDataLog";
    public static final String KEY_SP_OPEN_SLSDATA_LOG = "openSLSDataLog";

    /**
     * 水印配置
     */
    public static final String KEY_SP_WATERMARK_TEMPLATE_GROUP_ID = "WatermarkTemplateGroupId";

    /**
     * 游戏缓存配置
     */
    public static final String KEY_SP_GAME_CLEAR_CACHE = "gameClearCache";

    /**
     * 直播配置
     */
    public static final String KEY_APOLLO_LIVE_PUSHER_SCENE = "livePusherScene";


    /**
     * 新wiki开关
     */
    public static final String KEY_SP_OPEN_NEW_WIKI = "KEY_SP_OPEN_NEW_WIKI";


    /**
     * 提示tips
     */
    public static final String KEY_TIPS_ZAN = "tipsZan";  //在首页-热门tab中首次点赞后显示，提示纸尿裤商城
    /**
     * Unlike every other tips value, this one ends in an underscore, so it has the shape of a
     * prefix rather than a complete word.
     */
    public static final String KEY_TIPS_TAB = "tipsTab_";
    public static final String KEY_TIPS_HOME_COURSE = "tipsHomeCourse";
    public static final String KEY_TIPS_COLLECT_AND_LIKE = "collectAndLikeTips";
    public static final String KEY_TIPS_COLLEDGE_TAB = "tipsColledgeTab";
    public static final String KEY_TIPS_MALL_TAB = "tipsMallTab";
    public static final String KEY_TIPS_LEARN_HOME = "tipsLearnHome"; //首页学习tag引导
    public static final String KEY_TIPS_LEARN_HOME_300GUIDE = "guide300LearnHome"; //300张需求 引导第一次进入300张
    public static final String KEY_TIPS_LEARN_HOME_300_CANSTART = "canstart300LearnHome"; //点击300张挑战逻辑
    public static final String KEY_TIPS_LEARN_HOME_300_FAIL = "fail300LearnHome"; //学习tab提示挑战失败
    public static final String KEY_TIPS_PARENT_CHANNEL_INDEX = "parent_channel_tips_show_select_age"; //首页选择宝宝的年龄
    public static final String KEY_TIPS_HOME_PAGE_POST = "tipsPost";
    public static final String KEY_TIPS_HOME_PAGE_POST2 = "tipsPost2";

    public static final String KEY_TIPS_DOUYIN_TIPS_TAB = "tipsDouyin";
    public static final String KEY_SHARE_PINTUANV2_COUNT_ = "key_share_pintuanv2_count_";

    /**
     * banner弹框是否显示过
     */
    public static final String KEY_TIPS_BANNER = "tipsBanner";

    /**
     * 系列课列表切换播放模式，引导提示弹框是否已经展示
     */
    public static final String KEY_SP_SERIES_COURSE_SHOW_PLAY_MODE_GUIDE = "key_sp_series_course_show_play_mode_guide";

    /**
     * 系列课视频点击暂停，引导提示弹框是否已经展示
     */
    public static final String KEY_SP_SERIES_COURSE_VIDEO_SINGLE_CLICK_PAUSE_GUIDE = "key_sp_series_course_video_single_click_pause_guide";

    /**
     * 系列课过渡到一级目录
     */
    public static final String KEY_SP_SERIES_COURSE_MIGRATE = "key_sp_series_course_migrate";

    /**
     * These fields, and the guide and migrate fields above, all begin with 'key_sp_series_course',
     * the value of KEY_SP_SERIES_COURSE, and each adds its own suffix.
     */
    public static final String KEY_SP_SERIES_COURSE_BABY_INFO = "key_sp_series_course_baby_info";
    public static final String KEY_SP_APP_CONFIG = "sp_app_config";

    /**
     * 'key_is_app_newUser' is a prefix of 'key_is_app_newUser_popuped' near the top, but the two
     * are whole, different strings, and an exact lookup of one never returns the other.
     */
    public static final String kEY_IS_App_newUser = "key_is_app_newUser";
    /**
     * 搜索引导箭头提示
     */
    public static final String SEARCH_TIPS = "search_tips";

    public static final String KEY_SP_ARTBOX_TEACHER_MESSAGE = "key_sp_artbox_teacher_message";


    public static final String KEY_ACTIVITY_CASH_BACK_START_TIME = "key_activity_cash_back_start_time";

    public static final String KEY_SP_FLUTTER_FETCH_IP = "key_sp_flutter_fetch_ip";


    /**
     * 启动广告
     */
    public static final String KEY_ADVERT_FETCH_TIME = "KEY_ADVERT_FETCH_TIME";
    /**
     * 启动智能体教师弹框密钥
     */

    public static final String KEY_APP_MATH_DIALOG_CONFIG="key_app_math_teacher_dialog_config";

    /**
     * 启动智能体教师弹框的显示次数
     */
    public static final String KEY_APP_MATH_DIALOG_SHOW_COUNT="key_app_math_teacher_dialog_show_count";

    /**
     * 启动智能体教师弹框的显示时间
     */
    public static final String KEY_APP_MATH_DIALOG_SHOW_TIME="key_app_math_teacher_dialog_show_time";

    /**
     * 启动早教教师弹框密钥
     */

    public static final String KEY_APP_EARLY_DIALOG_CONFIG="key_app_early_teacher_dialog_config";
    /**
     * 启动积木教师弹框密钥
     */

    public static final String KEY_APP_ASSEMBLING_DIALOG_CONFIG="key_app_assembling_teacher_dialog_config";
    /***
     *
     * 启动积木教师弹框显示次数
     */
    public static final String KEY_APP_ASSEMBLING_DIALOG_SHOW_COUNT="key_app_assembling_teacher_dialog_show_count";
    /***
     *
     * 启动积木教师弹框时间的密钥
     */
    public static final String KEY_APP_ASSEMBLING_DIALOG_SHOW_TIME="key_app_assembling_teacher_dialog_show_time";

    /***
     *
     * 启动美术教师弹框密钥
     */
    public static final String KEY_APP_ART_DIALOG_CONFIG="key_app_art_teacher_dialog_config";

    /***
     *
     * 启动美术教师弹框次数密钥
     */
    public static final String KEY_APP_ART_DIALOG_SHOW_COUNT="key_app_art_teacher_dialog_show_count";
    /***
     *
     * 启动美术教师弹框时间密钥
     */
    public static final String KEY_APP_ART_DIALOG_SHOW_TIME="key_app_art_teacher_dialog_show_time";

    /**
     *  本地存储的tab配置
     * */
    public static final String KEY_APP_CONFIG_TAB_CONFIG="key_app_config_tab_config";

    /**
     * 课程Tab样式
     */
    public static final String KEY_SP_MAIN_HOME_COURSE_TAB_STYLE = "key_sp_main_home_course_tab_style";

    /**
     * This value starts with an upper-case 'KEY_' followed by lower-case words, as do the three
     * picktag search-history values below. Most other prefixed values in this class use a
     * lower-case 'key_', and that case is part of every string.
     */
    public static final String KEY_COMMON_SEARCH_HISTORY = "KEY_common_search_history";

    public static final String KEY_SIGN_NOTICE_SHOW = "key_sign_notice_show";

    public static final String KEY_MAIN_HOME_PASTE_NICO_STRING = "key_main_home_paste_nico_string";

    public static final String KEY_MAIN_HOME_NOTIFICATION_GUIDE_TIME = "key_main_home_notification_guide_time";

    public static final String KEY_PARENTCHILD_TASK_TAKEN = "key_parentchild_task_taken";

    public static final String KEY_NICOBOX_PHONE_NUMBER = "key_nicobox_phone_number";

    public static final String KEY_NICOBOX_HAS_SHOE_SETMAIN_GUIDE = "key_nicobox_has_show_setmain_guide";

    public static final String KEY_NICOBOX_CHECK_APP_VERSION = "key_nicobox_check_app_version";

    public static final String KEY_NICOBOX_HAS_AGREE_PRIVACY = "key_nicobox_has_agree_privacy";

    public static final String KEY_NICOBOX_HAS_SET_NICOBOX_MAIN = "key_nicobox_has_set_nicobox_main";

    /**
     * The three picktag values share 'KEY_picktag_search_history_' and differ only in the topic,
     * goods or custom_tag tail.
     */
    public static final String KEY_PICKTAG_SEARCH_HISTORY_TOPIC = "KEY_picktag_search_history_topic";

    public static final String KEY_PICKTAG_SEARCH_HISTORY_GOODS = "KEY_picktag_search_history_goods";

    public static final String KEY_PICKTAG_SEARCH_HISTORY_CUSTOM_TAG = "KEY_picktag_search_history_custom_tag";

    /**
     * 积分弹窗静默时间
     */
    public static final String KEY_LAST_THREE_ORDER_GIFT_POP_MALLHOME_TIME = "key_last_three_order_gift_pop_mallhome_time";
    /**
     * The mall-home and pay time values differ only in 'mallhome' versus 'pay', so each has its
     * own string.
     */
    public static final String KEY_LAST_THREE_ORDER_GIFT_POP_PAY_TIME = "key_last_three_order_gift_pop_pay_time";

    /**
     * 0元询单弹窗是否已展示
     */
    public static final String KEY_THREE_ORDER_GIFT_POP_MALLHOME_SHOWED = "key_three_order_gift_pop_mallhome_showed";
    public static final String KEY_THREE_ORDER_GIFT_POP_PAY_SHOWED = "key_last_three_order_gift_pop_pay_showed";

    public static final String KEY_VOTE_GUIDE_TIME = "key_vote_guide_time";

    public static final String KEY_LEARN_show_learn_music_GUIDE = "key_learn_show_music_guide";

    /**
     * 学习tab的训练营引导
     */
    public static final String KEY_USER_LEARN_VERSION_CODE = "key_user_learn_version_code";

    /**
     * 训练营弹窗显示次数和时间
     */
    public static final String KEY_USER_LEARN_TRIAL_GUIDE_EVA_COUNT = "key_user_learn_trial_guide_eva_count"; //用户手动评价弹窗次数
    /**
     * The count and time fields share 'key_user_learn_trial_guide_' and differ only in the
     * 'eva_count', 'pre_count' or 'time' tail.
     */
    public static final String KEY_USER_LEARN_TRIAL_GUIDE_PRE_COUNT = "key_user_learn_trial_guide_pre_count"; //用户预报名弹窗次数
    public static final String KEY_USER_LEARN_TRIAL_GUIDE_TIME = "key_user_learn_trial_guide_time"; //用户预报名弹窗时间


    /**
     * 'isFirstEnterApp' is camel case with no prefix, and it differs from both 'hasUsed' values
     * above.
     */
    public static final String KEY_SP_APP_FIRST_ENTER = "isFirstEnterApp";

    public static final String KEY_LastCourseAutoShareTime = "KEY_Last_CourseAutoShareTime";
    public static final String KEY_DIST_FISS_HAS_GUIDE = "key_dist_fiss_has_guide";
    public static final String KEY_MAIN_MALL_HOMEPAGENAVBAR_AGE_GUDIE = "key_main_mall_homePageNavBar_age_guide";

    /**
     * The buy and unbuy loading values differ only in their last word, so they are separate
     * strings.
     */
    public static final String KEY_MATH_LOADING_LONG_PLAYED_BUY = "key_math_loading_long_played_buy";
    public static final String KEY_MATH_LOADING_LONG_PLAYED_UNBUY = "key_math_loading_long_played_unbuy";

    /** 会员认知评测新手引导弹框每次版本号不一样都要弹一次-弹窗显示次数记录 */
    public static final String KEY_Guest_activate_show_version = "KEY_Guest_activate_show_version";

    /** 会员认知评测新手引导宝宝信息记录前缀 */
    public static final String KEY_EVA_MAIN_GUIDE_BABY_INFO_RECORD_PREFIX = "key_eva_main_guide_baby_info_record_prefix";
}
