package com.dorrotor.base_lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Activities of the app, as tracked by Utils' lifecycle callbacks.
 */
public class ActivityUtils {

    /**
     * True for a null context and for one whose activity is finishing or destroyed; a context of
     * no activity (the application) is alive.
     */
    public static boolean isDestroy(Context context) {
        if (context == null) {
            return true;
        }
        Activity activity = getActivity(context);
        return activity != null && (activity.isFinishing() || activity.isDestroyed());
    }

    /**
     * The activity a context belongs to, unwrapping ContextWrappers; null when there is none.
     */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The activity last started or resumed; null before any or once it is collected.
     */
    public static Activity getTopActivity() {
        return Utils.sTopActivityWeakRef == null ? null : Utils.sTopActivityWeakRef.get();
    }

    /**
     * The newest activity that is still alive; null when none is.
     */
    public static Activity getCurrentActivity() {
        List<Activity> activities = Utils.sActivityList;
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public static int getActivityListSize() {
        return Utils.sActivityList.size();
    }

    /**
     * Finishes every activity of the app.
     */
    public static void closeApp() {
        for (Activity activity : new ArrayList<>(Utils.sActivityList)) {
            activity.finish();
        }
    }
}
