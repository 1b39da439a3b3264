/*
 * Loads a URL into an ImageView with Glide tied to the application context; a null context skips
 * loading, and any exception is printed instead of thrown.
 */
package com.ralvavan.niangaomama.micropage.component.base;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class MicroImageLoadUtil {

    public static void load(Context context, ImageView view, String url) {
        try {
            if (context != null) {
                Glide.with(context.getApplicationContext())
                        .load(url)
                        .into(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
