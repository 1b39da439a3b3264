/*
 * Stores and reads login, account and per-install state through ModuleAppShareUtil, addressing
 * each value by a context, a group name ("user", "initEnvironment" or "sp_app_config") and a key.
 * Login state is derived rather than stored: isLogin needs both a positive saved userId and a
 * non-empty access token, which are written by separate calls. The saved login type (PHONELOGIN or
 * WXLOGIN), together with the bind flags and the skip-bind statuses, decides the account checks
 * such as isPhoneAble, isBind and needShowBind. Baby details are kept as one JSON string and
 * parsed again on every read. Most overloads that take no context use BaseApplication.appContext.
 */
package com.dorrotor.base_lib.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.bean.AppConfigBean;
import com.dorrotor.base_lib.database.DBManager;
import com.dorrotor.base_lib.net.myBean.BabyInfo;
import com.dorrotor.base_lib.net.res.GetPlaceHolderRes;
import com.dorrotor.base_lib.net.res.QueryConfigRes;
import com.dorrotor.base_lib.net.res.banner.MainHomeTabSelectionBean;
import com.dorrotor.base_lib.net.res.pay.HbconfigBean;
import com.dorrotor.base_lib.service.ISLSDataService;
import com.dorrotor.base_lib.utils.moduleapp.ModuleAppShareUtil;

import javax.annotation.Nullable;

public class LoginUtils {

    /**
     * 发送短信登录
     */
    static final public int PHONELOGIN = 1;
    /**
     * 微信登录
     */
    static final public int WXLOGIN = 2;

    /**
     * 用户
     */
    public static class User {
    }

    /**
     * 宝宝
     */
    public static class Baby {
        /**
         * 判断宝宝角色
         * @return
         * 0 不明确
         * 1 孕期
         * 2 宝宝
         * 3 试用版宝宝
         */
        public static int getBabyStatus() {
            // The stored baby JSON is read and parsed again on every call. A never-saved or
            // emptied record gives null here and so status 0.
            BabyInfo babyInfo = LoginUtils.getBabyInfo(BaseApplication.appContext);
            if (babyInfo == null) {
                return 0;
            }

            // The -999 id is tested before the phase, so a record with that id reports 3 whatever
            // its phase holds.
            if (babyInfo.getBabyId() == -999L) {
                return 3;
            }

            // The phase is boxed. For example, phase 0 gives 1 and phase 1 gives 2, while a null
            // phase or any other value, such as 2, falls through to 0.
            Integer state = babyInfo.getPhase();
            if (state != null) {
                if (state.intValue() == 0)
                    return 1;

                if (state.intValue() == 1)
                    return 2;
            }

            return 0;
        }

        public static boolean hasBabyInfo() {
            // True whenever the stored string is non-empty and parses to an object. The separate
            // "hasBaby" flag that isHasBabyInfo(Context) consults is not read here.
            return LoginUtils.getBabyInfo(BaseApplication.appContext) != null;
        }
    }

    /**
     * 登录
     *
     * @return
     */
    public static boolean isLogin() {
        return isLogin(BaseApplication.appContext);
    }

    public static boolean isLogin(Context context) {
        // An id that was never saved reads as -1 and a missing token as "", and either one fails
        // the test below. A saved id of 0 also counts as logged out.
        long userId = LoginUtils.getUserId(context);
        String accessToken = LoginUtils.getAccessToken(context, "");
        return userId > 0 && !TextUtils.isEmpty(accessToken);
    }

    //设置和获取userId
    public static void saveUserId(long userId) {
        saveUserId(BaseApplication.appContext, userId);
    }

    public static void saveUserId(Context context, long userId) {
        // The id is written under the "user" group, the same group that logoutClear hands to
        // ModuleAppShareUtil.clear.
        ModuleAppShareUtil.putLong(context, "user", "userId", userId);
    }

    public static long getUserId() {
        return getUserId(BaseApplication.appContext);
    }

    public static long getUserId(Context context) {
        // The -1 default is what lets isLogin treat a never-saved id as not logged in.
        return ModuleAppShareUtil.getLong(context, "user", "userId", -1L);
    }

    //设置和获取accessToken
    public static void saveAccessToken(Context context, String token) {
        ModuleAppShareUtil.putString(context, "user", "accessToken", token);
    }

    public static String getAccessToken(Context context, String defaultValue) {
        return ModuleAppShareUtil.getString(context, "user", "accessToken", defaultValue);
    }

    //设置和获取用户头像
    public static void saveUserAvatar(Context context, String path) {
        ModuleAppShareUtil.putString(context, "user", "userAvatar", path);
    }

    public static String getUserAvatar() {
        return getUserAvatar(BaseApplication.appContext);
    }

    public static String getUserAvatar(Context context) {
        return ModuleAppShareUtil.getString(context, "user", "userAvatar", "");
    }

    //设置和获取用户昵称
    public static void saveUserNickname(Context context, String nickname) {
        ModuleAppShareUtil.putString(context, "user", "nickname", nickname);
    }

    public static String getUserNickname() {
        return getUserNickname(BaseApplication.appContext);
    }

    public static String getUserNickname(Context context) {
        return ModuleAppShareUtil.getString(context, "user", "nickname", "");
    }

    public static void saveUserVipLevel(int viplevel) {
        // When the application context is not set yet, the write is silently skipped.
        // saveUserId(long) has no such guard and passes the context through.
        if (BaseApplication.appContext != null) {
            ModuleAppShareUtil.putInt(BaseApplication.appContext, "user", "viplevel", viplevel);
        }
    }

    public static int geteUserVipLevel() {
        if (BaseApplication.appContext != null) {
            // A stored level and the no-context case both can yield 0, so a caller cannot tell
            // "level 0" from "nothing stored".
            return ModuleAppShareUtil.getInt(BaseApplication.appContext, "user", "viplevel", 0);
        }

        return 0;
    }

    //清除user所有数据
    public static void logoutClear(Context context) {
        //clean user share data
        ModuleAppShareUtil.clear(context, "user");

        //开启SLS日志时直接发送日志
        if (SharePreferenceUtils.getOpenSLSData()) {
            // The service is looked up through ARouter only when SLS data is switched on. A null
            // result, meaning no provider was found, skips the send. This runs after the "user"
            // group has been cleared.
            ISLSDataService pathProvide = ARouter.getInstance().navigation(ISLSDataService.class);
            if (pathProvide != null) {
                pathProvide.sendSLSLog();
            }
        }

    }


    //设置和获取用户上次登录时间
    public static void saveLastLoginTime(Context context, long time) {
        ModuleAppShareUtil.putLong(context, "user", "lastLoginTime", time);
    }

    public static long getLastLoginTime(Context context) {
        // -1 marks that no login time was ever recorded.
        return ModuleAppShareUtil.getLong(context, "user", "lastLoginTime", -1L);
    }

    public static boolean isFirstUse(Context mContext) {
        // Reads the key written by setFirstUse. isHasUsed and setHasUsed use a different key, so
        // the two flags change independently. Both sit in "initEnvironment" rather than "user".
        return ModuleAppShareUtil.getBoolean(mContext, "initEnvironment", "hasUsed", false);
    }

    public static boolean isHasUsed(Context mContext) {
        return ModuleAppShareUtil.getBoolean(mContext, "initEnvironment", "hasUsed-4-4-9", false);
    }

    public static void setHasUsed(Context mContext, boolean isFirst) {
        ModuleAppShareUtil.putBoolean(mContext, "initEnvironment", "hasUsed-4-4-9", isFirst);
    }

    public static void setFirstUse(Context mContext, boolean isFirst) {
        ModuleAppShareUtil.putBoolean(mContext, "initEnvironment", "hasUsed", isFirst);
    }

    /*
     * 宝宝详情
     * */
    public static void saveBabyInfo(Context context, BabyInfo babyInfo) {
        // With a null context nothing is written. A null babyInfo stores "" instead of removing
        // the key, so getBabyInfo then sees an empty string and returns null.
        if (context != null) {
            if (babyInfo != null) {
                ModuleAppShareUtil.putString(context, "user", "babyInfo", JSONUtils.toJSONString(babyInfo));
            } else {
                ModuleAppShareUtil.putString(context, "user", "babyInfo", "");
            }
        }
    }

    @Nullable
    public static BabyInfo getBabyInfo(Context context) {
        // Each call returns a freshly parsed object. Changes to it are not persisted until it is
        // passed back to saveBabyInfo or saveLearnBabyInfo.
        String babyInfo = ModuleAppShareUtil.getString(context, "user", "babyInfo", "");
        if (!TextUtils.isEmpty(babyInfo)) {
            return JSONUtils.parseObject(babyInfo, BabyInfo.class);
        }

        return null;
    }

    public static Integer getBirthStatus() {
        // Any exception thrown while reading or parsing is printed and turned into null, the same
        // result as having no baby record.
        try {
            BabyInfo babyInfo = getBabyInfo(BaseApplication.appContext);
            if (babyInfo == null) {
                return null;
            }

            return babyInfo.getBirthStatus();
        }catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }

    public static void saveLearnBabyInfo(BabyInfo babyInfo) {
        if (BaseApplication.appContext != null && babyInfo != null) {
            // Writes the same "babyInfo" key as saveBabyInfo, but serialises with
            // BabyInfo.toJsonString. A null babyInfo leaves the stored value untouched rather than
            // clearing it.
            ModuleAppShareUtil.putString(BaseApplication.appContext, "user", "babyInfo", babyInfo.toJsonString());
        }
    }

    public static BabyInfo getLearnBabyInfo() {
        if (BaseApplication.appContext != null) {
            String babyInfoStr = ModuleAppShareUtil.getString(BaseApplication.appContext, "user", "babyInfo", "");
            if (!TextUtils.isEmpty(babyInfoStr)) {
                // Parses the same key with Gson instead of JSONUtils. There is no try/catch here,
                // so malformed JSON makes Gson throw to the caller.
                Gson gson = new Gson();

                return gson.fromJson(babyInfoStr, BabyInfo.class);
            }
        }
        return null;
    }



    public static int getEnv(int defValue) {
        // The environment value lives in "initEnvironment", separate from the per-user group that
        // logoutClear clears.
        return ModuleAppShareUtil.getInt(BaseApplication.appContext, "initEnvironment", "key_env", defValue);
    }

    public static void setEnv(int envValue) {
        ModuleAppShareUtil.putInt(BaseApplication.appContext, "initEnvironment", "key_env", envValue);
    }

    //lastCrashInfo
    public static void setLastCrashInfo(Context context, String crashInfo) {
        ModuleAppShareUtil.putString(context, "initEnvironment", "key_last_crash_info", crashInfo);
    }

    public static String getLastCrashInfo(Context context) {
        return ModuleAppShareUtil.getString(context, "initEnvironment", "key_last_crash_info", "");
    }

    public static String getAdRecord(String sp_key) {
        // The caller chooses the key inside "initEnvironment", so this getter and getAdInfo return
        // the same value when given the same key.
        return ModuleAppShareUtil.getString(BaseApplication.appContext, "initEnvironment", sp_key, "");
    }

    public static void setAdRecord(String sp_key, String record) {
        ModuleAppShareUtil.putString(BaseApplication.appContext, "initEnvironment", sp_key, record);
    }

    public static String getAdInfo(String sp_key) {
        return ModuleAppShareUtil.getString(BaseApplication.appContext, "initEnvironment", sp_key, "");
    }

    public static long getAdInfoFetchTime(String sp_key) {
        // Reads a long under a caller-chosen key in the same group as the ad JSON. The fetch time
        // and the JSON therefore need distinct keys, and 0 means no time was stored.
        return ModuleAppShareUtil.getLong(BaseApplication.appContext, "initEnvironment", sp_key, 0L);
    }

    public static void setAdInfo(String sp_key, String json) {
        ModuleAppShareUtil.putString(BaseApplication.appContext, "initEnvironment", sp_key, json);
    }

    public static void setAdInfoAnnotation(String sp_key, long time) {
        // Stores the time as a long. It pairs with getAdInfoFetchTime only when both calls use the
        // same key.
        ModuleAppShareUtil.putLong(BaseApplication.appContext, "initEnvironment", sp_key, time);
    }

    public static void saveAdfetchServerResult(String sp_key, boolean val) {
        ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "initEnvironment", sp_key, val);
    }

    public static boolean getAdFetchServerResult(String sp_key) {
        // false is returned until saveAdfetchServerResult has stored a value for this key.
        return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "initEnvironment", sp_key, false);
    }

    //学习模块
    public static void recordLearnMissionCompleteDialogShow(long show) {
        if (BaseApplication.appContext != null) {
            // Like the other learn-module setters, this write is skipped when no application
            // context exists.
            ModuleAppShareUtil.putLong(BaseApplication.appContext, "user", "LearnMissionCompleteDialogShow", show);
        }
    }

    public static long getLearnMissionCompleteDialogShowTime() {
        if (BaseApplication.appContext != null) {
            // -1 stands both for "never recorded" and for "no context available".
            return ModuleAppShareUtil.getLong(BaseApplication.appContext, "user", "LearnMissionCompleteDialogShow", -1L);
        }

        return -1L;
    }

    public static long getLastCourseAutoShareTime() {
        if (BaseApplication.appContext != null) {
            // -1 is the default when nothing was recorded or when there is no context.
            return ModuleAppShareUtil.getLong(BaseApplication.appContext, "user", "KEY_Last_CourseAutoShareTime", -1L);
        }

        return -1L;
    }

    public static void recordLastCourseAutoShareTime(long time) {
        if (BaseApplication.appContext != null) {
            ModuleAppShareUtil.putLong(BaseApplication.appContext, "user", "KEY_Last_CourseAutoShareTime", time);
        }
    }

    public static void setLearnHomeFromMission(boolean islearn) {
        if (BaseApplication.appContext != null) {
            ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "user", "key_learnHomeFromMission", islearn);
        }
    }

    public static boolean getLearnHomeFromMission() {
        if (BaseApplication.appContext != null) {
            // false when the flag was never set or when no context is available.
            return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "user", "key_learnHomeFromMission", false);
        }

        return false;
    }

    //花呗
    public static void saveHbconfigBean(HbconfigBean hbconfigBean) {
        // Serialised to JSON and stored in "initEnvironment", outside the per-user group.
        ModuleAppShareUtil.putString(BaseApplication.appContext, "initEnvironment", "key_pay_huabeiconfig", JSONUtils.toJSONString(hbconfigBean));
    }

    public static HbconfigBean getHbConfig() {
        try {
            // When nothing is saved, the stored string is "". Whether parsing throws or returns
            // null, the method falls back to HbconfigBean.createDefault(), so callers of this
            // method never get null.
            HbconfigBean configBean = JSONUtils.parseObject(ModuleAppShareUtil.getString(BaseApplication.appContext, "initEnvironment", "key_pay_huabeiconfig", ""), HbconfigBean.class);
            if (configBean != null) {
                return configBean;
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        return HbconfigBean.createDefault();
    }

    public static void saveGameJS(String token) {
        ModuleAppShareUtil.putString(BaseApplication.appContext, "initEnvironment", "key_math_game_token", token);
    }

    public static String getGameJS() {
        try {
            // A failure in the read is printed and turned into "", the same as "never saved".
            return ModuleAppShareUtil.getString(BaseApplication.appContext, "initEnvironment", "key_math_game_token", "");
        }catch (Exception e){
            e.printStackTrace();
        }

        return "";
    }

    //MainHome
    public static void setMainHomeTabConfig(MainHomeTabSelectionBean.DataBean.TabBean tabBean) {
        // The selected tab is kept in the "user" group as JSON.
        ModuleAppShareUtil.putString(BaseApplication.appContext,
                "user", "key_MainHomeTabSelectionConfig",
                JSONUtils.toJSONString(tabBean));
    }

    public static MainHomeTabSelectionBean.DataBean.TabBean getMainHomeSelectionTab() {
        try {
            String tab = ModuleAppShareUtil.getString(BaseApplication.appContext,
                    "user", "key_MainHomeTabSelectionConfig", "");
            // Only an exception leads to defaultBean(). If parseObject returns null without
            // throwing, that null goes straight to the caller.
            return JSONUtils.parseObject(tab, MainHomeTabSelectionBean.DataBean.TabBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return MainHomeTabSelectionBean.DataBean.TabBean.defaultBean();
    }

    public static boolean isShowedParentChildLetter() {
        // Reads the flag written by setShowedParentChildLetter, defaulting to false.
        if (BaseApplication.appContext != null) {
            return ModuleAppShareUtil.getBoolean(BaseApplication.appContext,
                    "user", "key_isShowedParentChildLetter",
                    false);
        }

        // With no context the letter is reported as already shown, so a caller relying on this
        // result won't try to show it.
        return true;
    }

    public static void setShowedParentChildLetter(boolean isShowedParentChildLetter) {
        if (BaseApplication.appContext != null) {
            ModuleAppShareUtil.putBoolean(BaseApplication.appContext,
                    "user", "key_isShowedParentChildLetter",
                    isShowedParentChildLetter);
        }
    }

    public static GetPlaceHolderRes getLearnPlaceHolder() {
        try {
            String json = ModuleAppShareUtil.getString(BaseApplication.appContext, "user", "key_LearnPlaceHolder", "");
            // An exception while reading or parsing gives null. Callers must handle null both for
            // "never saved" and for "unreadable".
            return JSONUtils.parseObject(json, GetPlaceHolderRes.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void saveLearnPlaceHolder(GetPlaceHolderRes placeHolderRes) {
        ModuleAppShareUtil.putString(BaseApplication.appContext, "user", "key_LearnPlaceHolder", JSONUtils.toJSONString(placeHolderRes));
    }

    public static void saveAppNewUser(boolean isNewUser) {
        // Stored under "user", while the two related flags below live in "initEnvironment",
        // outside the group logoutClear hands to clear.
        ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "user", "key_is_app_newUser", isNewUser);
    }

    public static boolean isAppNewUser(boolean defaultValue) {
        // The caller supplies the default that is returned when the flag was never written.
        return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "user", "key_is_app_newUser", defaultValue);
    }

    public static boolean isAppNewUserPopuped(boolean defaultValue) {
        // The caller's defaultValue is returned until saveAppNewUserPopuped has run.
        return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "initEnvironment", "key_is_app_newUser_popuped", defaultValue);
    }

    public static void saveAppNewUserPopuped(boolean isNewUserPopuped) {
        ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "initEnvironment", "key_is_app_newUser_popuped", isNewUserPopuped);
    }

    public static boolean isNeedCheckAppNewUser(boolean defaultValue) {
        // Kept in "initEnvironment"; the caller's default applies until saveneedCheckAppNewUser
        // writes it.
        return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "initEnvironment", "key_is_need_check_app_newUser", defaultValue);
    }

    public static void saveneedCheckAppNewUser(boolean checkAppNewUser) {
        ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "initEnvironment", "key_is_need_check_app_newUser", checkAppNewUser);
    }

    public static void saveMallOldUser(boolean isOldUser) {
        // The isOldUser value is stored under "key_is_mall_newUser", and isMallOldUser reads that
        // same key back.
        ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "user", "key_is_mall_newUser", isOldUser);
    }

    public static boolean isMallOldUser(boolean defaultValue) {
        return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "user", "key_is_mall_newUser", defaultValue);
    }

    /**
     * 保存登录方式
     *
     * @param context
     * @param LoginStatus
     */
    public static void saveLoginType(Context context, int LoginStatus) {
        // The int stored here is what isWxLogin and isPhoneLogin compare against WXLOGIN (2) and
        // PHONELOGIN (1).
        ModuleAppShareUtil.putInt(context, "user", "loginType", LoginStatus);
    }

    public static void saveLoginType(int LoginStatus) {
        if (BaseApplication.appContext != null) {
            // Skipped with no application context, unlike the overload above that uses the given
            // context.
            ModuleAppShareUtil.putInt(BaseApplication.appContext, "user", "loginType", LoginStatus);
        }
    }

    /**
     * 获取登录方式
     *
     * @param context
     * @return
     */

    public static long getLoginType(Context context) {
        // Stored as an int and widened to long. The default 0 matches neither constant, so with no
        // saved type both isWxLogin and isPhoneLogin return false.
        return ModuleAppShareUtil.getInt(context, "user", "loginType", 0);
    }

    /**
     * 保存绑定状态
     *
     * @param context
     * @param bindWx
     * @param bindPhone
     */
    public static void saveBindSatus(Context context, boolean bindWx, boolean bindPhone) {
        // Both flags are written on every call, so updating one means supplying the current value
        // of the other.
        ModuleAppShareUtil.putBoolean(context, "user", "isBindWx", bindWx);
        ModuleAppShareUtil.putBoolean(context, "user", "isBindPhone", bindPhone);
    }

    /**
     * 获取微信绑定状态
     *
     * @param context
     * @return
     */
    public static boolean getBindWxSatus(Context context) {
        // Returns false when never saved; saveBindSatus sets it.
        return ModuleAppShareUtil.getBoolean(context, "user", "isBindWx", false);
    }

    /**
     * 获取手机绑定状态
     *
     * @param context
     * @return
     */
    public static boolean getBindPhoneSatus(Context context) {
        // Returns false until saveBindSatus has stored a value.
        return ModuleAppShareUtil.getBoolean(context, "user", "isBindPhone", false);
    }

    /**
     * 是否是微信登录
     *
     * @return
     */
    public static boolean isWxLogin(Context context) {
        long type = getLoginType(context);
        // The long login type is compared with the int constant 2.
        return type == WXLOGIN ? true : false;
    }

    /**
     * 是否是手机登录
     *
     * @return
     */
    public static boolean isPhoneLogin(Context context) {
        long type = getLoginType(context);
        // True only when the stored type equals 1.
        return type == PHONELOGIN ? true : false;
    }

    /**
     * 是否可以更换手机号
     *
     * @return false 不能  true 能
     */
    public static boolean isPhoneAble(Context context) {
        // A phone login always qualifies. A WeChat login qualifies only with a bound phone. For
        // example, type 2 with isBindPhone false gives false, and an unsaved type 0 also gives
        // false.
        if (isPhoneLogin(context)) {
            return true;
        } else {
            if (isWxLogin(context) && getBindPhoneSatus(context)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 是否可以使用微信号
     *
     * @return false 不能  true 能
     */
    public static boolean isWeachatAble(Context context) {
        // Mirrors isPhoneAble: a WeChat login always qualifies, a phone login needs isBindWx, and
        // any other type gives false.
        if (isWxLogin(context)) {
            return true;
        } else {
            if (isPhoneLogin(context) && getBindWxSatus(context)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 已经绑定过手机号或微信
     *
     * @return
     */
    public static boolean isBind(Context context) {
        // Only the cross case counts: a WeChat login with a bound phone, or a phone login with
        // bound WeChat. A phone login whose only flag is isBindPhone returns false.
        if (isWxLogin(context) && getBindPhoneSatus(context)) {
            return true;
        } else {
            if (isPhoneLogin(context) && getBindWxSatus(context)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 切换登录方式
     */
    public static void changeLoginType(Context context) {
        // Swaps between the two types. When the stored type is neither, for example the default 0,
        // nothing is written.
        if (isWxLogin(context)) {
            saveLoginType(context, PHONELOGIN);
        } else if (isPhoneLogin(context)) {
            saveLoginType(context, WXLOGIN);
        }
    }

    /**
     * 保存强制绑定按钮状态
     */
    public static void saveSkipStatus(Context context) {
        // This only ever stores true. The code here clears it again only through logoutClear's
        // clear of the "user" group.
        ModuleAppShareUtil.putBoolean(context, "user", "skipBind", true);
    }

    public static boolean getSkipStatus(Context context) {
        return ModuleAppShareUtil.getBoolean(context, "user", "skipBind", false);
    }

    /**
     * 记录是否有宝宝信息
     *
     * @param has
     */
    public static void hasBabyInfo(Context context, boolean has) {
        // Writes the flag that isHasBabyInfo checks first. This overload is separate from
        // Baby.hasBabyInfo(), which looks only at the stored JSON.
        ModuleAppShareUtil.putBoolean(context, "user", "hasBaby", has);
    }

    private static boolean isHasBabyInfoInner(Context context) {
        return ModuleAppShareUtil.getBoolean(context, "user", "hasBaby", false);
    }

    public static boolean isHasBabyInfo(Context context) {
        try {
            // A true flag short-circuits, so no JSON is parsed. Otherwise the stored baby record
            // decides, and any exception gives false.
            if (isHasBabyInfoInner(context)) {
                return true;
            } else {
                BabyInfo info = LoginUtils.getBabyInfo(context);
                if (info != null) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 保存强制绑定的状态
     *
     * @param bean
     */
    public static void setSkipBindStatus(Context context, QueryConfigRes.ValsBean bean) {
        // With a null bean or null login section, nothing is written and the three previously
        // stored statuses stay as they were.
        if (bean == null || bean.getLogin() == null) {
            return;
        }

        // The three statuses are written one after another. needShowBind reads the first two.
        ModuleAppShareUtil.putInt(context, "user", "skipBindWxStatus", bean.getLogin().getBindWx());
        ModuleAppShareUtil.putInt(context, "user", "skipBindPhoneStatus", bean.getLogin().getBindPhone());
        ModuleAppShareUtil.putInt(context, "user", "skipBindOrderStatus", bean.getOrder());
    }

    public static int getSkipBindWxStatus(Context context) {
        // 0 is the default when setSkipBindStatus never stored a value. needShowBind treats 0 as
        // "do not show".
        return ModuleAppShareUtil.getInt(context, "user", "skipBindWxStatus", 0);
    }

    public static int getSkipBindPhoneStatus(Context context) {
        return ModuleAppShareUtil.getInt(context, "user", "skipBindPhoneStatus", 0);
    }

    public static int getSkipBindOrderStatus(Context context) {
        // Defaults to 0 like the other skip statuses.
        return ModuleAppShareUtil.getInt(context, "user", "skipBindOrderStatus", 0);
    }


    public static void setParentChannelIndexTips(boolean selected) {
        ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "user", "parent_channel_tips_show_select_age", selected);
    }

    public static boolean getParentChannelIndexTips() {
        // The default is true, so the tip state reads as true until setParentChannelIndexTips
        // stores a value.
        return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "user", "parent_channel_tips_show_select_age", true);
    }

    public static void setLoginCreditValue(int creditValue) {
        ModuleAppShareUtil.putInt(BaseApplication.appContext, "user", "login_creditvalue", creditValue);
    }

    public static int getLoginCreditValue() {
        // 0 until setLoginCreditValue stores a value.
        return ModuleAppShareUtil.getInt(BaseApplication.appContext, "user", "login_creditvalue", 0);
    }

    public static void setEarlyLearnTrialPopInfo(String json) {
        ModuleAppShareUtil.putString(BaseApplication.appContext,
                "user", "KEY_EarlyLearnTrialPopInfo", json);
    }

    public static String getEarlyLearnTrialPopInfo() {
        // Returns the raw JSON string, or "" when nothing was set.
        return ModuleAppShareUtil.getString(BaseApplication.appContext,
                "user", "KEY_EarlyLearnTrialPopInfo", "");
    }

    public static void setGameToken(String token) {
        ModuleAppShareUtil.putString(BaseApplication.appContext,
                "user", "key_game_token", token);
    }

    public static String getGameToken() {
        // Kept in "user", unlike the game token that saveGameJS writes to "initEnvironment" under
        // a different key.
        return ModuleAppShareUtil.getString(BaseApplication.appContext,
                "user", "key_game_token", "");
    }

    public static void setMicroDailyNewDrawableCount(int countDrawable) {
        ModuleAppShareUtil.putInt(BaseApplication.appContext, "user",
                "key_micro_dailynew_count", countDrawable);
    }

    public static int getMicroDailyNewDrawableCount() {
        // 0 when no count was stored.
        return ModuleAppShareUtil.getInt(BaseApplication.appContext, "user",
                "key_micro_dailynew_count", 0);
    }

    public static boolean isShowedLearnMusicGuide() {
        // false until setShowedLearnMusicGuide stores true.
        return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, "user",
                "key_learn_show_music_guide", false);
    }

    public static void setShowedLearnMusicGuide(boolean isShowed) {
        ModuleAppShareUtil.putBoolean(BaseApplication.appContext, "user",
                "key_learn_show_music_guide", isShowed);
    }

    public static void saveLastThreeOrderGiftPopTime(Context context, long time) {
        ModuleAppShareUtil.putLong(context, "user", "key_last_three_order_gift_pop_mallhome_time", time);
    }

    public static long getLastThreeOrderGiftPopTime(Context context) {
        // The int -1 default is widened to long and marks "never popped".
        return ModuleAppShareUtil.getLong(context, "user", "key_last_three_order_gift_pop_mallhome_time", -1);
    }

    public static void setThreeOrderGiftPopMallHomeShowed(Context context, boolean isPoped ) {
        ModuleAppShareUtil.putBoolean(context,"user","key_three_order_gift_pop_mallhome_showed",isPoped);
    }

    public static boolean getLastThreeOrderGiftPopMallHomeShowed(Context context) {
        // Reads the mall-home "showed" flag, defaulting to false.
        return  ModuleAppShareUtil.getBoolean(context,"user","key_three_order_gift_pop_mallhome_showed",false);
    }

    public static void saveLastThreeOrderGiftPayPopTime(Context context , long time) {
        ModuleAppShareUtil.putLong(context, "user","key_last_three_order_gift_pop_pay_time",time);
    }

    public static long getLastThreeOrderGiftPayPopTime(Context context) {
        // -1 means no pay-page pop time was recorded.
        return ModuleAppShareUtil.getLong(context,"user","key_last_three_order_gift_pop_pay_time",-1);
    }


    public static void setThreeOrderGiftPopPayShowed(Context context, boolean isPoped ) {
        ModuleAppShareUtil.putBoolean(context,"user","key_last_three_order_gift_pop_pay_showed",isPoped);
    }

    public static boolean getThreeOrderGiftPopPopShowed(Context context) {
        // Reads the flag written by setThreeOrderGiftPopPayShowed, defaulting to false.
        return  ModuleAppShareUtil.getBoolean(context,"user","key_last_three_order_gift_pop_pay_showed",false);
    }

    public static boolean needShowBind() {
        Context context = BaseApplication.appContext;
        // The login type picks which skip status applies. For example, a WeChat login with
        // skipBindPhoneStatus 1 returns true, and a phone login with skipBindWxStatus 0 returns
        // false.
        boolean isWechat = isWxLogin(context);

        if (isWechat) {
            int skipBindPhoneStatus = LoginUtils.getSkipBindPhoneStatus(context);
            return skipBindPhoneStatus != 0;
        } else if (isPhoneLogin(context)) {
            int skipBindWxStatus = LoginUtils.getSkipBindWxStatus(context);
            return skipBindWxStatus != 0;
        }
        // If the type is neither WeChat nor phone, the bind prompt is never shown.
        return false;
    }


    public static void saveAppConfig(AppConfigBean appConfigBean) {
        try {
            if (BaseApplication.appContext != null) {
                // Kept in its own "sp_app_config" group. Serialisation or write errors are printed
                // and dropped.
                String config_json = JSONUtils.toJSONString(appConfigBean);
                ModuleAppShareUtil.putString(BaseApplication.appContext, "sp_app_config", "key_App_config", config_json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static AppConfigBean getAppConfig() {
        try {
            if (BaseApplication.appContext != null) {
                String config_json = ModuleAppShareUtil.getString(BaseApplication.appContext, "sp_app_config", "key_App_config", "");
                // Returns null when there is no context or when an exception occurs. A parse that
                // returns null without throwing is also passed through.
                return JSONUtils.parseObject(config_json, AppConfigBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static boolean isPublishVideoCompress() {
        try {
            AppConfigBean config = getAppConfig();
            if (config != null) {
                // Only the exact string "1" enables compression; null or any other value gives
                // false.
                if ("1".equals(config.getPublishVideoCompress())) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A missing config or any exception defaults to true, so compression stays on.
        return true;
    }

    public static boolean isLoginContractChecked() {
        // Stored through DBManager rather than ModuleAppShareUtil, so it sits in none of the
        // groups used above.
        return DBManager.getInstance().getBoolean("login_contract_check_status");
    }

    public static void setLoginContractChecked(boolean checked) {
        DBManager.getInstance().save("login_contract_check_status", Boolean.valueOf(checked));
    }
}
