/*
 * Binds a feed item's recipe to a card with a title, a view count and up to three cover images,
 * and hides the whole item when there is no recipe. The constructor works out every image size
 * once, from the screen width, dimension resources and a 3:2 ratio. bindView sets the text and
 * hands the image list to handleImageLayout. That method picks a one-, two- or three-image layout,
 * sets which covers are visible, and sizes each cover through setViewHeight or
 * bindThreeImageLayout before bindImage loads it with Glide. A tap records the click, sends
 * user-group tracking and marks the item read.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamDataBean;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamItemBean;
import com.dorrotor.base_lib.net.feedstream.bean.fushi.recipe.MicroFeedFuShiRecipeBean;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.PictureUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamAdapter;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamHelper;
import com.ralvavan.niangaomama.micropage.component.feedstream.click.FeedStreamItemClick;
import com.ralvavan.niangaomama.micropage.component.feedstream.datatrace.FeedStreamDataTraceHelper;

import java.util.List;

public class FeedStreamFuShiRecipeViewHolder extends BaseFeedStreamViewHolder {
    private TextView tvTitle;
    private ImageView ivCover1,ivCover2,ivCover3;
    private TextView tvPlayCount;

    private final int maxImageWidth;
    private final int maxImageHeight;
    private final int imageWidth2;
    private final int imageHeight2;
    private final int smallWidth;
    private final int smallHeight;

    private final int bigHeight;
    private final int bigWidth;

    /**
     * Width-to-height ratio used for every computed image size: dividing a width by it gives the
     * 3:2 height, so 936 / 1.5 = 624.
     */
    private static final float FRACTION = 1.5f;//3:2

    public FeedStreamFuShiRecipeViewHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_title);
        ivCover1 = itemView.findViewById(R.id.iv_cover1);
        ivCover2 = itemView.findViewById(R.id.iv_cover2);
        ivCover3 = itemView.findViewById(R.id.iv_cover3);
        tvPlayCount = itemView.findViewById(R.id.tv_play_count);

        // The single image spans the screen width minus two 24dp insets. On a 1080px screen where
        // 24dp is 72px (density 3), that is 1080 - 144 = 936px wide, and maxImageHeight is 624px.
        maxImageWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(12 + 12) * 2;
        maxImageHeight = (int) (maxImageWidth / FRACTION);

        int imageMargin = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.library_feed_stream_recipe_image_margin);
        // Two images share that width with one margin between them. With 936px and a 12px margin,
        // each is (936 - 12) / 2 = 462px wide and 308px high.
        imageWidth2 = (maxImageWidth - imageMargin) / 2;
        imageHeight2 = (int) (imageWidth2 / FRACTION);

        smallWidth = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.library_micropage_feed_stream_image_width1);
        smallHeight = (int) (smallWidth / FRACTION);

        // In the three-image layout the big image is as tall as two small images plus one margin,
        // and as wide as what is left after one margin and one small image. A 300x200 small image
        // and a 12px margin give a big image of 624x412, and 624 + 12 + 300 = 936 fills the width.
        bigHeight = smallHeight*2 +imageMargin;
        bigWidth = maxImageWidth - imageMargin - smallWidth;
    }

    @Override
    public void bindView(FeedStreamDataBean dataBean, FeedStreamItemBean itemBean, MicroFeedStreamAdapter adapter, int position) {
        MicroFeedFuShiRecipeBean recipe = itemBean.getRecipe();
        if (recipe == null) {
            // Hidden when there is no recipe, its height collapsed. Both are restored below
            // because holders are reused.
            setItemViewVisible(false);
            return;
        }
        setItemViewVisible(true);
        tvTitle.setText(recipe.getRecipeTitle());

        List<String> recipeImagesList = recipe.getRecipeImagesList();
        handleImageLayout(recipeImagesList);

        tvPlayCount.setText(recipe.getPageviewStr());

        // Applies the feed read state to the title only; no subtitle view is passed here.
        MicroFeedStreamHelper.getHelper().handlerFeedReadStatus(tvTitle, null, -1, itemBean);

        // A new listener is set on each bind, so the captured position and adapter belong to the
        // current item and replace those from the holder's previous item.
        itemView.setOnClickListener(new FeedStreamItemClick(itemBean) {
            @Override
            public void onFilterClick(View v, FeedStreamItemBean itemBean) {
                //记录组件中的点击,--组件的标识
                adapter.recordExViewClick(position, itemView);
                //用户分组埋点
                FeedStreamDataTraceHelper.getInstance().trackFeedUserGroupName(adapter.getData());

                //标记Feed流中的已读未读
                MicroFeedStreamHelper.getHelper().markFeedItemRead(itemBean, position, adapter);
            }
        });
    }


    private void handleImageLayout(List<String> recipeImagesList) {
        // The size picks the layout. 0 hides every cover, 1 uses the full width, 2 uses half
        // widths, and 3 or more use only the first three URLs in the big-plus-two-small
        // arrangement. setImageVisible runs first so that covers left visible by an earlier bind
        // but unused by this item get hidden.
        int size = CollectionUtils.size(recipeImagesList);
        setImageVisible(size);
        if (size == 1) {
            setViewHeight(ivCover1, maxImageWidth, maxImageHeight, recipeImagesList.get(0));
        } else if (size == 2) {
            setViewHeight(ivCover1, imageWidth2, imageHeight2, recipeImagesList.get(0));
            setViewHeight(ivCover2, imageWidth2, imageHeight2, recipeImagesList.get(1));

        } else if (size >= 3) {
            bindThreeImageLayout(ivCover1, bigWidth, bigHeight, recipeImagesList.get(0));
            bindThreeImageLayout(ivCover2, smallWidth, smallHeight, recipeImagesList.get(1));
            bindThreeImageLayout(ivCover3, smallWidth, smallHeight, recipeImagesList.get(2));
        }
    }

    private void bindThreeImageLayout(ImageView imageView, int w, int h, String url) {
        // getWidth and getHeight return 0 before the first layout, so the first bind always sets
        // the layout params. Later binds where the measured size already matches only reload the
        // image and skip the layout change.
        if (imageView.getWidth() != w || imageView.getHeight() != h) {
            setViewHeight(imageView, w, h, url);
        } else {
            bindImage(imageView, url, w);
        }
    }

    private void setViewHeight(ImageView imageView, int w, int h, String url) {
        try {
            // A height of 0 is derived from the image info, read as {width, height}: w 600 with
            // {400, 300} gives 600 * 300 / 400 = 450. Missing or zero values fall back to the 3:2
            // height, which is 400 for w 600.
            if (h == 0) {
                int[] imageInfo = PictureUtils.handlerImageInfo(url);
                if (imageInfo != null && imageInfo.length == 2 && imageInfo[0] != 0 && imageInfo[1] != 0)
                    h = w * imageInfo[1] / imageInfo[0];
                else {
                    h = (int) (w / FRACTION);
                }
            }
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.height = h;
            params.width = w;
            imageView.setLayoutParams(params);

            bindImage(imageView, url, w);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setImageVisible(int size) {
        if(size==0){
            ivCover1.setVisibility(View.GONE);
            ivCover2.setVisibility(View.GONE);
            ivCover3.setVisibility(View.GONE);

        }else if(size==1){
            ivCover1.setVisibility(View.VISIBLE);
            ivCover2.setVisibility(View.GONE);
            ivCover3.setVisibility(View.GONE);

        }else if(size==2){
            ivCover1.setVisibility(View.VISIBLE);
            ivCover2.setVisibility(View.VISIBLE);
            ivCover3.setVisibility(View.GONE);

        }else{
            ivCover1.setVisibility(View.VISIBLE);
            ivCover2.setVisibility(View.VISIBLE);
            ivCover3.setVisibility(View.VISIBLE);
        }
    }


    private void bindImage(ImageView imageView, String url, int w) {
        // The URL passes through limitWidthSize with the target width w before loading. The
        // placeholder shows while the image loads, and the white error image shows if the load
        // fails.
        Glide.with(imageView).load(AliOssPhotoUtils.limitWidthSize(url, w))
                .error(R.drawable.library_feed_stream_error_image_white)
                .placeholder(R.drawable.library_feed_stream_error_image)
                .into(imageView);
    }
}
