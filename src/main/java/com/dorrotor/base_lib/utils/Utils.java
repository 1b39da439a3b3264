/*
 * Tracks the app's activities through lifecycle callbacks registered by init. It keeps a list of
 * created but not yet destroyed activities, a weak reference to the one most recently created,
 * started or resumed, and start/stop counters that post foreground and background events. init
 * must run before getApp, which otherwise throws.
 */
package com.dorrotor.base_lib.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dorrotor.base_lib.event.EventBusX;
import com.dorrotor.base_lib.event.live.FloatVideoAppBackgroundEvent;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public class Utils {

    /**
     * Activities in creation order, removed on destroy. getActivityList hands out this same list,
     * not a copy.
     */
    static List<Activity> sActivityList = new LinkedList<>();
    private static Application sApplication;
    static WeakReference<Activity> sTopActivityWeakRef;

    private static Application.ActivityLifecycleCallbacks mCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override

        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            sActivityList.add(activity);

            setTopActivityWeakRef(activity);

        }

        // The counters only grow, and the app is in the foreground while started exceeds stopped.
        // Example: A starts (0 == 0, foreground event, started 1), B starts (started 2), A stops
        // (stopped 1), B stops (stopped 2, equal, background event).
        private int started;
        private int stopped;
        @Override

        public void onActivityStarted(Activity activity) {

            setTopActivityWeakRef(activity);
            // Compared before the increment, so only the first start after all stops counts as
            // returning to the foreground.
            if (started == stopped){
                // app 回到前台
                EventBusX.post(new FloatVideoAppBackgroundEvent(false));
            }
            started++;

        }

        @Override

        public void onActivityResumed(Activity activity) {

            setTopActivityWeakRef(activity);


        }

        @Override

        public void onActivityPaused(Activity activity) {

        }

        @Override

        public void onActivityStopped(Activity activity) {
            stopped++;
            if (started == stopped){
                // app 退到后台
                EventBusX.post(new FloatVideoAppBackgroundEvent(true));
            }
        }

        @Override

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {



        }

        @Override

        public void onActivityDestroyed(Activity activity) {

            sActivityList.remove(activity);

        }

    };

    private Utils() {

        throw new UnsupportedOperationException("u can't instantiate me...");

    }

    /**
     * 初始化工具类
     *
     * @param app 应用
     */

    public static void init(Application app) {

        sApplication = app;

        sApplication.registerActivityLifecycleCallbacks(mCallbacks);

    }

    /**
     * 获取Application
     *
     * @return Application
     */

    public static Application getApp() {

        if (sApplication != null) return sApplication;

        throw new NullPointerException("u should init first");

    }

    private static void setTopActivityWeakRef(Activity activity) {

        // Replaces the reference only when the activity differs, so repeated callbacks for the
        // same activity keep the same WeakReference.
        if (sTopActivityWeakRef == null || !activity.equals(sTopActivityWeakRef.get())) {

            sTopActivityWeakRef = new WeakReference<>(activity);

        }

    }

    public static List<Activity> getActivityList() {

        return sActivityList;

    }

    public static void close(Closeable closeable) {

        try {

            // Any exception, including a NullPointerException from a null closeable, is printed
            // and not rethrown.
            closeable.close();

        } catch (Exception e) {

            e.printStackTrace();

        }

    }
}
