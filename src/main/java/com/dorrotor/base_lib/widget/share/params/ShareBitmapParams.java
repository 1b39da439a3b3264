/*
 * Carries the bitmap to be shared, set once in the constructor and read through its getter.
 */
package com.dorrotor.base_lib.widget.share.params;

import android.graphics.Bitmap;

/**
 * function：分享图片参数
 */

public class ShareBitmapParams {

    private Bitmap shareBitmap;

    public ShareBitmapParams(Bitmap shareBitmap) {
        this.shareBitmap = shareBitmap;
    }

    public Bitmap getShareBitmap() {
        return shareBitmap;
    }
}
