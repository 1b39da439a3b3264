/*
 * Persists playback state in preference groups through ModuleAppShareUtil: the last AudioBean and
 * playlist as JSON keyed by the logged-in user id, a manual-exit flag, play mode and speed, a
 * separate read-after record, and a last learn-music bean. Every user-keyed save and read stops
 * early when the user id is 0 or less. getLastPlayRecord falls back to older per-field keys when
 * no bean parses. deleteAllPlayRecord clears the record and state groups but leaves the read-after
 * and user groups.
 */
package com.dorrotor.lib.audioplayer.base;

import android.content.Context;
import android.text.TextUtils;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.utils.JSONUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.moduleapp.ModuleAppShareUtil;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioListBean;

public class PlayRecordUtils {
    /**
     * 保存上次播放信息
     *
     * @param context     上下文
     * @param goodsId     goodsid
     * @param contentId   contentid
     * @param playPercent 音频播放进度百分比
     */
    public static void saveLastPlayRecord(Context context, long goodsId, String contentId, float playPercent) {
        // Writes the per-field keys that getLastPlayRecordOldVersion reads. That reader also needs
        // last_audio_play_record_userid to equal the current user, and this method does not write
        // it.
        ModuleAppShareUtil.putLong(context, "last_audio_play_record",
                "last_audio_play_record_goods_id", goodsId);
        ModuleAppShareUtil.putString(context, "last_audio_play_record",
                "last_audio_play_record_content_id", contentId);
        ModuleAppShareUtil.putFloat(context, "last_audio_play_record",
                "last_audio_play_record_play_percent", playPercent);
        //标记为非手动退出
        ModuleAppShareUtil.putBoolean(context, "last_audio_play_record", "last_audio_play_record_cancel", false);
    }

    public static void saveLastPlayRecord(AudioBean audioBean, float playPercent) {
        if (null == audioBean) {
            return;
        }

        Context context = BaseApplication.appContext;
        long userid = LoginUtils.getUserId(context);

        // When no one is logged in, nothing is saved, not even the manual-exit flag.
        if (userid <= 0) return;
        // Each user gets its own key; for example, user 42 is stored under
        // last_audio_play_record_audio_bean_42.
        String key = "last_audio_play_record_audio_bean_" + userid;
        // The percent is set on the caller's bean itself before serialising, so the caller sees
        // the change.
        audioBean.setPlayPercent(playPercent);
        ModuleAppShareUtil.putString(context, "last_audio_play_record", key, JSONUtils.toJSONString(audioBean));
        //标记为非手动退出
        saveManualCancelPlay(context, false);
    }

    public static AudioBean getLastPlayRecord() {
        Context context = BaseApplication.appContext;
        long userid = LoginUtils.getUserId(context);
        if (userid <= 0) return null;
        String key = "last_audio_play_record_audio_bean_" + userid;
        String json = ModuleAppShareUtil.getString(context, "last_audio_play_record", key, "");

        // A null parse result falls back to the per-field keys written by the first
        // saveLastPlayRecord overload.
        AudioBean audioBean = JSONUtils.parseObject(json, AudioBean.class);
        if (audioBean == null) {
            audioBean = getLastPlayRecordOldVersion();
        }
        return audioBean;
    }

    public static void saveLastPlayList(AudioListBean audioListBean) {
        if (audioListBean == null) {
            return;
        }
        Context context = BaseApplication.appContext;
        long userid = LoginUtils.getUserId(context);
        if (userid <= 0) return;
        // Unlike the bean key, no underscore separates the prefix from the user id, so user 42
        // uses last_audio_play_record_audio_list42. getLastPlayList builds the key the same way.
        String key = "last_audio_play_record_audio_list" + userid;
        ModuleAppShareUtil.putString(context, "last_audio_play_record", key, JSONUtils.toJSONString(audioListBean));
    }

    public static AudioListBean getLastPlayList() {
        Context context = BaseApplication.appContext;
        long userid = LoginUtils.getUserId(context);
        if (userid <= 0) return null;
        String key = "last_audio_play_record_audio_list" + userid;
        String json = ModuleAppShareUtil.getString(context, "last_audio_play_record", key, "");
        return JSONUtils.parseObject(json, AudioListBean.class);
    }


    /**
     * Rebuilds a bean with biz type 1 from the per-field keys, and only when the stored user id
     * equals the current one.
     */
    private static AudioBean getLastPlayRecordOldVersion() {

        Context context = BaseApplication.appContext;
        long oldUserid = ModuleAppShareUtil.getLong(context, "last_audio_play_record",
                "last_audio_play_record_userid", -1L);
        long userid = LoginUtils.getUserId(context);
        // This is reached only from getLastPlayRecord with a positive user id, so a missing stored
        // id (default -1) always returns null here.
        if (oldUserid != userid) {
            return null;
        }
        long goodsId = ModuleAppShareUtil.getLong(context, "last_audio_play_record",
                "last_audio_play_record_goods_id", -1);
        // The default is the literal text "null", which is not empty, so a missing content id
        // alone passes the check below. A missing goods id, which defaults to -1, fails it.
        String contentId = ModuleAppShareUtil.getString(context, "last_audio_play_record",
                "last_audio_play_record_content_id", "null");
        float percent = ModuleAppShareUtil.getFloat(context, "last_audio_play_record",
                "last_audio_play_record_play_percent", 0f);
        if (goodsId <= 0 || TextUtils.isEmpty(contentId)) {
            return null;
        }
        AudioBean audioBean = new AudioBean();
        audioBean.setBizType(1);
        audioBean.setCourseId(goodsId);
        audioBean.setContentId(contentId);
        audioBean.setPlayPercent(percent);
        return audioBean;
    }

    /**
     * 保存是否手动退出，true手动退出，false系统退出
     *
     * @param context
     * @param isManualCancel
     */
    public static void saveManualCancelPlay(Context context, boolean isManualCancel) {
        // One flag is shared by all users, unlike the per-user bean keys. The bean-taking
        // saveLastPlayRecord overload resets it to false on each save.
        ModuleAppShareUtil.putBoolean(context, "last_audio_play_record", "last_audio_play_record_cancel", isManualCancel);
    }

    /**
     * 获取手动退出还是系统退出
     *
     * @param context
     * @return true手动退出，false系统退出
     */
    public static boolean getManualCancelPlay(Context context) {
        return ModuleAppShareUtil.getBoolean(context, "last_audio_play_record", "last_audio_play_record_cancel", false);
    }

    /**
     * 删除所有播放记录
     *
     * @param context
     */
    public static void deleteAllPlayRecord(Context context) {
        // Clears both groups for all users at once. The read-after and user groups are kept.
        ModuleAppShareUtil.clear(context, "last_audio_play_record");
        ModuleAppShareUtil.clear(context, "last_audio_play_state");
    }

    public static void saveLastPlayMode(int playMode) {
        ModuleAppShareUtil.putInt(BaseApplication.appContext, "last_audio_play_state", "last_audio_play_state_mode", playMode);
    }

    public static void saveLastPlaySpeed(float speed) {
        ModuleAppShareUtil.putFloat(BaseApplication.appContext, "last_audio_play_state", "last_audio_play_state_speed", speed);
    }

    public static float getLastPlayRecordSpeed() {
        // Speed defaults to 1 and mode to 0 when they were never saved.
        return ModuleAppShareUtil.getFloat(BaseApplication.appContext, "last_audio_play_state", "last_audio_play_state_speed", 1f);
    }

    public static int getLastPlayRecordMode() {
        return ModuleAppShareUtil.getInt(BaseApplication.appContext, "last_audio_play_state", "last_audio_play_state_mode", 0);
    }


    /***************************************     播放后阅读 开始    ******************************************/

    /**
     * 保存最后一次音频播放的记录,播放后阅读页面使用
     *
     * @param audioBean
     */
    public static void saveReadAfterRecord(AudioBean audioBean) {
        // audioBean must be non-null. Its five fields go to their own group, and each getter below
        // supplies its own default when a key is unset.
        ModuleAppShareUtil.putInt(BaseApplication.appContext, "read_after_last_audio_play_record",
                "key_sp_read_after_record_biztype", audioBean.getBizType());

        ModuleAppShareUtil.putLong(BaseApplication.appContext, "read_after_last_audio_play_record",
                "key_sp_read_after_record_courseid", audioBean.getCourseId());

        ModuleAppShareUtil.putString(BaseApplication.appContext, "read_after_last_audio_play_record",
                "key_sp_read_after_record_contentid", audioBean.getContentId());

        ModuleAppShareUtil.putLong(BaseApplication.appContext, "read_after_last_audio_play_record",
                "key_sp_read_after_record_categoryid", audioBean.getCategoryId());

        ModuleAppShareUtil.putLong(BaseApplication.appContext, "read_after_last_audio_play_record",
                "key_sp_read_after_record_releation", audioBean.getRelationId());
    }

    public static int getReadAfterRecordBiztype() {
        return ModuleAppShareUtil.getInt(BaseApplication.appContext, "read_after_last_audio_play_record",
                "key_sp_read_after_record_biztype", -1);
    }

    public static long getReadAfterRecordCourseId() {
        return ModuleAppShareUtil.getLong(BaseApplication.appContext, "read_after_last_audio_play_record",
                "key_sp_read_after_record_courseid", -1);
    }

    public static long getReadAfterRecordCategoryId() {
        return ModuleAppShareUtil.getLong(BaseApplication.appContext, "read_after_last_audio_play_record",
                "key_sp_read_after_record_categoryid", -1);
    }

    public static long getReadAfterRecordReleationId() {
        return ModuleAppShareUtil.getLong(BaseApplication.appContext, "read_after_last_audio_play_record",
                "key_sp_read_after_record_releation", -1);
    }


    public static String getReadAfterRecordContentId() {
        return ModuleAppShareUtil.getString(BaseApplication.appContext, "read_after_last_audio_play_record",
                "key_sp_read_after_record_contentid", "");
    }

    /***************************************     播放后阅读 结束    ******************************************/


    public static void saveLastLearnMusicRecord(AudioBean audioBean) {
        if (audioBean == null) {
            return;
        }
        Context context = BaseApplication.appContext;
        long userid = LoginUtils.getUserId(context);
        if (userid <= 0) return;
        // The key has no user id, so one record in the user group is shared across accounts, even
        // though saving requires a login.
        String key = "last_learn_music_bean";
        ModuleAppShareUtil.putString(context, "user", key, JSONUtils.toJSONString(audioBean));
    }

    public static AudioBean getLastLearnMusicRecord() {
        // Exceptions from reading or parsing are printed and turned into a null result.
        try {
            Context context = BaseApplication.appContext;
            long userid = LoginUtils.getUserId(context);
            if (userid <= 0) return null;
            String key = "last_learn_music_bean";
            String json = ModuleAppShareUtil.getString(context, "user", key, "");
            return JSONUtils.parseObject(json, AudioBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
