/*
 * Fills one post card in a staggered list from a MultiStaggerPostBean and wires its taps.
 * onBindView first looks up the views into fields, then resets the cover height to a square of
 * halfScreenWidth. Next it fills title, description, badges, author, like count and images, and
 * registers exposure tracking. Last it attaches throttled click streams for the post body, the
 * author area and the like area. The field likeNumber is shared between the count setter and the
 * thumb-up callback, so a like adds one to whatever count was last shown.
 */
package com.dorrotor.base_lib.common.staggered.post;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.tourist.GuestEngine;
import com.dorrotor.base_lib.common.adapter.BaseHolder;
import com.dorrotor.base_lib.common.adapter.BaseViewBinder;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.exposure.ExposureTracker;
import com.dorrotor.base_lib.exposure.bean.NativeConvertExBean;
import com.dorrotor.base_lib.exposure.bean.NativeConvertExSearchBean;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.NumberFormatterUtils;
import com.dorrotor.base_lib.utils.PictureUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.StringUtils;
import com.dorrotor.base_lib.utils.glide.GlideHelper;
import com.dorrotor.base_lib.utils.glide.NicoRequestOptions;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.dorrotor.base_lib.widget.thumbup.ThumbUpSmall;
import com.dorrotor.base_lib.yieldtrace.node_build.YNCommunity;
import com.dorrotor.base_lib.yieldtrace.node_build.YNSearchResult;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class MultiStaggerPostViewBinder extends BaseViewBinder<MultiStaggerPostBean, IPostStaggerListener> {
    /**
     * One of the MultiStaggerFromType codes; it decides which click and exposure tracking runs,
     * and Default_Type or any other value gets none.
     */
    protected int fromType;
    private ImageView ivGoods;
    private LinearLayout llPersonContainer;
    private LinearLayout llPostContainer;
    private TextView tvAuthorDesc;
    private TextView tvDesc;
    private TextView tvZanAmount;
    private TextView tvAuthorName;
    private CircleImageView ivHeadIcon;
    private ImageView ivZan;
    private ImageView ivPic;
    private TextView tvTitle;
    private ThumbUpSmall thumbUpSmall;
    /**
     * Pixel width the cover is fitted to; it is both the default picture height and the basis for
     * scaling a known cover's height.
     */
    private int halfScreenWidth;
    private LinearLayout llZanContainer;
    private TextView tvLight;
    /**
     * Last count passed to setPostZanAmount, kept so a like can show one more than it.
     */
    private long likeNumber = 0;

    public MultiStaggerPostViewBinder(Context context, MultiStaggerPostBean bean, IPostStaggerListener listener, int halfScreenWidth, int fromType) {
        super(context, bean, listener);
        this.halfScreenWidth = halfScreenWidth;
        this.fromType = fromType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_component_multi_stagger_post;
    }

    @Override
    public void onBindView(BaseHolder holder, int position) {
        // initView must run first because every later step reads the view fields it sets. The
        // default size comes before bindItemData so handlerImageInfo overrides the height only
        // when the cover size is known, and otherwise the picture is square rather than keeping
        // whatever height the view had.
        initView(holder);
        initDefaultPicLayoutParams();
        bindItemData(bean,position);
        //设置事件
        initListener(bean,position);
    }

    public void initView(BaseHolder holder) {
        ivPic = (ImageView) holder.findViewById(R.id.iv_pic);
        tvTitle = (TextView) holder.findViewById(R.id.tv_title);
        tvDesc = (TextView) holder.findViewById(R.id.tv_desc);
        ivHeadIcon = (CircleImageView) holder.findViewById(R.id.iv_head_icon);
        tvAuthorName = (TextView) holder.findViewById(R.id.tv_author_name);
        tvZanAmount = (TextView) holder.findViewById(R.id.tv_zan_count);
        ivZan = (ImageView) holder.findViewById(R.id.iv_zan);
        // Cleared so the animation helper is rebuilt against the ivZan just looked up, on the next
        // like tap.
        thumbUpSmall = null;
        llPostContainer = (LinearLayout) holder.findViewById(R.id.ll_post_container);
        llPersonContainer = (LinearLayout) holder.findViewById(R.id.ll_person_container);
        llZanContainer = (LinearLayout) holder.findViewById(R.id.ll_zan_container);
        tvLight = (TextView) holder.findViewById(R.id.tv_light);
        ivGoods = (ImageView) holder.findViewById(R.id.iv_goods);
    }

    public void initListener(MultiStaggerPostBean bean, int position) {

        // throttleFirst lets the first tap in each 1000 ms window through and drops the rest.
        // Search and Collect report the click to ExposureTracker, and Search also records the
        // bind-time position. The two community codes each record their tab's enter node. Any
        // other code only opens the article.
        RxView.clicks(llPostContainer)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (null != listener) {
                            listener.openArticlePage(MultiStaggerPostViewBinder.this.bean);
                            if (fromType == MultiStaggerFromType.Search || fromType == MultiStaggerFromType.Collect) {//搜索和收藏
                                ExposureTracker.newInstance().exViewClick(llPostContainer);

                                if (fromType == MultiStaggerFromType.Search) {
                                    YNSearchResult.INSTANCE.recordPostPagePost(position,MultiStaggerPostViewBinder.this.bean);//搜索达该文章详情
                                }
                            } else if (fromType == MultiStaggerFromType.COMMUNITY_FOCUS || fromType == MultiStaggerFromType.COMMUNITY_RECOMMEND) {//关注Tab和推荐Tab
                                if (fromType == MultiStaggerFromType.COMMUNITY_FOCUS) {
                                    YNCommunity.INSTANCE.recordEnterNode("社区主页_关注");//社区主页关注Tab点击
                                } else if (fromType == MultiStaggerFromType.COMMUNITY_RECOMMEND) {
                                    YNCommunity.INSTANCE.recordEnterNode("社区主页_推荐");//社区主页推荐Tab点击
                                }
                            }
                        }
                    }
                });
        // The author page is not opened directly; the Runnable is handed to
        // GuestEngine.pretreatmentMethod, which decides whether and when it runs.
        RxView.clicks(llPersonContainer)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        if (null != listener) {
                            GuestEngine.INSTANCE.pretreatmentMethod(3, new Runnable() {
                                @Override
                                public void run() {
                                    listener.openPersonPage(MultiStaggerPostViewBinder.this.bean);
                                }
                            },true, null);
                        }
                    }
                });
        // Uses a longer 1700 ms window than the other areas. There is no listener check here
        // because the thumb-up finish callback checks it before reporting the like.
        RxView.clicks(llZanContainer)
                .throttleFirst(1700, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GuestEngine.INSTANCE.pretreatmentMethod(3, new Runnable() {
                            @Override
                            public void run() {
                                showPostLikeSmallAnim();
                            }
                        },false, null);

                    }
                });
    }

    /**
     * Records the value before showing it, so a later like counts up from this number. Zero shows
     * the label "赞" instead of a digit, and other counts go through formatNumToWanType.
     */
    private void setPostZanAmount(long longNumber) {
        likeNumber = longNumber;
        if (longNumber == 0) {
            tvZanAmount.setText("赞");
        } else {
            String tvNumber = NumberFormatterUtils.formatNumToWanType(longNumber);
            tvZanAmount.setText(tvNumber);
        }

    }

    /**
     * An empty title leaves the old text in place; bindItemData hides the title view in that case.
     */
    public void setPostTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    private void setPostAuthorName(String title) {
        tvAuthorName.setText(StringUtils.notNullToString(title));
    }

    private void showPostTitle(boolean isShow) {
        if (isShow) {
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty description clears the current text.
     */
    private void setPostDesc(String postDesc) {
        if (!TextUtils.isEmpty(postDesc)) {
            tvDesc.setText(postDesc);
        } else {
            tvDesc.setText("");
        }
    }

    private void setPostDescMaxLines(int lines) {
        tvDesc.setMaxLines(lines);
    }

    private ImageView getPostPic() {
        return ivPic;
    }

    private CircleImageView getPostIvHeadIcon() {
        return ivHeadIcon;
    }

    /**
     * ThumbUpSmall is made once per bound view and reused; the count goes up only when the animation
     * starts as a like, and the listener hears about it only when the animation finishes.
     */
    private void showPostLikeSmallAnim() {
        // The helper is made lazily on the first like after a bind and reused for later taps until
        // the next initView clears it.
        if (null == thumbUpSmall) {
            thumbUpSmall = new ThumbUpSmall(ivZan, new ThumbUpSmall.CallBack() {
                @Override
                public void onThumbUpStart(boolean isLike) {
                    if (isLike) {
                        // Only the shown count rises, starting from likeNumber; the bean's own
                        // like number is not changed here.
                        setPostZanAmount(likeNumber + 1);
                    }
                }

                @Override
                public void onThumbUpFinish() {
                    if (listener != null) {
                        listener.likeArticle(bean);
                    }
                }
            });
        }
        thumbUpSmall.showPostLikeSmallAnim();
    }

    private void setPostLikeStyle(Boolean isLike) {
        // The selector drawable picks the liked or unliked image from the selected state, so the
        // resource is set before toggling it.
        ivZan.setImageResource(R.drawable.base_selector_like_common_staggered);
        if (isLike) {
            ivZan.setSelected(true);
        } else {
            ivZan.setSelected(false);
        }
    }

    private void bindItemData(MultiStaggerPostBean bean, int position) {
        String postTitle = bean.getPostTitle();
        String postIntroduction = bean.getPostIntroduction();
        Boolean isLight = bean.isLight();
        long likeNum = bean.getLikeNum();
        boolean isLike = bean.isLike();

        // Without a title the description takes its place and gets three lines; with a title it is
        // limited to two.
        if (TextUtils.isEmpty(postTitle)) {
            showPostTitle(false);
            setPostDescMaxLines(3);
        } else {
            showPostTitle(true);
            setPostTitle(postTitle);
            setPostDescMaxLines(2);
        }

        setPostDesc(postIntroduction);

        tvLight.setVisibility(isLight ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps the goods marker's space in the layout, unlike the GONE used for the
        // light badge.
        ivGoods.setVisibility(this.bean.isGoods() ? View.VISIBLE : View.INVISIBLE);
        setPostAuthorName(bean.getAuthorName());
        setPostZanAmount(likeNum);
        setPostLikeStyle(isLike);

        // Glide loads are skipped when ActivityUtils.isDestroy reports the context as destroyed.
        if (!ActivityUtils.isDestroy(context)) {
            Glide.with(context).load(bean.getAuthorAvatar()).apply(GlideHelper.getAvatatOptions(context)).into(getPostIvHeadIcon());
        }

        String fronCover = bean.getPostCoverPic();

        // A null cover becomes an empty string, so the size lookup, the log line and the URL width
        // limiter all get a non-null value.
        if (fronCover == null) {
            fronCover = "";
        }

        handlerImageInfo(fronCover);

        NLog.d("fronCover = " + fronCover);

        if (!ActivityUtils.isDestroy(context)) {

            // The URL is passed through limitWidthSize with half the screen width, so the
            // requested image matches the card width instead of full size.
            Glide.with(context)
                    .load(AliOssPhotoUtils.limitWidthSize(fronCover, ScreenUtils.getScreenWidth() / 2))
                    .apply(new NicoRequestOptions().getNormalOptions(context).build())
                    .into(getPostPic());
        }

        // Exposure is registered only for Search and Collect. position + 1 gives a 1-based rank,
        // so the first card is 1. The search bean also carries the request id and ops fields from
        // the bean.
        if (fromType == MultiStaggerFromType.Search) {//搜索
            ExposureTracker.newInstance().initExposureNativeView(
                    llPostContainer, 0,
                    new NativeConvertExSearchBean(
                            "搜索结果页_帖子",//第一个页面事件
                            bean.getPostTitle(),//第一个页面名称
                            bean.getPostId() + "",//1个页面id
                            "帖子",//目标页面事件
                            position + 1,//分享排序
                            AppUrlAddress.getSharePostH5Url(bean.getPostId()),//分享h5
                            bean.getRequestId(),
                            bean.getOpsRequestMisc()));
        } else if (fromType == MultiStaggerFromType.Collect) {//收藏
            ExposureTracker.newInstance().initExposureNativeView(llPostContainer,
                    0,
                    new NativeConvertExBean(
                            "我的收藏页_帖子",//第一个页面事件
                            bean.getPostTitle(),//第一个页面名称
                            bean.getPostId() + "",//1个页面id
                            "帖子",//目标页面事件
                            position + 1,//分享排序
                            AppUrlAddress.getSharePostH5Url(bean.getPostId())));//分享h5
        }
    }

    /**
     * Scales the cover to halfScreenWidth while keeping its aspect ratio, treating index 0 as
     * width and index 1 as height. For example, with halfScreenWidth 540 and a 1080×1440 cover,
     * the rate is 0.5 and the height is 720. A null result or a non-positive side keeps the square
     * default, and the cast truncates any fraction.
     */
    private void handlerImageInfo(String fronCover) {
        int[] coverInfo = PictureUtils.handlerImageInfo(fronCover);
        if (null != coverInfo && coverInfo[0] > 0 && coverInfo[1] > 0) {
            float rate = halfScreenWidth / (coverInfo[0] * 1.0f);
            int finalHeight = (int) (coverInfo[1] * rate);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getPostPic().getLayoutParams();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = finalHeight;
            getPostPic().setLayoutParams(params);
        }
    }

    /**
     * Square placeholder size used until handlerImageInfo finds a usable cover size.
     */
    private void initDefaultPicLayoutParams() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getPostPic().getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = halfScreenWidth;
        getPostPic().setLayoutParams(params);
    }

}
