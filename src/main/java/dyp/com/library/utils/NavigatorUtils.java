package dyp.com.library.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

public class NavigatorUtils {
    private int systemUiVisibility;//保存原有的UI标记
    private boolean isHidden;//保存导航栏是否隐藏

    //显示navigator
    public void showNavKey(Activity activity) {
        // Restoring is only meaningful after hideNavKey has saved the previous flags; isHidden is
        // cleared once they are restored, so the next hide saves the flags current at that time.
        if (!isHidden) {
            return;
        }
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(systemUiVisibility);
        isHidden = false;
    }

    //隐藏navigator
    public void hideNavKey(final Activity activity) {
        if (activity == null) {
            return;
        }
        hideNavKey(activity.getWindow());
    }

    public void hideNavKey(Window window) {
        try {
            // The current flags are saved before overwriting them so showNavKey can put them back;
            // a second hide keeps the flags saved by the first hide.
            if (!isHidden) {
                systemUiVisibility = window.getDecorView().getSystemUiVisibility();
            }
            isHidden = true;
            // SYSTEM_UI_FLAG_IMMERSIVE exists from API 19. With it, touches do not bring the
            // navigation bar back; only an edge swipe does.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //navigationbar是否显示
    public boolean isNavigationBarShow(Activity activity) {
        // A missing activity is reported as "bar shown".
        if (activity == null) {
            return true;
        }
        View decorView = activity.getWindow().getDecorView();
        return (decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
    }
}
