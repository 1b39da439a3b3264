package dyp.com.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Finds the Activity behind a view's Context, which may be wrapped (for example by a
 * ContextThemeWrapper or AppCompat's tint wrapper).
 */
public class ActivityUtils {

    public static Activity getActivity(Context context) {
        return findActivity(context);
    }

    /**
     * Unwraps ContextWrappers until an Activity is found; null if there is none.
     */
    public static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * The Activity behind the context when it is an AppCompatActivity, otherwise null.
     */
    public static AppCompatActivity getAppCompActivity(Context context) {
        Activity activity = findActivity(context);
        if (activity instanceof AppCompatActivity) {
            return (AppCompatActivity) activity;
        }
        return null;
    }
}
