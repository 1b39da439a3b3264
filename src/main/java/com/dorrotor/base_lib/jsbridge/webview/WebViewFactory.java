/*
 * Builds configured X5 web views, tears them down, and clears on-disk web view caches. Both
 * builder methods create a new CoreWebView with full-width params, disable over-scroll, apply
 * initWebViewSettings, initialise cookies and pass the view to SensorsDataMgr.showUpWebView before
 * returning it; they differ only in height.
 */
package com.dorrotor.base_lib.jsbridge.webview;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotor.base_lib.tracker.sensordata.SensorsDataMgr;
import com.dorrotor.base_lib.utils.FileUtils;
import com.dorrotor.base_lib.utils.WebViewCookieUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.File;

public class WebViewFactory {

    private static WebViewFactory factory;
    public static String tag = WebViewFactory.class.getSimpleName();

    /**
     * Lazily creates one shared instance on first call; it holds no other state.
     */
    public static WebViewFactory getWebViewFactory() {
        if (factory == null) {
            synchronized (WebViewFactory.class) {
                if (factory == null) {
                    factory = new WebViewFactory();
                }
            }
        }
        return factory;
    }

    public CoreWebView getWebView(Context context) {
        CoreWebView webView = new CoreWebView(context);
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        initWebViewSettings(webView);
        WebViewCookieUtils.initCookie(context);
        SensorsDataMgr.getInstance().showUpWebView(webView,true);
        return webView;
    }

    public CoreWebView getRecyclerViewWebView(Context context) {
        CoreWebView webView = new CoreWebView(context);
        // WRAP_CONTENT height lets the view size to its page content, unlike getWebView, which
        // fills the parent in both directions.
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        webView.setLayoutParams(params);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        initWebViewSettings(webView);
        WebViewCookieUtils.initCookie(context);
        SensorsDataMgr.getInstance().showUpWebView(webView,true);
        return webView;
    }



    public void initWebViewSettings(WebView webView) {
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        // Enables storage and JavaScript; LOAD_DEFAULT uses cached resources while they are valid
        // and the network otherwise.
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Only Android 10 and later get MIXED_CONTENT_NEVER_ALLOW; older devices keep the engine
        // default. The constant comes from android.webkit but is passed to the X5 settings.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 禁止混合内容
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }



    /**
     * 销毁WebView
     */
    public void destroyWebView(WebView webView) {
        // A null view is ignored. Loading stops and child views are removed before destroy(),
        // which releases the view for good.
        if (null != webView) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
    }


    public static void clearWebViewCache(Context context) {
        try {
            // deleteDatabase returns false when the database does not exist, so a false in the log
            // is not an error.
            boolean webviewDb = context.deleteDatabase("webview.db");
            boolean webviewCacheDb = context.deleteDatabase("webviewCache.db");
            NLog.d("删除webview.db = " + webviewDb + ",删除webviewCache.db = " + webviewCacheDb);
        } catch (Exception e) {
            // Failures are only printed, so the cache directory below is still removed.
            e.printStackTrace();
        }
        // The target is webviewCache under the app's cache directory, deleted only if it exists.
        File dir = new File(context.getCacheDir().getAbsolutePath()+ File.separator+"webviewCache");
        if (dir.exists()) {
            NLog.d("删除webview缓存文件 =  " + dir.getAbsolutePath());
            FileUtils.deleteDir(dir);
        }
    }


}
