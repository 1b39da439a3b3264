/*
 * Wraps a video view and a seek bar, inflated from one layout, inside a rounded card. On
 * construction it hides the seek bar and sets the video's aspect ratio from the XML ratio
 * attribute. Callers get the inner views through the getters to drive playback and show the bar.
 */
package com.dorrotor.lib.video.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.dorrotor.lib.audioplayer.R;

import dyp.com.library.nico.view.NicoVideoView;

/**
 * 视频播放器配置seekbar
 */

public class NicoVideoSeekbarView extends RelativeLayout {
    private CardView cvCorner;
    private SeekBar seekBar;
    private NicoVideoView videoView;

    public NicoVideoSeekbarView(Context context) {
        this(context, null);
    }

    public NicoVideoSeekbarView(Context context, @Nullable AttributeSet attrs) {
        // Passes -1 as the default style attribute, so only the XML attributes and the theme style
        // the view.
        this(context, attrs, -1);
    }

    public NicoVideoSeekbarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.ngmm_player_video_outside_seekbar, this);

        cvCorner = findViewById(R.id.cv_corner);
        seekBar = findViewById(R.id.sb);
        videoView = findViewById(R.id.video2);

        //默认隐藏
        seekBar.setVisibility(View.GONE);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ngmm_player_NicoVideoSeekbarView);

        // With no ratio attribute the default is 1.78, about 16:9. A value of 0 or less skips
        // setAspectRatio, so the video view keeps its own ratio.
        float ratio = typedArray.getFloat(R.styleable.ngmm_player_NicoVideoSeekbarView_ratio, 1.78f);
        if (ratio > 0) {
            videoView.setAspectRatio(ratio);
        }
        // Recycling returns the TypedArray to the shared pool; it must come after the last read.
        typedArray.recycle();
    }

    public void setCorner(int radius) {
        // The radius is applied as a float in pixels, not dp.
        cvCorner.setRadius(radius);
    }

    public NicoVideoView getVideoView() {
        return videoView;
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }
}
