// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary), written from the app's calls.
package com.gyf.barlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Styles the system bars of an Activity's window (or a dialog's): the content is drawn under a
 * status bar of the chosen colour (transparent unless set), with dark or light status icons.
 * Settings are collected by the chained calls and applied to the window by {@link #init()}.
 */
public class ImmersionBar {

    /** Title bars already pushed down by the status bar height, so repeated init calls add it once. */
    private static final Map<View, Boolean> ADJUSTED_TITLE_BARS = new WeakHashMap<>();

    private Activity activity;
    private Fragment fragment;
    private Dialog dialog;

    private int statusBarColor = Color.TRANSPARENT;
    private boolean statusBarDarkFont;
    /** null leaves the content view's fitsSystemWindows as it is. */
    private Boolean fitsSystemWindows;
    private boolean keyboardEnable;
    private boolean navigationBarEnable = true;
    private BarHide barHide;
    private int titleBarId;
    private int statusBarViewId;

    private View keyboardDecor;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    private ImmersionBar(Activity activity, Fragment fragment, Dialog dialog) {
        if (activity == null) {
            throw new IllegalArgumentException("ImmersionBar needs an Activity");
        }
        this.activity = activity;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, null, null);
    }

    /** For a fragment attached to its activity; a DialogFragment's bars are its dialog's. */
    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.requireActivity(), fragment, null);
    }

    /** For a dialog shown over the activity. */
    public static ImmersionBar with(Activity activity, Dialog dialog) {
        return new ImmersionBar(activity, null, dialog);
    }

    /** Status bar colour from a colour resource. */
    public ImmersionBar statusBarColor(int colorRes) {
        this.statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /** Status bar colour as "#RRGGBB" or "#AARRGGBB". */
    public ImmersionBar statusBarColor(String color) {
        this.statusBarColor = Color.parseColor(color);
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        this.statusBarColor = Color.TRANSPARENT;
        return this;
    }

    /** Dark status bar icons and text, for light status bar colours. */
    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.statusBarDarkFont = darkFont;
        return this;
    }

    /** true: the content view keeps clear of the status bar; false: it is drawn under it. */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fitsSystemWindows = fits;
        return this;
    }

    /** Keeps the content above the soft keyboard. */
    public ImmersionBar keyboardEnable(boolean enable) {
        this.keyboardEnable = enable;
        return this;
    }

    /** false leaves the navigation bar as the theme has it. */
    public ImmersionBar navigationBarEnable(boolean enable) {
        this.navigationBarEnable = enable;
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        this.barHide = barHide;
        return this;
    }

    /** The view (a toolbar) gets the status bar height added on top, so it sits below the status bar. */
    public ImmersionBar titleBar(int viewId) {
        this.titleBarId = viewId;
        return this;
    }

    /** The view stands in for the status bar: it takes its height and the status bar colour. */
    public ImmersionBar statusBarView(int viewId) {
        this.statusBarViewId = viewId;
        return this;
    }

    public void init() {
        Window window = window();
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarViewId != 0 ? Color.TRANSPARENT : statusBarColor);
        if (navigationBarEnable) {
            window.setNavigationBarColor(Color.BLACK);
        }

        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (statusBarDarkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (barHide != null) {
            switch (barHide) {
                case FLAG_HIDE_BAR:
                    flags |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    break;
                case FLAG_HIDE_STATUS_BAR:
                    flags |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    break;
                case FLAG_HIDE_NAVIGATION_BAR:
                    flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    break;
            }
        }
        window.getDecorView().setSystemUiVisibility(flags);

        View content = contentView(window);
        if (fitsSystemWindows != null && content != null) {
            boolean wasFitting = content.getFitsSystemWindows();
            content.setFitsSystemWindows(fitsSystemWindows);
            if (wasFitting && !fitsSystemWindows) {
                // drop the status bar padding the insets gave it
                content.setPadding(content.getPaddingLeft(), 0, content.getPaddingRight(), content.getPaddingBottom());
            }
            content.requestApplyInsets();
        }

        int statusBarHeight = statusBarHeight(activity);
        if (titleBarId != 0) {
            View titleBar = findView(window, titleBarId);
            if (titleBar != null && !ADJUSTED_TITLE_BARS.containsKey(titleBar)) {
                ADJUSTED_TITLE_BARS.put(titleBar, Boolean.TRUE);
                ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
                if (lp != null && lp.height > 0) {
                    lp.height += statusBarHeight;
                    titleBar.setLayoutParams(lp);
                }
                titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                        titleBar.getPaddingRight(), titleBar.getPaddingBottom());
            }
        }
        if (statusBarViewId != 0) {
            View statusBarView = findView(window, statusBarViewId);
            if (statusBarView != null) {
                ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
                if (lp != null) {
                    lp.height = statusBarHeight;
                    statusBarView.setLayoutParams(lp);
                }
                statusBarView.setBackgroundColor(statusBarColor);
            }
        }

        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            watchKeyboard(window);
        }
    }

    /** Stops watching the keyboard and lets go of the activity, fragment and dialog. */
    public void destroy() {
        if (keyboardDecor != null && keyboardListener != null) {
            keyboardDecor.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
        keyboardDecor = null;
        keyboardListener = null;
        activity = null;
        fragment = null;
        dialog = null;
    }

    private Window window() {
        if (dialog != null) {
            return dialog.getWindow();
        }
        if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
            return ((DialogFragment) fragment).getDialog().getWindow();
        }
        return activity != null ? activity.getWindow() : null;
    }

    private static View contentView(Window window) {
        View root = window.findViewById(android.R.id.content);
        if (root instanceof ViewGroup && ((ViewGroup) root).getChildCount() > 0) {
            return ((ViewGroup) root).getChildAt(0);
        }
        return null;
    }

    private View findView(Window window, int id) {
        View found = null;
        if (fragment != null && fragment.getView() != null) {
            found = fragment.getView().findViewById(id);
        }
        return found != null ? found : window.findViewById(id);
    }

    private static int statusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Pads the content's bottom by the keyboard's height while the keyboard is up. */
    private void watchKeyboard(final Window window) {
        if (keyboardListener != null) {
            return;
        }
        final View decor = window.getDecorView();
        final View content = contentView(window);
        if (content == null) {
            return;
        }
        final int basePaddingBottom = content.getPaddingBottom();
        keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                int covered = decor.getHeight() - visible.bottom;
                // less than a fifth of the window is the navigation bar, not a keyboard
                int keyboard = covered > decor.getHeight() / 5 ? covered : 0;
                int bottom = basePaddingBottom + keyboard;
                if (content.getPaddingBottom() != bottom) {
                    content.setPadding(content.getPaddingLeft(), content.getPaddingTop(),
                            content.getPaddingRight(), bottom);
                }
            }
        };
        keyboardDecor = decor;
        decor.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }
}
