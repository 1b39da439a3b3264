// Stand-in for the Aliyun player SDK (com.aliyun.player), written from the app's calls.
package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.TrackInfo;

/**
 * The listener interfaces and modes that the app uses with {@link AliPlayer}.
 */
public interface IPlayer {

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float kbps);

        void onLoadingEnd();
    }

    interface OnRenderingStartListener {
        void onRenderingStart();
    }

    interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    /**
     * States as the app reads them: 0 idle, 1 source set, 2 prepared, 3 playing, 4 paused,
     * 5 stopped, 6 completed, 7 error.
     */
    interface OnStateChangedListener {
        void onStateChanged(int state);
    }

    interface OnTrackChangedListener {
        void onChangedSuccess(TrackInfo trackInfo);

        void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo);
    }

    enum SeekMode {
        Accurate
    }

    enum ScaleMode {
        SCALE_ASPECT_FIT
    }
}
