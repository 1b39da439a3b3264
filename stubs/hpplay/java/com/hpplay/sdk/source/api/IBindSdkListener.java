// Stand-in for the Hpplay/LeBo cast SDK (com.hpplay.sdk.source), written from the app's calls.
package com.hpplay.sdk.source.api;

public interface IBindSdkListener {
    /** true once the SDK accepted the app id and secret. */
    void onBindCallback(boolean success);
}
