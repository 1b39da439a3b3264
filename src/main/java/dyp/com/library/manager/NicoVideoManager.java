package dyp.com.library.manager;

import android.view.KeyEvent;
import android.view.View;

import dyp.com.library.view.BaseVideoView;

/**
 * Holds the one video view that is playing now. A view binds itself in prepare() and unbinds in
 * release(), so pages can pause, stop or hand the back key to it without knowing which view it is.
 */
public class NicoVideoManager {

    private static NicoVideoManager instance;

    private BaseVideoView currentVideoView;

    private NicoVideoManager() {
    }

    public static synchronized NicoVideoManager newInstance() {
        if (instance == null) {
            instance = new NicoVideoManager();
        }
        return instance;
    }

    /**
     * Binding a new view releases the one bound before it, so only one video plays at a time.
     */
    public void bind(BaseVideoView videoView) {
        BaseVideoView lastVideoView = currentVideoView;
        currentVideoView = videoView;
        if (lastVideoView != null && lastVideoView != videoView) {
            lastVideoView.release();
        }
    }

    /**
     * Only the bound view can unbind itself.
     */
    public void unBind(BaseVideoView videoView) {
        if (currentVideoView == videoView) {
            currentVideoView = null;
        }
    }

    public BaseVideoView getCurrentVideoView() {
        return currentVideoView;
    }

    public boolean isCurrentVideoView(View videoView) {
        return currentVideoView != null && currentVideoView == videoView;
    }

    /**
     * Releases the bound view. A view already back in its normal state returns from release() at
     * once.
     */
    public void stopVideo() {
        if (currentVideoView != null) {
            currentVideoView.release();
        }
    }

    public void pauseVideo() {
        if (currentVideoView != null) {
            currentVideoView.pauseVideo();
        }
    }

    /**
     * The back key leaves fullscreen when the bound view is in it; the key is then consumed.
     */
    public boolean onKeyDown(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && currentVideoView != null
                && currentVideoView.isFullscreen()) {
            currentVideoView.fullscreen(false);
            return true;
        }
        return false;
    }
}
