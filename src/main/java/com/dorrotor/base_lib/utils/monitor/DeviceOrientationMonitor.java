/*
 * Turns raw orientation-sensor degrees into portrait or landscape callbacks. The constructor
 * builds a wrapped OrientationEventListener, and enable() and disable() start and stop its
 * readings. The callback is read again on every reading, so it can be set, swapped or cleared at
 * any time.
 */
package com.dorrotor.base_lib.utils.monitor;

import android.content.Context;
import android.view.OrientationEventListener;

public class DeviceOrientationMonitor {

    private OrientationEventListener orientationEventListener;
    private OnOrientationListener onOrientationListener;

    public DeviceOrientationMonitor(Context context) {
        init(context);
    }

    private void init(Context context) {
        orientationEventListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Only three bands fire. 340 to 359 gives portrait, 260 to 280 gives reverse
                // landscape and 70 to 90 gives normal landscape. Any other reading fires nothing,
                // so the last state reported still stands. For example, 275 gives landscape(true),
                // 80 gives landscape(false), and 10 or 300 give no call.
                if (orientation >= 340) {
                    if (onOrientationListener != null) {
                        onOrientationListener.portrait();
                    }
                } else if (orientation >= 260 && orientation <= 280) {
                    if (onOrientationListener != null) {
                        onOrientationListener.landscape(true);
                    }
                } else if (orientation >= 70 && orientation <= 90) {
                    if (onOrientationListener != null) {
                        onOrientationListener.landscape(false);
                    }
                }
            }
        };
    }

    public void enable() {
        if (orientationEventListener != null) {
            orientationEventListener.enable();
        }
    }

    public void disable() {
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
    }

    public void setOnOrientationListener(OnOrientationListener onOrientationListener) {
        this.onOrientationListener = onOrientationListener;
    }

    public interface OnOrientationListener {
        /**
         * isReverseLandscape is true only for readings in the 260 to 280 band.
         */
        void landscape(boolean isReverseLandscape);

        void portrait();
    }
}
