/*
 * A SurfaceView with small helpers: it forwards a holder callback, reports its laid-out size, and
 * toggles its visibility. refresh redraws its drawable state and then sets GONE and VISIBLE back
 * to back in one pass.
 */
package dyp.com.library.nico.view.hierachy.impl.render.surfaceview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class NicoVideoSurfaceView extends SurfaceView {

    public NicoVideoSurfaceView(Context context) {
        this(context, null);
    }

    public NicoVideoSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NicoVideoSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSurfaceListener(SurfaceHolder.Callback listener) {
        // addCallback adds to the holder's callbacks rather than replacing them, so each call
        // registers one more listener.
        getHolder().addCallback(listener);
    }

    /**
     * Returns the laid-out height, which is 0 until the view has been measured and laid out;
     * getSizeW behaves the same for width.
     */
    public int getSizeH() {
        return getHeight();
    }

    public int getSizeW() {
        return getWidth();
    }

    /**
     * 隐藏再显示，刷新一下surfaceview
     */
    public void refresh() {
        refreshDrawableState();
        setVisibility(GONE);
        setVisibility(VISIBLE);
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }
}
