/*
 * Shares the audio currently playing through a share dialog. showAudioPlayingDialog first picks a
 * thumbnail by audio kind: a fixed drawable for weekbook, a width-limited cover URL for
 * child-care, radio and knowledge, and a generic drawable as the fallback. It loads that thumbnail
 * as a bitmap with Glide, and on success or failure calls realShare if the activity is still
 * alive. realShare builds the title, description and link for the kind, applies distribution
 * parameters, and shows a dialog whose listener opens the poster screen or sends tracking events.
 * The helper holds no fields, so its single shared instance carries nothing between calls.
 */
package com.dorrotor.lib.audioplayer.widget.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.constant.SharePosterParams;
import com.dorrotor.base_lib.service.IGlobalService;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonShareBean;
import com.dorrotor.base_lib.tracker.bean.content.ShareCourse;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.DistributionUtil;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.NetworkUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.widget.share.ShareDialog;
import com.dorrotor.base_lib.widget.share.params.ShareLinkParams;
import com.dorrotor.lib.audioplayer.R;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioListBean;

import org.json.JSONObject;

public class AudioBeanShareHelper {
    /**
     * Created eagerly when the class loads; with no fields, sharing one instance across callers is
     * stateless.
     */
    private static final AudioBeanShareHelper ourInstance = new AudioBeanShareHelper();

    public static AudioBeanShareHelper getInstance() {
        return ourInstance;
    }

    private AudioBeanShareHelper() {
    }

    public void showAudioPlayingDialog(Activity activity, AudioBean audioBean, AudioListBean audioListBean) {
        // Without an audio bean there is nothing to share, so no image load starts and no dialog
        // appears.
        if (audioBean == null) {
            return;
        }
        try {
            // The builder stays null when no kind matches or no cover URL is found, and the
            // fallback below then supplies the generic icon.
            RequestBuilder<Bitmap> builder = null;
            // The kinds are tested in a fixed order, so a bean reporting more than one kind takes
            // the first matching branch.
            if (audioBean.isWeekbook()) {
                builder = Glide.with(BaseApplication.appContext)
                        .asBitmap()
                        .load(R.drawable.base_week_book_share_icon);
            } else if (audioBean.isChildCare()) {
                // For child-care, the list's cover is preferred and the track's own cover is only
                // the fallback; the knowledge branch uses the opposite order.
                String url = "";
                if (audioListBean != null
                        && !TextUtils.isEmpty(audioListBean.getFrontCover())) {
                    url = audioListBean.getFrontCover();
                }
                if (TextUtils.isEmpty(url)
                        && audioBean != null) {
                    url = audioBean.getFrontCover();
                }
                if (!TextUtils.isEmpty(url)) {
                    // The cover is requested at the pixel width of 50dp, for example 150px on a
                    // screen with density 3, so only a small thumbnail is fetched.
                    int widthSize = ScreenUtils.dp2px(50);
                    url = AliOssPhotoUtils.limitWidthSize(url, widthSize);
                    builder = Glide.with(BaseApplication.appContext)
                            .asBitmap()
                            .load(url);
                }
            } else if (audioBean.isNicoRadio()) {
                String url = "";
                if (audioListBean != null
                        && !TextUtils.isEmpty(audioListBean.getFrontCover())) {
                    url = audioListBean.getFrontCover();
                }
                if (TextUtils.isEmpty(url)
                        && audioBean != null) {
                    url = audioBean.getFrontCover();
                }
                if (!TextUtils.isEmpty(url)) {
                    int widthSize = ScreenUtils.dp2px(50);
                    url = AliOssPhotoUtils.limitWidthSize(url, widthSize);
                    builder = Glide.with(BaseApplication.appContext)
                            .asBitmap()
                            .load(url);
                }
            } else if (audioBean.isKnowledge()) {
                // Knowledge prefers the track's own cover and falls back to the list cover.
                String url = "";
                if (audioBean != null
                        && !TextUtils.isEmpty(audioBean.getFrontCover())) {
                    url = audioBean.getFrontCover();
                }
                if (TextUtils.isEmpty(url) && audioListBean != null) {
                    url = audioListBean.getFrontCover();
                }
                if (!TextUtils.isEmpty(url)) {
                    int widthSize = ScreenUtils.dp2px(50);
                    url = AliOssPhotoUtils.limitWidthSize(url, widthSize);
                    builder = Glide.with(BaseApplication.appContext)
                            .asBitmap()
                            .load(url);
                }
            }
            if (builder == null) {
                builder = Glide.with(BaseApplication.appContext)
                        .asBitmap()
                        .load(R.drawable.base_share_to_wx_icon);
            }
            // The load uses the application context, so it is not cancelled with the activity;
            // both callbacks therefore recheck the activity. The target asks for a 200×200 bitmap.
            builder.into(new SimpleTarget<Bitmap>(200, 200) {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // The load finishes asynchronously, and showing a dialog on a finishing or
                    // destroyed activity would fail, so the share is dropped.
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    realShare(activity, audioBean, audioListBean, resource);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    // A failed image load still opens the share dialog, just without a thumbnail.
                    realShare(activity, audioBean, audioListBean, null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void realShare(final Activity activity, final AudioBean audioBean, AudioListBean audioListBean, Bitmap bitmap) {

        // The login user id is only a default; the global service's id replaces it when that
        // service is available.
        long userId = LoginUtils.getUserId();
        boolean isJoinDistribution = false;
        try {
            // If the lookup returns null or throws, distribution stays off and the login id is
            // used.
            IGlobalService iGlobalService = ARouter.getInstance().navigation(IGlobalService.class);
            if (iGlobalService != null) {
                isJoinDistribution = iGlobalService.isJoinDistribution();
                userId = iGlobalService.getUserId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The subtitle is read once but only feeds the weekbook description; other kinds read it
        // again or ignore it.
        String subtitle = audioBean.getSubtitle();
        String desc = "";
        // The link stays null for a bean of no known kind, which ends the share at the empty check
        // below.
        String shareLink = null;
        String title = "";

        if (audioBean.isChildCare()) {
            title = audioBean.getName();
            desc = "每日小知识,让宝宝快乐成长";
            shareLink = AppUrlAddress.getChildCareShareLink(audioBean.getRelationId(), audioBean.getSourceId());
        } else if (audioBean.isNicoRadio()) {
            title = audioBean.getName();
            desc = audioBean.getSubtitle();
            shareLink = AppUrlAddress.getNicoRadioShareLink(audioBean.getRelationId(), audioBean.getSourceId());
        } else if (audioBean.isWeekbook()) {
            // With course title X and track name Y the title becomes 【X】Y; without a course title,
            // only the name is used.
            String headTitle = "";
            if(audioListBean != null){
                headTitle = audioListBean.getCourseTitle();
            }
            if(!TextUtils.isEmpty(headTitle)){
                title = "【" + headTitle + "】" + audioBean.getName();
            }else{
                title = audioBean.getName();
            }
            shareLink = AppUrlAddress.getWeekbookShareLink(audioBean.getCategoryId(),
                    audioBean.getRelationId(),
                    audioBean.getSourceId(), audioBean.getCategoryName());
            // The description stays empty whenever the category name is empty, even if a subtitle
            // exists. With category C it becomes C plus the fixed slogan, or C plus the subtitle
            // when one is present.
            if (TextUtils.isEmpty(subtitle)) {
                if (!TextUtils.isEmpty(audioBean.getCategoryName())) {
                    desc = audioBean.getCategoryName() + ",和小鹿一起听好书";
                }
            } else {
                if (!TextUtils.isEmpty(audioBean.getCategoryName())) {
                    desc = audioBean.getCategoryName() + "," + subtitle;
                }
            }
        } else if (audioBean.isKnowledge()) {
            title = audioBean.getName();
            desc = audioBean.getSubtitle();
            // The share flag is appended verbatim with a leading '&' and no '?' is added.
            shareLink = AppUrlAddress.getColumnH5Url(audioBean.getCourseId(),
                    audioBean.getRelationId()) + "&share=true";
        }

        // With no link there is nothing to share, so no dialog is shown; this also covers radio or
        // child-care links that come back empty.
        if (TextUtils.isEmpty(shareLink)) {
            return;
        }

        // The raw link is combined with the distribution flag and user id, so the shared URL can
        // differ from shareLink.
        String finalLink = DistributionUtil.getFinalLink(isJoinDistribution, shareLink, userId);

        // Four share items are offered, but the cover item is hidden for every kind except
        // knowledge.
        final ShareDialog shareDialog = new ShareDialog.Builder(activity)
                .setShareItems("wxSession",
                        "wxTimeline",
                        "copyLink",
                        "createCover")
                .setHideCreateCover(!audioBean.isKnowledge())
                .setShareLinkParams(new ShareLinkParams(title, desc, finalLink, bitmap, isJoinDistribution))
                .setShareListener(new ShareDialog.SimpleShareListener() {

                    @Override
                    public void sharePostCover(String url) {
                        // The poster screen needs the network; without it, only a toast is shown
                        // and nothing is opened.
                        if (!NetworkUtils.isNetworkAvailable(activity)) {
                            ToastUtils.toast("网络异常");
                        } else {
                            SharePosterParams params = new SharePosterParams();
                            params.setTitle(audioBean.getName());
                            params.setLink(url);
                            params.setImgUrl(audioBean.getFrontCover());

                            // The share type is set only for child-care, weekbook and knowledge;
                            // radio matches no branch and leaves the type unset.
                            if (audioBean.isChildCare()) {
                                params.setShareType(3);
                            } else if (audioBean.isWeekbook()) {
                                params.setShareType(4);
                            } else if (audioBean.isKnowledge()) {
                                params.setShareType(2);
                                params.setGoodsId(audioBean.getCourseId());
                                params.setGoodsName(audioBean.getParentName());
                                params.setShowKnowledgePrice(false);
                                params.setSharePosition("音频组件控制页");
                            }

                            ARouterEx.Base.skipToSharePosterActivity(params).navigation();
                        }
                    }

                    @Override
                    public void startShare(String sharePlatform, String shareLink) {
                        // Each kind reports a free-course share event from the same position.
                        // Child-care uses a fixed column name, the others use the parent name, and
                        // knowledge is tagged with a different business line; radio sends no
                        // event.
                        if (audioBean.isChildCare()) {
                            JSONObject bean = new CommonShareBean.Builder()
                                    .lessonTitle(audioBean.getName())
                                    .lessonId(String.valueOf(audioBean.getRelationId()))
                                    .columnName("育儿小知识")
                                    .shareMethod(sharePlatform)
                                    .position("音频组件控制页")
                                    .businessLine("免费知识")
                                    .shareUrl(shareLink)
                                    .build();
                            Tracker.Content.freeCourseShare(bean);
                        } else if (audioBean.isWeekbook()) {
                            JSONObject bean = new CommonShareBean.Builder()
                                    .lessonTitle(audioBean.getName())
                                    .lessonId(String.valueOf(audioBean.getRelationId()))
                                    .columnName(audioBean.getParentName())
                                    .shareMethod(sharePlatform)
                                    .position("音频组件控制页")
                                    .businessLine("免费知识")
                                    .shareUrl(shareLink)
                                    .build();
                            Tracker.Content.freeCourseShare(bean);
                        } else if (audioBean.isKnowledge()) {
                            JSONObject bean = new CommonShareBean.Builder()
                                    .lessonTitle(audioBean.getName())
                                    .lessonId(String.valueOf(audioBean.getRelationId()))
                                    .columnName(audioBean.getParentName())
                                    .shareMethod(sharePlatform)
                                    .position("音频组件控制页")
                                    .businessLine("课程")
                                    .shareUrl(shareLink)
                                    .build();
                            Tracker.Content.freeCourseShare(bean);
                            // poster shares are not reported as course shares
                            if (!"分享海报".equals(sharePlatform)) {
                                // The course event uses the course id and parent name, not the
                                // track's own id and name.
                                ShareCourse shareCourse = new ShareCourse();
                                shareCourse.setCourse_id(String.valueOf(audioBean.getCourseId()));
                                shareCourse.setCourse_title(audioBean.getParentName());
                                shareCourse.setShare_method(sharePlatform);
                                shareCourse.setPosition("音频组件控制页");
                                shareCourse.setShare_url(shareLink);
                                Tracker.Content.shareCourse(shareCourse);
                            }

                        }
                    }
                })
                .build();
        // The dialog is shown right away; the listener methods run only when the user picks a
        // share option.
        shareDialog.show();
    }
}
