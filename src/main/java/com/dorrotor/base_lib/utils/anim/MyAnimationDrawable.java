package com.dorrotor.base_lib.utils.anim;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays an animation-list drawable frame by frame on an ImageView, loading each frame only when
 * it is shown (a full AnimationDrawable keeps every frame in memory), and reports its start and
 * end.
 */
public class MyAnimationDrawable {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /**
     * Plays the animation-list resource once; may be called from any thread.
     *
     * @param onStart    run on the main thread before the first frame
     * @param onComplete run on the main thread after the last frame's duration
     */
    public static void animateRawManuallyFromXML(final int resourceId, final ImageView imageView,
                                                 final Runnable onStart, final Runnable onComplete) {
        imageView.post(new Runnable() {
            @Override
            public void run() {
                List<int[]> frames = loadFrames(imageView.getResources(), resourceId);
                if (onStart != null) {
                    onStart.run();
                }
                showFrame(imageView, frames, 0, onComplete);
            }
        });
    }

    /**
     * {drawable id, duration ms} of each item of the list.
     */
    private static List<int[]> loadFrames(Resources resources, int resourceId) {
        List<int[]> frames = new ArrayList<>();
        XmlResourceParser parser = resources.getXml(resourceId);
        try {
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    int drawable = parser.getAttributeResourceValue(ANDROID_NS, "drawable", 0);
                    int duration = parser.getAttributeIntValue(ANDROID_NS, "duration", 0);
                    frames.add(new int[]{drawable, duration});
                }
                event = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            parser.close();
        }
        return frames;
    }

    private static void showFrame(final ImageView imageView, final List<int[]> frames, final int index,
                                  final Runnable onComplete) {
        if (index >= frames.size()) {
            if (onComplete != null) {
                onComplete.run();
            }
            return;
        }
        int[] frame = frames.get(index);
        Drawable drawable = imageView.getResources().getDrawable(frame[0]);
        imageView.setImageDrawable(drawable);
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                showFrame(imageView, frames, index + 1, onComplete);
            }
        }, frame[1]);
    }
}
