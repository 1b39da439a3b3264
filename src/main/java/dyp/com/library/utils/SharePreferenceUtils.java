/*
 * Stores a quality id and a show flag in one private preferences file named by QUALITY2, under the
 * keys quality and QualityShowFlag. Each save uses apply, so a get right after a save already sees
 * the new value.
 */
package dyp.com.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtils {

    public static final String QUALITY2 = "quality2";


    public static void saveQuality(Context context, int qualityId) {
        SharedPreferences sp = context.getSharedPreferences(QUALITY2, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("quality", qualityId);
        editor.apply();
    }

    public static int getQuality(Context context) {
        SharedPreferences sp = context.getSharedPreferences(QUALITY2, Context.MODE_PRIVATE);
        // -1 means no quality has been saved yet.
        return sp.getInt("quality", -1);
    }

    public static void saveQualityShowFlag(Context context, boolean flag) {
        SharedPreferences sp = context.getSharedPreferences(QUALITY2, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("QualityShowFlag", flag);
        editor.apply();
    }

    public static boolean getQualityShowFlag(Context context) {
        SharedPreferences sp = context.getSharedPreferences(QUALITY2, Context.MODE_PRIVATE);
        // Reads false until a flag has been saved.
        return sp.getBoolean("QualityShowFlag", false);
    }
}
