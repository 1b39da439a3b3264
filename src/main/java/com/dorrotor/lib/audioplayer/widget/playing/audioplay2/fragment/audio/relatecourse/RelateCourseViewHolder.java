/*
 * Holds the four views of the related-course row. They are looked up once in the constructor and
 * exposed as public fields that RelateCourseAdapter fills on each bind.
 */
package com.dorrotor.lib.audioplayer.widget.playing.audioplay2.fragment.audio.relatecourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.lib.audioplayer.R;

public class RelateCourseViewHolder extends RecyclerView.ViewHolder {
    /**
     * llContainer is the tap target that the adapter subscribes to for opening the course list.
     */
    public LinearLayout llContainer;
    public ImageView ivImage;
    public TextView tvTitle;
    public TextView tvSubscribersStr;

    public RelateCourseViewHolder(View itemView) {
        super(itemView);

        initView();
    }

    private void initView() {
        llContainer = itemView.findViewById(R.id.ll_relate_course_container);
        ivImage = itemView.findViewById(R.id.iv_relate_course_image);
        tvTitle = itemView.findViewById(R.id.tv_relate_course_title);
        tvSubscribersStr = itemView.findViewById(R.id.tv_relate_course_subscribersStr);
    }
}
