/*
 * Fills one list row with a baby's avatar, age greeting and tip from a FuShiUserInfo. The
 * constructor looks up the views once and makes the holder the click listener of the photo and
 * title, and bindItem rewrites the row on each call. For phases 0 and 1 the avatar URL is
 * requested twice in one bind: first with the shared avatar options, then with a phase
 * placeholder. Glide lets the later request on photoView replace the earlier one.
 */
package com.ralvavan.fushi.home.food.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrotor.base_lib.net.res.solidfood.FuShiUserInfo;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.glide.GlideHelper;
import com.ralvavan.fushi.R;

public class BabyInfoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Context mContext;
    private TextView titleView;
    private TextView descView;
    private ImageView photoView;
    public LinearLayout llRoot;

    /**
     * The context serves two uses: it starts the Glide loads, and it is checked before each URL
     * load to make sure its activity is not destroyed.
     */
    public BabyInfoHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        titleView = (TextView) itemView.findViewById(R.id.titleView);
        descView = (TextView) itemView.findViewById(R.id.descView);
        photoView = (ImageView) itemView.findViewById(R.id.photoView);
        llRoot = (LinearLayout) itemView.findViewById(R.id.ll_root);
        photoView.setOnClickListener(this);
        titleView.setOnClickListener(this);
    }

    /**
     * A null item returns before any view is touched, so a recycled row keeps the previous item's
     * content.
     */
    public void bindItem(FuShiUserInfo item) {
        if (item == null) {
            return;
        }

        // 头像
        if (!TextUtils.isEmpty(item.getAvatar())) {
            // Glide.with rejects a destroyed Activity, so the load is skipped once the context's
            // activity is gone.
            if (!ActivityUtils.isDestroy(mContext)) {
                Glide.with(mContext).load(item.getAvatar()).apply(GlideHelper.getAvatatOptions(mContext)).into(photoView);
            }
        }

        // “Hi~小朋友”
        String ageTitle = item.getAgeDesc();
        // With an empty age description the title keeps its previous text; with name N and age A
        // it reads Hi~N已经A啦.
        if (!TextUtils.isEmpty(ageTitle)) {
            titleView.setText("Hi~" + item.getBabyName() + "已经" + ageTitle + "啦");
        }

        // 小贴士
        descView.setText(item.getTips());

        // 设置默认头像
        if (item.getPhase() == 1) { //宝宝出生
            // A sexId of 0 keeps the boy image; any other value picks the girl image.
            int imgRes = R.drawable.base_baby_boys_unchoose;
            if (item.getSexId() == 0) {
                // 默认男
                imgRes = R.drawable.base_baby_boys_unchoose;
            } else {
                imgRes = R.drawable.base_baby_girls_unchoose;
            }

            // Without an avatar the drawable is set directly; with one, the URL is loaded again
            // with that drawable as placeholder.
            if (!TextUtils.isEmpty(item.getAvatar())) {
                RequestOptions options = new RequestOptions();
                options.placeholder(imgRes).centerCrop();
                if (!ActivityUtils.isDestroy(mContext)) {
                    Glide.with(mContext).load(item.getAvatar()).apply(options).into(photoView);
                }
            } else {
                photoView.setImageResource(imgRes);
            }
        } else if (item.getPhase() == 0) {// 待产期
            // Phases other than 0 and 1 skip both branches, so a row without an avatar keeps its
            // old image.
            if (!TextUtils.isEmpty(item.getAvatar())) {
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.base_baby_pregnancy_unchoose).centerCrop();
                if (!ActivityUtils.isDestroy(mContext)) {
                    Glide.with(mContext).load(item.getAvatar()).apply(options).into(photoView);
                }
            } else {
                photoView.setImageResource(R.drawable.base_baby_pregnancy_unchoose);
            }
        }

    }

    /**
     * Taps on the photo and title reach this empty handler, so they have no effect.
     */
    @Override
    public void onClick(View view) {
        // 点击标题或头像时不做处理
    }
}
