/*
 * Plays a single video from a URL passed in the route, in portrait with casting, looping and
 * sharing turned off, and closes when the user taps the container. ARouter fills videoUrl during
 * onCreate. initView then binds the NicoVideoView to a player built from that URL and prepares it.
 */
package com.dorrotor.lib.dist;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.base.BaseActivity;
import com.dorrotor.lib.audioplayer.R;
import com.dorrotor.lib.video.expand.NicoVideoBuilder;
import com.dorrotor.lib.video.expand.player.UrlPlayerCreator;

import dyp.com.library.nico.view.NicoVideoView;
import dyp.com.library.view.callback.VideoCallbackAdapter;

@Route(path = "/ngmmplayer/onestep/play")
public class OneStepVideoPlayActivity extends BaseActivity implements View.OnClickListener {

    @Autowired
    String videoUrl;
    private NicoVideoView nicoVideoView;
    private NicoVideoBuilder nicoVideoBuilder;
    private RelativeLayout contaner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ngmm_player_one_step_video_playing);
        // Injection must run before initView, because the UrlPlayerCreator is built from videoUrl;
        // with the order reversed the player would get null.
        ARouter.getInstance().inject(this);
        initView();
    }

    private void initView() {
        contaner = findViewById(R.id.ngmm_player_one_step_video_playing_container);
        nicoVideoView = findViewById(R.id.ngmm_player_one_step_video_playing_video);

        nicoVideoBuilder = new NicoVideoBuilder(this);
        // The builder binds the player to nicoVideoView, and the empty VideoCallbackAdapter means
        // this screen handles no playback events.
        nicoVideoBuilder
                .videoView(nicoVideoView)
                .videoPlayerCreator(new UrlPlayerCreator(videoUrl, "", "", "", ""))
                .isLandscape(false)
                .landscapeShowDLNA(false)
                .portraitShowDLNA(false)
                .showLoop(false)
                .autoLoop(false)
                .showShareButton(false)
                .videoCallback(new VideoCallbackAdapter() {})
                .build();

        nicoVideoView.prepare();

        contaner.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void finishActivity(){
        // Keeps finish from being called again when taps arrive while the activity is already
        // finishing.
        if(!this.isFinishing()){
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ngmm_player_one_step_video_playing_container){
            finishActivity();
        }
    }
}
