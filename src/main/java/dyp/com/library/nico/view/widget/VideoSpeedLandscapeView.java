/*
 * A LinearLayout holding five inflated TextViews that highlights the current speed and reports
 * clicks to a single OnSpeedSelectListener. The labels are looked up in onFinishInflate, so the
 * view must be inflated from a layout that contains those ids before setCurrentSpeed is called.
 */
package dyp.com.library.nico.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import dyp.com.library.R;

public class VideoSpeedLandscapeView extends LinearLayout implements View.OnClickListener {

    public VideoSpeedLandscapeView(Context context) {
        this(context, null);
    }

    public VideoSpeedLandscapeView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public VideoSpeedLandscapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The order matters: speed1 to speed5 map to SPEED200, SPEED150, SPEED125, SPEED100 and
     * SPEED075, and setCurrentSpeed and onClick both rely on this mapping.
     */
    private TextView speed1, speed2, speed3, speed4, speed5;
    private OnSpeedSelectListener selectListener;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only once inflation has finished, which is why the lookups happen
        // here and not in a constructor.
        initView();
    }

    /**
     * Resets all five labels to opaque white, then colours the matching one with (255,172,45). For
     * example, SPEED125 highlights speed3. Any value that matches none of the first four,
     * including null, falls through to speed5.
     */
    public void setCurrentSpeed(VideoPlaySpeedConstant speed) {
        speed1.setTextColor(Color.argb(255, 255, 255, 255));
        speed2.setTextColor(Color.argb(255, 255, 255, 255));
        speed3.setTextColor(Color.argb(255, 255, 255, 255));
        speed4.setTextColor(Color.argb(255, 255, 255, 255));
        speed5.setTextColor(Color.argb(255, 255, 255, 255));
        TextView currentSpeed =
                speed == VideoPlaySpeedConstant.SPEED200 ? speed1 :
                        speed == VideoPlaySpeedConstant.SPEED150 ? speed2 :
                                speed == VideoPlaySpeedConstant.SPEED125 ? speed3 :
                                        speed == VideoPlaySpeedConstant.SPEED100 ? speed4 : speed5;
        currentSpeed.setTextColor(Color.argb(255, 255, 172, 45));
    }

    private void initView() {
        speed1 = (TextView) findViewById(R.id.nico_player_video_dialog_speed_1);
        speed2 = (TextView) findViewById(R.id.nico_player_video_dialog_speed_2);
        speed3 = (TextView) findViewById(R.id.nico_player_video_dialog_speed_3);
        speed4 = (TextView) findViewById(R.id.nico_player_video_dialog_speed_4);
        speed5 = (TextView) findViewById(R.id.nico_player_video_dialog_speed_5);
        speed1.setOnClickListener(this);
        speed2.setOnClickListener(this);
        speed3.setOnClickListener(this);
        speed4.setOnClickListener(this);
        speed5.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // A click is ignored when no listener is set, and ids other than the five do nothing.
        if (v.getId() == R.id.nico_player_video_dialog_speed_1) {
            if (null != selectListener) {
                selectListener.onSelect(VideoPlaySpeedConstant.SPEED200);
            }
        } else if (v.getId() == R.id.nico_player_video_dialog_speed_2) {
            if (null != selectListener) {
                selectListener.onSelect(VideoPlaySpeedConstant.SPEED150);
            }
        } else if (v.getId() == R.id.nico_player_video_dialog_speed_3) {
            if (null != selectListener) {
                selectListener.onSelect(VideoPlaySpeedConstant.SPEED125);
            }
        } else if (v.getId() == R.id.nico_player_video_dialog_speed_4) {
            if (null != selectListener) {
                selectListener.onSelect(VideoPlaySpeedConstant.SPEED100);
            }
        } else if (v.getId() == R.id.nico_player_video_dialog_speed_5) {
            if (null != selectListener) {
                selectListener.onSelect(VideoPlaySpeedConstant.SPEED075);
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null makes clicks do nothing.
     */
    public void setSelectListener(OnSpeedSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * An empty implementation that callers subclass to override onSelect, as the dialog does.
     */
    public static class SimpleSpeedSelectListener implements OnSpeedSelectListener {
        @Override
        public void onSelect(VideoPlaySpeedConstant speed) {
        }
    }

    public interface OnSpeedSelectListener {
        void onSelect(VideoPlaySpeedConstant speed);
    }

}
