/*
 * Registered with ARouter as the player service. It forwards audio calls to the AudioPlayClient
 * singleton and returns a new DLNAHelperDelegate for each Activity.
 */
package com.dorrotor.lib.audioplayer.arouter;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrotor.base_lib.service.INgmmPlayerService;
import com.dorrotor.lib.audioplayer.client.AudioPlayClient;

@Route(path = "/ngmmplayer/playerservice")
public class NgmmPlayerServiceImpl implements INgmmPlayerService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void initAudioEnv(Context context) {
        AudioPlayClient.getInstance().startAudioService(context);
    }

    @Override
    public void releaseAudioPlayer() {
        // Release runs only when AudioPlayClient reports that something has been played.
        if (AudioPlayClient.getInstance().hasPlayed()) {
            AudioPlayClient.getInstance().loginOutRelease();
        }
    }

    @Override
    public void pauseAudioPlayer() {
        AudioPlayClient.getInstance().playPause();
    }

    @Override
    public IDLNAHelperDelegate createDLNAHelperDelegate(Activity activity) {

        return new DLNAHelperDelegate(activity);
    }
}
