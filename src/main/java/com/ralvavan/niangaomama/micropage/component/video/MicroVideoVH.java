/*
 * Binds one video bean to the player view. initData configures a reused builder with the bean's
 * source and poster, builds the player, shows the view and registers exposure; a start callback
 * then records a click through the adapter.
 */
package com.ralvavan.niangaomama.micropage.component.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.micropage.MicroVideoBean;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.lib.audioplayer.client.AudioPlayClient;
import com.dorrotor.lib.video.expand.NicoVideoBuilder;
import com.dorrotor.lib.video.expand.player.UrlPlayerCreator;
import com.ralvavan.niangaomama.library.R;

import dyp.com.library.nico.view.NicoVideoView;
import dyp.com.library.player.IVideoToken;
import dyp.com.library.view.callback.VideoCallback;
import dyp.com.library.view.callback.VideoCallbackAdapter;

public class MicroVideoVH extends RecyclerView.ViewHolder {
    public NicoVideoView videoView;
    private MicroVideoAdapter microVideoAdapter;
    /**
     * Created on the first bind and reused on later binds of this holder.
     */
    NicoVideoBuilder nicoVideoBuilder;


    public MicroVideoVH(View itemView, MicroVideoAdapter adapter) {
        super(itemView);
        this.microVideoAdapter = adapter;
        initView();
    }

    private void initView() {
        videoView = itemView.findViewById(R.id.video2);
    }

    public void initData(MicroVideoBean data) {
        if (nicoVideoBuilder == null) {
            // Built with the current top activity rather than the item view's context.
            nicoVideoBuilder = new NicoVideoBuilder(ActivityUtils.getTopActivity());
        }
        nicoVideoBuilder.videoView(videoView)
                .videoPlayerCreator(new UrlPlayerCreator(data.getSrc(), "", "", "", ""))
                .videoCallback(videoCallback)
                .coverUrl(data.getPoster())
                .canFull(false)
                .showLoop(false);

        nicoVideoBuilder.build();

        videoView.setVisibility(View.VISIBLE);

        // Index 0 because the adapter shows a single row; the start callback records its click at
        // the same index.
        microVideoAdapter.initExposure(0, data, itemView);
    }

    private VideoCallback videoCallback = new VideoCallbackAdapter() {
        @Override
        public void onVideoStart(IVideoToken token) {
            // Every start of the video, not just the first, calls the audio client's playPause and
            // records a click.
            AudioPlayClient.getInstance().playPause();
            microVideoAdapter.recordExViewClick(0, itemView);
        }
    };
}
