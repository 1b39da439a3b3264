/*
 * Toggles a like icon on an ImageView. When the view is not selected, it plays a one-shot small
 * like animation, and after 1100 ms on the main thread it restores the selector drawable, flips
 * the selection and reports finish. When the view is already selected, it flips back at once with
 * no animation. CallBack receives onThumbUpStart(true) only on the animated path, and
 * onThumbUpFinish on both paths. The timer's Disposable is kept in a field.
 */
package com.dorrotor.base_lib.widget.thumbup;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.dorrotor.base_lib.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ThumbUpSmall {
    ImageView ivThumUp;
    AnimationDrawable animationDrawable;
    private Disposable disposable;
    private CallBack callBack;
    public ThumbUpSmall(ImageView imageView,CallBack callBack) {
        ivThumUp = imageView;
        this.callBack = callBack;
    }
    public void showPostLikeSmallAnim() {
        //状态一致直接切换状态返回，不需要动画
        if(!ivThumUp.isSelected()){
            //如果状态一致，切需要展示动画，需要判断之前动画是否播放结束
            if (animationDrawable != null && animationDrawable.isRunning()) {
                // A tap while the previous animation is still running is ignored, so the selection
                // flips only once per animation.
                return;
            }
        }else{
            // The unselect path never animates, so the drawable reference is cleared and the
            // selector is shown at once.
            animationDrawable = null;
            ivThumUp.setImageResource(R.drawable.base_selector_like_common_staggered);
            // Flips selected from true to false.
            ivThumUp.setSelected(!ivThumUp.isSelected());
            if (callBack != null) {
                callBack.onThumbUpFinish();
            }
            return;
        }

        if(callBack!=null){
            callBack.onThumbUpStart(true);
        }
        ivThumUp.setImageResource(R.drawable.base_anim_like_small);
        // The cast requires base_anim_like_small to be an AnimationDrawable.
        animationDrawable = (AnimationDrawable) ivThumUp.getDrawable();
        animationDrawable.setOneShot(true);
        animationDrawable.start();

        // Waits 1100 ms off the main thread, then delivers on the main thread because the consumer
        // changes views.
        Observable.timer(1100L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        ThumbUpSmall.this.disposable = disposable;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // A one-shot animation may already have ended, so it is stopped only if it
                        // is still running.
                        if (animationDrawable != null && animationDrawable.isRunning()) {
                           animationDrawable.stop();
                            animationDrawable = null;
                        }
                        ivThumUp.setImageResource(R.drawable.base_selector_like_common_staggered);
                        // Flips selected from false to true, so the selector now shows the liked
                        // state.
                        ivThumUp.setSelected(!ivThumUp.isSelected());
                        if (callBack != null) {
                            callBack.onThumbUpFinish();
                        }
                    }
                });
    }
    /**
     * onThumbUpStart is called only with true, before the animation; onThumbUpFinish is called
     * after each toggle completes.
     */
    public interface CallBack{
        void onThumbUpStart(boolean isThumbUp);
        void onThumbUpFinish();
    }
}
