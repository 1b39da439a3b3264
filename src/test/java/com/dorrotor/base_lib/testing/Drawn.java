package com.dorrotor.base_lib.testing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** A view as it draws (needs {@code @GraphicsMode(NATIVE)}), to tell states apart as a screenshot would. */
public final class Drawn {

    public static Bitmap of(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
