/*
 * Builds the gesture layer, a FrameLayout that holds a hidden GestureStageView, with a
 * GestureControl created on that frame. The control reports gestures to an inner listener. That
 * listener drops them while the layer is locked and otherwise forwards them to the GestureListener
 * set from outside. Outer code calls the showChange methods to display seek, brightness or volume
 * feedback, and the overlay hides itself when a gesture ends. onCreateView must run before show,
 * and onRelease releases the control.
 */
package dyp.com.library.nico.view.hierachy.impl.gesture;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import dyp.com.library.nico.view.hierachy.IVideoGestureHierarchy;

public class VideoGestureHierarchy implements IVideoGestureHierarchy {
    public static String tag = VideoGestureHierarchy.class.getSimpleName();
    /**
     * Created in onCreateView, then released and set to null in onRelease.
     */
    GestureControl       gestureControl;
    private Context              context;
    private FrameLayout          frameLayout;
    private GestureStageView     gestureStageView;
    private GestureListener      gestureListener;
    /**
     * Read on every gesture callback, so a change takes effect on the next event without
     * rebuilding anything.
     */
    private boolean              isLocked;
    @Override
    public void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }
    @Override
    public boolean isLocked() {
        return isLocked;
    }

    @Override
    public void init() {

    }

    @Override
    public void showChangePositionView(boolean isForward,int maxProgress, int progress) {
        // This guard, like the ones in the two methods below, ignores calls made before
        // onCreateView.
        if (gestureStageView != null) {
            gestureStageView.setVisibility(View.VISIBLE);
            gestureStageView.showProgressBar(isForward,progress, maxProgress);
        }
    }

    @Override
    public void showChangeBrightnessView(int brightness) {
        if (gestureStageView != null) {
            gestureStageView.setVisibility(View.VISIBLE);
            gestureStageView.showBrightBar(brightness);
        }
    }

    @Override
    public void showChangeVolumeView(boolean isMuted,int volume) {
        if (gestureStageView != null) {
            gestureStageView.setVisibility(View.VISIBLE);
            gestureStageView.showVoiceBar(isMuted,volume);
        }
    }

    @Override
    public void setGestureListener(GestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    @Override
    public void show(boolean toShow) {
        // Not guarded: frameLayout is set only by onCreateView, so that must be called first.
        frameLayout.setVisibility(toShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(Context context) {
        frameLayout = new FrameLayout(context);
        gestureStageView = new GestureStageView(context);
        gestureStageView.setVisibility(View.GONE);
        frameLayout.addView(gestureStageView);

        gestureControl = new GestureControl(context, frameLayout);
        gestureControl.setOnGestureControlListener(new GestureListener() {
            @Override
            public void onHorizontalDistance(float distance, float percent) {
                // While locked, drags, gesture starts and gesture ends are all dropped before they
                // reach the outer listener.
                if (isLocked) {
                    return;
                }
                if (gestureListener != null) {
                    gestureListener.onHorizontalDistance(distance, percent);
                }
            }

            @Override
            public void onLeftVerticalDistance(float distance, float percent) {
                if (isLocked) {
                    return;
                }
                if (gestureListener != null) {
                    gestureListener.onLeftVerticalDistance(distance, percent);
                }
            }

            @Override
            public void onRightVerticalDistance(float distance, float percent) {
                if (isLocked) {
                    return;
                }
                if (gestureListener != null) {
                    gestureListener.onRightVerticalDistance(distance, percent);
                }
            }

            @Override
            public void onGestureStart() {
                if (isLocked) {
                    return;
                }
                if (gestureListener != null) {
                    gestureListener.onGestureStart();
                }
            }

            @Override
            public void onGestureEnd() {
                if (isLocked) {
                    return;
                }
                // Hides the feedback overlay when a gesture ends; while locked this step is
                // skipped, so the overlay keeps its current state.
                if (gestureStageView != null && gestureStageView.getVisibility() == View.VISIBLE) {
                    gestureStageView.setVisibility(View.GONE);
                }
                if (gestureListener != null) {
                    gestureListener.onGestureEnd();
                }
            }

            @Override
            public void onSingleTap() {
                // While locked, a single tap is the only event passed on to the outer listener.
                if (isLocked) {
                    //仅仅在锁定状态时要执行单击事件
                    if (gestureListener != null) {
                        gestureListener.onSingleTap();
                    }
                    return;
                }
                // When unlocked, a single tap is delivered to the outer listener as onDoubleTap,
                // so the outer onSingleTap fires only while locked.
                onDoubleTap();
            }

            @Override
            public void onDoubleTap() {
                if (isLocked) {
                    return;
                }
                if (gestureListener != null) {
                    gestureListener.onDoubleTap();
                }
            }
        });
        return frameLayout;
    }

    @Override
    public void onRelease() {
        // Drops the outer listener so later events are not forwarded, then releases the control
        // and clears it, so a second call skips the release.
        gestureListener = null;
        if(gestureControl != null){
            gestureControl.release();
            gestureControl = null;
        }
    }

}
