/*
 * A speed indicator with two modes. MODE_NORMAL shows a single text view that the caller fills
 * through setModeNormalText. MODE_CONFIG hides it and shows a container holding a numeric speed
 * that setSpeed writes. onFinishInflate finds the children and applies the current mode. setMode
 * always reapplies the visibility.
 */
package com.dorrotor.lib.audioplayer.widget.playing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;

import com.dorrotor.lib.audioplayer.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AudioPlaySpeedView extends FrameLayout {

    public static final int MODE_NORMAL = 1;
    public static final int MODE_CONFIG = 2;

    @IntDef({MODE_NORMAL, MODE_CONFIG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SpeedMode {}

    private TextView mNormalTextView;
    private LinearLayout mMixContainer;
    private TextView mMixNumText;

    /**
     * MODE_NORMAL is the default, so before any setMode call only the plain text view is visible.
     */
    private int mSpeedMode = MODE_NORMAL;

    public AudioPlaySpeedView(Context context) {
        this(context, null);
    }

    public AudioPlaySpeedView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AudioPlaySpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mNormalTextView = findViewById(R.id.content_audio_speed_view);
        mMixContainer = findViewById(R.id.content_audio_speed_mix_container);
        mMixNumText = findViewById(R.id.content_audio_speed_num);

        updateViewByMode();
    }

    public void setModeNormalText(String text) {
        mNormalTextView.setText(text);
    }

    /**
     * Unlike AudioPlayButton.setState, this has no check for an unchanged value; both children
     * must already be inflated.
     */
    public void setMode(@SpeedMode int mode) {
        this.mSpeedMode = mode;
        updateViewByMode();
    }

    /**
     * The float is written with String.valueOf, so 1.5f shows as "1.5" and 1f shows as "1.0". This
     * works in either mode but is visible only in MODE_CONFIG.
     */
    public void setSpeed(float speed) {
        mMixNumText.setText(String.valueOf(speed));
    }

    private void updateViewByMode() {
        // A mode other than the two constants falls through and changes nothing.
        switch (mSpeedMode) {
            case MODE_CONFIG:
                mNormalTextView.setVisibility(GONE);
                mMixContainer.setVisibility(VISIBLE);
                break;
            case MODE_NORMAL:
                mNormalTextView.setVisibility(VISIBLE);
                mMixContainer.setVisibility(GONE);
                break;
        }
    }
}
