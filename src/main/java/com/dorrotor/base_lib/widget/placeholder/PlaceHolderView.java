/*
 * Shows a cover image from an ImageDataBean and reports cover clicks, close clicks and each shown
 * bean to a PlaceHolderViewListener. The constructor inflates the layout from getLayoutId, finds
 * the cover and close images, hides the view, and wires both click handlers; setPlaceHolderData
 * then supplies the bean that every callback receives. There are two separate animation paths. In
 * the first, init(offset) must run before showExitAnim does anything; exit slides the view right
 * and sets isHidden, and showEnterAnim slides it back and clears isHidden. In the second,
 * playScrollDownAnim slides the view off by its width and fades it to half, and two seconds later
 * playScrollUpAnim brings it back.
 */
package com.dorrotor.base_lib.widget.placeholder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class PlaceHolderView extends FrameLayout {

    private ImageView ivCover;
    private ImageView ivClose;

    private ImageDataBean data;

    private PlaceHolderViewListener listener;

    public PlaceHolderView(Context context) {
        this(context, null);
    }

    public PlaceHolderView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PlaceHolderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // getLayoutId is overridable and is called here, inside the superclass constructor, so an
        // override runs before the subclass's own fields are initialized and must not depend on
        // them.
        inflate(context, getLayoutId(), this);

        ivCover = findViewById(R.id.iv_cover_person_widget_person_home);
        ivClose = findViewById(R.id.iv_close_person_widget_person_home);

        // 默认隐藏
        setVisibility(View.GONE);

        // The listener gets the bean current at click time, which is null if setPlaceHolderData
        // has not been given one; the view hides whether or not a listener is set.
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( listener != null ){
                    listener.closeView(data);
                }
                setVisibility(View.GONE);
            }
        });

        // 点击事件
        RxView.clicks(ivCover)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    // throttleFirst passes only the first tap in each one-second window; for
                    // example, taps at 0 s, 0.4 s and 1.2 s open the page twice, for the first and
                    // the third tap.
                    @Override
                    public void accept(Object o) throws Exception {
                        if ( listener != null ){
                            listener.openUrlPage(data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // An explicit error consumer means a stream error ends here instead of
                    // reaching RxJava's global error handler.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Subclasses return their own layout, which must contain both image ids looked up in the
     * constructor, or findViewById returns null and the click wiring throws.
     */
    protected int getLayoutId() {
        return R.layout.base_widget_placeholder_view_style2_;
    }

    /**
     * The two-argument constructor leaves adId, liteUrl and wxAppId null; the five-argument one
     * stores its url argument in link.
     */
    public static class ImageDataBean{
        private String coverUrl;
        private String adId;
        private String link;
        private String wxAppId;
        private String liteUrl;

        public ImageDataBean(String coverUrl, String link) {
            this.coverUrl = coverUrl;
            this.link = link;
        }

        public ImageDataBean(String aid, String coverUrl, String url, String liteUrl, String wxAppId) {
            this.adId = aid;
            this.coverUrl = coverUrl;
            this.link = url;
            this.liteUrl = liteUrl;
            this.wxAppId = wxAppId;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getLiteUrl() {
            return liteUrl;
        }

        public void setLiteUrl(String liteUrl) {
            this.liteUrl = liteUrl;
        }

        public String getWxAppId() {
            return wxAppId;
        }

        public void setWxAppId(String wxAppId) {
            this.wxAppId = wxAppId;
        }
    }

    /**
     * A null bean hides the view and returns before any listener call; a non-null bean starts the
     * Glide load of its cover URL and then reports onViewShow, once per call, even if the same
     * bean is passed again.
     */
    public void setPlaceHolderData(ImageDataBean bean){
        data = bean;
        if ( data == null ){
            setVisibility(View.GONE);
            return;
        }

        Glide.with(getContext())
                .load(bean.getCoverUrl())
                .into(ivCover);

        if ( listener != null && data != null ){
            listener.onViewShow(data);
        }
    }

    public ImageView getImageView() {
        return ivCover;
    }

    public void setListener(PlaceHolderViewListener l){
        listener = l;
    }

    /**
     * 是否显示关闭按钮
     */
    public void showCloseView(boolean show){
        ivClose.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Each callback receives the field data as it is at that moment.
     */
    public interface PlaceHolderViewListener{
        void openUrlPage(ImageDataBean data);
        void closeView(ImageDataBean data);
        void onViewShow(ImageDataBean data);
    }

    /**
     ************************************动画***************************
     */
    private ObjectAnimator exitAnim;
    private ObjectAnimator enterAnim;
    private ObjectAnimator scaleXAnim;
    private ObjectAnimator scaleYAnim;
    private AnimatorSet animatorSet;
    /**
     * Becomes true when the exit slide starts and false only when an enter slide ends, so a
     * cancelled exit still counts as hidden until the view re-enters.
     */
    private boolean isHidden;
    /**
     * Each flag is set on start and cleared on end or cancel, so a repeat call while that scroll
     * animation runs is ignored.
     */
    private boolean isScrollingDown, isScrollngUp;
    
    /**
     * Rebuilds the exit animator on each call, moving translationX from 0 to offset over 300 ms;
     * with offset 120 the view ends 120 px to the right.
     */
    public void init(float offset) {
        exitAnim = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat(View.TRANSLATION_X,
                0.0f,
                offset));// 向右滑动
        exitAnim.setDuration(300);
        exitAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isHidden = true;// 开始滑动 标记状态
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
    }

    /**
     * The start value is read from the current translationX when this runs, so an exit cancelled
     * at 60 of 120 px returns over 60 to 0 in 300 ms.
     */
    private void initEnterAnim() {
        enterAnim = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, getTranslationX(), 0.0f));
        enterAnim.setDuration(300);
        enterAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isHidden = false;
            }
        });
    }

    /**
     * 出动画
     */
    public void showExitAnim() {
        if (exitAnim == null) {// 还没初始化
            return;
        }

        if (isHidden) {// 已向右退出到最大程度
            return;
        }

        if (exitAnim.isRunning()) {// 正在滑动
            return;
        }
        exitAnim.start();
    }

    /**
     * 入动画
     */
    public void showEnterAnim() {
        // The running exit is cancelled first so that two animators do not drive translationX at
        // the same time.
        if (exitAnim != null && exitAnim.isRunning()) {// 正在退出
            exitAnim.cancel();
        }
        // The enter animator is rebuilt on every call to capture the translation at this moment.
        initEnterAnim();
        enterAnim.start();
    }


    /**
     * Plays animatorSet when one has been assigned and otherwise returns without doing anything.
     */
    public void showShakeAnim(){
        if (animatorSet == null) {
            return;
        }
        animatorSet.start();
    }

    /**
     * Uses the view's ViewPropertyAnimator to restore translationX 0 and full alpha over 200 ms,
     * with deceleration.
     */
    public void playScrollUpAnim(){
        if(isScrollngUp)return;
        animate().translationX(0).alpha(1f).setInterpolator(new DecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        isScrollngUp = false;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        isScrollngUp = false;
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        isScrollngUp = true;
                    }
                })
                .setDuration(200)
                .start();
    }

    /**
     * The runnable is posted to the view's message queue, so it runs on the UI thread after delay
     * milliseconds.
     */
    private void timerPlayScrollInAnim(long delay){
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                playScrollUpAnim();
            }
        }, delay);
    }

    /**
     * Moves the view right by its measured width and to half alpha over 200 ms, with acceleration;
     * a width of 300 gives translationX 300.
     */
    public void playScrollDownAnim(){
        if(isScrollingDown)return;
        // Before the first measure the width is 0, so only the fade happens.
        animate().translationX(getMeasuredWidth() * 1f).alpha(0.5f).setInterpolator(new AccelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        isScrollingDown = false;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        isScrollingDown = false;
                        // The return is scheduled only on end, not on cancel; a finished slide
                        // comes back 2000 ms later.
                        timerPlayScrollInAnim(2000);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        isScrollingDown = true;
                    }
                })
                .setDuration(200)
                .start();
    }

}
