package dyp.com.library.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Stores the position (ms) each video was left at, keyed by the token's unique tag, so that the
 * next play of the same video resumes there.
 */
public class HistoryDatabaseUtils {

    private static final String VIDEO_HISTORY = "nico_video_history";

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(VIDEO_HISTORY, Context.MODE_PRIVATE);
    }

    /**
     * Returns 0 when nothing is stored for the key.
     */
    public static long getVideoHistory(Context context, String key) {
        if (TextUtils.isEmpty(key)) {
            return 0;
        }
        return getPreferences(context).getLong(key, 0);
    }

    public static void setVideoHistory(Context context, String key, long position) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        getPreferences(context).edit().putLong(key, position).apply();
    }

    public static void deleteVideoHistory(Context context, String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        getPreferences(context).edit().remove(key).apply();
    }
}
