/*
 * Registers itself for the Application's activity callbacks but acts only on events from the one
 * Activity it was bound to, and only while a video view is held. bindLifecycle finds the Activity
 * behind a Context and registers. cancelLifecycle unregisters and clears all state, and it also
 * runs on destroy before the view is released.
 */
package dyp.com.library.manager.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dyp.com.library.utils.ActivityUtils;
import dyp.com.library.view.BaseVideoView;

/**
 * Follows the lifecycle of the Activity that holds a video view: the video pauses when the
 * Activity pauses, plays on when it resumes if the pause came from here, and is released when the
 * Activity is destroyed.
 */
public class VideoLifeCycleManager implements Application.ActivityLifecycleCallbacks {

    private Application application;
    private Activity activity;
    private BaseVideoView videoView;
    /**
     * Set only when onActivityPaused paused a playing video, so a video the user paused stays
     * paused on resume.
     */
    private boolean pausedByLifecycle;

    /**
     * Binding again drops the earlier binding first, so each manager follows one Activity.
     */
    public void bindLifecycle(Context context, BaseVideoView videoView) {
        cancelLifecycle();
        Activity activity = ActivityUtils.getActivity(context);
        // A Context with no Activity behind it leaves the manager unbound, because cancelLifecycle
        // has already cleared the old state.
        if (activity == null) {
            return;
        }
        this.activity = activity;
        this.videoView = videoView;
        this.application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(this);
    }

    public void cancelLifecycle() {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
        }
        application = null;
        activity = null;
        videoView = null;
        pausedByLifecycle = false;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Callbacks arrive for every Activity of the app, so events from any other Activity are
        // ignored by identity.
        if (activity != this.activity || videoView == null) {
            return;
        }
        if (pausedByLifecycle) {
            pausedByLifecycle = false;
            videoView.resumeVideo();
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if (activity != this.activity || videoView == null) {
            return;
        }
        if (videoView.isPlaying()) {
            pausedByLifecycle = true;
            videoView.pauseVideo();
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (activity != this.activity || videoView == null) {
            return;
        }
        // Kept in a local because cancelLifecycle nulls the field. Unregistering first means no
        // later event reaches the manager.
        BaseVideoView videoView = this.videoView;
        cancelLifecycle();
        videoView.release();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
