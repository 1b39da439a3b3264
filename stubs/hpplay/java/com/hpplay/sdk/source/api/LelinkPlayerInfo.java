// Stand-in for the Hpplay/LeBo cast SDK (com.hpplay.sdk.source), written from the app's calls.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/** What to push: the media type, its URL and the receiver. */
public class LelinkPlayerInfo {

    private int type;
    private String url;
    private LelinkServiceInfo lelinkServiceInfo;

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setLelinkServiceInfo(LelinkServiceInfo lelinkServiceInfo) {
        this.lelinkServiceInfo = lelinkServiceInfo;
    }
}
