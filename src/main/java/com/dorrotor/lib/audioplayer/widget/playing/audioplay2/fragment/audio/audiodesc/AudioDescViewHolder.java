/*
 * Binds the header row of the audio player page: the course cover, the episode count label, a
 * free-share button and a delayed two-part Lottie animation for follow-read audio. setData reads
 * the current track from the AudioPlayClient singleton, fills the periods label and share button,
 * sizes and loads the cover, then schedules the animation through the Handler. The first handler
 * message arrives 1.5 s later and starts the dump clip, which queues the click clip 0.8 s after
 * that; isAnimPlayed limits this to once per holder. Clicks are throttled to one per second and
 * open the play list, the follow-read page or the share dialog. showAnimLay and showFreeShare
 * together decide whether the shared container is visible.
 */
package com.dorrotor.lib.audioplayer.widget.playing.audioplay2.fragment.audio.audiodesc;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.net.res.banner.AudioPlayBannerBean;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.widget.share.params.ShareLinkParams;
import com.dorrotor.base_lib.widget.sharefree.FreeShareLearnDialog;
import com.dorrotor.base_lib.yieldtrace.node_build.YNKnowledgeResult;
import com.dorrotor.lib.audioplayer.R;
import com.dorrotor.lib.audioplayer.client.AudioPlayClient;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioListBean;
import com.dorrotor.lib.audioplayer.widget.AudioPlaySkipUtil;
import com.dorrotor.lib.base.component.bean.CourseDetailBean;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AudioDescViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    /**专辑封面布局**/
    private ImageView ivBanner;
    private CardView cardCover;
    private ImageView ivAudioCover;

    private RelativeLayout rlPeriods;
    private TextView tvPeriods;
    private TextView tvInfo;

    private ImageView ivFreeShare;

    private LinearLayout llAnim;
    private LottieAnimationView dumpAnim;
    private LottieAnimationView clickAnim;

    private FrameLayout flAnimContainer;
    private boolean isAnimPlayed;
    private boolean showAnimLay;
    private boolean showFreeShare;

    private AudioPlayClient mAudioPlayClient;
    private AudioBean audioBean;

    private String mCoverPath;

    /**
     * Codes the handler switches on: SHOW_ANIM starts the whole animation set, ANIM_DELAY starts
     * only the second clip.
     */
    private static int MESSAGE_WHAT_SHOW_ANIM=1;
    private static int MESSAGE_WHAT_ANIM_DELAY=2;

    /**
     * Built without a Looper argument, so it posts to the Looper of the thread that constructs the
     * holder.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(msg.what==MESSAGE_WHAT_SHOW_ANIM){
                // Delayed messages can arrive after the hosting activity has been destroyed; in
                // that case no animation is started.
                boolean isDestroy=ActivityUtils.isDestroy(ActivityUtils.getActivity(mContext));
                if(!isDestroy){
                    initReadAfterAnim();
                }
            }else if(msg.what==MESSAGE_WHAT_ANIM_DELAY){
                boolean isDestroy=ActivityUtils.isDestroy(ActivityUtils.getActivity(mContext));
                if(!isDestroy && clickAnim!=null){
                    clickAnim.playAnimation();
                }
            }
        }
    };

    public AudioDescViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        mContext=context;
        initView();
        initListener();
    }

    private void initView(){
        cardCover=itemView.findViewById(R.id.card_audio_desc_cover);
        ivBanner=itemView.findViewById(R.id.iv_audio_desc_banner);
        ivAudioCover=itemView.findViewById(R.id.iv_audio_desc_cover);

        rlPeriods=itemView.findViewById(R.id.rl_audio_desc_periods);
        tvPeriods=itemView.findViewById(R.id.tv_audio_desc_periods);
        tvInfo=itemView.findViewById(R.id.tv_audio_desc_info);

        ivFreeShare=itemView.findViewById(R.id.iv_audio_desc_free_share);

        llAnim=itemView.findViewById(R.id.ll_audio_desc_anim);
        dumpAnim=itemView.findViewById(R.id.lav_audio_desc_anim_dump);
        clickAnim=itemView.findViewById(R.id.lav_audio_desc_anim_click);

        flAnimContainer=itemView.findViewById(R.id.fl_anim_container);
    }

    private void initListener(){
        // throttleFirst passes the first click and drops any others within the next 1000 ms, so
        // one tap cannot open the page twice.
        RxView.clicks(ivAudioCover).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The play list is read from the singleton at click time, not from bound
                        // data; with no list the click does nothing at all, including no tracking.
                        AudioListBean audioList=AudioPlayClient.getInstance().getPlayList();
                        if(audioList==null){
                            return;
                        }
                        AudioPlaySkipUtil.openListColumn(audioList);
                        trackerElementClick("顶部课程图片");

                        // TextUtils.isEmpty treats null and "" alike, so the list name is used
                        // whenever the course title is missing.
                        String knowledgeTitle=!TextUtils.isEmpty(audioList.getCourseTitle())?
                                audioList.getCourseTitle():audioList.getName();
                        YNKnowledgeResult.INSTANCE.recordKnowledgeAudioPlayingNode(
                                knowledgeTitle, audioList.getCourseId());
                    }
                });

        RxView.clicks(llAnim).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        goReadAfterPage();
                    }
                });

        RxView.clicks(ivFreeShare).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        openFreeShareDialog();
                    }
                });

        // Listeners are attached only if the layout makes the view visible at construction; on end
        // or cancel the view is switched to a still drawable so it does not stay on the last
        // animation frame.
        if(dumpAnim.getVisibility()==View.VISIBLE){
            dumpAnim.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                dumpAnim.setImageDrawable(mContext.getResources()
                        .getDrawable(R.drawable.ngmm_player_audio_play_dump));
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                dumpAnim.setImageDrawable(mContext.getResources()
                        .getDrawable(R.drawable.ngmm_player_audio_play_dump));
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }

        if(clickAnim.getVisibility()==View.VISIBLE){
            clickAnim.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                clickAnim.setImageDrawable(mContext.getResources()
                        .getDrawable(R.drawable.ngmm_player_audio_play_click));
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                clickAnim.setImageDrawable(mContext.getResources()
                        .getDrawable(R.drawable.ngmm_player_audio_play_click));
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
    }

    private void openFreeShareDialog(){
        // This local shadows the field and reads the live current track; the dialog is refused
        // with a toast when there is no track, no login, or a course or relation id of 0.
        AudioBean audioBean=mAudioPlayClient.getCurrentAudioInfo();
        if(audioBean==null ||!LoginUtils.isLogin(mContext) || audioBean.getCourseId()==0 || audioBean.getRelationId()==0 ){
            ToastUtils.toast(mContext.getString(R.string.learn_share_fail_toast));
            return;
        }

        // The cover is requested at 50 dp width for use as the share thumbnail; if loading fails
        // the dialog still opens, with a null bitmap.
        String cover= AliOssPhotoUtils.limitWidthSize(audioBean.getFrontCover(), ScreenUtils.dp2px(50));
        Glide.with(mContext).asBitmap().load(cover).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                startShareFree(resource,audioBean);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                startShareFree(null,audioBean);
            }
        });
    }

    private void startShareFree(Bitmap bitmap, AudioBean audioBean){
        String shareTitle="请你免费听《"+audioBean.getName()+"》";
        String shareContent=mContext.getString(R.string.base_knowledge_share);
        // The link combines the logged-in user id with the course and relation ids, both checked
        // as non-zero in openFreeShareDialog.
        String shareUrl= AppUrlAddress.getKnowledgeShareFreeH5Url(
                LoginUtils.getUserId(mContext), audioBean.getCourseId(),audioBean.getRelationId());
        ShareLinkParams shareParams=new ShareLinkParams(shareTitle,shareContent,shareUrl,bitmap);

        new FreeShareLearnDialog.Builder(mContext)
                .setShareFromType(1)
                .setShareLinkParams(shareParams)
                .setShareShowView(
                        audioBean.getFrontCover(),
                        mContext.getString(R.string.base_konwledge_share_free),
                        null,
                        mContext.getString(R.string.base_knowledge_share_free_desc))
                .setShareListener(new FreeShareLearnDialog.ShareListener(){
                    @Override
                    public void shareSuccess() {
                        ToastUtils.toast("分享成功");
                    }

                    @Override
                    public void shareFail(String msg) {
                        ToastUtils.toast(msg);
                    }

                    // The two WeChat callbacks only record a tracking event with the channel name;
                    // the result toasts come from shareSuccess and shareFail.
                    @Override
                    public void shareWXSceneSession(){
                        Tracker.Content.FreelistenShare(
                                String.valueOf(audioBean.getCourseId()),
                                String.valueOf(audioBean.getRelationId()),
                                null,
                                "微信",
                                "播放控制页(音频)");
                    }
                    @Override
                    public void shareWXSceneTimeline(){
                        Tracker.Content.FreelistenShare(
                                String.valueOf(audioBean.getCourseId()),
                                String.valueOf(audioBean.getRelationId()),
                                null,
                                "朋友圈",
                                "播放控制页(音频)");
                    }
                })
                .build()
                .show();
    }

    private void trackerElementClick(String elementName){
        AudioBean audioBean=AudioPlayClient.getInstance().getCurrentAudioInfo();
        // Without a current track the click is still tracked, with an empty title.
        String title=audioBean!=null?audioBean.getCourseTitle():"";
        Tracker.Content.knowledgeAppElementClick(elementName,title,"音频播放详情页");
    }

    private void setAudioData(CourseDetailBean bean){
        if(bean==null){
            return;
        }

        // A count of 0 hides the whole row; for example 12 periods gives "已更新12期", or "已完结 共12期"
        // when getIsEnd() returns 1.
        int play_count=bean.getPeriods();
        if(play_count==0){
            rlPeriods.setVisibility(View.GONE);
        }else{
            rlPeriods.setVisibility(View.VISIBLE);

            if(tvPeriods!=null){
                boolean isEnd=bean.getIsEnd()==1;
                String str="已更新"+play_count+"期";
                if(isEnd){
                    str="已完结 共"+play_count+"期";
                }
                tvPeriods.setText(str);
            }
        }

        // Sharing is offered only for a knowledge course the user has bought; showAnimLay is
        // passed along so the container stays visible while the animation shows even when sharing
        // is off.
        boolean showShare=bean.isKnowledge()&&bean.isBuy();
        showFreeShare=showShare;
        showFlAnimContainer(showAnimLay,showFreeShare);
        // Runs on every bind, so a rebind after the animation can show the share button again even
        // though initReadAfterAnim hid it.
        ivFreeShare.setVisibility(showFreeShare?View.VISIBLE:View.GONE);
    }

    private void showFlAnimContainer(boolean showAnim, boolean showShare){
        flAnimContainer.setVisibility(showAnim||showShare?View.VISIBLE:View.GONE);
    }

    private void updateAudioInfoView(){
        if(audioBean==null){
            return;
        }

        // updateCover skips reloading when the URL is empty or the same as the last one loaded.
        updateCover(audioBean.isWeekbook(),audioBean.isFolowRead(),audioBean.getFrontCover());

        tvInfo.setText(audioBean.getCourseTitle());

    }

    /**
     * Both singleton checks come first; if either fails, a toast is shown and no view is updated,
     * so the row keeps its earlier content.
     */
    public void setData(CourseDetailBean courseBean, AudioPlayBannerBean.ImageBean bean){
        mAudioPlayClient=AudioPlayClient.getInstance();
        if(mAudioPlayClient==null){
            ToastUtils.toast("音频初始化错误，请稍后重试");
            return;
        }
        audioBean=mAudioPlayClient.getCurrentAudioInfo();
        if(audioBean==null){
            ToastUtils.toast("获取播放音频失败，请稍后重试");
            return;
        }

        setAudioData(courseBean);
        updateAudioInfoView();
        setBannerImage(bean);
        showReadAfterAnim();
    }

    public void setBannerImage(AudioPlayBannerBean.ImageBean bean){
    }

    private void showReadAfterAnim(){
        AudioBean audioBean=mAudioPlayClient.getCurrentAudioInfo();
        if(audioBean==null){
            return;
        }
        // only follow-read audio shows the animation
        if(audioBean.getBizType()!=10){
            llAnim.setVisibility(View.GONE);
            return;
        }
        // Every bind of a follow-read track queues a new message; messages after the first find
        // isAnimPlayed set and do nothing.
        Message msg=new Message();
        msg.what=MESSAGE_WHAT_SHOW_ANIM;
        handler.sendMessageDelayed(msg,1500);

    }

    /**
     * Guards the whole sequence so rebinding never replays the animation or hides the share button
     * a second time.
     */
    private void initReadAfterAnim(){
        if(isAnimPlayed){
            return;
        }
        showAnimLay=true;
        showFlAnimContainer(showAnimLay,showFreeShare);
        llAnim.setVisibility(View.VISIBLE);
        // Each clip's image folder and JSON are set from the assets just before playing, not at
        // construction.
        dumpAnim.setImageAssetsFolder("dump/images");
        dumpAnim.setAnimation("dump/data.json");
        clickAnim.setImageAssetsFolder("click/images");
        clickAnim.setAnimation("click/data.json");
        dumpAnim.playAnimation();

        Message msg=new Message();
        msg.what=MESSAGE_WHAT_ANIM_DELAY;
        // Starts the click clip 800 ms after the dump clip begins.
        handler.sendMessageDelayed(msg,800);

        // The share button is hidden while the animation shows, but the container stays visible
        // because showAnimLay is now true.
        ivFreeShare.setVisibility(View.GONE);
        isAnimPlayed=true;
    }

    /**
     * Uses the track stored by the last setData, not the live current track, for the pause call
     * and the route's ids.
     */
    private void goReadAfterPage(){
        if(audioBean==null){
            return;
        }
        if(mAudioPlayClient.isPlaying()){
            mAudioPlayClient.pauseAudio(audioBean);
        }else{
            mAudioPlayClient.pauseAudio(audioBean);
        }
        ARouterEx.Content.skipToGenduSelectPage(
                audioBean.getCategoryId(),
                audioBean.getRelationId(),
                audioBean.getCourseId())
                .navigation();
    }

    private void updateCover(boolean isWeekBook, boolean isFollowRead, String coverUrl){
        // mCoverPath remembers the last URL loaded; binding the same URL again leaves the size and
        // image untouched.
        if(!TextUtils.isEmpty(coverUrl) && !coverUrl.equals(mCoverPath)){
            mCoverPath=coverUrl;
            loadCover(isWeekBook,isFollowRead,coverUrl);
        }
    }

    private void loadCover(boolean isWeekBook, boolean isFollowRead, String coverUrl){
        ViewGroup.LayoutParams lp=cardCover.getLayoutParams();
        // The cast requires the card's parent to be a LinearLayout; any other parent type throws
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)lp;
        // Weekly-book or follow-read covers are 124 dp wide, others 298 dp; only follow-read
        // covers are 175 dp high, others 167 dp, so a weekly book gets 124 x 167 dp.
        int width=isWeekBook||isFollowRead?ScreenUtils.dp2px(124):
                ScreenUtils.dp2px(298);
        int height=isFollowRead?ScreenUtils.dp2px(175):
                ScreenUtils.dp2px(167);
        layoutParams.width=width;
        layoutParams.height=height;
        cardCover.setLayoutParams(layoutParams);

        // Loading through the application context ties the request to the application lifecycle
        // instead of the hosting activity.
        Glide.with(BaseApplication.appContext)
                .asBitmap()
                .load(coverUrl)
                .into(ivAudioCover);
    }
}
