/*
 * Declares the rendering layer, which reports whether it draws on a SurfaceView or a TextureView
 * and sets up its surface with the callback type that matches.
 */
package dyp.com.library.nico.view.hierachy;

import android.view.SurfaceHolder;
import android.view.TextureView;

import androidx.annotation.IntDef;

import dyp.com.library.view.hierarchy.IVideoHierarchy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 视频播放器渲染层次结构
 */

public interface IVideoRenderHierarchy extends IVideoHierarchy {

    int SURFACE_VIEW_TYPE = 1;
    int TEXTURE_VIEW_TYPE = 2;

    /**
     * Lets lint limit annotated ints to the two constants above; the annotation is kept only in
     * source.
     */
    @IntDef({SURFACE_VIEW_TYPE, TEXTURE_VIEW_TYPE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RenderType {
    }

    /**
     * @return SURFACE_VIEW_TYPE 或者 TEXTURE_VIEW_TYPE
     */
    int getRenderType();

    boolean initRenderSurface(SurfaceHolder.Callback callback);


    boolean initRenderSurface(TextureView.SurfaceTextureListener callback);


}
