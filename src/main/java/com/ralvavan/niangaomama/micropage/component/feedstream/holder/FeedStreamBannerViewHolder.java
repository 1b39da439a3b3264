/*
 * Binds a feed item that carries an image banner into a row with a cover image, a title and an
 * optional subtitle. The constructor fixes the image width from the screen width once per holder,
 * along with a fallback height derived from that width. bindView then sizes the image view from
 * the cover's reported pixel size and loads the cover with Glide. Finally it installs a click
 * listener that records the click, traces the component's user group and marks the item read
 * through the adapter.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamDataBean;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamItemBean;
import com.dorrotor.base_lib.net.feedstream.bean.banner.MicroFeedBannerBean;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.PictureUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.widget.corner.RCImageView;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamAdapter;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamHelper;
import com.ralvavan.niangaomama.micropage.component.feedstream.bean.MicroFeedStreamComponentBean;
import com.ralvavan.niangaomama.micropage.component.feedstream.click.FeedStreamItemClick;
import com.ralvavan.niangaomama.micropage.component.feedstream.datatrace.FeedStreamDataTraceHelper;

public class FeedStreamBannerViewHolder extends BaseFeedStreamViewHolder {
    /**
     * Width-to-height ratio used only for the fallback height: a 900 px wide banner falls back to
     * (int)(900 / 3.67) = 245 px.
     */
    private static final float DEFAULT_FRACTION = 3.67f;

    private RCImageView ivBanner;
    private TextView tvTitle;
    private TextView tvSubtitle;

    /**
     * Both values are computed once in the constructor and reused on every bind, so rotation or
     * resizing after creation does not change them.
     */
    private int width;
    private int height;

    public FeedStreamBannerViewHolder(@NonNull View itemView) {
        super(itemView);
        ivBanner = itemView.findViewById(R.id.iv_banner);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvSubtitle = itemView.findViewById(R.id.tv_subtitle);

        // Leaves 30 dp on each side: on a 1080 px screen where 30 dp is 90 px, width = 1080 - 180
        // = 900.
        width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30) * 2;
        height = (int) (width / DEFAULT_FRACTION);
    }

    @Override
    public void bindView(FeedStreamDataBean dataBean, FeedStreamItemBean feedStreamItemBean, MicroFeedStreamAdapter adapter, int position) {
        MicroFeedBannerBean bannerBean = feedStreamItemBean.getImageBanner();
        // Without a banner the row is hidden through the base class and no other view is touched.
        if (bannerBean == null) {
            super.setItemViewVisible(false);
            return;
        }
        super.setItemViewVisible(true);
        tvTitle.setText(feedStreamItemBean.getCardTitle());
        // With an empty explanation the subtitle is set to GONE and its text is only written when
        // an explanation exists.
        boolean noExplain = TextUtils.isEmpty(feedStreamItemBean.getCardExplain());
        tvSubtitle.setVisibility(noExplain ? View.GONE : View.VISIBLE);
        if (!noExplain) {
            tvSubtitle.setText(feedStreamItemBean.getCardExplain());
        }

        MicroFeedStreamHelper.getHelper().handlerFeedReadStatus(tvTitle, tvSubtitle, 1, feedStreamItemBean);

        // The height comes from the cover URL alone and is applied before the image request
        // starts.
        setViewHeight(ivBanner, width, bannerBean.getFrontCover());

        Glide.with(ivBanner)
                .load(AliOssPhotoUtils.limitWidthSize(bannerBean.getFrontCover(), width))
                .error(R.drawable.library_feed_stream_error_image)
                .placeholder(R.drawable.library_feed_stream_error_image)
                .into(ivBanner);

        itemView.setOnClickListener(new FeedStreamItemClick(feedStreamItemBean) {
            @Override
            public void onFilterClick(View v, FeedStreamItemBean itemBean) {
                adapter.recordExViewClick(position,itemView);
                MicroFeedStreamComponentBean componentBean = adapter.getData();
                FeedStreamDataTraceHelper.getInstance().trackFeedUserGroupName(componentBean);

                MicroFeedStreamHelper.getHelper().markFeedItemRead(itemBean, position, adapter);
            }
        });
    }

    // Scales the view height to the image's aspect ratio, or uses the default height if the size is unknown
    private void setViewHeight(View view, int width, String coverUrl) {
        // Any exception here, including a null layout params object, is printed and leaves the
        // view's current height as it was.
        try {
            int[] size = PictureUtils.handlerImageInfo(coverUrl);
            int height = this.height;
            // Any result other than two non-zero entries keeps the fallback; with width 900 and a
            // reported size of {750, 375}, height = 900 * 375 / 750 = 450.
            if (size != null && size.length == 2 && size[0] != 0 && size[1] != 0) {
                height = (width * size[1]) / size[0];
            }
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.height = height;
            view.setLayoutParams(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
