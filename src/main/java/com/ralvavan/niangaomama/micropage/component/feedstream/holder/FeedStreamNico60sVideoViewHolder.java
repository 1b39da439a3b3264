/*
 * Binds a feed item's sixty-second video to a card with an inline player, a title, a column
 * subtitle, duration text and a play count, and hides the item when the video bean is missing.
 * bindView sets the inherited playUrl and runs the base class binding. It then builds one click
 * listener, shared by the item view, the cover and the player's cover, and configures the
 * inherited videoBuilder through initVideoView.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamDataBean;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamItemBean;
import com.dorrotor.base_lib.net.feedstream.bean.nicosixty.MicroFeedNicoSixtyBean;
import com.dorrotor.base_lib.utils.StringUtils;
import com.dorrotor.base_lib.utils.TimeFormatterUtils;
import com.dorrotor.lib.video.expand.player.UrlPlayerCreator;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamAdapter;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamHelper;
import com.ralvavan.niangaomama.micropage.component.feedstream.click.FeedStreamItemClick;
import com.ralvavan.niangaomama.micropage.component.feedstream.datatrace.FeedStreamDataTraceHelper;

public class FeedStreamNico60sVideoViewHolder extends BaseFeedStreamVideoViewHolder {
    private TextView tvTitle, tvSubtitle;
    private TextView tvPlayCount;

    public FeedStreamNico60sVideoViewHolder(View itemView, RecyclerView recyclerView) {
        super(itemView, recyclerView);
        // videoView and tvTime are inherited fields, filled here from this card's layout.
        videoView = itemView.findViewById(R.id.video);
        tvTitle =  itemView.findViewById(R.id.tv_title);
        tvTime =  itemView.findViewById(R.id.tv_time);
        tvSubtitle =  itemView.findViewById(R.id.tv_subtitle);
        tvPlayCount =  itemView.findViewById(R.id.tv_play_count);
    }

    @Override
    public void bindView(FeedStreamDataBean dataBean, FeedStreamItemBean itemBean, MicroFeedStreamAdapter adapter, int position) {
        MicroFeedNicoSixtyBean sixtyVideo = itemBean.getNgmmSixtyVideo();
        if (sixtyVideo == null) {
            setItemViewVisible(false);
            return;
        }
        setItemViewVisible(true);
        // Assigned before the base bindView call, so anything the base reads from playUrl reflects
        // this item and not the holder's previous one.
        playUrl = sixtyVideo.getPlayUrl();

        super.bindView(dataBean, itemBean, adapter, position);

        // One listener is built per bind so the captured position stays current. It records the
        // click, sends user-group tracking and marks the item read.
        FeedStreamItemClick clickListener = new FeedStreamItemClick(itemBean) {
            @Override
            public void onFilterClick(View v, FeedStreamItemBean itemBean) {
                //记录组件中的点击
                adapter.recordExViewClick(position, itemView);
                //用户分组埋点
                FeedStreamDataTraceHelper.getInstance().trackFeedUserGroupName(adapter.getData());
                //标记Feed流中的已读未读
                MicroFeedStreamHelper.getHelper().markFeedItemRead(itemBean,position,adapter);
            }
        };

        initVideoView(sixtyVideo, clickListener);

        tvTitle.setText(sixtyVideo.getRelaTitle());
        // The duration text starts at zero time; nothing in this class updates it afterwards.
        tvTime.setText(TimeFormatterUtils.formatMilliTimeForVideo(0));//默认为00:00

        // Applies the read state to both the title and the subtitle, passing 1, where the recipe
        // card passes -1 and no subtitle.
        MicroFeedStreamHelper.getHelper().handlerFeedReadStatus(tvTitle,tvSubtitle,1,itemBean);

        // The subtitle is a fixed prefix, a separator and the column name from resources, so it is
        // the same for every item.
        StringBuilder relaColumn = new StringBuilder();
            relaColumn.append("频道").append("丨").append(itemView.getContext().getResources().getString(R.string.library_feed_stream_horizontal_video_column_name));
        tvSubtitle.setText(relaColumn);

        tvPlayCount.setText(sixtyVideo.getPlayNumStr());

        itemView.setOnClickListener(clickListener);
        cover.setOnClickListener(clickListener);
    }

    private void initVideoView(MicroFeedNicoSixtyBean sixtyVideo, View.OnClickListener clickListener) {
        // With no builder the player is left unconfigured, but bindView still sets the listener on
        // the item view and the cover.
        if (videoBuilder == null) {
            return;
        }

        // The play URL goes through notNullToString before reaching the creator, and the remaining
        // five arguments are empty strings.
        UrlPlayerCreator urlPlayerCreator = new UrlPlayerCreator(StringUtils.notNullToString(sixtyVideo.getPlayUrl()),
                "", "", "", "", "");

        videoBuilder.videoPlayerCreator(urlPlayerCreator)
                .coverUrl(sixtyVideo.getFrontCoverUrl())
                .coverClickListener(clickListener)
                .build();
    }

}
