/*
 * A small indicator with an icon, a label and a rating bar, used by GestureStageView for both
 * volume and brightness. setVoiceRating takes a value from 0 to 100 and scales it onto the bar.
 */
package dyp.com.library.nico.view.hierachy.impl.gesture;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dyp.com.library.R;
import dyp.com.library.utils.StringUtils;

public class NicoVideoBrightVoiceView extends RelativeLayout {
    private RatingBar ratingBar;
    private ImageView ivIcon;
    private TextView  tvName;

    public NicoVideoBrightVoiceView(Context context) {
        this(context, null);
    }

    public NicoVideoBrightVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NicoVideoBrightVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.nico_video_voice, this);
        ratingBar = findViewById(R.id.ratingBar);
        ivIcon = findViewById(R.id.iv_icon);
        tvName = findViewById(R.id.tv_ngmm_player_name);
    }

    public void setVoiceIcon(Drawable drawable){
        ivIcon.setImageDrawable(drawable);
    }
    public void setVoiceRating(int value){
        // Scales the 0–100 input onto the bar's maximum in floating point. For example, with a
        // maximum of 5 and a value of 60 the rating is 5 / 100.0 * 60 = 3.0, whereas dividing by
        // the int 100 would truncate a maximum of 5 to 0.
        float f = ratingBar.getMax() / 100.0f * value;
        ratingBar.setRating(f);
    }

    public void setName(String name){
        tvName.setText(StringUtils.notNullToString(name));
    }
}
