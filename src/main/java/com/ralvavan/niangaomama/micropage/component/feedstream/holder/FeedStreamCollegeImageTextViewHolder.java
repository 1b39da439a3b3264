/*
 * Binds a feed item that carries a course into an image-text row with the same views and the same
 * binding steps as the audio holder. If the course is missing, the row is hidden and binding
 * stops. Otherwise the title, course-title subtitle, width-limited cover, free marker and play
 * count are written on every bind. A click listener then records the click with the adapter,
 * traces the component's user group and marks the item read.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamDataBean;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamItemBean;
import com.dorrotor.base_lib.net.feedstream.bean.course.MicroFeedCourseBean;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.widget.corner.RCImageView;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamAdapter;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamHelper;
import com.ralvavan.niangaomama.micropage.component.feedstream.bean.MicroFeedStreamComponentBean;
import com.ralvavan.niangaomama.micropage.component.feedstream.click.FeedStreamItemClick;
import com.ralvavan.niangaomama.micropage.component.feedstream.datatrace.FeedStreamDataTraceHelper;

public class FeedStreamCollegeImageTextViewHolder extends BaseFeedStreamViewHolder{
    private TextView tvTitle;
    private TextView tvSubtitle;
    private TextView tvPlayCount;
    private RCImageView ivCover;
    private View freeLay;

    public FeedStreamCollegeImageTextViewHolder(@NonNull View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvSubtitle = itemView.findViewById(R.id.tv_subtitle);
        tvPlayCount = itemView.findViewById(R.id.tv_play_count);
        ivCover = itemView.findViewById(R.id.iv_cover);
        freeLay = itemView.findViewById(R.id.free_lay);
    }

    @Override
    public void bindView(FeedStreamDataBean dataBean, FeedStreamItemBean itemBean, MicroFeedStreamAdapter adapter, int position) {
        MicroFeedCourseBean courseBean = itemBean.getCourse();
        if (courseBean == null) {
            super.setItemViewVisible(false);
            return;
        }
        super.setItemViewVisible(true);
        tvTitle.setText(courseBean.getRelaTitle());
        // Called once the title is set and before the subtitle text is written below.
        MicroFeedStreamHelper.getHelper().handlerFeedReadStatus(tvTitle, tvSubtitle, 1, itemBean);
        StringBuilder sb = new StringBuilder();
        // An empty course title leaves the subtitle blank, as in the video holder.
        if (!TextUtils.isEmpty(courseBean.getCourseTitle())) {
            // The subtitle is the fixed prefix and separator followed directly by the course
            // title.
            sb.append("课程").append("丨").append(courseBean.getCourseTitle());
        }
        tvSubtitle.setText(sb);
        // The cover URL is limited to the pixel width of the
        // library_micropage_feed_stream_image_width1 dimension before Glide loads it.
        Glide.with(ivCover)
                .load(AliOssPhotoUtils.limitWidthSize(courseBean.getFrontCover(),itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.library_micropage_feed_stream_image_width1)))
                .error(R.drawable.library_feed_stream_error_image)
                .placeholder(R.drawable.library_feed_stream_error_image)
                .into(ivCover);
        // Shown only while isOnTrail is true; reset to GONE otherwise so the marker follows the
        // current item.
        freeLay.setVisibility(courseBean.isOnTrail() ? View.VISIBLE : View.GONE);
        tvPlayCount.setText(courseBean.getPlayCountStr());
        itemView.setOnClickListener(new FeedStreamItemClick(itemBean) {
            @Override
            public void onFilterClick(View v, FeedStreamItemBean itemBean) {
                // Runs the same three steps as the other holders: record the click at the bound
                // position, trace the user group from adapter.getData(), then mark the item read.
                adapter.recordExViewClick(position,itemView);
                MicroFeedStreamComponentBean componentBean = adapter.getData();
                FeedStreamDataTraceHelper.getInstance().trackFeedUserGroupName(componentBean);

                MicroFeedStreamHelper.getHelper().markFeedItemRead(itemBean, position, adapter);
            }
        });
    }



}
