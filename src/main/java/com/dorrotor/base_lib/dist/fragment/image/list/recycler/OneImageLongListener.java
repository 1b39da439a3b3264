/*
 * Callback that receives the bitmap of a long-pressed strip item.
 */
package com.dorrotor.base_lib.dist.fragment.image.list.recycler;

import android.graphics.Bitmap;

public interface OneImageLongListener {
    public void onLongClick(Bitmap bitmap);
}
