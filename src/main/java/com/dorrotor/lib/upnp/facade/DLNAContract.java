/*
 * Declares callbacks for device name changes, playback completion, and DLNA start success or
 * failure.
 */
package com.dorrotor.lib.upnp.facade;

public interface DLNAContract {

    interface IDLNAListener {

        void onDeviceNameUpdated(String friendlyName);

        void onPlayCompleted(String url);

        void onStartDLNA();

        void onStartDLNAFail(String errorMsg);

    }

}
