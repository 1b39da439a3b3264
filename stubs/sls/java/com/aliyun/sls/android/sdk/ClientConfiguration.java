// Stand-in for the Aliyun SLS Android log client (com.aliyun.sls.android.sdk), written from the app's calls.
package com.aliyun.sls.android.sdk;

/**
 * Network settings of a {@link LOGClient}. The stand-in client sends nothing over the network, so
 * these are kept and reported in its log line only.
 */
public class ClientConfiguration {

    public enum NetworkPolicy {
        WIFI_ONLY
    }

    private int connectionTimeout;
    private int socketTimeout;
    private int maxConcurrentRequest;
    private int maxErrorRetry;
    private boolean cachable;
    private NetworkPolicy connectType;

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
        this.maxConcurrentRequest = maxConcurrentRequest;
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
        this.maxErrorRetry = maxErrorRetry;
    }

    public void setCachable(boolean cachable) {
        this.cachable = cachable;
    }

    public void setConnectType(NetworkPolicy connectType) {
        this.connectType = connectType;
    }

    @Override
    public String toString() {
        return "connectionTimeout=" + connectionTimeout + ", socketTimeout=" + socketTimeout
                + ", maxConcurrentRequest=" + maxConcurrentRequest + ", maxErrorRetry=" + maxErrorRetry
                + ", cachable=" + cachable + ", connectType=" + connectType;
    }
}
