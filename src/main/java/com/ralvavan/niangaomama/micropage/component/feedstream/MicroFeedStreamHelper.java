/*
 * Turns home feed-stream items into RecyclerView view types and holders, routes card taps to the
 * matching page or to the audio player, and keeps a per-user read state for each card.
 * getItemViewType folds the item's serverType and resourceType into one view-type code, and
 * onCreateViewHolder turns that code into an inflated holder. handleFeedResourceJump dispatches on
 * the same serverType; week-book and college taps open a blocking loading dialog, fetch data
 * through RxJava, convert it into AudioBean/AudioListBean and hand it to AudioPlayClient before
 * opening the player page. Read state uses a key built by generateFeedStreamDataKey, cached on the
 * item and stored as a boolean through DBManager: handlerFeedReadStatus reads it to pick text
 * colors, and markFeedItemRead writes it and refreshes the adapter row.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.base.rx.HttpRxObserver;
import com.dorrotor.base_lib.bean.ColumnGoodsRelationBean;
import com.dorrotor.base_lib.common.freetry.CourseFreeTryInfoHelper;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.database.DBManager;
import com.dorrotor.base_lib.link.H5LinkSkipper;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamDataBean;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamItemBean;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamReq;
import com.dorrotor.base_lib.net.feedstream.bean.banner.MicroFeedBannerBean;
import com.dorrotor.base_lib.net.feedstream.bean.nicosixty.MicroFeedNicoSixtyBean;
import com.dorrotor.base_lib.net.feedstream.bean.post.MicroFeedPostBean;
import com.dorrotor.base_lib.net.feedstream.bean.shortvideo.MicroFeedShortVideoBean;
import com.dorrotor.base_lib.net.feedstream.check.FeedSourceCheckBean;
import com.dorrotor.base_lib.net.feedstream.check.FeedStreamPermissionReq;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.ColumnGoodsRelationReq;
import com.dorrotor.base_lib.net.req.promote.WeekBookNodeDetailReq;
import com.dorrotor.base_lib.net.res.freecourse.WeekBookNodeDetailBean;
import com.dorrotor.base_lib.net.res.nico60.HomeLoreRes;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonAudioControlsBean;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.widget.ProgressDialogUtil;
import com.dorrotor.lib.audioplayer.base.converter.AudioBeanConvertUtil;
import com.dorrotor.lib.audioplayer.client.AudioPlayClient;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioListBean;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.feedstream.datatrace.FeedStreamDataTraceHelper;
import com.ralvavan.niangaomama.micropage.component.feedstream.holder.BaseFeedStreamViewHolder;
import com.ralvavan.niangaomama.micropage.component.feedstream.holder.FeedStreamArticleViewHolder;
import com.ralvavan.niangaomama.micropage.component.feedstream.holder.FeedStreamBannerViewHolder;
import com.ralvavan.niangaomama.micropage.component.feedstream.holder.FeedStreamCollegeAudioViewHolder;
import com.ralvavan.niangaomama.micropage.component.feedstream.holder.FeedStreamCollegeImageTextViewHolder;
import com.ralvavan.niangaomama.micropage.component.feedstream.holder.FeedStreamCollegeVideoViewHolder;
import com.ralvavan.niangaomama.micropage.component.feedstream.holder.FeedStreamDefaultViewHolder;
import com.ralvavan.niangaomama.micropage.component.feedstream.holder.FeedStreamFooterViewHolder;
import com.ralvavan.niangaomama.micropage.component.feedstream.holder.FeedStreamFuShiRecipeViewHolder;
import com.ralvavan.niangaomama.micropage.component.feedstream.holder.FeedStreamHeadViewHolder;
import com.ralvavan.niangaomama.micropage.component.feedstream.holder.FeedStreamNico60sVideoViewHolder;
import com.ralvavan.niangaomama.micropage.component.feedstream.holder.FeedStreamPortraitVideoViewHolder;
import com.ralvavan.niangaomama.micropage.component.feedstream.holder.FeedStreamPostViewHolder;
import com.ralvavan.niangaomama.micropage.component.feedstream.holder.FeedStreamWeekBookViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no instance fields, so the shared instance only groups behavior; all per-item state (the
 * read flag and the read-status key) lives on the FeedStreamItemBean passed into each method.
 */
public class MicroFeedStreamHelper {

    /**
     * Lazy holder idiom: the JVM initializes Holder, and so builds the one helper, on the first
     * getHelper call, and class initialization makes that creation thread-safe without locking.
     */
    private static class Holder {
        private static MicroFeedStreamHelper helper = new MicroFeedStreamHelper();
    }

    /**
     * Returns the same instance on every call; callers never construct the helper themselves.
     */
    public static MicroFeedStreamHelper getHelper() {
        return Holder.helper;
    }

//区分是那种业务线 -- 数据中台

    //每周听本书
    public final static String FEED_STREAM_BUSINESS_LINE_WEEK_BOOK = "每周听本书";
    //百科
    public final static String FEED_STREAM_BUSINESS_LINE_BAIKE = "百科";
    //学院
    public final static String FEED_STREAM_BUSINESS_LINE_COLLEGE = "学院";
    //付费
    public final static String FEED_STREAM_BUSINESS_CHARGE = "付费";
    //辅食文章
    public final static String FEED_STREAM_BUSINESS_LINE_FUSHI_ARTICLE = "辅食文章";
    //辅食食谱
    public final static String FEED_STREAM_BUSINESS_LINE_FUSHI_RECIPE = "辅食食谱";
    //卡片资源位
    public final static String FEED_STREAM_BUSINESS_LINE_CARD_RESOURCE = "卡片资源位";
    //免费
    public final static String FEED_STREAM_BUSINESS_FREE = "免费";

//资源类型




    //资源的 类型 【type】   1是百科 2是辅食文章 3是学院、课程 4是每周听本书，5的话要根据 资源位进行区分 6是辅食食谱
//图文
    public final static String FEED_STREAM_RESOURCE_TYPE_IMAGE_TEXT = "图文";
    //视频
    public final static String FEED_STREAM_RESOURCE_TYPE_VIDEO = "视频";
    //音频
    public final static String FEED_STREAM_RESOURCE_TYPE_AUDIO = "音频";
//图片链接
    public final static String FEED_STREAM_RESOURCE_TYPE_BANNER = "图片链接";
    //商品
    public final static String FEED_STREAM_RESOURCE_TYPE_GOODS = "商品";
    //早教
    public final static String FEED_STREAM_RESOURCE_TYPE_EARLY_LEARN = "早教";
    //贴子
    public final static String FEED_STREAM_RESOURCE_TYPE_POST = "帖子";
    //横屏糕妈60s短视频
    public final static String FEED_STREAM_RESOURCE_TYPE_HORIZONTAL_VIDEO = "横屏糕妈60s短视频";
    //竖屏糕妈60s短视频
    public final static String FEED_STREAM_RESOURCE_TYPE_PORTRAIT_VIDEO = "竖屏糕妈60s短视频";


//副标题
    public final static int SUB_TITLE_TYPE_ONE = 1;
    /**
     * Values 1 and 2 pick which subtitle color pair handleSubTitleColor applies; any other style
     * value leaves the subtitle color unchanged.
     */
    public final static int SUB_TITLE_TYPE_TWO = 2;

////////////////////////////////////////////////////////////////////////////
    /**
     * 资源类型
     */
    //图文
    public final static int TYPE_FEED_STREAM_IMAGE_TEXT = 2;
    //视频
    public final static int TYPE_FEED_STREAM_VIDEO = 3;
    //音频
    public final static int TYPE_FEED_STREAM_AUDIO = 5;
    //图片链接
    public final static int TYPE_FEED_STREAM_BANNER = 8;
    //商品
    public final static int TYPE_FEED_STREAM_GOODS = 9;
    //早教
    public final static int TYPE_FEED_STREAM_EARLY_LEARN = 10;
    //贴子
    public final static int TYPE_FEED_STREAM_POST = 11;
    //横屏糕妈60s短视频
    public final static int TYPE_FEED_STREAM_HORIZONTAL_VIDEO = 12;
    //竖屏糕妈60s短视频
    public final static int TYPE_FEED_STREAM_PORTRAIT_VIDEO = 13;


    /**
     * Every read-status key starts with this prefix, followed by parts joined with
     * FEED_STREAM_DATA_KEY_GAP, as built in generateFeedStreamDataKey.
     */
    private static final String FEED_STREAM_DATA_KEY_PREFIX = "main_home_feed_data";
    private static final String FEED_STREAM_DATA_KEY_GAP = "-";


    /**
     * RecyclerView view-type codes produced by getItemViewType and consumed by onCreateViewHolder;
     * they must stay distinct from each other and from 0, which selects the fallback holder.
     * Header and footer are public so the adapter can insert those rows itself.
     */
    private static final int ITEM_TYPE_FEED_STREAM_ARTICLE = 103;
    private static final int ITEM_TYPE_FEED_STREAM_COLLEGE_VIDEO = 104;
    private static final int ITEM_TYPE_FEED_STREAM_COLLEGE_AUDIO = 105;
    private static final int ITEM_TYPE_FEED_STREAM_COLLEGE_IMAGE_TEXT = 106;

    private static final int ITEM_TYPE_FEED_STREAM_TINGSHU = 107;
    private static final int ITEM_TYPE_FEED_STREAM_BANNER = 108;
    private static final int ITEM_TYPE_FEED_STREAM_POST = 109;
    private static final int ITEM_TYPE_FEED_STREAM_HORIZONTAL_VIDEO = 110;
    private static final int ITEM_TYPE_FEED_STREAM_PORTRAIT_VIDEO = 111;
    private static final int ITEM_TYPE_FEED_STREAM_FUSHI_RECIPE = 112;
    public static final int ITEM_TYPE_FEED_STREAM_HEADER = 101;
    public static final int ITEM_TYPE_FEED_STREAM_FOOTER = 102;


    //首页获取返回的item类型 --- 把便于对卡片展示的规则 --- 加了一层转换 （因为不区分 是什么业务 --- 只进行视图上的类型区分）
    public int getItemViewType(FeedStreamItemBean itemBean) {
        // A null item yields 0, which matches no case in onCreateViewHolder and so gets the
        // default placeholder holder.
        if (itemBean == null) {
            return 0;
        }
        int itemViewType;
        // Server types 1 and 2 share one article layout, while types 3 and 5 need the resourceType
        // as well, because one business line can carry several card shapes.
        switch (itemBean.getServerType()) {
            case 1: //百科
            case 2: //辅食文章
                itemViewType = ITEM_TYPE_FEED_STREAM_ARTICLE;
                break;
            case 3: //学院
                // A college item whose resourceType is not video, audio or image-text (for example
                // a banner, 8) yields 0 and is shown with the default holder.
                switch (itemBean.getResourceType()) {
                    case TYPE_FEED_STREAM_VIDEO:
                        itemViewType = ITEM_TYPE_FEED_STREAM_COLLEGE_VIDEO;
                        break;
                    case TYPE_FEED_STREAM_AUDIO:
                        itemViewType = ITEM_TYPE_FEED_STREAM_COLLEGE_AUDIO;
                        break;
                    case TYPE_FEED_STREAM_IMAGE_TEXT:
                        itemViewType = ITEM_TYPE_FEED_STREAM_COLLEGE_IMAGE_TEXT;
                        break;
                    default:
                        itemViewType = 0;
                        break;
                }
                break;
            case 4: //每周听本书
                itemViewType = ITEM_TYPE_FEED_STREAM_TINGSHU;
                break;
            case 5: //卡片资源位
                // Card-resource items map purely by resourceType; any other resourceType yields 0
                // and the default holder.
                switch (itemBean.getResourceType()) {
                    case TYPE_FEED_STREAM_POST:
                        itemViewType = ITEM_TYPE_FEED_STREAM_POST;
                        break;
                    case TYPE_FEED_STREAM_BANNER:
                        itemViewType = ITEM_TYPE_FEED_STREAM_BANNER;
                        break;
                    case TYPE_FEED_STREAM_HORIZONTAL_VIDEO:
                        itemViewType = ITEM_TYPE_FEED_STREAM_HORIZONTAL_VIDEO;
                        break;
                    case TYPE_FEED_STREAM_PORTRAIT_VIDEO:
                        itemViewType = ITEM_TYPE_FEED_STREAM_PORTRAIT_VIDEO;
                        break;
                    default:
                        itemViewType = 0;
                        break;
                }
                break;
            case 6: //辅食食谱
                itemViewType = ITEM_TYPE_FEED_STREAM_FUSHI_RECIPE;
                break;
            default:
                // Unknown server types pass through unchanged as the view type; e.g. serverType 7
                // gives view type 7, which matches no case in onCreateViewHolder and falls to its
                // default holder.
                itemViewType = itemBean.getServerType();
                break;
        }
        return itemViewType;
    }


    //根据viewType 来创建viewHolder
    public BaseFeedStreamViewHolder onCreateViewHolder(ViewGroup parent, int viewType, RecyclerView parentView) {
        View itemView;
        BaseFeedStreamViewHolder viewHolder;
        // Each case inflates its own layout with attachToRoot false, since RecyclerView attaches
        // the item view itself; only the college-video and horizontal-video holders also receive
        // the parent RecyclerView.
        switch (viewType) {
            case ITEM_TYPE_FEED_STREAM_HEADER://头部
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.library_micro_feed_stream_heed, parent, false);
                viewHolder = new FeedStreamHeadViewHolder(itemView);
                break;
            case ITEM_TYPE_FEED_STREAM_FOOTER://底部
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.library_micro_feed_stream_footer, parent, false);
                viewHolder = new FeedStreamFooterViewHolder(itemView);
                break;
            case ITEM_TYPE_FEED_STREAM_ARTICLE://百科
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.library_micro_feed_stream_article, parent, false);
                viewHolder = new FeedStreamArticleViewHolder(itemView);
                break;
            case ITEM_TYPE_FEED_STREAM_COLLEGE_VIDEO://学院-视频
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.library_micro_feed_stream_college_video, parent, false);
                viewHolder = new FeedStreamCollegeVideoViewHolder(itemView, parentView);
                break;
            case ITEM_TYPE_FEED_STREAM_COLLEGE_AUDIO://学院-音频
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.library_micro_feed_stream_college_audio, parent, false);
                viewHolder = new FeedStreamCollegeAudioViewHolder(itemView);
                break;
            case ITEM_TYPE_FEED_STREAM_COLLEGE_IMAGE_TEXT://学院-图文
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.library_micro_feed_stream_college_image_text, parent, false);
                viewHolder = new FeedStreamCollegeImageTextViewHolder(itemView);
                break;
            case ITEM_TYPE_FEED_STREAM_TINGSHU://每周听本书
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.library_micro_feed_stream_week_book, parent, false);
                viewHolder = new FeedStreamWeekBookViewHolder(itemView);
                break;
            case ITEM_TYPE_FEED_STREAM_BANNER://资源位-Banner
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.library_micro_feed_stream_banner, parent, false);
                viewHolder = new FeedStreamBannerViewHolder(itemView);
                break;
            case ITEM_TYPE_FEED_STREAM_POST://资源位-帖子
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.library_micro_feed_stream_post, parent, false);
                viewHolder = new FeedStreamPostViewHolder(itemView);
                break;
            case ITEM_TYPE_FEED_STREAM_HORIZONTAL_VIDEO://横屏
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.library_micro_feed_stream_nico60s_video, parent, false);
                viewHolder = new FeedStreamNico60sVideoViewHolder(itemView, parentView);
                break;
            case ITEM_TYPE_FEED_STREAM_PORTRAIT_VIDEO://竖屏
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.library_micro_feed_stream_portrait_video, parent, false);
                viewHolder = new FeedStreamPortraitVideoViewHolder(itemView);
                break;
            case ITEM_TYPE_FEED_STREAM_FUSHI_RECIPE://辅食食谱
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.library_micro_feed_fushi_recipe, parent, false);
                viewHolder = new FeedStreamFuShiRecipeViewHolder(itemView);
                break;
            // Any unmatched view type, including the 0 returned for null or unsupported items,
            // reuses the footer layout with a default holder so the list still binds a row instead
            // of failing.
            default:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.library_micro_feed_stream_footer, parent, false);
                viewHolder = new FeedStreamDefaultViewHolder(itemView);
        }
        return viewHolder;
    }





    //********************通用推荐卡片点击跳转******************************************************************************************////


    //处理卡片点击事件
    public void handleFeedResourceJump(FeedStreamItemBean itemBean) {
        // The whole dispatch sits in one try block because each branch dereferences a per-type
        // sub-bean (library node, banner, video, article, recipe) that may be absent; the
        // exception is printed and the tap then does nothing.
        try {
            switch (itemBean.getServerType()) {
                case 1: //百科
                    ARouterEx.Parenting.skipToChannelDetailPage(itemBean.getChildRearingLibrary().getNodeId()).navigation();
                    break;
                case 3: //学院
                    handleCollegeResourceJump(itemBean);
                    break;
                case 4: //每周听本书
                    // The dialog is opened before the request starts; getWeekBookData closes it on
                    // success, on failure, and when the item has no course.
                    startLoading("加载中...");
                    getWeekBookData(itemBean);
                    break;
                case 5: //卡片资源位
                    // Only banner and horizontal-video cards navigate here; post and
                    // portrait-video cards, and any other resourceType, fall through without
                    // action.
                    switch (itemBean.getResourceType()) {
                        case (TYPE_FEED_STREAM_BANNER): //图片Banner跳转
                            MicroFeedBannerBean bannerBean = itemBean.getImageBanner();
                            H5LinkSkipper.newInstance().skip(bannerBean.getLinkUrl());
                            // The click is tracked with the banner's link URL after the skip has
                            // been issued.
                            FeedStreamDataTraceHelper.getInstance().trackCardResourceItem(bannerBean.getLinkUrl());
                            break;
                        case (TYPE_FEED_STREAM_HORIZONTAL_VIDEO): //横屏短视频跳转
                            // The feed's video bean is converted to the home page's list-item
                            // shape, whose contentId is passed separately and whose full object
                            // goes along as the last route argument.
                            HomeLoreRes.LoreVOListItem listItem = convertLoreVOListItem(itemBean.getNgmmSixtyVideo());
                            ARouterEx.Content.skipToNico60Page(
                                    true,
                                    true,
                                    null,
                                    0,
                                    listItem.getContentId(),
                                    0,
                                    listItem
                            ).navigation();
                            break;
                    }
                    break;
                case 2: //辅食文章
                    // The article page is opened as a plain web page whose URL is built from the
                    // numeric article id turned into a string.
                    ARouterEx.Base.skipToNormalWebPage(AppUrlAddress.getFuShiArticleUrl(String.valueOf(itemBean.getArticle().getArticleId()))).navigation();
                    break;
                case 6: //辅食食谱
                    ARouterEx.FuShi.skipToDetailPage(itemBean.getRecipe().getRecipeId(), itemBean.getRecipe().getRecipeTitle()).navigation();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * @param ngmmSixtyVideo
     * @Description (把 信息流 返回的 SixtyVideo 实体类) --- 转换成 ---- (首页的 LoreVO 实体类)  当前页回便于数据的传递
     */
    private HomeLoreRes.LoreVOListItem convertLoreVOListItem(MicroFeedNicoSixtyBean ngmmSixtyVideo) {
        // Copies title, cover, ids and the praise, play and share counts field by field, with the
        // title taken from relaTitle; a null input throws and is caught by
        // handleFeedResourceJump's try block.
        HomeLoreRes.LoreVOListItem ngmmSixtyVideoResp = new HomeLoreRes.LoreVOListItem();
        ngmmSixtyVideoResp.setRelaId(ngmmSixtyVideo.getRelaId());
        ngmmSixtyVideoResp.setContentName(ngmmSixtyVideo.getContentName());
        ngmmSixtyVideoResp.setTitle(ngmmSixtyVideo.getRelaTitle());
        ngmmSixtyVideoResp.setFrontCoverUrl(ngmmSixtyVideo.getFrontCoverUrl());
        ngmmSixtyVideoResp.setContentId(ngmmSixtyVideo.getContentId());
        ngmmSixtyVideoResp.setPraiseNum(ngmmSixtyVideo.getPraiseNum());
        ngmmSixtyVideoResp.setPraiseNumStr(ngmmSixtyVideo.getPraiseNumStr());
        ngmmSixtyVideoResp.setPlayNum(ngmmSixtyVideo.getPlayNum());
        ngmmSixtyVideoResp.setPlayNumStr(ngmmSixtyVideo.getPlayNumStr());
        ngmmSixtyVideoResp.setShareNum(ngmmSixtyVideo.getShareNum());
        ngmmSixtyVideoResp.setShareNumStr(ngmmSixtyVideo.getShareNumStr());
        return ngmmSixtyVideoResp;
    }


    private void startLoading(String hint) {
        // The dialog is shown only when there is a live top activity; it is made non-cancelable
        // and not dismissable by touch before startLoad, so the user cannot leave while the
        // request runs.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null && !ActivityUtils.isDestroy(activity)) {
            ProgressDialogUtil.isTouchDismiss(false);
            ProgressDialogUtil.openCancelable(false);
            ProgressDialogUtil.startLoad(activity, hint);
        }
    }

    private void stopLoading() {
        // Called on every exit path whether or not startLoading actually showed a dialog.
        ProgressDialogUtil.stopLoad();
    }

    //获取每周听本书的数据
    private void getWeekBookData(@NonNull FeedStreamItemBean itemBean){
        // Checks for null despite the annotation, so a missing item or course shows a toast and
        // closes the dialog instead of throwing.
        if (itemBean != null && itemBean.getCourse()!= null) {
            // The week-book node is looked up by the course's relaId and categoryId.
            WeekBookNodeDetailReq requestBean = new WeekBookNodeDetailReq(itemBean.getCourse().getRelaId(),itemBean.getCourse().getCategoryId());
            ServiceFactory.getServiceFactory().getFreeCourseService().getWeekBookNodeDetail(requestBean)
                    .compose(RxHelper.handleResultOnSourceThread())
                    .map(new Function<WeekBookNodeDetailBean, AudioBean>() {
                        @Override
                        public AudioBean apply(WeekBookNodeDetailBean bean) throws Exception {
                            // A null response is left as null, but RxJava 2 does not allow map to
                            // emit null and signals an error instead, so that case reaches the
                            // observer's error path rather than success.
                            AudioBean audioBean = null;
                            if (bean != null) {
                                audioBean = AudioBeanConvertUtil.convertWeekBookNodeDetailBean(bean);
                            }
                            return audioBean;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpRxObserver<AudioBean>("getWeekBookData") {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void success(AudioBean data) {
                            // The dialog is closed before any branch, so it does not stay open
                            // whether playback starts or a toast is shown.
                            stopLoading();
                            if (data == null) {
                                ToastUtils.toast("数据请求失败，请稍候再试~");
                                return;
                            }
                            // bizType 4 marks a week-book play, which jumpAudioPlaying uses to
                            // pick the tracking column and classify names.
                            jumpAudioPlaying(itemBean,convertWeekBookListBean(itemBean,data),4);
                        }

                        @Override
                        public void fail(Throwable e) {
                            // Network and conversion errors both end here: the dialog closes and a
                            // retry toast is shown.
                            stopLoading();
                            ToastUtils.toast("数据请求失败，请稍候再试~");
                            e.printStackTrace();
                        }
                    });
        }else{
            // Reached when the item or its course is null; the toast precedes closing the dialog.
            ToastUtils.toast("数据错误，请稍后再试~");
            stopLoading();
        }
    }

    //////////////////////////////////学院业务//////////////////////////////////////////////////////////////////////////////

    private void handleCollegeResourceJump(@NonNull FeedStreamItemBean itemBean) {
        //资源位点击事件埋点
        FeedStreamDataTraceHelper.getInstance().trackFeedCourseResource(itemBean);

        // Banner-type college cards open the column page directly without a request; every other
        // college card first needs the free-try permission check, so the loading dialog is opened
        // for it.
        if (itemBean.getResourceType() == TYPE_FEED_STREAM_BANNER) {
            jumpCoursePage(itemBean);
        } else {
            startLoading("加载中...");
            checkFreeTryChance(itemBean);
        }
    }



    //首页信息流数据-接口请求
    public  Observable<FeedStreamDataBean> getHomeFeedStreamData(FeedStreamReq req){
        // Returns a cold Observable; nothing is requested until the caller subscribes, and
        // RxHelper.handleResult unwraps the response body.
        return ServiceFactory.getServiceFactory().getPortalFeedService().getHomeFeedStreamData(req)
                .compose(RxHelper.handleResult());
    }

    //信息流权限-接口请求
    private Observable<FeedSourceCheckBean> getHomeFeedFreePermission(FeedStreamPermissionReq req){
        // Private because only checkFreeTryChance uses the permission answer.
        return ServiceFactory.getServiceFactory().getPortalFeedService().getHomeFeedFreePermisssion(req)
                .compose(RxHelper.handleResult());
    }


    //验证试听权限处理
    private void checkFreeTryChance(FeedStreamItemBean itemResp) {
        if (itemResp != null && itemResp.getCourse() != null) {
            // Logged-out users cannot hold a free-try chance, so they go straight to the column
            // page and no request is sent.
            if (!LoginUtils.isLogin()) { //未登录
                stopLoading();
                jumpCoursePage(itemResp);
                return;
            }
            // Permission is asked for the specific lesson, identified by courseId plus relaId.
            getHomeFeedFreePermission(new FeedStreamPermissionReq(itemResp.getCourse().getCourseId(), itemResp.getCourse().getRelaId()))
                    .subscribe(new HttpRxObserver<FeedSourceCheckBean>("checkFreeTryChance") {
                        @Override
                        public void start(Disposable d) {
                        }

                        @Override
                        public void success(FeedSourceCheckBean data) {
                            if (data == null) {
                                stopLoading();
                                ToastUtils.toast("数据请求失败，请稍候再试~");
                                return;
                            }
                            // CourseFreeTryInfoHelper reduces the response to one int type; when
                            // that type qualifies, the dialog is left open because
                            // jumpSingleCourseDetail closes it itself, directly for image-text and
                            // video or after the audio request.
                            int freeTryType = CourseFreeTryInfoHelper.getCourseFreeTryType(data);
                            if (CourseFreeTryInfoHelper.checkCourseFreeTryType(freeTryType)) {
                                jumpSingleCourseDetail(itemResp, freeTryType);
                            } else {
                                // Without a usable free-try chance the user lands on the column
                                // page instead of the single lesson.
                                stopLoading();
                                jumpCoursePage(itemResp);
                            }
                        }

                        @Override
                        public void fail(Throwable e) {
                            stopLoading();
                            ToastUtils.toast("数据请求失败，请稍候再试~");
                            e.printStackTrace();
                        }
                    });
        } else {
            ToastUtils.toast("数据错误，请稍后再试~");
            stopLoading();
        }
    }

    //跳转到课程页
    private void jumpCoursePage(FeedStreamItemBean itemResp) {
        try {
            // Any failure while reading the course id or routing is reported with a toast instead
            // of crashing the tap.
            ARouterEx.Content.skipToColumnPage(itemResp.getCourse().getCourseId()).navigation();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.toast("数据错误，请稍后再试~");
        }
    }

    //直接跳转到课程详情页
    private void jumpSingleCourseDetail(FeedStreamItemBean itemResp, int freeTryType) {
        try {
            // Image-text and video differ only in the second route argument (1 versus 3); audio
            // needs another request before the player can open.
            switch (itemResp.getResourceType()) {
                case TYPE_FEED_STREAM_IMAGE_TEXT:
                    stopLoading();
                    ARouterEx.Content.skipToCoursePage(2,
                            1,
                            itemResp.getCourse().getCourseId(),
                            itemResp.getCourse().getRelaId(),
                            null,
                            freeTryType).navigation();
                    break;
                case TYPE_FEED_STREAM_VIDEO:
                    stopLoading();
                    ARouterEx.Content.skipToCoursePage(2,
                            3,
                            itemResp.getCourse().getCourseId(),
                            itemResp.getCourse().getRelaId(),
                            null,
                            freeTryType).navigation();
                    break;
                case TYPE_FEED_STREAM_AUDIO:
                    // The flag is true for every free-try type except 102 and ends up as the
                    // list's fromHomeFeed value in createCollegeAudioListBean.
                    getCollegeAudioData(itemResp, freeTryType != 102);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //学院-音频数据请求
    public Observable<AudioBean> getCollegeAudioData(long relaId, long courseId){
        // Public counterpart of the private overload: the same relation request, filtering and
        // AudioBean mapping, returned unsubscribed with IO-thread work and main-thread delivery
        // for callers elsewhere to handle.
        ColumnGoodsRelationReq req = new ColumnGoodsRelationReq(
                LoginUtils.getUserId(),
                relaId,
                courseId
        );
        return ServiceFactory.getServiceFactory().getKnowledgeService().getCommodityRelation(req)
                .compose(RxHelper.handleResultOnSourceThread())
                .map(new Function<ColumnGoodsRelationBean, AudioBean>() {
                    @Override
                    public AudioBean apply(ColumnGoodsRelationBean data) throws Exception {
                        // Free-try tags are filtered on the response before it is converted, so
                        // the AudioBean reflects the filtered data; a null result from
                        // createCollegeAudioBean becomes an error under RxJava 2's no-null rule.
                        CourseFreeTryInfoHelper.filterFreeTryTag(data);
                        return createCollegeAudioBean(data);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The request carries the logged-in user id along with the lesson's relaId and courseId, in
     * that order.
     */
    private void getCollegeAudioData(FeedStreamItemBean itemBean, boolean isFreeTryForLimit) {
        if (itemBean != null && itemBean.getCourse() != null) {
            ColumnGoodsRelationReq req = new ColumnGoodsRelationReq(
                    LoginUtils.getUserId(),
                    itemBean.getCourse().getRelaId(),
                    itemBean.getCourse().getCourseId()
            );
            ServiceFactory.getServiceFactory().getKnowledgeService().getCommodityRelation(req)
                    .compose(RxHelper.handleResultOnSourceThread())
                    .map(new Function<ColumnGoodsRelationBean, AudioBean>() {
                        @Override
                        public AudioBean apply(ColumnGoodsRelationBean data) throws Exception {
                            CourseFreeTryInfoHelper.filterFreeTryTag(data);
                            return createCollegeAudioBean(data);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpRxObserver<AudioBean>("getCollegeAudioData") {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void success(AudioBean data) {
                            // The dialog closes first, so the early return below does not leave it
                            // open.
                            stopLoading();
                            // A null bean ends the flow silently, without a toast or navigation.
                            if (data == null) {
                                return;
                            }
                            // The list takes its name from the feed item's course title and its
                            // fromHomeFeed flag from the free-try check.
                            AudioListBean audioListBean = createCollegeAudioListBean(itemBean, data, isFreeTryForLimit);
                            jumpAudioPlaying(itemBean, audioListBean, 3);
                        }

                        @Override
                        public void fail(Throwable e) {
                            stopLoading();
                            ToastUtils.toast("数据加载失败,请稍后再试~");
                            e.printStackTrace();
                        }
                    });
        } else {
            ToastUtils.toast("数据错误，请稍后再试~");
            stopLoading();
        }

    }

    //构造音频播放业务AudioBean
    private AudioBean createCollegeAudioBean(ColumnGoodsRelationBean data) {
        // Returns null on null input or on any conversion error; callers treat null as no playable
        // audio.
        if (data == null) {
            return null;
        }
        try {
            AudioBean audioBean = new AudioBean();
            audioBean.setCourseId(data.getGoodsId());
            // goodsType 2 names the audio by the item and keeps the goods name as parent name;
            // goodsType 1 uses the goods name itself; any other goodsType leaves name and cover
            // unset.
            if (data.getGoodsType() == 2) {
                audioBean.setName(data.getName());
                audioBean.setParentName(data.getGoodsName());
                audioBean.setFrontCover(data.getGoodsFrontCover());
            } else if (data.getGoodsType() == 1) {
                audioBean.setName(data.getGoodsName());
                audioBean.setFrontCover(data.getGoodsFrontCover());
            }

            audioBean.setContentId(data.getContentId());
            // The three time fields arrive as strings and are parsed with Long.parseLong: e.g.
            // "123" becomes 123L, while null or non-numeric text throws NumberFormatException and
            // the method returns null.
            audioBean.setCreateTime(Long.parseLong(data.getCreateTime()));
            audioBean.setDuration(data.getDuration());
            audioBean.setRelationId(data.getId());
            audioBean.setPublishDate(Long.parseLong(data.getPublishDate()));
            audioBean.setSubtitle(data.getSubtitle());
            audioBean.setTag(data.getTag());
            audioBean.setType(data.getType());
            // bizType is fixed to 1 for college audio, and bizTypeExpand1 carries the goods type
            // so list builders can tell single items (1) from parent-named ones (2).
            audioBean.setBizType(1);
            audioBean.setBizTypeExpand1(data.getGoodsType());
            audioBean.setUpdateTime(Long.parseLong(data.getUpdateTime()));
            audioBean.setPlayPercent(data.getPlayPercent());
            audioBean.setSourceId(data.getSourceId());

            return audioBean;
        } catch (Exception e) {
            // Any thrown exception is printed and the method falls through to return null.
            e.printStackTrace();
        }
        return null;
    }

    //构造音频播放业务AudioListBean
    public AudioListBean createCollegeAudioListBean(AudioBean audioBean) {
        // Builds a one-item play list from a bean already converted by createCollegeAudioBean.
        AudioListBean audioListBean = new AudioListBean();
        List<AudioBean> mCurrentAudioList = new ArrayList<>();
        audioListBean.setCourseId(audioBean.getCourseId());
        audioListBean.setFrontCover(audioBean.getFrontCover());
        // A bizTypeExpand1 of 2 (goodsType 2) means the readable title is in parentName; otherwise
        // the audio's own name titles the list.
        if (audioBean.getBizTypeExpand1() == 2) {
            audioListBean.setName(audioBean.getParentName());
        } else {
            audioListBean.setName(audioBean.getName());
        }
        audioListBean.setBizType(1);
        // Unlike the AudioBean, whose bizTypeExpand1 holds the goods type, the list's
        // bizTypeExpand1 is the audio's own type.
        audioListBean.setBizTypeExpand1(audioBean.getType());

        mCurrentAudioList.add(audioBean);
        audioListBean.setData(mCurrentAudioList);
        // Always flagged as from the home feed, whereas the private overload takes this flag from
        // the free-try check.
        audioListBean.setFromHomeFeed(true);
        return audioListBean;
    }

    //构造音频播放业务AudioListBean
    private AudioListBean createCollegeAudioListBean(FeedStreamItemBean feedItemResp, AudioBean audioBean, boolean isFreeTryForLimit) {
        // Same one-item list as the public overload, but named by the feed item's course title; if
        // the course is missing, the exception is caught and a partly filled list is returned.
        AudioListBean audioListBean = new AudioListBean();
        try {
            List<AudioBean> audioList = new ArrayList<>();
            audioListBean.setCourseId(feedItemResp.getCourse().getCourseId());
            audioListBean.setFrontCover(audioBean.getFrontCover());
            audioListBean.setName(feedItemResp.getCourse().getCourseTitle());
            audioListBean.setBizType(1);
            audioListBean.setBizTypeExpand1(audioBean.getType());

            audioList.add(audioBean);
            audioListBean.setData(audioList);
            // Carries the result of freeTryType != 102 from jumpSingleCourseDetail.
            audioListBean.setFromHomeFeed(isFreeTryForLimit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return audioListBean;
    }

    //进入播放器
    private void jumpAudioPlaying(FeedStreamItemBean feedItemResp, AudioListBean audioListBean, int bizType) {
        // Only bizType 4 (week book) and 3 (college) set tracking names; any other value tracks
        // with empty strings.
        String columnName = "";
        String classifyName = "";
        if(bizType == 4){
            columnName = "feed流听书";
            classifyName = "免费知识";
        }else if(bizType == 3){
            columnName = "feed流学院课程";
            classifyName = "知识付费";
        }

        // A null list skips tracking and playback entirely, so no player page opens.
        if (audioListBean != null) {
            //神策埋点进入播放器
            boolean isPlaying = AudioPlayClient.getInstance().isPlaying();
            // The enter-player event is tracked only when nothing is already playing; tracking
            // errors are printed and do not block playback.
            if (!isPlaying) {
                try {
                    Tracker.Content.freeCourseAudioControls(
                            new CommonAudioControlsBean.Builder()
                                    .lessonTitle(feedItemResp.getCourse().getRelaTitle())
                                    .lessonId(feedItemResp.getCourse().getRelaId() + "")
                                    .columnName(columnName)
                                    .classifyName(classifyName)
                                    .entryPageName("APP首页")
                                    .build()
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The play list must be set before playback starts on its first entry; both list
            // builders here put exactly one bean in the list, and only then is the player page
            // opened.
            AudioPlayClient.getInstance().setPlayList(audioListBean);
            AudioPlayClient.getInstance().startPlayAudio1(audioListBean.getData().get(0));
            ARouterEx.Content.skipToAudioPlaying().navigation();
        }
    }


    //把每周听本书实体转 AudioListBean实体
    private AudioListBean convertWeekBookListBean(FeedStreamItemBean item,AudioBean audioBean){
        // Converts a week-book lesson into a one-item play list tagged bizType 5 with
        // bizTypeExpand1 4, named by the course's category name.
        AudioListBean audioListBean = new AudioListBean();
        try {
            audioListBean.setBizType(5);
            audioListBean.setBizTypeExpand1(4);
            audioListBean.setCourseId(item.getCourse().getCourseId());
            audioListBean.setCourseTitle(item.getCourse().getCourseTitle());
            audioListBean.setCategoryId(item.getCourse().getCategoryId());
            audioListBean.setName(item.getCourse().getCategoryName());

            String url = item.getCourse().getCategoryFrontCover();
            // An empty category cover falls back to a fixed default image so the player always has
            // a cover.
            if (TextUtils.isEmpty(url)){
                url = "https://static-img.example/default-cover-w177_h240.png";
            }
            // The same cover is written to both the list and its single AudioBean so the two stay
            // consistent.
            audioBean.setFrontCover(url);
            audioListBean.setFrontCover(url);

            List<AudioBean> mCurrentAudioList = new ArrayList<>();
            mCurrentAudioList.add(audioBean);
            audioListBean.setData(mCurrentAudioList);
        }catch (Exception e){
            e.printStackTrace();
        }
        return audioListBean;
    }


    //********************************处理卡片已读未读状态切换************************************************//
    //Feed信息流---已读 资源Item的处理
    /**
     * @param itemTitle              Item标题
     * @param itemSubTitleFirst      主栏目标题下一行（告诉这个属性是为了选择已读状态下的文字颜色）
     * @param fushiFeedSubTitleBean
     */
    public void handlerFeedReadStatus(@NonNull TextView itemTitle, @NonNull TextView itemSubTitleFirst, int currentStyle, @NonNull FeedStreamItemBean fushiFeedSubTitleBean) {
        try {
            // An item counts as unread only when its in-memory flag is false and no true value is
            // stored under its read key; either source alone marks it read.
            if (!fushiFeedSubTitleBean.isRead() && !DBManager.getInstance().getBoolean(generateFeedStreamDataKey(fushiFeedSubTitleBean))) {//未读状态
                // 未读的字体颜色设置
                handleSubTitleColor(itemSubTitleFirst, currentStyle, false);
                itemTitle.setTextColor(ContextCompat.getColor(itemTitle.getContext(), R.color.library_micro_feed_main_text_dark));
            } else {//已读状态
                // Marking the bean read caches the stored state, so later binds of the same item
                // skip the DBManager lookup.
                fushiFeedSubTitleBean.setRead(true);
                // 已读的字体颜色设置
                handleSubTitleColor(itemSubTitleFirst, currentStyle, true);
                itemTitle.setTextColor(ContextCompat.getColor(itemTitle.getContext(), R.color.library_micro_feed_main_text_light));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //美化副标题的字体配色
    private void handleSubTitleColor(TextView itemSubTitleFirst, int currentStyle, boolean isRead) {
        // Style 1 and style 2 each have their own light (read) and dark (unread) color pair; any
        // other style leaves the subtitle as it is.
        switch (currentStyle) {
            case SUB_TITLE_TYPE_ONE:
                try {
                    itemSubTitleFirst.setTextColor(ContextCompat.getColor(itemSubTitleFirst.getContext(),isRead ? R.color.library_micro_feed_sub_text_light :R.color.library_micro_feed_sub_text_dark));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case SUB_TITLE_TYPE_TWO:
                try {
                    itemSubTitleFirst.setTextColor(ContextCompat.getColor(itemSubTitleFirst.getContext(),isRead ? R.color.library_micro_feed_sub_text_light2 :R.color.library_micro_feed_sub_text_dark2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
        }
    }

    public void markFeedItemRead(FeedStreamItemBean itemBean,int position,MicroFeedStreamAdapter adapter) {
        // Returns early for null arguments, negative positions and items already read, so an item
        // is stored and redrawn at most once in memory.
        if(itemBean == null ||
                position < 0 ||
                adapter == null ||
                itemBean.isRead()){
            return;
        }
        String key;
        // Reuses the key already on the item when present; otherwise it is generated and cached on
        // the item.
        if(TextUtils.isEmpty(itemBean.getReadStatusKey())){
            key = generateFeedStreamDataKey(itemBean);
            itemBean.setReadStatusKey(key);
        }else{
            key = itemBean.getReadStatusKey();
        }
        // The in-memory flag and the row refresh follow only a successful save, keeping the
        // displayed state in step with what is stored.
        if(DBManager.getInstance().save(key,true)){
            itemBean.setRead(true);
            adapter.notifyItemChanged(position);
        }
    }

    //生成唯一key
    private String generateFeedStreamDataKey(FeedStreamItemBean itemBean) {
        try {
            StringBuilder keyBuilder = new StringBuilder();
            // A key cached on the item wins, so a key is built at most once per bean.
            if(!TextUtils.isEmpty(itemBean.getReadStatusKey())){
                return itemBean.getReadStatusKey();
            }else {
                keyBuilder.append(FEED_STREAM_DATA_KEY_PREFIX);
                String key = "";
                switch (itemBean.getServerType()) {
                    case 1: //百科
                        keyBuilder.append(FEED_STREAM_DATA_KEY_GAP);
                        keyBuilder.append("/parenting/channel/detail");
                        keyBuilder.append(FEED_STREAM_DATA_KEY_GAP);
                        // For an encyclopedia item with node id 9 and user id u1 the key is
                        // main_home_feed_data-, the channel-detail path, then -9-u1.
                        keyBuilder.append(itemBean.getChildRearingLibrary().getNodeId());
                        keyBuilder.append(FEED_STREAM_DATA_KEY_GAP);
                        keyBuilder.append(LoginUtils.getUserId());
                        key = keyBuilder.toString();
                        itemBean.setReadStatusKey(key);
                        break;
                    case 2: //辅食文章
                        keyBuilder.append(FEED_STREAM_DATA_KEY_GAP);
                        keyBuilder.append(AppUrlAddress.getFuShiArticleUrl(String.valueOf(itemBean.getArticle().getArticleId())));
                        keyBuilder.append(FEED_STREAM_DATA_KEY_GAP);
                        keyBuilder.append(LoginUtils.getUserId());
                        key = keyBuilder.toString();
                        itemBean.setReadStatusKey(key);
                        break;
                    case 3: //学院
                        keyBuilder.append(FEED_STREAM_DATA_KEY_GAP);
                        // A college item with relaId 12, courseId 34 and user id u1 gives
                        // main_home_feed_data-3-12-34-u1.
                        keyBuilder.append(itemBean.getServerType());
                        keyBuilder.append(FEED_STREAM_DATA_KEY_GAP);
                        keyBuilder.append(itemBean.getCourse().getRelaId());
                        keyBuilder.append(FEED_STREAM_DATA_KEY_GAP);
                        keyBuilder.append(itemBean.getCourse().getCourseId());
                        keyBuilder.append(FEED_STREAM_DATA_KEY_GAP);
                        keyBuilder.append(LoginUtils.getUserId());
                        key = keyBuilder.toString();
                        itemBean.setReadStatusKey(key);
                        break;
                    case 4: //每周听本书
                        keyBuilder.append(FEED_STREAM_DATA_KEY_GAP);
                        keyBuilder.append("education/5/course/queryWeekBookDetail");
                        keyBuilder.append(FEED_STREAM_DATA_KEY_GAP);
                        keyBuilder.append(itemBean.getCourse().getRelaId());
                        keyBuilder.append(FEED_STREAM_DATA_KEY_GAP);
                        keyBuilder.append(itemBean.getCourse().getCategoryId());
                        keyBuilder.append(FEED_STREAM_DATA_KEY_GAP);
                        keyBuilder.append(LoginUtils.getUserId());
                        key = keyBuilder.toString();
                        itemBean.setReadStatusKey(key);
                        break;
                    //card
                    case 5:
                        // Card-resource keys depend on resourceType; a card with another
                        // resourceType keeps key as the empty string, which is still cached on the
                        // item and returned.
                        if (itemBean.getResourceType() == TYPE_FEED_STREAM_POST) {
                            keyBuilder.append(FEED_STREAM_DATA_KEY_GAP);
                            keyBuilder.append("post");
                            keyBuilder.append(FEED_STREAM_DATA_KEY_GAP);
                            // Post ids are each followed by the separator, so posts 7 and 8 for
                            // user u1 give main_home_feed_data-post-7-8-u1.
                            for (MicroFeedPostBean postBean : itemBean.getPost()) {
                                keyBuilder.append(postBean.getPostId());
                                keyBuilder.append(FEED_STREAM_DATA_KEY_GAP);
                            }
                            keyBuilder.append(LoginUtils.getUserId());
                            key = keyBuilder.toString();
                        } else if (itemBean.getResourceType() == TYPE_FEED_STREAM_BANNER) {
                            keyBuilder.append(FEED_STREAM_DATA_KEY_GAP);
                            keyBuilder.append(itemBean.getImageBanner().getLinkUrl());
                            keyBuilder.append(FEED_STREAM_DATA_KEY_GAP);
                            keyBuilder.append(LoginUtils.getUserId());
                            key = keyBuilder.toString();
                        } else if (itemBean.getResourceType() == TYPE_FEED_STREAM_HORIZONTAL_VIDEO) {
                            keyBuilder.append(FEED_STREAM_DATA_KEY_GAP);
                            keyBuilder.append(itemBean.getNgmmSixtyVideo().getRelaId());
                            keyBuilder.append(FEED_STREAM_DATA_KEY_GAP);
                            keyBuilder.append("糕妈60s视频");
                            key = keyBuilder.toString();
                        } else if (itemBean.getResourceType() == TYPE_FEED_STREAM_PORTRAIT_VIDEO) {
                            keyBuilder.append(FEED_STREAM_DATA_KEY_GAP);
                            keyBuilder.append("糕妈60s竖屏视频");
                            keyBuilder.append(FEED_STREAM_DATA_KEY_GAP);
                            for (MicroFeedShortVideoBean videoBean : itemBean.getShortVideo()) {
                                keyBuilder.append(videoBean.getRelaId());
                                keyBuilder.append(FEED_STREAM_DATA_KEY_GAP);
                            }
                            keyBuilder.append(LoginUtils.getUserId());
                            key = keyBuilder.toString();
                        }
                        // Whichever card branch ran, its key, or the empty string, is cached on
                        // the item before returning.
                        itemBean.setReadStatusKey(key);
                        break;
                    case 6: //辅食食谱
                        keyBuilder.append(FEED_STREAM_DATA_KEY_GAP);
                        keyBuilder.append("fushi");
                        keyBuilder.append(FEED_STREAM_DATA_KEY_GAP);
                        keyBuilder.append("recipeDetail");
                        keyBuilder.append(FEED_STREAM_DATA_KEY_GAP);
                        keyBuilder.append(itemBean.getRecipe().getRecipeId());
                        keyBuilder.append(FEED_STREAM_DATA_KEY_GAP);
                        keyBuilder.append(LoginUtils.getUserId());
                        key = keyBuilder.toString();
                        itemBean.setReadStatusKey(key);
                        break;
                    default:
                        // Unknown server types produce no key and nothing is cached on the item.
                        return null;
                }
                return key;
            }
        } catch (Exception e) {
            // A missing sub-bean (node, article, course, post list, banner, video or recipe)
            // throws here, and the method returns null.
            e.printStackTrace();
        }
        return null;
    }


}
