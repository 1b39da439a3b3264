/*
 * Looks up the more icon, the rolling switcher and the notice animation view, and sets the
 * animation to loop without end from its bundled assets.
 */
package com.ralvavan.niangaomama.micropage.component.livenotice;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.childcare.widget.RollingViewSwitcher;

/**
 *
 * 手机直播间跑马灯广告
 */
public class MicroLiveNoticeViewHolder extends RecyclerView.ViewHolder {

    public ImageView ivMore;
    public RollingViewSwitcher rollingViewSwitcher;
    public LottieAnimationView ivNotice;

    public MicroLiveNoticeViewHolder(@NonNull View itemView) {
        super(itemView);
        ivMore = itemView.findViewById(R.id.iv_more);
        rollingViewSwitcher = itemView.findViewById(R.id.rolling_switcher);
        ivNotice = itemView.findViewById(R.id.iv_notice);
        // Restart mode with an infinite count makes the animation started on each bind loop until
        // it is stopped.
        ivNotice.setRepeatMode(ValueAnimator.RESTART);
        ivNotice.setRepeatCount(ValueAnimator.INFINITE);
        // The image folder is set before the animation JSON, so images that the JSON refers to
        // resolve under livenotice/images.
        ivNotice.setImageAssetsFolder("livenotice/images");
        ivNotice.setAnimation("livenotice/live_tips.json");
    }
}
