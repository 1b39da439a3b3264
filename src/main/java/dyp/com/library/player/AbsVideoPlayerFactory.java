/*
 * Builds the concrete player once through getConcreteVideoPlayer and hands out a dynamic
 * IVideoPlayer proxy that forwards each call to it. The proxy reads the player field at call time,
 * so it can be obtained before initVideoPlayer. Until then, and whenever a forwarded call throws,
 * it returns a zero, false or null default instead of failing.
 */
package dyp.com.library.player;

import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public abstract class AbsVideoPlayerFactory implements IVideoPlayerFactory {
    private IVideoPlayer videoPlayer;
    private IVideoPlayer videoPlayerProxy;

    @Override
    public void initVideoPlayer(Context context) {
        // Repeated calls keep the first player; a new one is made only after release.
        if (videoPlayer == null) {
            videoPlayer = getConcreteVideoPlayer(context);
        }
    }

    @Override
    public IVideoPlayer getVideoPlayer() {
        if (videoPlayerProxy == null) {
            videoPlayerProxy = createSafeVideoPlayer();
        }
        return videoPlayerProxy;
    }

    @Override
    public IVideoPlayer getRealVideoPlayer() {
        return videoPlayer;
    }

    /**
     * 只对异常进行处理，不拦截函数调用
     */
    private IVideoPlayer createSafeVideoPlayer() {
        return (IVideoPlayer) Proxy.newProxyInstance(this.getClass().getClassLoader(), new Class[]{IVideoPlayer.class}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (videoPlayer != null) {
                    try {
                        // Exceptions thrown by the player arrive wrapped in an
                        // InvocationTargetException and are caught here.
                        return method.invoke(videoPlayer, args);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Example defaults: getDuration gives 0L, getQuality gives 0 and isPlaying gives
                // false, while void and object-returning methods give null.
                Class returnType = method.getReturnType();
                if (returnType == long.class) {
                    return 0L;
                } else if (returnType == int.class) {
                    return 0;
                } else if (returnType == boolean.class) {
                    return false;
                } else {
                    return null;
                }
            }
        });
    }

    @Override
    public void release() {
        // Clearing the proxy makes the next getVideoPlayer build a fresh one.
        videoPlayerProxy = null;
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
    }

    protected abstract IVideoPlayer getConcreteVideoPlayer(Context context);

}
