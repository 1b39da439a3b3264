/*
 * Builds a FrameLayout container and hosts one full-size render view in it, either a SurfaceView
 * or a TextureView, depending on which initRenderSurface overload the caller uses. onCreateView
 * must run first, because both overloads read the container's context and children. Each
 * initRenderSurface call removes whatever the container already holds, so only the newest render
 * view stays attached. The caller's callback is then registered on that view, so surface lifecycle
 * events reach the caller. renderType is only stored and returned; it does not decide which kind
 * of view is built.
 */
package dyp.com.library.nico.view.hierachy.impl.render;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import dyp.com.library.nico.view.hierachy.IVideoRenderHierarchy;
import dyp.com.library.nico.view.hierachy.impl.render.surfaceview.NicoVideoSurfaceView;
import dyp.com.library.nico.view.hierachy.impl.render.textureView.NicoTextureView;

/**
 * surface渲染层
 */
public class VideoSurfaceRenderHierarchy implements IVideoRenderHierarchy {
    /**
     * Log tag shared by both initRenderSurface overloads.
     */
    public static String tag = VideoSurfaceRenderHierarchy.class.getSimpleName();

    //渲染类型
    private int renderType;
    private FrameLayout frameLayout;

    private NicoVideoSurfaceView renderView;

    private NicoTextureView textureView;

    /**
     * The value is kept as given and returned unchanged by getRenderType; nothing in this class
     * branches on it.
     */
    public VideoSurfaceRenderHierarchy(int renderType) {
        this.renderType = renderType;
    }


    @Override
    public View onCreateView(Context context) {
        // Every call makes a fresh container, and later initRenderSurface calls attach their view
        // to the most recent one.
        frameLayout = new FrameLayout(context);
        return frameLayout;
    }

    @Override
    public void init() {

    }

    @Override
    public boolean initRenderSurface(SurfaceHolder.Callback callback) {
        Log.i(tag, "使用SurfaceView");
        //释放掉以前的surface
        if (frameLayout.getChildCount() > 0) {
            frameLayout.removeAllViews();
        }
        // The callback is registered before the view is attached, so the surface-created event
        // that follows attachment is not missed.
        renderView = new NicoVideoSurfaceView(frameLayout.getContext());
        renderView.setSurfaceListener(callback);
        addSurfaceViewToRoot(renderView);
        return true;
    }

    @Override
    public boolean initRenderSurface(TextureView.SurfaceTextureListener callback) {
        Log.i(tag, "使用textureView");
        //释放掉以前的surface
        if (frameLayout.getChildCount() > 0) {
            Log.i(tag, "释放之前的SurfaceTexture");
            frameLayout.removeAllViews();
        }
        // 创建TextureView
        textureView = new NicoTextureView(frameLayout.getContext());
        // As with the SurfaceView path, the listener is set before attachment, so the availability
        // callback for the new SurfaceTexture reaches it.
        textureView.setSurfaceTextureListener(callback);
        addTextureViewToRoot(textureView);
        return true;
    }

    @Override
    public int getRenderType() {
        return renderType;
    }

    /**
     * MATCH_PARENT in both directions makes the render view fill the whole container.
     */
    private void addSurfaceViewToRoot(SurfaceView surfaceView) {
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frameLayout.addView(surfaceView, params);
    }

    private void addTextureViewToRoot(TextureView textureView) {
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frameLayout.addView(textureView, params);
    }


    @Override
    public void onRelease() {
    }
}
