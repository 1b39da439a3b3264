/*
 * Fans one VideoCallback out to many listeners. Listeners are kept in a list, and the single proxy
 * from getVideoCallback forwards each call to every listener registered at that moment. Both the
 * list and the proxy are created lazily.
 */
package dyp.com.library.view.callback;

import dyp.com.library.player.IVideoToken;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VideoCallbackDispatcher {
    private VideoCallback<IVideoToken> videoCallbackProxy;
    private List<VideoCallback<IVideoToken>> videoCallbackList;

    /**
     * The list is created on the first registration, and a listener already present (by equals) is
     * not added twice.
     */
    public void registCallback(VideoCallback<IVideoToken> videoCallback){
        if(videoCallbackList == null){
            videoCallbackList = new ArrayList<>();
        }
        if(!videoCallbackList.contains(videoCallback)) {
            videoCallbackList.add(videoCallback);
        }
    }

    public void unregistCallback(VideoCallback<IVideoToken> videoCallback){
        if(videoCallbackList != null) {
            videoCallbackList.remove(videoCallback);
        }
    }

    public VideoCallback getVideoCallback() {
        if(videoCallbackProxy == null) {
            // The proxy is built once and cached, so every caller gets the same instance.
            videoCallbackProxy = (VideoCallback<IVideoToken>) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{VideoCallback.class}, new InvocationHandler() {
                @Override
                public Object invoke(Object o, Method method, Object[] objects) {
                    // nothing registered yet
                    if(videoCallbackList == null) {
                        return null;
                    }
                    // Iterates over a copy, so a listener that registers or unregisters during
                    // dispatch does not disturb this loop.
                    for (Iterator<VideoCallback<IVideoToken>> it = new ArrayList<>(videoCallbackList).iterator(); it.hasNext(); ) {
                        VideoCallback<IVideoToken> videoCallback = it.next();
                        try {
                            // An exception from one listener is printed and skipped, so the
                            // remaining listeners still receive the call.
                            method.invoke(videoCallback, objects);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return null;
                }
            });
        }
        return videoCallbackProxy;
    }
}
