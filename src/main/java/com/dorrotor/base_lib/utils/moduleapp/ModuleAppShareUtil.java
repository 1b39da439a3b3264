/*
 * Each call opens the private SharedPreferences file named by the store and reads or writes one
 * typed value. Writes use apply, so they reach memory at once and disk in the background, and a
 * later read of the same file sees them. A read returns defValue when the key is missing. Reading
 * a key through a different typed getter than the one that wrote it throws ClassCastException.
 */
package com.dorrotor.base_lib.utils.moduleapp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value storage shared by the modules of the app: each store is one private SharedPreferences
 * file named by the store, and each value sits under its key there.
 */
public class ModuleAppShareUtil {

    /**
     * Within a process, getSharedPreferences returns the same instance for a given file name, so
     * repeated calls here share one in-memory cache.
     */
    private static SharedPreferences sp(Context context, String store) {
        return context.getSharedPreferences(store, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String store, String key, String value) {
        // apply reports no failure. Passing a null value removes the key.
        sp(context, store).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String store, String key, String defValue) {
        return sp(context, store).getString(key, defValue);
    }

    public static void putInt(Context context, String store, String key, int value) {
        sp(context, store).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String store, String key, int defValue) {
        return sp(context, store).getInt(key, defValue);
    }

    public static void putLong(Context context, String store, String key, long value) {
        sp(context, store).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String store, String key, long defValue) {
        return sp(context, store).getLong(key, defValue);
    }

    public static void putFloat(Context context, String store, String key, float value) {
        sp(context, store).edit().putFloat(key, value).apply();
    }

    public static float getFloat(Context context, String store, String key, float defValue) {
        return sp(context, store).getFloat(key, defValue);
    }

    public static void putBoolean(Context context, String store, String key, boolean value) {
        sp(context, store).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String store, String key, boolean defValue) {
        return sp(context, store).getBoolean(key, defValue);
    }

    /**
     * Removes every value of the store.
     */
    public static void clear(Context context, String store) {
        // The clear runs before any other changes in the same edit, and it empties only this
        // store's file. Other stores are left as they are.
        sp(context, store).edit().clear().apply();
    }
}
