/*
 * Keeps boolean app-configuration flags in a single named preference store through
 * ModuleAppShareUtil, always using BaseApplication.appContext. clear() empties that whole store,
 * not just one key.
 */
package com.dorrotor.base_lib.utils.sql;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.utils.moduleapp.ModuleAppShareUtil;

public class AppConfigLifecycleStorage {

    /**
     * All three methods use this name, so renaming it leaves values saved under the old name
     * unread.
     */
    public static final String spName = "AppConfig";

    public static boolean getBoolean(String key, boolean defValue) {
        return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, spName, key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        ModuleAppShareUtil.putBoolean(BaseApplication.appContext, spName, key, value);
    }

    public static void clear() {
        ModuleAppShareUtil.clear(BaseApplication.appContext, spName);
    }
}
