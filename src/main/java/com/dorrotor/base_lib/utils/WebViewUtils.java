/*
 * Reports which engine backs a Tencent X5 WebView: an empty string for null, "x5" when the X5
 * extension is present, otherwise "original".
 */
package com.dorrotor.base_lib.utils;

import com.tencent.smtt.sdk.WebView;

import javax.annotation.Nullable;

public class WebViewUtils {
    public static String getCoreName(@Nullable WebView webview){
        if (webview == null){
            return "";
        }
        if (webview.getX5WebViewExtension() != null){
            return "x5";
        }
        return "original";
    }
}
