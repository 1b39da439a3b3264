/*
 * TextureView-based render layer: initRenderSurface attaches a SurfaceTextureListener and, if the
 * texture already exists, fires its available callback at once, so the caller gets the texture
 * whether it was created before or after this call. Only the texture listener path is accepted;
 * the SurfaceHolder overload returns false.
 */
package dyp.com.library.nico.douyin.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;

import dyp.com.library.nico.view.hierachy.IVideoRenderHierarchy;
import dyp.com.library.nico.view.hierachy.impl.render.textureView.NicoTextureView;

public class DouyinTextureView extends NicoTextureView implements IVideoRenderHierarchy {


    public static final String tag = "DouyinRenderView";

    public DouyinTextureView(Context context) {
        this(context, null);
    }

    public DouyinTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);  //调用当前类的3个参数的构造方法创建布局
    }

    public DouyinTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateView(Context context) {
        return null;
    }

    @Override
    public void init() {

    }

    @Override
    public boolean initRenderSurface(TextureView.SurfaceTextureListener surfaceCallback) {
        Log.i(tag, "开始初始化textureView");
        setSurfaceTextureListener(surfaceCallback);

        // TextureView reports availability once, when the texture is created; without this direct
        // call a listener attached after that point would never receive the texture or the current
        // width and height.
        if (this.isAvailable()) {
            surfaceCallback.onSurfaceTextureAvailable(this.getSurfaceTexture(),this.getWidth(), this.getHeight());
        }
        return true;
    }

    @Override
    public boolean initRenderSurface(SurfaceHolder.Callback surfaceCallback) {
        return false;
    }

    @Override
    public int getRenderType() {
        // 2 = TextureView 渲染
        return 2;
    }

    public void setSurfaceVisible(int visibility) {
        setVisibility(visibility);
    }

    /**
     * Only cycles the visibility; the view's own texture is kept, since hiding and showing does not
     * make a new one.
     */
    public void refreshRender() {
        setVisibility(GONE);
        setVisibility(VISIBLE);
    }

    @Override
    public void onRelease() {

    }
}
