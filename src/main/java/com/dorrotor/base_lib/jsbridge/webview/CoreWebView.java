/*
 * A web view subclass that adjusts the context on Android 5.x before construction, logs whether
 * the X5 extension loaded, and reports touch down/up and every scroll change to one optional
 * listener set through setOnPtrScrollChangeListener.
 */
package com.dorrotor.base_lib.jsbridge.webview;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dorrotor.base_lib.jsbridge.listener.OnWebViewScrollChangeListener;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.WebView;

public class CoreWebView extends WebView {

    public static String tag = CoreWebView.class.getSimpleName();

    /**
     * Single listener slot; null means no callbacks, and setting a new one replaces the old.
     */
    private OnWebViewScrollChangeListener onScrollChangeListener;


    public CoreWebView(Context context) {

        this(context, null);
    }

    public CoreWebView(Context context, AttributeSet attrs) {
        // Looks up the platform webViewStyle attribute id at runtime as the default style;
        // getIdentifier returns 0 if it is not found.
        this(context, attrs, Resources.getSystem().getIdentifier("webViewStyle", "attr", "android"));
    }

    public CoreWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped inside the super call, since nothing may run before the
        // superclass constructor.
        super(getFixedContext(context), attrs, defStyleAttr);
        requestFocus(FOCUS_DOWN);
        IX5WebViewExtension ix5 =  this.getX5WebViewExtension();
        NLog.info(tag,"x5加载" + (ix5 == null ? "失败" : "成功"));
    }

    /**
     * Android 5.x 上使用新的 Configuration 创建 Context
     */
    public static Context getFixedContext(Context context) {
        // API 21 and 22 only: SDK 22 gets a context built from a default Configuration, while SDK
        // 23 or 20 gets the original back.
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // getAction() is compared unmasked, so only the first-pointer down and final up match;
        // other actions go straight to super.
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            if (null != onScrollChangeListener) {
                onScrollChangeListener.onActionDown();
            }
        } else if (action == MotionEvent.ACTION_UP) {
            if (null != onScrollChangeListener) {
                onScrollChangeListener.onActionUp();
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(null != onScrollChangeListener) {
            onScrollChangeListener.onScrollChanged(getScrollY());
            onScrollChangeListener.onScrollChanged2(l, t, oldl, oldt);
        }
    }

    public void setOnPtrScrollChangeListener(OnWebViewScrollChangeListener listener){
        this.onScrollChangeListener = listener;
    }


}
