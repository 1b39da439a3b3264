/*
 * Shows a seek indicator: an icon for the direction and a "current/total" text, with both times
 * formatted by TimeFormatterUtils.
 */
package dyp.com.library.nico.view.hierachy.impl.gesture;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dyp.com.library.R;
import dyp.com.library.utils.TimeFormatterUtils;

public class NicoVideoProgressView extends RelativeLayout {
    private TextView  tvDesc;
    private ImageView ivIcon;

    public NicoVideoProgressView(Context context) {
        this(context, null);
    }

    public NicoVideoProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NicoVideoProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.nico_video_progress, this);
        tvDesc = findViewById(R.id.tv_desc);
        ivIcon = findViewById(R.id.iv_icon);
    }

    public void setProgressTime(long progress, long maxProgress) {
        // Both values are narrowed to int before formatting, so values above Integer.MAX_VALUE
        // wrap around.
        int p = (int) progress;
        int m = (int) maxProgress;
        String desc = TimeFormatterUtils.formatMilliTimeForVideo(p) + "/" + TimeFormatterUtils.formatMilliTimeForVideo(m);
        tvDesc.setText(desc);
    }

    public void setProgressIcon(Drawable drawable){
        // A null drawable leaves the previous icon in place.
        if(drawable!=null){
            ivIcon.setImageDrawable(drawable);
        }
    }
}
