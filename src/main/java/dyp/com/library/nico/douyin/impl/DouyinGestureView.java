/*
 * Layout that turns raw touches into tap events: a GestureControl attached to this view reports
 * gestures, and only single and double taps are passed on to the listener given through
 * setGestureListener. Vertical and horizontal drag distances and gesture start and end are
 * received but dropped, so drags have no effect through this layer.
 */
package dyp.com.library.nico.douyin.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import dyp.com.library.nico.douyin.IDouyinGestureView;
import dyp.com.library.nico.view.hierachy.IVideoGestureHierarchy;
import dyp.com.library.nico.view.hierachy.impl.gesture.GestureControl;

public class DouyinGestureView extends RelativeLayout implements IDouyinGestureView {

    private OnGestureListener listener;

    public DouyinGestureView(Context context) {
        this(context, null);
    }

    public DouyinGestureView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);  //调用当前类的3个参数的构造方法创建布局
    }

    public DouyinGestureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //手势控制
        GestureControl gestureControl = new GestureControl(context, this);
        // The anonymous listener reads the listener field at event time, so a listener set after
        // construction still receives taps.
        gestureControl.setOnGestureControlListener(new IVideoGestureHierarchy.GestureListener() {
            @Override
            public void onSingleTap() {
                // Null until setGestureListener runs; taps arriving before then are dropped.
                if (listener != null) {
                    listener.onSingleTap();
                }
            }

            @Override
            public void onDoubleTap() {
                if (listener != null) {
                    listener.onDoubleTap();
                }

            }

            @Override
            public void onRightVerticalDistance(float distance, float allDistance) {

            }

            @Override
            public void onLeftVerticalDistance(float distance, float allDistance) {

            }

            @Override
            public void onHorizontalDistance(float distance, float allDistance) {

            }

            @Override
            public void onGestureStart() {

            }

            @Override
            public void onGestureEnd() {

            }
        });
    }

    @Override
    public void setGestureListener(OnGestureListener listener) {
        this.listener = listener;
    }
}
