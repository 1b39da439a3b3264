// Stand-in for the Qiyu (NetEase) customer-service SDK "Unicorn" (com.qiyukf.unicorn), written from the app's calls.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/** Answer of UnicornImageLoader.loadImage. */
public interface ImageLoaderListener {

    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable cause);
}
