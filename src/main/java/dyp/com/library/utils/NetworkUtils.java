/*
 * Both system checks read the active network from ConnectivityManager through the application
 * context. getNetworkType maps that network to a code, and isNetWorkConnected tests such a code
 * without asking the system again.
 */
package dyp.com.library.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state for the player. The type codes are 0 no network, 1 wifi, 2 mobile data, 3 any
 * other connected network.
 */
public class NetworkUtils {

    private static final int NETWORK_NONE = 0;
    private static final int NETWORK_WIFI = 1;
    private static final int NETWORK_MOBILE = 2;
    private static final int NETWORK_OTHER = 3;

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated as no network rather than as an error.
        if (connectivityManager == null) {
            return null;
        }
        return connectivityManager.getActiveNetworkInfo();
    }

    public static int getNetworkType(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        // A network that exists but is not connected, such as one still connecting, counts as
        // none.
        if (networkInfo == null || !networkInfo.isConnected()) {
            return NETWORK_NONE;
        }
        switch (networkInfo.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NETWORK_MOBILE;
            // Any other connected transport, for example ethernet, falls here.
            default:
                return NETWORK_OTHER;
        }
    }

    /**
     * Whether a type code from getNetworkType stands for a connected network.
     */
    public static boolean isNetWorkConnected(int networkType) {
        return networkType != NETWORK_NONE;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        return networkInfo != null && networkInfo.isConnected();
    }
}
