// Stand-in for the Hpplay/LeBo cast SDK (com.hpplay.sdk.source), written from the app's calls.
package com.hpplay.sdk.source.browse.api;

/**
 * A cast receiver found on the local network. The stand-in SDK finds none, so it never makes one.
 */
public class LelinkServiceInfo {

    private String name;
    private String ip;

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }

    @Override
    public String toString() {
        return "LelinkServiceInfo{name=" + name + ", ip=" + ip + "}";
    }
}
