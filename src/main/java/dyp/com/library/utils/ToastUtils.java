/*
 * Both methods build a Toast on the application context and show it at once; they differ only in
 * duration.
 */
package dyp.com.library.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short and long toasts, shown through the application context.
 */
public class ToastUtils {

    public static void toast(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void toastLong(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }
}
