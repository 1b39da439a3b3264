/*
 * Hosts the overlay shown during gestures: one progress view for seeking and one bar view reused
 * for both volume and brightness. Each show method makes exactly one of the two visible and hides
 * the other, then fills in its icon, label and value.
 */
package dyp.com.library.nico.view.hierachy.impl.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import dyp.com.library.R;

public class GestureStageView extends RelativeLayout {
    private NicoVideoProgressView  progressView;
    private NicoVideoBrightVoiceView voiceView;

    public GestureStageView(Context context) {
        this(context, null);
    }

    public GestureStageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GestureStageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout into this view itself, so both children must exist in it under the
        // ids looked up below.
        inflate(context, R.layout.nico_video_hierarchy_gesture_stage, this);
        progressView = findViewById(R.id.progress_bar);
        voiceView = findViewById(R.id.voice_bar);
    }

    /**
     * The parameters come as progress then maximum; VideoGestureHierarchy reorders its own
     * arguments to match.
     */
    public void showProgressBar(boolean isForward,int progress, int maxProgress) {
        progressView.setVisibility(View.VISIBLE);
        voiceView.setVisibility(View.GONE);
        if(isForward){
            progressView.setProgressIcon(ContextCompat.getDrawable(getContext(), R.drawable.nico_landscape_fast_forward));
        }else{
            progressView.setProgressIcon(ContextCompat.getDrawable(getContext(), R.drawable.nico_landscape_back_forward));
        }
        progressView.setProgressTime(progress, maxProgress);
    }

    public void showVoiceBar(boolean isMuted, int value) {
        progressView.setVisibility(View.GONE);
        voiceView.setVisibility(View.VISIBLE);
        // The bar view is shared with brightness, so its label and icon are reset on every call.
        voiceView.setName("音量");
        if (isMuted) {
            voiceView.setVoiceIcon(ContextCompat.getDrawable(getContext(), R.drawable.nico_video_volume_0));
        } else {
            voiceView.setVoiceIcon(ContextCompat.getDrawable(getContext(), R.drawable.nico_video_volume));
        }
        voiceView.setVoiceRating(value);
    }

    /**
     * The brightness is passed unchanged to setVoiceRating, which treats it as a 0–100 share of
     * the bar.
     */
    public void showBrightBar(int brightness) {
        progressView.setVisibility(View.GONE);
        voiceView.setVisibility(View.VISIBLE);
        voiceView.setName("亮度");
        voiceView.setVoiceIcon(ContextCompat.getDrawable(getContext(), R.drawable.nico_bright));
        voiceView.setVoiceRating(brightness);
    }

}
