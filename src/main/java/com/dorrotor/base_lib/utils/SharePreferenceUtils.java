/*
 * Stores and reads the app's small persistent settings, such as one-time guide flags, counters,
 * timestamps, server-sent config strings and JSON-encoded lists, as key–value entries. Each public
 * method is a thin static wrapper that passes a store name ("initEnvironment", "user", "app",
 * "gendu", "sp_app_config" or "key_sp_series_course") and a key to ModuleAppShareUtil. A getter
 * and its setter only see each other's value when they use the same store and the same key, so
 * renaming either one orphans data already saved on devices. Most calls take the context from
 * BaseApplication.appContext; some check it for null first and fall back to a fixed result, and a
 * few take the caller's context instead. Structured values are turned into JSON with JSONUtils
 * (and once with Gson) on write and parsed back on read, and the nested static classes group keys
 * by feature.
 */
package com.dorrotor.base_lib.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.bean.SearchHistoryBean;
import com.dorrotor.base_lib.net.config.FlutterConfigBean;
import com.dorrotor.base_lib.net.res.CreditConfigRes;
import com.dorrotor.base_lib.net.seriescourse.pinda.babyinfo.SeriesCourseBabyInfoBean;
import com.dorrotor.base_lib.service.search.SearchTipsBean;
import com.dorrotor.base_lib.utils.moduleapp.ModuleAppShareUtil;
import com.dorrotor.base_lib.widget.SearchTitleBar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds no fields and keeps no state in memory; every value is read from or written to storage on
 * each call, so two calls in a row see each other's writes only through ModuleAppShareUtil.
 */
public class SharePreferenceUtils {

    /**
     * Uses the caller's context rather than BaseApplication.appContext. Reads false until
     * setCollectAndLikeTips stores a value under the same key.
     */
    public static boolean isShowCollectAndLikeTips(Context context) {
        return ModuleAppShareUtil.getBoolean(context, "initEnvironment", "collectAndLikeTips", false);
    }

    public static void setCollectAndLikeTips(Context context, boolean isTipsShow) {
        ModuleAppShareUtil.putBoolean(context, "initEnvironment", "collectAndLikeTips", isTipsShow);
    }

    /**
     * The write is skipped without a sound when the application context is not yet set, so a call
     * made that early is lost rather than queued.
     */
    public static void setShowedLearnHomeTips(boolean isTipsShow) {
        if (BaseApplication.appContext != null) {
            ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "initEnvironment", "tipsLearnHome", isTipsShow);
        }
    }

    /**
     * With no application context this returns true, so a caller reads the tip as already shown
     * and does not show it; with a context, a key that was never written reads as false.
     */
    public static boolean isShowedLearnHomeTips() {
        if (BaseApplication.appContext != null) {
            return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "initEnvironment", "tipsLearnHome", false);
        }
        return true;
    }

    /**
     * Same null-context guard as the other initEnvironment writers: nothing is stored while
     * BaseApplication.appContext is null.
     */
    public static void setVideoResolutionRatio(boolean isHadShow) {
        if (BaseApplication.appContext != null) {
            ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "initEnvironment", "videoResolutionRatio", isHadShow);
        }
    }

    /**
     * Returns true when there is no context and false when nothing was ever stored, so "unknown"
     * and "never set" give opposite answers.
     */
    public static boolean getVideoResolutionRatio() {
        if (BaseApplication.appContext != null) {
            return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "initEnvironment", "videoResolutionRatio", false);
        }
        return true;
    }

    /**
     * The template group id is stored as given; passing an empty string makes the getter's result
     * look the same as "never saved".
     */
    public static void saveWatermarkTemplateGroupId(String templateGroupId) {
        if (BaseApplication.appContext != null) {
            ModuleAppShareUtil.putString(BaseApplication.appContext, "initEnvironment", "WatermarkTemplateGroupId", templateGroupId);
        }
    }

    /**
     * Both a missing entry and a missing context give "", so callers test the result with
     * TextUtils.isEmpty rather than for null.
     */
    public static String getWatermarkTemplateGroupId() {
        if (BaseApplication.appContext != null) {
            return ModuleAppShareUtil.getString(BaseApplication.appContext, "initEnvironment", "WatermarkTemplateGroupId", "");
        }
        return "";
    }

    /**
     * Stores a position index; the getter returns 0 both by default and without a context, so 0
     * cannot be told apart from "never chosen".
     */
    public static void setLivePusherScene(int position) {
        if (BaseApplication.appContext != null) {
            ModuleAppShareUtil.putInt(BaseApplication.appContext, "initEnvironment", "livePusherScene", position);
        }
    }

    public static int getLivePusherScene() {
        if (BaseApplication.appContext != null) {
            return ModuleAppShareUtil.getInt(BaseApplication.appContext, "initEnvironment", "livePusherScene", 0);
        }
        return 0;
    }

    /**
     * Stores whether the game cache was cleared; the matching getter reads the same gameClearCache
     * key.
     */
    public static void setGameClearCache(boolean isClean) {
        if (BaseApplication.appContext != null) {
            ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "initEnvironment", "gameClearCache", isClean);
        }
    }

    /**
     * Without a context this reports true, so a caller would act as if the cache had already been
     * cleared.
     */
    public static boolean getGameClearCache() {
        if (BaseApplication.appContext != null) {
            return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "initEnvironment", "gameClearCache", false);
        }
        return true;
    }

    /**
     * One of three separate booleans (guide300LearnHome, canstart300LearnHome, fail300LearnHome)
     * that are written and read one by one; nothing here keeps them consistent with each other.
     */
    public static void setShowedLearnHomeTips300(boolean isTipsShow) {
        if (BaseApplication.appContext != null) {
            ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "initEnvironment", "guide300LearnHome", isTipsShow);
        }
    }

    /**
     * Returns true without a context, which makes the guide count as already seen.
     */
    public static boolean isShowedLearnHomeTips300() {
        if (BaseApplication.appContext != null) {
            return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "initEnvironment", "guide300LearnHome", false);
        }
        return true;
    }

    /**
     * Writes the canstart300LearnHome key, which isShowEdLearnHomeTips300Start reads back.
     */
    public static void setLearnHomeTips300Start(boolean isTipsShow) {
        if (BaseApplication.appContext != null) {
            ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "initEnvironment", "canstart300LearnHome", isTipsShow);
        }
    }

    /**
     * Same fallback as its siblings: true when BaseApplication.appContext is null, false when the
     * key was never written.
     */
    public static boolean isShowEdLearnHomeTips300Start() {
        if (BaseApplication.appContext != null) {
            return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "initEnvironment", "canstart300LearnHome", false);
        }
        return true;
    }

    /**
     * Writes the fail300LearnHome key; isShowEdLearnHomeTips300Fail is its only reader here.
     */
    public static void setLearnHomeTips300Fail(boolean isTipsShow) {
        if (BaseApplication.appContext != null) {
            ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "initEnvironment", "fail300LearnHome", isTipsShow);
        }
    }

    /**
     * Returns true without a context and false for a key that was never written.
     */
    public static boolean isShowEdLearnHomeTips300Fail() {
        if (BaseApplication.appContext != null) {
            return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "initEnvironment", "fail300LearnHome", false);
        }
        return true;
    }

    /**
     * Reads the key tipsPost2; the setter below must keep the same spelling or the flag resets to
     * false.
     */
    public static boolean isShowedPostTips(Context context) {
        return ModuleAppShareUtil.getBoolean(context, "initEnvironment", "tipsPost2", false);
    }

    public static void setShowPostTips(Context context, boolean isTipsShow) {
        ModuleAppShareUtil.putBoolean(context, "initEnvironment", "tipsPost2", isTipsShow);
    }

    /**
     * Like the other caller-context tip getters, it reads false until the matching setter stores
     * true.
     */
    public static boolean isShowBannerTips(Context context) {
        return ModuleAppShareUtil.getBoolean(context, "initEnvironment", "tipsBanner", false);
    }

    public static boolean isShowZanTips(Context context) {
        return ModuleAppShareUtil.getBoolean(context, "initEnvironment", "tipsZan", false);
    }

    public static void setShowBannerTips(Context context, boolean isTipsShow) {
        ModuleAppShareUtil.putBoolean(context, "initEnvironment", "tipsBanner", isTipsShow);
    }

    public static void setShowZanTips(Context context, boolean isTipsShow) {
        ModuleAppShareUtil.putBoolean(context, "initEnvironment", "tipsZan", isTipsShow);
    }

    /**
     * The tab name is appended to the key, so each tab has its own flag: tab "mine" reads
     * "tipsTab_mine". A null tab becomes "tipsTab_null" through Java string concatenation.
     */
    public static boolean isShowedTabTips(Context context, String tab) {
        return ModuleAppShareUtil.getBoolean(context, "initEnvironment", "tipsTab_" + tab, false);
    }

    /**
     * Must receive the same tab string as isShowedTabTips for the two to share an entry.
     */
    public static void setShowedTabTips(Context context, String tab, boolean isShowed) {
        ModuleAppShareUtil.putBoolean(context, "initEnvironment", "tipsTab_" + tab, isShowed);
    }

    /**
     * The key is spelled "tipsColledgeTab"; correcting the spelling would make flags already saved
     * on devices read as false again.
     */
    public static boolean isShowCollegeTabTips(Context context) {
        return ModuleAppShareUtil.getBoolean(context, "initEnvironment", "tipsColledgeTab", false);
    }

    public static void setShowCollegeTabTips(Context context, boolean isShowed) {
        ModuleAppShareUtil.putBoolean(context, "initEnvironment", "tipsColledgeTab", isShowed);
    }

    /**
     * Writes tipsDouyin under the caller's context; getDouyinVideoTips reads it back.
     */
    public static void setDouyinVideoTips(Context context, boolean isTipsShow) {
        ModuleAppShareUtil.putBoolean(context, "initEnvironment", "tipsDouyin", isTipsShow);
    }

    public static boolean getDouyinVideoTips(Context context) {
        return ModuleAppShareUtil.getBoolean(context, "initEnvironment", "tipsDouyin", false);
    }

    /**
     * keyId chooses which history list to load. A missing entry is read as "", and when parsing
     * gives null the method returns a new bean with an empty list, so callers do not have to
     * null-check.
     */
    public static SearchHistoryBean getPickTagSearchHistory(String keyId) {
        SearchHistoryBean ret = JSONUtils.parseObject(ModuleAppShareUtil.getString(BaseApplication.appContext, "initEnvironment", keyId, ""), SearchHistoryBean.class);

        if (ret == null) {
            ret = new SearchHistoryBean(new ArrayList<String>());
        }

        return ret;
    }

    /**
     * Serialises the whole bean and overwrites the entry at keyId; to append, callers load it with
     * getPickTagSearchHistory, change it and pass it back here with the same keyId.
     */
    public static void setPicTagSearchHistory(SearchHistoryBean searchHistoryBean, String keyId) {
        ModuleAppShareUtil.putString(BaseApplication.appContext, "initEnvironment", keyId, JSONUtils.toJSONString(searchHistoryBean));
    }

    /**
     * Same load-or-empty pattern as getPickTagSearchHistory, but with the fixed key
     * KEY_common_search_history.
     */
    public static SearchHistoryBean getCommonSearchHistory() {
        SearchHistoryBean ret = JSONUtils.parseObject(ModuleAppShareUtil.getString(BaseApplication.appContext, "initEnvironment", "KEY_common_search_history", ""), SearchHistoryBean.class);

        if (ret == null) {
            ret = new SearchHistoryBean(new ArrayList<String>());
        }

        return ret;
    }

    /**
     * Replaces the whole stored history with the JSON of the given bean; no merge with what was
     * stored before.
     */
    public static void setCommonSearchHistory(SearchHistoryBean searchHistoryBean) {
        ModuleAppShareUtil.putString(BaseApplication.appContext, "initEnvironment", "KEY_common_search_history", JSONUtils.toJSONString(searchHistoryBean));
    }

    /**
     * Defaults to true so a fresh install reports a first entry; after recordEneterPostRelease
     * stores false it stays false, since nothing here writes true again.
     */
    public static boolean isFirstEnterPostRelease() {
        return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "initEnvironment", "key_post_enter_post_release_conetnt_activity", true);
    }

    public static void recordEneterPostRelease() {
        ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "initEnvironment", "key_post_enter_post_release_conetnt_activity", false);
    }

    /**
     * Same true-by-default pattern as isFirstEnterPostRelease, under its own key for the edit
     * screen.
     */
    public static boolean isFirstEntrePostEdit() {
        return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "initEnvironment", "key_post_enter_post_edit_activity", true);
    }

    /**
     * Clears the first-entry flag for the edit screen; it cannot be undone through this class.
     */
    public static void recordEnterPostEdit() {
        ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "initEnvironment", "key_post_enter_post_edit_activity", false);
    }

    /**
     * Reads false until setHideHomeCourseTips runs; true means the tip should stay hidden.
     */
    public static boolean isHideHomeCourseTips() {
        return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "initEnvironment", "tipsHomeCourse", false);
    }

    /**
     * Takes no argument and only ever writes true, so hiding is permanent as far as this class
     * goes.
     */
    public static void setHideHomeCourseTips() {
        ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "initEnvironment", "tipsHomeCourse", true);
    }

    /**
     * The stored value starts false and becomes true once setFirstPlayAudio runs, so true means a
     * first play has already been recorded.
     */
    public static boolean isFirstPlayAudio() {
        return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "initEnvironment", "key_first_audio_play_", false);
    }

    public static void setFirstPlayAudio() {
        ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "initEnvironment", "key_first_audio_play_", true);
    }

    /**
     * The URL is hashed with MD5Util.md5 to make the key, so URLs of any length map to fixed-size
     * keys in the initEnvironment store. An empty hash, a missing entry or any exception each give
     * "".
     */
    public static String getCachePath(String url) {
        String path = "";
        try {
            String uuid = MD5Util.md5(url);
            if (TextUtils.isEmpty(uuid)) {
                return path;
            }
            path = ModuleAppShareUtil.getString(BaseApplication.appContext, "initEnvironment", uuid, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return path;
    }

    /**
     * Uses the same hashing as getCachePath so the path saved for a URL is found again from that
     * URL. Unlike the getter there is no try block, so an exception from hashing reaches the
     * caller.
     */
    public static void setCachePath(String url, String path) {
        String uuid = MD5Util.md5(url);
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        ModuleAppShareUtil.putString(BaseApplication.appContext, "initEnvironment", uuid, path);
    }

    /**
     * babyKey is appended to a fixed prefix so each baby gets its own entry; jsonStr is stored as
     * given and is not checked or parsed here.
     */
    public static void recordShowInBabyPeriod(String babyKey, String jsonStr) {
        ModuleAppShareUtil.putString(BaseApplication.appContext, "user", "key_eva_main_guide_baby_info_record_prefix" + babyKey, jsonStr);
    }

    /**
     * Returns the raw string saved by recordShowInBabyPeriod for the same babyKey, or "" when none
     * was saved.
     */
    public static String getShowInBabyPeriod(String babyKey) {
        return ModuleAppShareUtil.getString(BaseApplication.appContext, "user", "key_eva_main_guide_baby_info_record_prefix" + babyKey, "");
    }

    /**
     * Only ever writes true; pairs with getMathLoadingUnbuyPlayed, which reads false until then.
     */
    public static void recordMathLoadingUnbuyPlayed() {
        ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "user", "key_math_loading_long_played_unbuy", true);
    }

    public static boolean getMathLoadingUnbuyPlayed() {
        return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "user", "key_math_loading_long_played_unbuy", false);
    }

    /**
     * The bought and not-bought cases use separate keys, so marking one leaves the other false.
     */
    public static void recordMathLoadingBuyPlayed() {
        ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "user", "key_math_loading_long_played_buy", true);
    }

    public static boolean getMathLoadingBuyPlayed() {
        return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "user", "key_math_loading_long_played_buy", false);
    }

    /**
     * The caller supplies the fallback, so different screens can choose what a missing flag means.
     */
    public static boolean isRuleClicked(boolean defaultValue) {
        return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "user", "KEY_LEARN_REWARD_RULE_CLICKED", defaultValue);
    }

    public static void setRuleClicked(boolean clicked) {
        ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "user", "KEY_LEARN_REWARD_RULE_CLICKED", clicked);
    }

    /**
     * Holds a plain count with a caller-chosen default; there is no increment helper, so callers
     * read it, add to it and call setLearnRewardViewedTimes.
     */
    public static int getLearnRewardViewedTimes(int defaultValue) {
        return ModuleAppShareUtil.getInt(BaseApplication.appContext, "user", "KEY_LEARN_REWARD_VIEWED_TIMES", defaultValue);
    }

    public static void setLearnRewardViewedTimes(int times) {
        ModuleAppShareUtil.putInt(BaseApplication.appContext, "user", "KEY_LEARN_REWARD_VIEWED_TIMES", times);
    }

    /**
     * Reads false until recordLearnMissionTipsShowed stores true in the user store.
     */
    public static boolean isLearnMissionTipsShowed() {
        return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "user", "key_post_release_content_learn_mission_tips_showed", false);
    }

    public static void recordLearnMissionTipsShowed() {
        ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "user", "key_post_release_content_learn_mission_tips_showed", true);
    }

    /**
     * Same one-way pattern: false by default, true after recordImgListTipsShowed.
     */
    public static boolean isImgListTipsShowed() {
        return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "user", "key_post_release_content_ImgListTips_showed", false);
    }

    public static void recordImgListTipsShowed() {
        ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "user", "key_post_release_content_ImgListTips_showed", true);
    }

    /**
     * Despite the name, this reads false on a fresh install and true only after
     * setEnterKnowledgePage has run, so true means the page was entered before.
     */
    public static boolean isFirstEnterKnowledgePage() {
        return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "initEnvironment",
                "KEY_FIRST_Enter_Knowledge_Page", false);
    }

    /**
     * Only writes true; callers test isFirstEnterKnowledgePage for false to detect the first
     * visit.
     */
    public static void setEnterKnowledgePage() {
        ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "initEnvironment",
                "KEY_FIRST_Enter_Knowledge_Page", true);
    }

    /**
     * Same inverted meaning as isFirstEnterKnowledgePage: true once setEnterEarlyLearnPage has
     * run.
     */
    public static boolean isFirstEnterEarlyLearnPage() {
        return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "initEnvironment",
                "KEY_FIRST_Enter_Early_Learn_Page", false);
    }

    public static void setEnterEarlyLearnPage() {
        ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "initEnvironment",
                "KEY_FIRST_Enter_Early_Learn_Page", true);
    }

    /**
     * Reads true only after setEnterKnowledgeCoursePage has stored it; false for a first visit.
     */
    public static boolean isFirstEnterKnowledgeCoursePage() {
        return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "initEnvironment",
                "KEY_FIRST_Enter_Knowledge_Course_Page", false);
    }

    public static void setEnterKnowledgeCoursePage() {
        ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "initEnvironment",
                "KEY_FIRST_Enter_Knowledge_Course_Page", true);
    }

    /**
     * Only sets true; isSignNoticeDialogConfirm reads false until then.
     */
    public static void recordSignNoticeDialogConfirm() {
        ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "user", "key_sign_notice_show", true);
    }

    public static boolean isSignNoticeDialogConfirm() {
        return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "user", "key_sign_notice_show", false);
    }

    /**
     * Stores a caller-given time as a long; the getter's -1 default lets "never recorded" be told
     * apart from a real time of 0.
     */
    public static void recordCashBackOpenTime(long time) {
        ModuleAppShareUtil.putLong(BaseApplication.appContext, "user", "key_activity_cash_back_start_time", time);
    }

    public static long getCashBackOpenTime() {
        return ModuleAppShareUtil.getLong(BaseApplication.appContext, "user", "key_activity_cash_back_start_time", -1);
    }

    /**
     * One-way flag in the user store; userEverClickPlayWeekBookInMain reads it back.
     */
    public static void recordUserEverClickPlayWeekBookInMain() {
        ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "user", "key_user_ever_play_week_book_in_main", true);
    }

    public static boolean userEverClickPlayWeekBookInMain() {
        return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "user", "key_user_ever_play_week_book_in_main", false);
    }

    /**
     * Returns true only when the stored id set is non-empty and holds id. A missing entry, an
     * empty set or a parse exception all give false. The long is boxed to Long to match the set's
     * element type.
     */
    public static boolean isParentChildTaskTaken(long id) {
        try {
            Set<Long> sets = getParentChildTaskTakenIds();
            if (!CollectionUtils.isEmpty(sets) && sets.contains(id)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * The anonymous TypeToken subclass keeps HashSet<Long> at runtime, which erasure would
     * otherwise hide, so the stored JSON array comes back as Long values that contains() can
     * match.
     */
    private static Set<Long> getParentChildTaskTakenIds() throws Exception {
        return JSONUtils.parseObject(ModuleAppShareUtil.getString(BaseApplication.appContext, "user", "key_parentchild_task_taken", ""), new TypeToken<HashSet<Long>>() {
        }.getType());
    }

    /**
     * Reads the current set, creates one when it is missing or empty, adds the id and writes the
     * whole set back. Example: stored [3,5] and id 7 gives [3,5,7]; id 5 rewrites [3,5] unchanged.
     * On an exception it logs and writes nothing.
     */
    public static void setParentChildTaskTaken(long id) {
        try {
            Set<Long> sets = getParentChildTaskTakenIds();
            if (CollectionUtils.isEmpty(sets)) {
                sets = new HashSet<>();
            }

            if (!sets.contains(id)) {
                sets.add(id);
            }

            ModuleAppShareUtil.putString(BaseApplication.appContext, "user", "key_parentchild_task_taken", JSONUtils.toJSONString(sets));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the vote guide time; getVoteGuideTime returns 0 when nothing was stored.
     */
    public static void setVoteGuideTime(long time) {
        ModuleAppShareUtil.putLong(BaseApplication.appContext, "user", "key_vote_guide_time", time);
    }

    public static long getVoteGuideTime() {
        return ModuleAppShareUtil.getLong(BaseApplication.appContext, "user", "key_vote_guide_time", 0);
    }

    /**
     * The getter defaults to true, so the guide counts as needed until false is stored here.
     */
    public static void setLearnSignGuide(boolean needGuide) {
        ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "user", "key_learn_has_sign_guide", needGuide);
    }

    public static boolean canLearnSignGuide() {
        return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "user", "key_learn_has_sign_guide", true);
    }

    /**
     * Lives in its own "app" store; true until setFirstEnterApp stores false.
     */
    public static boolean isFirstEnterApp() {
        return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "app", "isFirstEnterApp", true);
    }

    public static void setFirstEnterApp() {
        ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "app", "isFirstEnterApp", false);
    }

    /**
     * Skipped without a context; getOpenSLSData then reads false.
     */
    public static void setOpenSLSData(boolean isLog) {
        if (BaseApplication.appContext != null) {
            ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "initEnvironment", "openSLSDataLog", isLog);
        }
    }

    /**
     * Returns false when there is no context, unlike getCollectSLSData, which returns true in that
     * case.
     */
    public static boolean getOpenSLSData() {
        if (BaseApplication.appContext != null) {
            return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "initEnvironment", "openSLSDataLog", false);
        }
        return false;
    }

    /**
     * Writes collectSLSDataLog only when BaseApplication.appContext is set.
     */
    public static void setCollectSLSData(boolean isCollect) {
        if (BaseApplication.appContext != null) {
            ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "initEnvironment", "collectSLSDataLog", isCollect);
        }
    }

    /**
     * The no-context fallback is true, while a key that was never written reads false.
     */
    public static boolean getCollectSLSData() {
        if (BaseApplication.appContext != null) {
            return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "initEnvironment", "collectSLSDataLog", false);
        }
        return true;
    }

    /**
     * Stores a mode integer; getLivePlayMode gives 0 both by default and without a context.
     */
    public static void setLivePlayMode(int mode) {
        if (BaseApplication.appContext != null) {
            ModuleAppShareUtil.putInt(BaseApplication.appContext, "initEnvironment", "live_pull_play_mode", mode);
        }
    }

    public static int getLivePlayMode() {
        if (BaseApplication.appContext != null) {
            return ModuleAppShareUtil.getInt(BaseApplication.appContext, "initEnvironment", "live_pull_play_mode", 0);
        }
        return 0;
    }

    /**
     * Stores the raw JSON string; getCollegeSearchTips and setSearchHintTips both parse it into
     * SearchTipsBean on every call.
     */
    public static void saveSearchTips(String content) {
        ModuleAppShareUtil.putString(BaseApplication.appContext, "initEnvironment", "search_tips", content);
    }

    /**
     * Parses the stored tips with JSONUtils and returns only the college field. An empty entry, a
     * null bean or any exception gives "".
     */
    public static String getCollegeSearchTips() {
        try {
            String json = ModuleAppShareUtil.getString(BaseApplication.appContext, "initEnvironment", "search_tips", "");
            if (!TextUtils.isEmpty(json)) {
                SearchTipsBean searchTipsBean = JSONUtils.parseObject(json, SearchTipsBean.class);
                if (searchTipsBean != null) {
                    return searchTipsBean.getCollege();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Picks one hint from the stored tips by type: 1 encyclopedia, 2 store, 3 college, 4 assisted
     * food, 5 community, and any other value the home hint. Example: type 3 on a TextView sets its
     * hint to the college text. A null view, an empty entry or a view of another class changes
     * nothing.
     */
    public static void setSearchHintTips(View view, int type) {
        try {
            String json = ModuleAppShareUtil.getString(BaseApplication.appContext, "initEnvironment", "search_tips", "");
            if (!TextUtils.isEmpty(json)) {
                // Parses with Gson directly, while getCollegeSearchTips uses JSONUtils for the
                // same string.
                SearchTipsBean searchTipsBean = new Gson().fromJson(json, SearchTipsBean.class);
                if (searchTipsBean != null) {
                    if (view != null) {
                        if (type == 1) {
                            // Each branch checks TextView before SearchTitleBar and calls setHint
                            // or setHintText to match.
                            if (view instanceof TextView) {
                                ((TextView) view).setHint(searchTipsBean.getEncyclopedia());
                            } else if (view instanceof SearchTitleBar) {
                                ((SearchTitleBar) view).setHintText(searchTipsBean.getEncyclopedia());
                            }
                        } else if (type == 4) {
                            if (view instanceof TextView) {
                                ((TextView) view).setHint(searchTipsBean.getAssistedFood());
                            } else if (view instanceof SearchTitleBar) {
                                ((SearchTitleBar) view).setHintText(searchTipsBean.getAssistedFood());
                            }
                        } else if (type == 3) {
                            if (view instanceof TextView) {
                                ((TextView) view).setHint(searchTipsBean.getCollege());
                            } else if (view instanceof SearchTitleBar) {
                                ((SearchTitleBar) view).setHintText(searchTipsBean.getCollege());
                            }
                        } else if (type == 2) {
                            if (view instanceof TextView) {
                                ((TextView) view).setHint(searchTipsBean.getStore());
                            } else if (view instanceof SearchTitleBar) {
                                ((SearchTitleBar) view).setHintText(searchTipsBean.getStore());
                            }
                        } else if (type == 5) {
                            if (view instanceof TextView) {
                                ((TextView) view).setHint(searchTipsBean.getCommunity());
                            } else if (view instanceof SearchTitleBar) {
                                ((SearchTitleBar) view).setHintText(searchTipsBean.getCommunity());
                            }
                        } else {
                            // Reached for type 0, negative values and anything above 5, so the
                            // home hint is the fallback.
                            if (view instanceof TextView) {
                                ((TextView) view).setHint(searchTipsBean.getHome());
                            } else if (view instanceof SearchTitleBar) {
                                ((SearchTitleBar) view).setHintText(searchTipsBean.getHome());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the three credit settings as separate entries: two ints and one float. The getters
     * below read them one at a time.
     */
    public static void setCreditConfig(CreditConfigRes res) {
        ModuleAppShareUtil.putInt(BaseApplication.appContext, "initEnvironment", "key_credit_open", res.getIsOpen());
        ModuleAppShareUtil.putInt(BaseApplication.appContext, "initEnvironment", "key_credit_open_buyGoods", res.getBuyGoods());
        ModuleAppShareUtil.putFloat(BaseApplication.appContext, "initEnvironment", "key_credit_proportion", res.getProportion());
    }

    /**
     * Only a stored value of exactly 1 counts as open; 0, 2 or a missing entry all give false.
     */
    public static boolean getCreditOpen() {
        return ModuleAppShareUtil.getInt(BaseApplication.appContext, "initEnvironment", "key_credit_open", 0) == 1;
    }

    /**
     * Calls getCreditOpen first, so buy-goods credit reads false whenever credit is off, whatever
     * its own stored value.
     */
    public static boolean getCreditBuyGoodsOpen() {
        return getCreditOpen() && ModuleAppShareUtil.getInt(BaseApplication.appContext, "initEnvironment", "key_credit_open_buyGoods", 0) == 1;
    }

    /**
     * Returns the stored float, or 0F when none was saved.
     */
    public static float getCreditProportion() {
        return ModuleAppShareUtil.getFloat(BaseApplication.appContext, "initEnvironment", "key_credit_proportion", 0F);
    }

    /**
     * Example: open=1, buyGoods=1, proportion 0.1 and a logged-in user gives true; the same with
     * proportion 0 gives false, and so does any case where LoginUtils.isLogin() is false.
     */
    public static boolean hasCreditProportion() {
        return SharePreferenceUtils.getCreditBuyGoodsOpen() && SharePreferenceUtils.getCreditProportion() != 0 && LoginUtils.isLogin();
    }

    /**
     * The trial guide time defaults to 0, while the notification time further down defaults to -1.
     */
    public static long getLearnTrialGuideTime() {
        return ModuleAppShareUtil.getLong(BaseApplication.appContext, "user", "key_user_learn_trial_guide_time", 0);
    }

    public static void setLearnTrialGuideTime(long time) {
        ModuleAppShareUtil.putLong(BaseApplication.appContext, "user", "key_user_learn_trial_guide_time", time);
    }

    /**
     * A count that starts at 0; callers read it and store it back through
     * setLearnTrialGuideEvaCount.
     */
    public static int getLearnTrialGuideEvaCount() {
        return ModuleAppShareUtil.getInt(BaseApplication.appContext, "user", "key_user_learn_trial_guide_eva_count", 0);
    }

    public static void setLearnTrialGuideEvaCount(int count) {
        ModuleAppShareUtil.putInt(BaseApplication.appContext, "user", "key_user_learn_trial_guide_eva_count", count);
    }

    /**
     * Separate counter from the eva count, also starting at 0.
     */
    public static int getLearnTrialGuidePreCount() {
        return ModuleAppShareUtil.getInt(BaseApplication.appContext, "user", "key_user_learn_trial_guide_pre_count", 0);
    }

    public static void setLearnTrialGuidePreCount(int count) {
        ModuleAppShareUtil.putInt(BaseApplication.appContext, "user", "key_user_learn_trial_guide_pre_count", count);
    }

    /**
     * -1 means no notification guide time has been stored.
     */
    public static long getMainHomeNotificationTime() {
        return ModuleAppShareUtil.getLong(BaseApplication.appContext, "user", "key_main_home_notification_guide_time", -1);
    }

    public static void setMainHomeNotificationTime(long time) {
        ModuleAppShareUtil.putLong(BaseApplication.appContext, "user", "key_main_home_notification_guide_time", time);
    }

    /**
     * Stores the flag before refreshing the web view cookie, so the cookie update runs after the
     * new value is saved.
     */
    public static void setUserMemberConfig(boolean isMemberConfig) {
        ModuleAppShareUtil.putBoolean(BaseApplication.appContext,"user","memberConfig", isMemberConfig);
        //更新h5页面会员AB配置状态
        WebViewCookieUtils.setWebViewABTestCookie();
    }
    public static boolean getUserMemberConfig() {
        //默认不开启会员转化AB
        return ModuleAppShareUtil.getBoolean(BaseApplication.appContext,"user","memberConfig",false);
    }

    /**
     * A user with no stored version reads 2, not 0.
     */
    public static int getUserLearnVersion() {
        return ModuleAppShareUtil.getInt(BaseApplication.appContext, "user", "key_user_learn_version_code", 2);
    }

    /**
     * Overwrites the stored learn version; getUserLearnVersion returns it from then on.
     */
    public static void updateLearnVersion(int version) {
        ModuleAppShareUtil.putInt(BaseApplication.appContext, "user", "key_user_learn_version_code", version);
    }

    /**
     * The getter returns -1 when no upload time was recorded.
     */
    public static void recordLeboBrowseResultUploadTime(long time) {
        ModuleAppShareUtil.putLong(BaseApplication.appContext, "user", "key_sp_lebo_browse_upload_result", time);
    }

    public static long getLeboBrowseResultUploadTime() {
        return ModuleAppShareUtil.getLong(BaseApplication.appContext, "user", "key_sp_lebo_browse_upload_result", -1);
    }

    /**
     * The gendu cache time has its own "gendu" store; 0 means nothing was saved.
     */
    public static long getGenduCacheTime() {
        return ModuleAppShareUtil.getLong(BaseApplication.appContext, "gendu", "cache_time", 0);
    }

    public static void saveGenduCacheTime(long time) {
        ModuleAppShareUtil.putLong(BaseApplication.appContext, "gendu", "cache_time", time);
    }

    /**
     * True until setFirstEnterGenduPage(false) is called; passing true restores the first-entry
     * state.
     */
    public static boolean isFirstEnterGenduPage() {
        return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "user", "KEY_FIRST_Enter_Gendu_Page", true);
    }

    public static void setFirstEnterGenduPage(boolean isFirstEnterGenduPage) {
        ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "user", "KEY_FIRST_Enter_Gendu_Page", isFirstEnterGenduPage);
    }

    /**
     * The goodId is appended to the key, so each good keeps its own count: goodId 42 uses
     * "key_share_pintuanv2_count_42".
     */
    public static void setSharePintuanV2Count(long goodId, int shareCount) {
        ModuleAppShareUtil.putInt(BaseApplication.appContext, "user", "key_share_pintuanv2_count_" + goodId, shareCount);
    }

    public static int getSharePintuanV2Count(long goodId) {
        return ModuleAppShareUtil.getInt(BaseApplication.appContext, "user", "key_share_pintuanv2_count_" + goodId, 0);
    }

    /**
     * Read-add-write in two calls: a stored 2 becomes 3. The first share of a good reads the
     * default 0 and stores 1.
     */
    public static void addSharePintuanV2Count(long goodId) {
        int count = getSharePintuanV2Count(goodId) + 1;
        setSharePintuanV2Count(goodId, count);
    }

    /**
     * Stores the guide flag; getDissFissGuide reads false until it is set.
     */
    public static void setDissFissGuide(boolean needGuide) {
        ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "user", "key_dist_fiss_has_guide", needGuide);
    }

    public static boolean getDissFissGuide() {
        return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "user", "key_dist_fiss_has_guide", false);
    }

    /**
     * The stored style drives showCollegeTab and showCourseTab below; 0 is both the default and
     * the no-context value.
     */
    public static void setTabStyle(int position) {
        if (BaseApplication.appContext != null) {
            ModuleAppShareUtil.putInt(BaseApplication.appContext, "initEnvironment", "key_sp_main_home_course_tab_style", position);
        }
    }

    public static int getTabStyle() {
        if (BaseApplication.appContext != null) {
            return ModuleAppShareUtil.getInt(BaseApplication.appContext, "initEnvironment", "key_sp_main_home_course_tab_style", 0);
        }
        return 0;
    }

    /**
     * Writes the same store and key as setAppTabNewStyle, so both methods change one shared value.
     */
    @Deprecated
    public static void setAppTabStyle(String content) {
        if (BaseApplication.appContext != null) {
            ModuleAppShareUtil.putString(BaseApplication.appContext, "sp_app_config", "key_app_config_tab_config", content);
        }
    }

    /**
     * Returns exactly what getAppTabNewStyle returns, because both read key_app_config_tab_config.
     */
    @Deprecated
    public static String getAppTabStyle() {
        if (BaseApplication.appContext != null) {
            return ModuleAppShareUtil.getString(BaseApplication.appContext, "sp_app_config", "key_app_config_tab_config", "");
        }

        return "";
    }

    /**
     * Same store and key as the deprecated setAppTabStyle; the last writer of either wins.
     */
    public static void setAppTabNewStyle(String content) {
        if (BaseApplication.appContext != null) {
            ModuleAppShareUtil.putString(BaseApplication.appContext, "sp_app_config", "key_app_config_tab_config", content);
        }
    }

    public static String getAppTabNewStyle() {
        if (BaseApplication.appContext != null) {
            return ModuleAppShareUtil.getString(BaseApplication.appContext, "sp_app_config", "key_app_config_tab_config", "");
        }

        return "";
    }

    /**
     * Stores the early-teacher dialog config as a raw string; it is not parsed in this class.
     */
    public static void setAppEarlyDialogConfig(String content) {
        if (BaseApplication.appContext != null) {
            ModuleAppShareUtil.putString(BaseApplication.appContext, "sp_app_config", "key_app_early_teacher_dialog_config", content);
        }
    }

    public static String getAppEarlyDialogConfig() {
        if (BaseApplication.appContext != null) {
            return ModuleAppShareUtil.getString(BaseApplication.appContext, "sp_app_config", "key_app_early_teacher_dialog_config", "");
        }

        return "";
    }

    /**
     * The math dialog config is kept as an opaque string next to its own show count and show time.
     */
    public static void setAppMathDialogConfig(String content) {
        if (BaseApplication.appContext != null) {
            ModuleAppShareUtil.putString(BaseApplication.appContext, "sp_app_config", "key_app_math_teacher_dialog_config", content);
        }
    }

    public static String getAppMathDialogConfig() {
        if (BaseApplication.appContext != null) {
            return ModuleAppShareUtil.getString(BaseApplication.appContext, "sp_app_config", "key_app_math_teacher_dialog_config", "");
        }

        return "";
    }

    /**
     * Despite its name, this adds one to the count for createId and stamps the current time in
     * milliseconds. Example: stored count 2 becomes 3. Both writes are skipped without a context.
     */
    public static void setMathDialogShowCount(long createId) {
        if (BaseApplication.appContext != null) {
            int count = getMathDialogShowCount(createId) + 1;
            ModuleAppShareUtil.putInt(BaseApplication.appContext, "sp_app_config", "key_app_math_teacher_dialog_show_count_" + createId, count);
            ModuleAppShareUtil.putLong(BaseApplication.appContext, "sp_app_config", "key_app_math_teacher_dialog_show_time_" + createId, System.currentTimeMillis());
        }
    }

    /**
     * Returns 0 for an unseen createId or when there is no context.
     */
    public static int getMathDialogShowCount(long createId) {
        if (BaseApplication.appContext != null) {
            return ModuleAppShareUtil.getInt(BaseApplication.appContext, "sp_app_config", "key_app_math_teacher_dialog_show_count_" + createId, 0);
        }

        return 0;
    }

    /**
     * 0 means the dialog for this createId has no recorded show time.
     */
    public static long getMathDialogShowTime(long createId) {
        if (BaseApplication.appContext != null) {
            return ModuleAppShareUtil.getLong(BaseApplication.appContext, "sp_app_config", "key_app_math_teacher_dialog_show_time_" + createId, 0);
        }

        return 0;
    }

    /**
     * Same layout as the math dialog config, under the assembling-teacher key.
     */
    public static void setAppAssemblingDialogConfig(String content) {
        if (BaseApplication.appContext != null) {
            ModuleAppShareUtil.putString(BaseApplication.appContext, "sp_app_config", "key_app_assembling_teacher_dialog_config", content);
        }
    }

    public static String getAppAssemblingDialogConfig() {
        if (BaseApplication.appContext != null) {
            return ModuleAppShareUtil.getString(BaseApplication.appContext, "sp_app_config", "key_app_assembling_teacher_dialog_config", "");
        }

        return "";
    }

    /**
     * Increments the per-createId count and records System.currentTimeMillis(), like
     * setMathDialogShowCount.
     */
    public static void setAssemblingDialogShowCount(long createId) {
        if (BaseApplication.appContext != null) {
            int count = getAssemblingDialogShowCount(createId) + 1;
            ModuleAppShareUtil.putInt(BaseApplication.appContext, "sp_app_config", "key_app_assembling_teacher_dialog_show_count_" + createId, count);
            ModuleAppShareUtil.putLong(BaseApplication.appContext, "sp_app_config", "key_app_assembling_teacher_dialog_show_time_" + createId, System.currentTimeMillis());
        }
    }

    /**
     * Reads the count that setAssemblingDialogShowCount stores; 0 when none.
     */
    public static int getAssemblingDialogShowCount(long createId) {
        if (BaseApplication.appContext != null) {
            return ModuleAppShareUtil.getInt(BaseApplication.appContext, "sp_app_config", "key_app_assembling_teacher_dialog_show_count_" + createId, 0);
        }

        return 0;
    }

    /**
     * 0 when the dialog was never counted for this createId.
     */
    public static long getAssemblingDialogShowTime(long createId) {
        if (BaseApplication.appContext != null) {
            return ModuleAppShareUtil.getLong(BaseApplication.appContext, "sp_app_config", "key_app_assembling_teacher_dialog_show_time_" + createId, 0);
        }

        return 0;
    }

    /**
     * Stores the art-teacher dialog config string unchanged.
     */
    public static void setAppArtDialogConfig(String content) {
        if (BaseApplication.appContext != null) {
            ModuleAppShareUtil.putString(BaseApplication.appContext, "sp_app_config", "key_app_art_teacher_dialog_config", content);
        }
    }

    public static String getAppArtDialogConfig() {
        if (BaseApplication.appContext != null) {
            return ModuleAppShareUtil.getString(BaseApplication.appContext, "sp_app_config", "key_app_art_teacher_dialog_config", "");
        }

        return "";
    }

    /**
     * Example: first call for a createId reads 0 and stores 1 along with the current time.
     */
    public static void setArtDialogShowCount(long createId) {
        if (BaseApplication.appContext != null) {
            int count = getArtDialogShowCount(createId) + 1;
            ModuleAppShareUtil.putInt(BaseApplication.appContext, "sp_app_config", "key_app_art_teacher_dialog_show_count_" + createId, count);
            ModuleAppShareUtil.putLong(BaseApplication.appContext, "sp_app_config", "key_app_art_teacher_dialog_show_time_" + createId, System.currentTimeMillis());
        }
    }

    /**
     * Returns 0 until setArtDialogShowCount has run for that createId.
     */
    public static int getArtDialogShowCount(long createId) {
        if (BaseApplication.appContext != null) {
            return ModuleAppShareUtil.getInt(BaseApplication.appContext, "sp_app_config", "key_app_art_teacher_dialog_show_count_" + createId, 0);
        }

        return 0;
    }

    /**
     * The show time is stamped by setArtDialogShowCount only; 0 otherwise.
     */
    public static long getArtDialogShowTime(long createId) {
        if (BaseApplication.appContext != null) {
            return ModuleAppShareUtil.getLong(BaseApplication.appContext, "sp_app_config", "key_app_art_teacher_dialog_show_time_" + createId, 0);
        }

        return 0;
    }

    /**
     * Flag for replacing the app host; getReplaceApphost gives false by default and without a
     * context.
     */
    public static void setReplaceApphost(boolean isReplace) {
        if (BaseApplication.appContext != null) {
            ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "initEnvironment", "key_apphost_replace", isReplace);
        }
    }

    public static boolean getReplaceApphost() {
        if (BaseApplication.appContext != null) {
            return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "initEnvironment", "key_apphost_replace", false);
        }
        return false;
    }

    /**
     * Stores the replacement host info string; it is not checked here.
     */
    public static void setReplaceApphostInfo(String content) {
        if (BaseApplication.appContext != null) {
            ModuleAppShareUtil.putString(BaseApplication.appContext, "initEnvironment", "key_apphost_replace_info", content);
        }
    }

    public static String getReplaceApphostInfo() {
        if (BaseApplication.appContext != null) {
            return (ModuleAppShareUtil.getString(BaseApplication.appContext, "initEnvironment", "key_apphost_replace_info", ""));
        }
        return "";
    }

    /**
     * Reads the tab style twice. Style 0 or 2 shows the college tab; styles 1 and 3 hide it.
     */
    public static boolean showCollegeTab() {
        return SharePreferenceUtils.getTabStyle() != 1
                && SharePreferenceUtils.getTabStyle() != 3;
    }

    /**
     * Course tab shows only for style 1 or 2. Combined with showCollegeTab: 0 shows college only,
     * 1 course only, 2 both, 3 neither.
     */
    public static boolean showCourseTab() {
        return SharePreferenceUtils.getTabStyle() == 1 || SharePreferenceUtils.getTabStyle() == 2;
    }

    /**
     * Saving true records the current app version name; saving false stores "", which
     * getActivateShowed treats as not shown.
     */
    public static void setActivateShowed(boolean isShow) {
        Context context = BaseApplication.appContext;
        if(context == null){
            return;
        }
        String currentShowUnActivateVersion = "";
        if (isShow) {
            currentShowUnActivateVersion = AppUtils.getAppVersionName(context);
        }
        ModuleAppShareUtil.putString(BaseApplication.appContext, "sp_app_config",
                "KEY_Guest_activate_show_version", currentShowUnActivateVersion);
    }

    /**
     * True only when a non-empty stored version name equals the current one. Example: stored name
     * A with current name A gives true; after the version name changes it gives false until
     * setActivateShowed(true) runs again.
     */
    public static boolean getActivateShowed() {
        Context context = BaseApplication.appContext;
        if(context == null){
            return false;
        }


        boolean isActivateShow = false;
        String lastVersion = ModuleAppShareUtil.getString(context, "sp_app_config",
                "KEY_Guest_activate_show_version", "");
        String currentVersion = AppUtils.getAppVersionName(context);
        if (!TextUtils.isEmpty(lastVersion) && currentVersion.equals(lastVersion)) {
            isActivateShow = true;
        }

        return isActivateShow;
    }

    /**
     * Stores the Flutter config JSON that getFlutterConfigBean parses on each read.
     */
    public static void setFlutterConfig(String content) {
        if (BaseApplication.appContext != null) {
            ModuleAppShareUtil.putString(BaseApplication.appContext, "sp_app_config", "key_flutter_config", content);
        }
    }

    public static void setAdvertFetchTime(long fetchTime){
        ModuleAppShareUtil.putLong(BaseApplication.appContext, "sp_app_config", "KEY_ADVERT_FETCH_TIME", fetchTime);
    }

    /**
     * Returns 2000 when no fetch time was stored.
     */
    public static long getAdvertFetchTime() {
        return ModuleAppShareUtil.getLong(BaseApplication.appContext, "sp_app_config", "KEY_ADVERT_FETCH_TIME", 2000);
    }

    /**
     * Stores the front/back off flag; the getter gives false by default.
     */
    public static void setAdvertFrontBackOff(boolean isOff) {
        ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "sp_app_config", "KEY_ADVERT_FRONT_BACK_OFF", isOff);
    }

    public static boolean getAdvertFrontBackOff() {
        return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "sp_app_config", "KEY_ADVERT_FRONT_BACK_OFF", false);
    }

    /**
     * Stores the 15-minute advert flag; getShowAdvertAfter15Min reads false until it is set.
     */
    public static void setShowAdvertAfter15Min(boolean isOn){
        ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "sp_app_config", "KEY_ADVERT_AFTER_15_MIN", isOn);
    }

    public static boolean getShowAdvertAfter15Min() {
        return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "sp_app_config", "KEY_ADVERT_AFTER_15_MIN", false);
    }

    /**
     * Parses the stored Flutter config on every call. Returns null with no context, when parsing
     * gives null, or when parsing throws.
     */
    private static FlutterConfigBean getFlutterConfigBean() {
        if (BaseApplication.appContext != null) {
            try {
                String config = ModuleAppShareUtil.getString(BaseApplication.appContext, "sp_app_config", "key_flutter_config", "");
                return JSONUtils.parseObject(config, FlutterConfigBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }


    /**
     * True only when the parsed config exists and its baikeDetail field equals 1; any other value,
     * a null config or an exception gives false.
     */
    public static boolean isFlutterBaikeDetail() {
        try {
            FlutterConfigBean bean = getFlutterConfigBean();
            if (bean != null) {
                return bean.getBaikeDetail() == 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * The local key must match the literal that equalLastSkipPastString reads, or the comparison
     * never finds the saved string.
     */
    public static void saveLastSkipPastString(Context context, String string) {
        String key = "key_main_home_paste_nico_string";
        ModuleAppShareUtil.putString(context, "initEnvironment", key, string);
    }

    /**
     * The default is null, so with nothing stored the result is false; a null compare also gives
     * false. Example: stored "abc" and compare "abc" gives true.
     */
    public static boolean equalLastSkipPastString(Context context, String compare) {
        String lastContent = ModuleAppShareUtil.getString(context, "initEnvironment", "key_main_home_paste_nico_string", null);
        if (compare != null && compare.equals(lastContent)) {
            return true;
        }
        return false;
    }

    /**
     * Only writes true; getFirstAgeGuide reads false until then.
     */
    public static void setFirstAgeGuide() {
        ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "initEnvironment", "key_main_mall_homePageNavBar_age_guide", true);
    }

    public static boolean getFirstAgeGuide() {
        return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "initEnvironment", "key_main_mall_homePageNavBar_age_guide", false);
    }

    /**
     * Groups the nicobox flags and phone number, all kept in the initEnvironment store.
     */
    public static class NICOBOX {

        /**
         * The write is guarded against a null context, while getHasAgreePrivacy passes the context
         * through unchecked.
         */
        public static void saveHasAgreePrivacy(boolean isAgree) {
            if (BaseApplication.appContext != null) {
                ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "initEnvironment", "key_nicobox_has_agree_privacy", isAgree);
            }
        }

        public static boolean getHasAgreePrivacy() {
            return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "initEnvironment", "key_nicobox_has_agree_privacy", false);
        }

        /**
         * Stores whether the nicobox main screen was set; getHasSetNicoboxMain reads false until
         * then.
         */
        public static void saveHasSetNicoboxMain(boolean isShow) {
            if (BaseApplication.appContext != null) {
                ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "initEnvironment", "key_nicobox_has_set_nicobox_main", isShow);
            }
        }

        public static boolean getHasSetNicoboxMain() {
            return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "initEnvironment", "key_nicobox_has_set_nicobox_main", false);
        }

        /**
         * Stores the version-check flag as given; the getter defaults to false.
         */
        public static void setCheckAppVersion(boolean isFirst) {
            ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "initEnvironment", "key_nicobox_check_app_version", isFirst);
        }

        public static boolean getCheckAppVersion() {
            return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "initEnvironment", "key_nicobox_check_app_version", false);
        }

        /**
         * Stores the number string as given; getPhoneNumber returns "" when none was saved.
         */
        public static void savePhoneNumber(String number) {
            ModuleAppShareUtil.putString(BaseApplication.appContext, "initEnvironment", "key_nicobox_phone_number", number);
        }

        public static String getPhoneNumber() {
            return ModuleAppShareUtil.getString(BaseApplication.appContext, "initEnvironment", "key_nicobox_phone_number", "");
        }

        /**
         * Despite the "is" name, this writes the flag; hasSetMainGuide is its reader.
         */
        public static void isSetMainGuide(boolean isShow) {
            ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "initEnvironment", "key_nicobox_has_show_setmain_guide", isShow);
        }

        public static boolean hasSetMainGuide() {
            return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "initEnvironment", "key_nicobox_has_show_setmain_guide", false);
        }
    }

    /**
     * The new-wiki switch reads true until saveWikiConfig stores false.
     */
    public static class WIKI {
        public static void saveWikiConfig(boolean isOpen) {
            if (BaseApplication.appContext != null) {
                ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "initEnvironment", "KEY_SP_OPEN_NEW_WIKI", isOpen);
            }
        }

        public static boolean getWikiConfig() {
            return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "initEnvironment", "KEY_SP_OPEN_NEW_WIKI", true);
        }

    }

    /**
     * Holds the Flutter proxy IP string; "" means none was saved.
     */
    public static class Flutter {
        public static void saveFlutterProxyIp(String ip) {
            if (BaseApplication.appContext != null) {
                ModuleAppShareUtil.putString(BaseApplication.appContext, "initEnvironment", "key_sp_flutter_fetch_ip", ip);
            }
        }

        public static String getFlutterProxyIp() {
            return ModuleAppShareUtil.getString(BaseApplication.appContext, "initEnvironment", "key_sp_flutter_fetch_ip", "");
        }
    }

    /**
     * Series-course data lives in its own store, key_sp_series_course.
     */
    public static class SeriesCourse {
        /**
         * LoginUtils.getUserId() is appended to the key, so each logged-in user has a separate
         * baby-info entry; the bean is saved as JSON.
         */
        public static void saveSeriesCourseBabyInfo(SeriesCourseBabyInfoBean content) {
            if (BaseApplication.appContext != null) {
                ModuleAppShareUtil.putString(BaseApplication.appContext, "key_sp_series_course", "key_sp_series_course_baby_info" + LoginUtils.getUserId(), JSONUtils.toJSONString(content));
            }
        }

        /**
         * Reads the entry for the current user id and parses it; returns null without a context or
         * when parsing gives null.
         */
        public static SeriesCourseBabyInfoBean getSeriesCourseBabyInfo() {
            if (BaseApplication.appContext != null) {
                String content = ModuleAppShareUtil.getString(BaseApplication.appContext, "key_sp_series_course", "key_sp_series_course_baby_info" + LoginUtils.getUserId(), "");
                return JSONUtils.parseObject(content, SeriesCourseBabyInfoBean.class);
            }
            return null;
        }

        /**
         * Stores the play-mode guide flag; the getter reads false by default and without a
         * context.
         */
        public static void saveSeriesCoursePlayModeGuideShowFlag(boolean showFlag) {
            if (BaseApplication.appContext != null) {
                ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "key_sp_series_course", "key_sp_series_course_show_play_mode_guide", showFlag);
            }
        }

        public static boolean getSeriesCoursePlayModeGuideShowFlag() {
            if (BaseApplication.appContext != null) {
                return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "key_sp_series_course", "key_sp_series_course_show_play_mode_guide", false);
            }
            return false;
        }

        public static void saveSeriesCourseVideoSingleClickPauseGuideShowFlag(boolean showFlag) {
            if (BaseApplication.appContext != null) {
                ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "key_sp_series_course", "key_sp_series_course_video_single_click_pause_guide", showFlag);
            }
        }

        public static boolean getSeriesCourseVideoSingleClickPauseGuideShowFlag() {
            if (BaseApplication.appContext != null) {
                return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "key_sp_series_course", "key_sp_series_course_video_single_click_pause_guide", false);
            }
            return false;
        }

        /**
         * Only ever stores true for the given courseId; nothing in this class clears it.
         */
        public static void saveSeriesCourseMigrateShowFlag(long courseId) {
            if (BaseApplication.appContext != null) {
                ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "key_sp_series_course", "key_sp_series_course_migrate" + courseId, true);
            }
        }

        /**
         * The courseId is appended to the key, so each course has its own flag; false when it was
         * never saved.
         */
        public static boolean getSeriesCourseMigrateShowFlag(long courseId) {
            if (BaseApplication.appContext != null) {
                return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "key_sp_series_course", "key_sp_series_course_migrate" + courseId, false);
            }
            return false;
        }

        /**
         * The date string is stored verbatim; it is not parsed or checked here.
         */
        public static void saveArtBoxTeacherMessageDialogShowTime(String isoDate) {
            if (BaseApplication.appContext != null) {
                ModuleAppShareUtil.putString(BaseApplication.appContext, "key_sp_series_course", "key_sp_artbox_teacher_message", isoDate);
            }
        }

        public static String getArtBoxTeacherMessageDialogShowTime() {
            if (BaseApplication.appContext != null) {
                return ModuleAppShareUtil.getString(BaseApplication.appContext, "key_sp_series_course", "key_sp_artbox_teacher_message", "");
            }
            return "";
        }
    }

    /**
     * Keeps the photo-check flag in the user store, defaulting to false.
     */
    public static class Community {
        public static void saveCommunityPhotoCheck(boolean needCheck) {
            ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "user", "KEY_SP_PHOTO_CHECK", needCheck);
        }

        public static boolean getCommunityPhotoCheck() {
            return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "user", "KEY_SP_PHOTO_CHECK", false);
        }
    }

    /**
     * Stores the baike agreement flag in initEnvironment; getAgreement reads false until it is
     * set.
     */
    public static class BaikeApp {
        public static void setAgreement(boolean isHad) {
            ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "initEnvironment", "sp_key_baike_agreement", isHad);
        }

        public static boolean getAgreement() {
            return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "initEnvironment", "sp_key_baike_agreement", false);
        }
    }

    /**
     * The solid-food share size is an int in the user store; 0 means none was saved.
     */
    public static class Solidfood {
        public static void saveSolidFoodShareSize(int size) {
            ModuleAppShareUtil.putInt(BaseApplication.appContext, "user", "fushi_share_size", size);
        }

        public static int getSolidFoodShareSize() {
            return ModuleAppShareUtil.getInt(BaseApplication.appContext, "user", "fushi_share_size", 0);
        }
    }
}
