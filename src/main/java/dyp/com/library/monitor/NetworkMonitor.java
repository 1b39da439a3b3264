/*
 * Owns the lifecycle of a NetworkConnectionChangeBroadcast. initNetworkMonitor registers it for
 * connectivity changes on the stored context and relays each reported network type to the listener
 * given at construction. destroyNetworkMonitor unregisters it and drops all references.
 */
package dyp.com.library.monitor;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public class NetworkMonitor {
    private static NetworkMonitor networkMonitor;
    private Context context;
    private NetworkConnectionChangeBroadcast networkConnectionChangeBroadcast;
    private OnNetworkMonitorListener onNetworkMonitorListener;

    public NetworkMonitor(Context context,OnNetworkMonitorListener onNetworkMonitorListener) {
        this.context = context;
        this.onNetworkMonitorListener = onNetworkMonitorListener;
    }
    /**
     * Each call registers a new receiver and replaces the field, so destroy unregisters only the
     * latest one. After destroy the context is null, so this instance cannot be initialised again.
     */
    public void initNetworkMonitor() {
        IntentFilter connectionChangeFilter = new IntentFilter();
        connectionChangeFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.networkConnectionChangeBroadcast = new NetworkConnectionChangeBroadcast(new NetworkConnectionChangeBroadcast.OnNetworkChangeListener() {
            @Override
            public void onNetworkChanged(int strategy) {
                if(null!=onNetworkMonitorListener){
                    onNetworkMonitorListener.onNetworkChange(strategy);
                }
            }
        });
        context.registerReceiver(this.networkConnectionChangeBroadcast, connectionChangeFilter);
    }

    public void destroyNetworkMonitor(){
        // An exception from unregistering is swallowed, so the finally block still clears the
        // references.
        try {
            context.unregisterReceiver(networkConnectionChangeBroadcast);
        }catch (Exception e){

        }finally {
            networkConnectionChangeBroadcast=null;
            onNetworkMonitorListener=null;
            context = null;
        }
    }




    public interface OnNetworkMonitorListener {
        void onNetworkChange(int strategy);
    }

}
