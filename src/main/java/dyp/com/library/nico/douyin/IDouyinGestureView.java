/*
 * Gesture-layer contract: registers one listener that receives single and double taps.
 */
package dyp.com.library.nico.douyin;

public interface IDouyinGestureView {
    void setGestureListener(OnGestureListener onGestureListener);
    interface OnGestureListener{
        //单击
        void onSingleTap();
        //双击
        void onDoubleTap();
    }
}
