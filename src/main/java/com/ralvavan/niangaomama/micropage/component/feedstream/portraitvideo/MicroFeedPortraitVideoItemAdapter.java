/*
 * Adapter for the horizontal list of portrait short videos inside one outer feed card. setDataBean
 * supplies the outer item bean, and the item count is the size of that bean's short-video list.
 * Each bind sizes the cover to the image's aspect ratio, capped at a maximum height, and then
 * loads it with Glide and sets the title. Each bind also registers the entry for exposure with the
 * root adapter. A throttled click converts the video into a LoreVOListItem, navigates to its
 * content page, marks the outer card read and records the click.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream.portraitvideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamItemBean;
import com.dorrotor.base_lib.net.feedstream.bean.shortvideo.MicroFeedShortVideoBean;
import com.dorrotor.base_lib.net.res.nico60.HomeLoreRes;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.PictureUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroRecyclerAdapter;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamAdapter;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamHelper;

import java.util.concurrent.TimeUnit;

public class MicroFeedPortraitVideoItemAdapter  extends BaseMicroRecyclerAdapter<MicroFeedPortraitVideoItemViewHolder> {

    private Context mContext;
    /**
     * The root adapter may be null; the calls that use it directly are guarded.
     */
    private MicroFeedStreamAdapter rootAdapter;
    /**
     * Position of the enclosing card in the outer feed list, used when marking it read and for
     * exposure.
     */
    private int outerPosition;
    private FeedStreamItemBean dataBean;   //竖版视频的一个最外层item
    private int imageWidth;               //封面的宽
    private int imageHeight;              //封面的高

    public MicroFeedPortraitVideoItemAdapter(Context context, MicroFeedStreamAdapter rootAdapter, int position) {
        this.mContext = context;
        this.rootAdapter = rootAdapter;
        this.outerPosition = position;
        imageWidth = context.getResources().getDimensionPixelOffset(R.dimen.library_micropage_feed_stream_portrait_video_image_width);
        imageHeight = context.getResources().getDimensionPixelOffset(R.dimen.library_micropage_feed_stream_portrait_video_image_height);
    }

    @NonNull
    @Override
    public MicroFeedPortraitVideoItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.library_micro_feed_stream_item_portrait_video, parent, false);
        return new MicroFeedPortraitVideoItemViewHolder(view);
    }

    public void setDataBean(FeedStreamItemBean dataBean) {
        // Replaces the whole inner data set, and notifyDataSetChanged redraws every inner item.
        this.dataBean = dataBean;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MicroFeedPortraitVideoItemViewHolder holder, int position) {
        MicroFeedShortVideoBean bean = getItem(position);
        // A null entry in the list is hidden rather than bound.
        if (bean == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        // Holders are recycled, so an item hidden for a null entry must be made visible again
        // here.
        holder.itemView.setVisibility(View.VISIBLE);
        //cover
        setImageParams(holder.ivCover, bean.getFrontCoverUrl());
        int width = mContext.getResources().getDimensionPixelOffset(R.dimen.library_micropage_feed_stream_portrait_video_image_width);
        Glide.with(holder.ivCover)
                .load(AliOssPhotoUtils.limitWidthSize(bean.getFrontCoverUrl(), width))
                .error(R.drawable.library_feed_stream_error_image)
                .placeholder(R.drawable.library_feed_stream_error_image)
                .into(holder.ivCover);

        //name
        holder.tvName.setText(bean.getRelaTitle());

        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // double tap does not navigate twice.
        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(value -> {
                    HomeLoreRes.LoreVOListItem skipLoreItem = convertLoreVOListItem(bean);
                    ARouterEx.Content.skipToNico60Page(true, true, null,0,skipLoreItem.getContentId(), 0,skipLoreItem).navigation();
                    // The outer card is marked read using outerPosition, while the click record
                    // below uses the inner position.
                    MicroFeedStreamHelper.getHelper().markFeedItemRead(dataBean,outerPosition,rootAdapter);
                    if (rootAdapter != null) {
                        rootAdapter.recordExViewClick(position, holder.itemView);
                    }
                });

        if (rootAdapter != null) {
            // The inner index is passed one-based; the first video is reported as 1.
            rootAdapter.initPortraitVideoExposure(outerPosition, position + 1, dataBean, bean, holder.itemView);
        }
    }

    /**
     * Treats imageInfo[0] as the image width and imageInfo[1] as its height, and scales the height
     * to imageWidth. For example, imageWidth 300 and info {600, 900} give 300 * 900 / 600 = 450,
     * which is then capped at imageHeight. When the info is missing, is not two values, or has a
     * zero, the height stays at imageHeight and no division by zero can happen. The integer
     * division truncates.
     */
    private void setImageParams(ImageView ivCover, String url) {
        int[] imageInfo = PictureUtils.handlerImageInfo(url);
        int height = imageHeight;
        if (imageInfo != null && imageInfo.length == 2 && imageInfo[0] !=0 && imageInfo[1] !=0) {
            height = imageWidth * imageInfo[1] / imageInfo[0];
            height = Math.min(height, imageHeight);
        }
        ViewGroup.LayoutParams params = ivCover.getLayoutParams();
        params.height = height;
        params.width = imageWidth;
        ivCover.setLayoutParams(params);
    }

    private MicroFeedShortVideoBean getItem(int position) {
        // dataBean and its short-video list must be non-null and position must be in range;
        // onBindViewHolder only reaches this for positions below getItemCount.
        return this.dataBean.getShortVideo().get(position);
    }

    @Override
    public int getItemCount() {
        if (dataBean == null) {
            return 0;
        }
        return CollectionUtils.size(dataBean.getShortVideo());
    }

    /**
     * Copies the short-video fields that the content page needs into the list-item type it takes.
     */
    private HomeLoreRes.LoreVOListItem convertLoreVOListItem(MicroFeedShortVideoBean data) {
        HomeLoreRes.LoreVOListItem loreVOListItem = new HomeLoreRes.LoreVOListItem();
        loreVOListItem.setRelaId(data.getRelaId());
        loreVOListItem.setContentName(data.getContentName());
        loreVOListItem.setTitle(data.getRelaTitle());
        loreVOListItem.setFrontCoverUrl(data.getFrontCoverUrl());
        loreVOListItem.setContentId(data.getContentId());
        loreVOListItem.setPraiseNum(data.getPraiseNum());
        loreVOListItem.setPraiseNumStr(data.getPraiseNumStr());
        loreVOListItem.setPlayNum(data.getPlayNum());
        loreVOListItem.setPlayNumStr(data.getPlayNumStr());
        loreVOListItem.setShareNum(data.getShareNum());
        loreVOListItem.setShareNumStr(data.getShareNumStr());
        return loreVOListItem;
    }

}
