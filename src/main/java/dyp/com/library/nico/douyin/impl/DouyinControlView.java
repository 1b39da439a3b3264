/*
 * Inflates a control layer holding a single play icon and relays taps on it to a listener through
 * clickStart. hide and showPauseView only switch that icon between visible and gone, so the owner
 * decides when the pause state is shown.
 */
package dyp.com.library.nico.douyin.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import dyp.com.library.R;
import dyp.com.library.nico.douyin.IDouyinControlView;

public class DouyinControlView extends RelativeLayout implements IDouyinControlView {
    private ImageView ivPlay;

    public DouyinControlView(Context context) {
        this(context, null);
    }

    public DouyinControlView(Context context, AttributeSet attrs) {
        // Passes -1 as the default style so every construction path ends in the three-argument
        // constructor, where the layout is inflated and the click handler is attached.
        this(context, attrs, -1);  //调用当前类的3个参数的构造方法创建布局
    }

    public DouyinControlView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.nico_douyin_video_hierarchy_control, this);
        ivPlay = findViewById(R.id.iv_play);


        ivPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is null until setDouyinControlListener is called, so taps
                // before that are ignored rather than failing.
                if (douyinControlListener!= null) {
                    douyinControlListener.clickStart();
                }
            }
        });
    }

    @Override
    public void hide() {
        ivPlay.setVisibility(GONE);
    }

    @Override
    public void showPauseView(boolean show) {
        ivPlay.setVisibility(show ? VISIBLE : GONE);
    }

    private IDouyinControlView.DouyinControlListener douyinControlListener;

    @Override
    public void setDouyinControlListener(DouyinControlListener douyinControlListener) {
        this.douyinControlListener = douyinControlListener;
    }
}
