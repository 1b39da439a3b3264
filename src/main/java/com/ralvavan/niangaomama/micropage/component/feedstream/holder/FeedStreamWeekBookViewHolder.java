/*
 * Binds a feed card for a single course. The card is hidden when the item has no course. Otherwise
 * it shows the course title, a fixed prefix followed by the category name, a cover image loaded at
 * a width-limited URL, and the play count. A click records the click with the outer adapter, sends
 * tracking data, then marks the feed item read.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream.holder;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamDataBean;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamItemBean;
import com.dorrotor.base_lib.net.feedstream.bean.course.MicroFeedCourseBean;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.widget.corner.RCImageView;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamAdapter;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamHelper;
import com.ralvavan.niangaomama.micropage.component.feedstream.click.FeedStreamItemClick;
import com.ralvavan.niangaomama.micropage.component.feedstream.datatrace.FeedStreamDataTraceHelper;

public class FeedStreamWeekBookViewHolder extends BaseFeedStreamViewHolder {

    private TextView tvTitle;
    private TextView tvSubtitle;
    private TextView tvPlayCount;
    private RCImageView ivCover;

    public FeedStreamWeekBookViewHolder(View itemView) {
        super(itemView);

        tvTitle = itemView.findViewById(R.id.tv_title);
        tvSubtitle = itemView.findViewById(R.id.tv_subtitle);
        tvPlayCount = itemView.findViewById(R.id.tv_play_count);
        ivCover = itemView.findViewById(R.id.iv_cover);
    }

    @Override
    public void bindView(FeedStreamDataBean dataBean, FeedStreamItemBean itemBean, MicroFeedStreamAdapter adapter, int position) {
        MicroFeedCourseBean course = itemBean.getCourse();
        // Returning before any view is set leaves the old texts and image from a previous bind in
        // place, but they are not seen because the card is hidden.
        if (course == null) {
            setItemViewVisible(false);
            return;
        }
        // Visibility must be reset here because a recycled holder may have been hidden by an
        // earlier bind with no course.
        setItemViewVisible(true);

        tvTitle.setText(course.getRelaTitle());

        // Read-status styling is applied to both text views after the title is set.
        MicroFeedStreamHelper.getHelper().handlerFeedReadStatus(tvTitle,tvSubtitle,1,itemBean);

        // The subtitle is "听书丨" followed by the category name. If the category is null,
        // nothing is appended after the prefix.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("听书")
                .append("丨")
                .append(course.getCategoryName() == null ? "" : course.getCategoryName());
        tvSubtitle.setText(stringBuilder);


        // The cover's pixel width is passed to limitWidthSize so the requested image is sized to
        // the view. The same drawable serves as both placeholder and error image.
        int width = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.library_micropage_feed_stream_weekbook_image_width);
        Glide.with(ivCover)
                .load(AliOssPhotoUtils.limitWidthSize(course.getCategoryFrontCover(), width))
                .error(R.drawable.library_feed_stream_error_image)
                .placeholder(R.drawable.library_feed_stream_error_image)
                .into(ivCover);

        tvPlayCount.setText(course.getPlayCountStr());
        // A new listener replaces the previous one on each bind. It captures this bind's position
        // and adapter.
        itemView.setOnClickListener(new FeedStreamItemClick(itemBean) {
            @Override
            public void onFilterClick(View v, FeedStreamItemBean itemBean) {
                // This runs in order: the click is recorded for this view, the user-group name is
                // traced over the whole adapter data list, and then the item is marked read at
                // this position.
                adapter.recordExViewClick(position, itemView);
                FeedStreamDataTraceHelper.getInstance().trackFeedUserGroupName(adapter.getData());
                MicroFeedStreamHelper.getHelper().markFeedItemRead(itemBean,position,adapter);
            }
        });
    }
}
