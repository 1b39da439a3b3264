package com.dorrotor.base_lib.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.link.H5LinkSkipper;

/**
 * Opens an app link that the user copied elsewhere (e.g. from a shared message) once the app
 * comes up: checked once after start-up, when no advert is shown or after it.
 */
public class ClipboardMgr {

    private static final ClipboardMgr INSTANCE = new ClipboardMgr();

    private boolean needCheck;

    private ClipboardMgr() {
    }

    public static ClipboardMgr getInstance() {
        return INSTANCE;
    }

    public void setNeeCheck(boolean needCheck) {
        this.needCheck = needCheck;
    }

    /**
     * When a check is due, takes a link of the app's host from the clipboard, clears it and opens
     * the link.
     */
    public void checkClipIfNeed(Activity activity) {
        if (!needCheck || ActivityUtils.isDestroy(activity)) {
            return;
        }
        needCheck = false;
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            return;
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return;
        }
        String text = clip.getItemAt(0).getText().toString().trim();
        if (TextUtils.isEmpty(text) || !text.startsWith(AppUrlAddress.getAppHostUrl())) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
        H5LinkSkipper.newInstance().skip(text, activity);
    }
}
