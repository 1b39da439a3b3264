/*
 * Implements every DLNA listener callback as an empty method, so a subclass overrides only the
 * callbacks it needs.
 */
package com.dorrotor.lib.upnp.facade;

public class DLNAListenerAdapter implements DLNAContract.IDLNAListener {

    @Override
    public void onDeviceNameUpdated(String friendlyName) {

    }

    @Override
    public void onPlayCompleted(String url) {

    }

    @Override
    public void onStartDLNA() {

    }

    @Override
    public void onStartDLNAFail(String errorMsg) {

    }

}
