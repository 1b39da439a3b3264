// Stand-in for the Qiyu (NetEase) customer-service SDK "Unicorn" (com.qiyukf.unicorn), written from the app's calls.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/** The app's image loader, handed to Unicorn.init for the chat screen's pictures. */
public interface UnicornImageLoader {

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);

    Bitmap loadImageSync(String uri, int width, int height);
}
