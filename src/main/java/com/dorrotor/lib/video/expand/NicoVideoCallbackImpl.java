/*
 * Fans out every player event to a list of VideoCallback listeners, so one object can be
 * registered with the player while several listeners receive each event. Every override follows
 * the same pattern: it does nothing when the list is null, walks the list in its iteration order,
 * skips null entries and forwards the call with its arguments unchanged. Nothing is filtered,
 * transformed or buffered, and no state is kept besides the list itself.
 */
package com.dorrotor.lib.video.expand;

import dyp.com.library.player.IVideoToken;
import dyp.com.library.view.callback.VideoCallback;

import java.util.List;

public class NicoVideoCallbackImpl implements VideoCallback {

    /**
     * Held by reference as passed in, so adding or removing entries on the caller's list changes
     * who receives later events; it can be null.
     */
    private List<VideoCallback> callbacks;

    public NicoVideoCallbackImpl(List<VideoCallback> callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onVideoStop(IVideoToken iVideoToken) {
        // A null list makes this event a no-op rather than a NullPointerException; the same guard
        // opens every method below.
        if (callbacks != null) {
            for (VideoCallback callback : callbacks) {
                // Null entries are skipped, so a list such as [a, null, b] still reaches a and b
                // in that order. An exception thrown by a listener is not caught here, so it ends
                // the loop and later listeners miss the event.
                if (callback != null) {
                    callback.onVideoStop(iVideoToken);
                }
            }
        }

    }

    @Override
    public void onVideoPause(IVideoToken iVideoToken) {
        if (callbacks != null) {
            for (VideoCallback callback : callbacks) {
                if (callback != null) {
                    callback.onVideoPause(iVideoToken);
                }
            }
        }
    }

    @Override
    public void onVideoAutoComplete(IVideoToken iVideoToken) {
        if (callbacks != null) {
            for (VideoCallback callback : callbacks) {
                if (callback != null) {
                    callback.onVideoAutoComplete(iVideoToken);
                }
            }
        }
    }

    @Override
    public void onVideoStart(IVideoToken iVideoToken) {
        if (callbacks != null) {
            for (VideoCallback callback : callbacks) {
                if (callback != null) {
                    callback.onVideoStart(iVideoToken);
                }
            }
        }
    }

    @Override
    public void onVideoPrepare(IVideoToken iVideoToken) {
        if (callbacks != null) {
            for (VideoCallback callback : callbacks) {
                if (callback != null) {
                    callback.onVideoPrepare(iVideoToken);
                }
            }
        }
    }

    @Override
    public void onVideoRelease() {
        if (callbacks != null) {
            for (VideoCallback callback : callbacks) {
                if (callback != null) {
                    callback.onVideoRelease();
                }
            }
        }
    }

    /**
     * The same Throwable object is handed to every listener in turn, so a listener that changes it
     * affects what later listeners see.
     */
    @Override
    public void onCheckVideoTokenFail(Throwable throwable) {
        if (callbacks != null) {
            for (VideoCallback callback : callbacks) {
                if (callback != null) {
                    callback.onCheckVideoTokenFail(throwable);
                }
            }
        }
    }

    @Override
    public void onStartCirclePlay() {
        if (callbacks != null) {
            for (VideoCallback callback : callbacks) {
                if (callback != null) {
                    callback.onStartCirclePlay();
                }
            }
        }
    }

    @Override
    public void onVideoPrepareDone(IVideoToken iVideoToken) {
        if (callbacks != null) {
            for (VideoCallback callback : callbacks) {
                if (callback != null) {
                    callback.onVideoPrepareDone(iVideoToken);
                }
            }
        }
    }

    @Override
    public void doubleTap() {
        if (callbacks != null) {
            for (VideoCallback callback : callbacks) {
                if (callback != null) {
                    callback.doubleTap();
                }
            }
        }
    }

    @Override
    public void onVideoFirstFrameStart() {
        if (callbacks != null) {
            for (VideoCallback callback : callbacks) {
                if (callback != null) {
                    callback.onVideoFirstFrameStart();
                }
            }
        }
    }

    /**
     * The three progress values pass through untouched; for example (5000, 60000, 12) reaches each
     * listener as exactly (5000, 60000, 12), with no rounding or clamping done here.
     */
    @Override
    public void onVideoTimeChange(long currentMillis, long allMillis, int frameIndex) {
        if (callbacks != null) {
            for (VideoCallback callback : callbacks) {
                if (callback != null) {
                    callback.onVideoTimeChange(currentMillis, allMillis, frameIndex);
                }
            }
        }
    }

    @Override
    public void changeProgressStart() {
        if (callbacks != null) {
            for (VideoCallback callback : callbacks) {
                if (callback != null) {
                    callback.changeProgressStart();
                }
            }
        }
    }

    /**
     * moveMillis is forwarded as-is; its sign and range are not checked at this level.
     */
    @Override
    public void changeProgressEnd(long moveMillis) {
        if (callbacks != null) {
            for (VideoCallback callback : callbacks) {
                if (callback != null) {
                    callback.changeProgressEnd(moveMillis);
                }
            }
        }
    }

    @Override
    public void changeOrientation(boolean isHorizontal) {
        if (callbacks != null) {
            for (VideoCallback callback : callbacks) {
                if (callback != null) {
                    callback.changeOrientation(isHorizontal);
                }
            }
        }
    }

    @Override
    public void setCircleMode(boolean isCircleMode) {
        if (callbacks != null) {
            for (VideoCallback callback : callbacks) {
                if (callback != null) {
                    callback.setCircleMode(isCircleMode);
                }
            }
        }
    }

    @Override
    public void clickDLNAPlay() {
        if (callbacks != null) {
            for (VideoCallback callback : callbacks) {
                if (callback != null) {
                    // User actions like this one also go to every listener, and each listener
                    // decides for itself whether to react.
                    callback.clickDLNAPlay();
                }
            }
        }
    }


}
