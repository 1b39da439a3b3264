// Stand-in for the Hpplay/LeBo cast SDK (com.hpplay.sdk.source), written from the app's calls.
package com.hpplay.sdk.source.browse.api;

import java.util.List;

public interface IBrowseListener {
    /**
     * @param state 1 when the search finished; the list then holds the receivers found.
     */
    void onBrowse(int state, List<LelinkServiceInfo> serviceInfos);
}
