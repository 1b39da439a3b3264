/*
 * A tappable lock toggle that inflates a tablet or phone layout and swaps its icon between the
 * lock and unlock images. A tap flips isLock and then calls lock or unlock on the listener. While
 * no listener is set, a tap changes neither the state nor the icon. setLock updates only the flag
 * and the icon and never notifies the listener.
 */
package dyp.com.library.nico.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import dyp.com.library.R;
import dyp.com.library.utils.ScreenUtils;

/**
 * 屏幕锁定状态View
 */

public class LockScreenView extends FrameLayout {
    /**
     * 当前锁屏状态
     */
    private boolean isLock;

    private ImageView ivLock;

    private LockScreenListener lockScreenListener;

    public LockScreenView(Context context) {
        this(context, null);
    }

    public LockScreenView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LockScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the chosen layout inside this FrameLayout, so
        // ivLock can be found right after.
        inflate(context, ScreenUtils.isPad(context) ? R.layout.nico_video_widget_lockscreen_pad : R.layout.nico_video_widget_lockscreen, this);
        ivLock = findViewById(R.id.iv_lockscreen_widget_lockscreen);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //执行切换逻辑
                if (lockScreenListener != null) {
                    // The state is flipped before the branch, so the branch reads the new value:
                    // tapping while unlocked sets isLock to true and calls lock().
                    setLock(!isLock);
                    if (isLock) {
                        lockScreenListener.lock();
                    } else {
                        lockScreenListener.unlock();
                    }
                }
            }
        });
        // Every instance starts unlocked, showing the unlock icon.
        setLock(false);
    }

    public void setLock(boolean lock) {
        isLock = lock;
        if (lock) {
            ivLock.setImageResource(R.drawable.nico_lock);
        } else {
            ivLock.setImageResource(R.drawable.nico_unlock);
        }
    }


    public boolean isLock() {
        return isLock;
    }

    public void setLockScreenListener(LockScreenListener lockScreenListener) {
        this.lockScreenListener = lockScreenListener;
    }

    public interface LockScreenListener {
        void lock();

        void unlock();
    }
}
