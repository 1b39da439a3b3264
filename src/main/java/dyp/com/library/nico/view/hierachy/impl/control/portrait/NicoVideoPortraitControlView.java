/*
 * Concrete portrait control bar built on the abstract base. It picks the phone or pad layout from
 * isPad and sets the same playing-state visibility as the base. It can hand its seek role to a
 * SeekBar placed elsewhere; after that, progress updates and seek callbacks go to that bar. Its
 * Builder creates instances of this class, so build returns one already configured.
 */
package dyp.com.library.nico.view.hierachy.impl.control.portrait;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import dyp.com.library.R;
import dyp.com.library.view.NicoDotSeekBar;

public class NicoVideoPortraitControlView extends NicoVideoAbsPortraitControlView {
    public NicoVideoPortraitControlView(Context context) {
        super(context);
    }

    public NicoVideoPortraitControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NicoVideoPortraitControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return isPad ? R.layout.nico_video_hierarchy_control_portraint_style1_pad : R.layout.nico_video_hierarchy_control_portraint_style1;
    }

    @Override
    public void showUiToPlaying() {
        setViewShowState(controlSeekBar, View.VISIBLE);
        setSeekBarShowState(true);
        setFullscreenVisible(true);
        setVideoPlaySpeed(true);
        setLoopVisible(true);
        setDLANVisible(true);
        setViewShowState(controlStatus, View.VISIBLE);
        setViewShowState(controlVideoTime, View.VISIBLE);
        updateStartImage(2);
    }

    /**
     * A null argument is ignored. Otherwise the built-in bar is hidden and replaced, and the
     * listener is attached to the new bar.
     */
    public void setOutsideSeekBar(SeekBar seekBar) {
        if (seekBar == null) return;
        controlSeekBar.setVisibility(View.GONE);
        controlSeekBar = seekBar;
        initSeekBarListener();
    }

    public void initSeekBar(NicoDotSeekBar.Builder builder) {
        // Applies only while the current seek bar is a NicoDotSeekBar; after setOutsideSeekBar
        // with a plain SeekBar, it does nothing.
        if (controlSeekBar != null && controlSeekBar instanceof NicoDotSeekBar && builder != null)
            ((NicoDotSeekBar) controlSeekBar).init(builder);
    }

    public static final class Builder extends NicoVideoAbsPortraitControlView.Builder {
        @Override
        public NicoVideoAbsPortraitControlView newInstance(Context context) {
            return new NicoVideoPortraitControlView(context);
        }
    }
}
