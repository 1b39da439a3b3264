/*
 * The status bar counts as visible whenever the activity's window lacks FLAG_FULLSCREEN.
 */
package dyp.com.library.utils;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBarUtils {


    /**
     * 判断状态栏是否显示
     */
    public static boolean isStatusBarVisible(Activity activity) {
        return (activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0;
    }


}
