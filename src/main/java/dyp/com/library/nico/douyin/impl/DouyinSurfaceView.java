/*
 * SurfaceView-based render layer that starts hidden and, when asked to initialise, hands the given
 * SurfaceHolder callback to its parent class and reports success.
 */
package dyp.com.library.nico.douyin.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import dyp.com.library.nico.douyin.IDouyinSurfaceViewHierarchy;
import dyp.com.library.nico.view.hierachy.impl.render.surfaceview.NicoVideoSurfaceView;

public class DouyinSurfaceView extends NicoVideoSurfaceView  implements IDouyinSurfaceViewHierarchy {

    public static String tag = "DouyinSurfaceView";
    private SurfaceHolder surfaceHolder;

    public DouyinSurfaceView(Context context) {
        this(context, null);
    }

    public DouyinSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);  //调用当前类的3个参数的构造方法创建布局
    }

    public DouyinSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A SurfaceView's surface is only created while it is visible, so the owner must show this
        // view before expecting surface callbacks.
        setVisibility(GONE);
    }

    @Override
    public boolean initRenderSurface(SurfaceHolder.Callback surfaceCallback) {
        super.setSurfaceListener(surfaceCallback);
        return true;
    }



}
