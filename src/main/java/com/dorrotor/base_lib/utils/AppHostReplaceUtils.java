/*
 * Swaps domains in URLs in either direction, using an on/off switch and a JSON object of
 * app-domain keys mapped to share-domain values, both read from SharePreferenceUtils. Each public
 * method returns the URL untouched unless the switch is on and the JSON text is non-empty. The
 * private helper then walks the keys and rewrites using the first pair whose side to replace
 * occurs in the URL, stopping there even if later pairs would match. Invalid JSON leaves the URL
 * unchanged.
 */
package com.dorrotor.base_lib.utils;

import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AppHostReplaceUtils {

    /**
     * 将App域名替换成分享域名
     *
     * 针对分享链接有自定义配置:
     *     1. 如果替换host的开关没有开启, 返回原始地址
     *
     *     2. 进行域名的替换
     *          匹配替换的拆分成key,value
     *          如果shareUrl包含key
     *             如果valudeUrl包含key和shareUrl存在valueUrl
     *                   不替换
     *             否则
     *                  shareUrl中的key替换成vaule
     *          最后返回替换后的shareUrl
     */
    public static String replaceToShareHost(String shareUrl) {
        boolean replaceApphost = SharePreferenceUtils.getReplaceApphost();
        String replaceApphostInfo = SharePreferenceUtils.getReplaceApphostInfo();

        if (replaceApphost && !TextUtils.isEmpty(replaceApphostInfo)) {
            return changeToShareHost(replaceApphostInfo, shareUrl);
        }
        return shareUrl;
    }

    /**
     * 替换App域名为分享域名
     */
    private static String changeToShareHost(String replaceApphostInfo, String url) {
        try {
            JSONObject jsonObject = new JSONObject(replaceApphostInfo);
            Iterator<String> iterator = jsonObject.keys();

            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = jsonObject.optString(key);

                if (url.contains(key)) {
                    // Prevents a second replacement: with key "h" and value "s.h", a URL already
                    // containing "s.h" also contains "h", and replacing would give "s.s.h", so the
                    // URL is returned as is. Otherwise every occurrence of the key is replaced.
                    if (!value.contains(key) || !url.contains(value)) {
                        return url.replace(key, value);
                    }else{
                        return url;
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return url;
    }

    /**
     * 将分享域名替换成App域名
     */
    public static String replaceToAppHost(String shareUrl) {
        boolean replaceApphost = SharePreferenceUtils.getReplaceApphost();
        String replaceApphostInfo = SharePreferenceUtils.getReplaceApphostInfo();
        if (replaceApphost && !TextUtils.isEmpty(replaceApphostInfo)) {
            return changeToAppHost(replaceApphostInfo, shareUrl);
        }
        return shareUrl;
    }

    private static String changeToAppHost(String replaceApphostInfo, String url) {
        try {
            JSONObject jsonObject = new JSONObject(replaceApphostInfo);
            Iterator<String> iterator = jsonObject.keys();

            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = jsonObject.optString(key);

                if (url.contains(value)) {
                    // Mirror of the guard in changeToShareHost with roles swapped: when the key
                    // itself contains the value and the URL already holds the key, replacing would
                    // expand the key a second time, so the URL is kept.
                    if (!key.contains(value) || !url.contains(key)) {
                        return url.replace(value, key);
                    }else{
                        return url;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return url;
    }
}
