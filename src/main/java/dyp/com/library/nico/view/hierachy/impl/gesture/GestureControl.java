/*
 * Passes every touch on the view both to a GestureDetector, which reports taps, and to its own
 * state machine, which sorts and reports drags. Down records the start point, the first move past
 * the slop fixes the drag type, later moves report distances, and up or cancel ends the gesture.
 * The constructor takes the view's touch listener slot and release gives it back.
 */
package dyp.com.library.nico.view.hierachy.impl.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import dyp.com.library.nico.view.hierachy.IVideoGestureHierarchy;

/**
 * Turns the touches on one view into the callbacks of IVideoGestureHierarchy.GestureListener:
 * single tap, double tap, and drags. A drag keeps the direction it started with until the finger
 * lifts: horizontal, or vertical on the left or right half of the view. Drag callbacks get the
 * coordinate where the finger went down and the current one (x for horizontal, y for vertical).
 */
public class GestureControl implements View.OnTouchListener {

    private static final int SCROLL_NONE = 0;
    private static final int SCROLL_HORIZONTAL = 1;
    private static final int SCROLL_LEFT_VERTICAL = 2;
    private static final int SCROLL_RIGHT_VERTICAL = 3;

    private View view;
    private GestureDetector gestureDetector;
    private IVideoGestureHierarchy.GestureListener listener;
    private final int touchSlop;

    private float downX;
    private float downY;
    /**
     * Stays SCROLL_NONE until the finger moves past the slop; once it is set, no further direction
     * test runs for that touch.
     */
    private int scrollType = SCROLL_NONE;

    public GestureControl(Context context, View view) {
        this.view = view;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) {
                    listener.onSingleTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) {
                    listener.onDoubleTap();
                }
                return true;
            }
        });
        view.setOnTouchListener(this);
    }

    public void setOnGestureControlListener(IVideoGestureHierarchy.GestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                scrollType = SCROLL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (scrollType == SCROLL_NONE) {
                    // A move counts as a tap or jitter while both offsets are under the slop; with
                    // a slop of 8 px, a move of 5 px right and 3 px down is ignored.
                    if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                        break;
                    }
                    // Ties go to horizontal. A vertical drag is split by where the finger went
                    // down, so on a 1000 px wide view a start at x 499 is left and one at x 500 is
                    // right.
                    if (Math.abs(dx) >= Math.abs(dy)) {
                        scrollType = SCROLL_HORIZONTAL;
                    } else if (downX < v.getWidth() / 2f) {
                        scrollType = SCROLL_LEFT_VERTICAL;
                    } else {
                        scrollType = SCROLL_RIGHT_VERTICAL;
                    }
                    if (listener != null) {
                        listener.onGestureStart();
                    }
                }
                // The drag type is still fixed when no listener is set, but no distances are
                // reported.
                if (listener == null) {
                    break;
                }
                if (scrollType == SCROLL_HORIZONTAL) {
                    listener.onHorizontalDistance(downX, event.getX());
                } else if (scrollType == SCROLL_LEFT_VERTICAL) {
                    listener.onLeftVerticalDistance(downY, event.getY());
                } else {
                    listener.onRightVerticalDistance(downY, event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // onGestureEnd fires only if a drag had started, so a plain tap ends with no
                // gesture callbacks.
                if (scrollType != SCROLL_NONE && listener != null) {
                    listener.onGestureEnd();
                }
                scrollType = SCROLL_NONE;
                break;
        }
        // Always consuming the event keeps the moves and the up of this touch coming to the view.
        return true;
    }

    public void release() {
        listener = null;
        if (view != null) {
            view.setOnTouchListener(null);
            view = null;
        }
    }
}
