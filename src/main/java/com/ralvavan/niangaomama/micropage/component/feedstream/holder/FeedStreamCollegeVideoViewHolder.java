/*
 * Binds a course feed item into a row with an inline video player, a title, a subtitle, a time
 * label, a free marker and a play count. It builds on the video base class: the constructor fills
 * the inherited videoView and tvTime fields. bindView stores the play URL, runs the base bind,
 * then configures the inherited videoBuilder with a URL-based player, the cover and a click
 * listener. The same listener is also set on the row and on the inherited cover view, so a tap on
 * any of them records the click, traces the user group and marks the item read.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamDataBean;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamItemBean;
import com.dorrotor.base_lib.net.feedstream.bean.course.MicroFeedCourseBean;
import com.dorrotor.base_lib.utils.StringUtils;
import com.dorrotor.base_lib.utils.TimeFormatterUtils;
import com.dorrotor.lib.video.expand.player.UrlPlayerCreator;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamAdapter;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamHelper;
import com.ralvavan.niangaomama.micropage.component.feedstream.bean.MicroFeedStreamComponentBean;
import com.ralvavan.niangaomama.micropage.component.feedstream.click.FeedStreamItemClick;
import com.ralvavan.niangaomama.micropage.component.feedstream.datatrace.FeedStreamDataTraceHelper;

public class FeedStreamCollegeVideoViewHolder extends BaseFeedStreamVideoViewHolder {
    private TextView tvTitle;
    private TextView tvSubtitle;
    private TextView tvPlayCount;
    private View freeLay;

    public FeedStreamCollegeVideoViewHolder(@NonNull View itemView, RecyclerView recyclerView) {
        super(itemView, recyclerView);
        // videoView and tvTime are fields of the base class; they are looked up here from this
        // layout's ids.
        videoView = itemView.findViewById(R.id.video);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvSubtitle = itemView.findViewById(R.id.tv_subtitle);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvPlayCount = itemView.findViewById(R.id.tv_play_count);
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
        // Assigned first so playUrl already holds this item's URL when super.bindView runs.
        playUrl = courseBean.getPlayUrl();
        super.bindView(dataBean, itemBean, adapter, position);

        // One listener instance serves the player cover, the row and the cover view, so all three
        // click paths run the same steps.
        FeedStreamItemClick listener = new FeedStreamItemClick(itemBean) {
            @Override
            public void onFilterClick(View v, FeedStreamItemBean itemBean) {
                adapter.recordExViewClick(position, itemView);
                MicroFeedStreamComponentBean componentBean = adapter.getData();
                FeedStreamDataTraceHelper.getInstance().trackFeedUserGroupName(componentBean);

                MicroFeedStreamHelper.getHelper().markFeedItemRead(itemBean, position, adapter);
            }
        };
        initVideoView(courseBean, listener);
        // Resets the time label to the formatted value of zero milliseconds so a recycled row does
        // not show the previous item's time.
        tvTime.setText(TimeFormatterUtils.formatMilliTimeForVideo(0L));
        tvTitle.setText(courseBean.getRelaTitle());
        MicroFeedStreamHelper.getHelper().handlerFeedReadStatus(tvTitle, tvSubtitle, 1, itemBean);
        if (!TextUtils.isEmpty(courseBean.getCourseTitle())) {
            StringBuilder sb = new StringBuilder();
            sb.append("课程").append("丨").append(courseBean.getCourseTitle());
            tvSubtitle.setText(sb);
        } else {
            // Cleared explicitly so an earlier item's subtitle does not remain when the course
            // title is empty.
            tvSubtitle.setText("");
        }

        freeLay.setVisibility(courseBean.isOnTrail() ? View.VISIBLE : View.GONE);
        tvPlayCount.setText(courseBean.getPlayCountStr());

        itemView.setOnClickListener(listener);
        cover.setOnClickListener(listener);
    }

    private void initVideoView(MicroFeedCourseBean courseBean, View.OnClickListener clickListener) {
        // With no builder the player is left unconfigured, though bindView still attaches the
        // listener to the row and the cover.
        if (videoBuilder == null) {
            return;
        }
        // The play URL is made non-null, two arguments are empty strings, and the course id
        // becomes text through concatenation with an empty string.
        UrlPlayerCreator playerCreator = new UrlPlayerCreator(
                StringUtils.notNullToString(courseBean.getPlayUrl()),
                "",
                "",
                "学院",
                courseBean.getCourseTitle(),
                courseBean.getCourseId() + "");
        videoBuilder.videoPlayerCreator(playerCreator)
                .coverUrl(courseBean.getFrontCover())
                .coverClickListener(clickListener)
                .build();
    }

}
