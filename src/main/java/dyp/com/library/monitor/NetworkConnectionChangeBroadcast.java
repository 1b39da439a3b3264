/*
 * Receives connectivity-change broadcasts and reports the current network type from NetworkUtils
 * to the listener given at construction. Its owner must register it with a matching filter, as
 * NetworkMonitor does.
 */
package dyp.com.library.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import dyp.com.library.utils.NetworkUtils;

public class NetworkConnectionChangeBroadcast extends BroadcastReceiver {
    public static String tag = NetworkConnectionChangeBroadcast.class.getSimpleName();
    private OnNetworkChangeListener networkChangeListener;

    public NetworkConnectionChangeBroadcast(OnNetworkChangeListener networkChangeListener) {
        Log.i(tag, "创建了动态广播");
        this.networkChangeListener = networkChangeListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent with any other action is ignored, and with a null listener a change only
        // produces a log line.
        String action = intent.getAction();
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            Log.i(tag, "网络发生变化了");
            if (networkChangeListener != null) {
                networkChangeListener.onNetworkChanged(NetworkUtils.getNetworkType(context));
            }
        }
    }

    public interface OnNetworkChangeListener {
        void onNetworkChanged(int strategy);
    }
}
