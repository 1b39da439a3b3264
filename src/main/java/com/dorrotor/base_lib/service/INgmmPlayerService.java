/*
 * Declares audio player control through ARouter: set up the audio environment, then pause and
 * release the player. It also creates an IDLNAHelperDelegate for a given Activity, which groups
 * DLNA setup, playback of a URL list, and release.
 */
package com.dorrotor.base_lib.service;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

public interface INgmmPlayerService extends IProvider {
    void releaseAudioPlayer();

    void pauseAudioPlayer();

    void initAudioEnv(Context aContext);

    interface IDLNAHelperDelegate{
        void setBussinessAttribute(String bc);

        void startDLNAPlay(List<String> urlList);

        void initDLNA();

        void releaseDLNA();

    }

    IDLNAHelperDelegate createDLNAHelperDelegate(Activity mActivity);
}
