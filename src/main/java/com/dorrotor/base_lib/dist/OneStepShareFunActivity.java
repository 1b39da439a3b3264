/*
 * Base activity with empty share hooks for subclasses to fill in, and a helper that copies text to
 * the system clipboard.
 */
package com.dorrotor.base_lib.dist;

import android.content.ClipboardManager;
import android.content.Context;

import com.dorrotor.base_lib.base.BaseActivity;

public class OneStepShareFunActivity extends BaseActivity {

    public void shareToWx() {}
    public void shareToPy() {}
    public void shareToHb() {}
    public void shareToLj() {}

    public void oneStepShareClick(int position) {}

    public void copyInfoText(String info) {
        // Replaces the current clipboard content with info.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(info);
    }
}
