/*
 * Turns raw rotation degrees from Android's OrientationEventListener into portrait and landscape
 * callbacks on one listener. The sensor listener is built in the constructor but delivers nothing
 * until enable() is called, and disable() stops it again.
 */
package dyp.com.library.monitor;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * 功能:屏幕翻转的监听
 */

public class DeviceOrientationMonitor {
    private OnOrientationListener onOrientationListener;
    private OrientationEventListener orientationEventListener;

    public DeviceOrientationMonitor(Context context) {
        init(context);
    }

    private void init(Context context) {
        orientationEventListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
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
        void portrait();

        void landscape(boolean reverse);
    }
}
