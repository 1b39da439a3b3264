/*
 * Renders a single-row radio card from the lore data that MicroNicoRadioExecutor loads and hands
 * over through setHomeLoreRes, hiding the row while that data is missing or empty. The first entry
 * sits in a fixed audio text view, the rest rotate in a rolling switcher, and a throttled play-all
 * button opens the radio page. Tapping an entry records the click, sets the whole radio list as
 * the player's play list, starts that entry and opens the playing page. Play status callbacks from
 * the entry views spin or pause the cover image, and onViewDetach ends that animation.
 */
package com.ralvavan.niangaomama.micropage.component.nicoradio;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.micropage.MicroRootNodeBean;
import com.dorrotor.base_lib.net.res.nico60.HomeLoreRes;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonAudioControlsBean;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.lib.audioplayer.base.converter.AudioBeanConvertUtil;
import com.dorrotor.lib.audioplayer.client.AudioPlayClient;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioListBean;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.base.ExCourseAudioTextView;
import com.ralvavan.niangaomama.micropage.component.base.MicroCourseAudioTextView;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;
import com.ralvavan.niangaomama.micropage.component.childcare.widget.RollingViewAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MicroNicoRadioAdapter extends BaseMicroAdapter<BaseMicroComponentBean, MicroNicoRadioViewHolder> implements MicroCourseAudioTextView.OnPlayStatusListener {

    /**
     * Last holder built by onCreateViewHolder; the cover animation targets its ivCover, so
     * onStartPlay does nothing until a holder exists.
     */
    private MicroNicoRadioViewHolder holder;

    /**
     * Milliseconds each rolling entry stays on screen before the switcher flips.
     */
    private static final int FLIP_DURATION = 3000;

    /**
     * 旋转动画播放器
     */
    private ObjectAnimator rotationCover;

    /**
     * Null until the executor's first successful request, and the card stays hidden while this is
     * null or has no entries.
     */
    private HomeLoreRes homeLoreRes;

    public MicroNicoRadioAdapter(Context context, BaseMicroComponentBean data) {
        super(context, data);
        // The executor fetches the radio entries, calls setHomeLoreRes and then notifies this
        // adapter, which triggers a fresh bind.
        setAsyncDataExecutor(new MicroNicoRadioExecutor(this));
    }

    @Override
    public MicroNicoRadioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_nico_radio, parent, false);
        this.holder = new MicroNicoRadioViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MicroNicoRadioViewHolder holder, int position) {
        // The row is hidden instead of removed because getItemCount always reports one item.
        if (!checkHaveRadioData()) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);

        List<HomeLoreRes.LoreData> loreDataList = homeLoreRes.getLoreData();
        int count = loreDataList.size();
        // Position numbering: the fixed entry gets 1 and rolling entries get pos + 2, and
        // bindAudioTextView adds one more. The fixed entry therefore reports 2, and the first
        // rolling entry reports 3.
        bindAudioTextView(holder.audiotext, loreDataList.get(0), 1);
        if (count == 1) {
            holder.viewSwitcher.setVisibility(View.GONE);
        } else {
            holder.viewSwitcher.setVisibility(View.VISIBLE);
            // A copy is made so that dropping the entry already shown above leaves homeLoreRes
            // untouched, since initPlayStatus still converts the full list.
            final List<HomeLoreRes.LoreData> loreDataList1 = new ArrayList<>(loreDataList);
            loreDataList1.remove(0);
            holder.viewSwitcher.setFlipInterval(FLIP_DURATION);
            holder.viewSwitcher.setAdapter(new RollingViewAdapter<HomeLoreRes.LoreData>(MicroNicoRadioAdapter.this.context, loreDataList1) {
                @Override
                public View getView(Context context, View view, int pos) {
                    final ExCourseAudioTextView audioTextView = new ExCourseAudioTextView(context);
                    final HomeLoreRes.LoreData loreData = this.getRollingItemData(pos);
                    bindAudioTextView(audioTextView, loreData, pos + 2);
                    return audioTextView;
                }
            });
            // With only one rolling entry there is nothing to flip to, so flipping starts only
            // when the data has three or more entries in total.
            if (loreDataList1.size() > 1) {
                holder.viewSwitcher.startFlipping();
            }
        }

        // Only the first click in each 700 ms window is handled, so a quick double tap opens the
        // radio page once; the click is recorded with position -1.
        RxView.clicks(holder.playAll)
                .throttleFirst(700, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ARouterEx.Content.skipToNicoRadioPage().navigation();
                        MicroNicoRadioAdapter.this.recordExViewClick(-1, holder.playAll);
                    }
                });

        //初始化微页面基础曝光逻辑
        initExposure(0, new MicroRootNodeBean(), holder.itemView);
        // The card root and the play-all button both register exposure at position 0.
        initExposure(0, MicroNodeUtil.createCustom("糕妈电台-播放全部", AppUrlAddress.getNicoRadioListUrl()), holder.playAll);
    }

    /**
     * Each entry view gets its title and id, a click handler, and this adapter as its play status
     * listener. Its exposure and click positions are both index + 1.
     */
    private void bindAudioTextView(final ExCourseAudioTextView audioTextView, final HomeLoreRes.LoreData loreData, final int index) {
        audioTextView.setData(loreData.getTitle(), loreData.getRelaId());
        audioTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MicroNicoRadioAdapter.this.recordExViewClick(index + 1, audioTextView);
                initPlayStatus(loreData);
            }
        });
        audioTextView.setOnPlayStatusListener(this);
        initExposure(index + 1, MicroNodeUtil.createMicroNodeBeanNicoRadio(loreData), audioTextView);
    }

    /**
     * The controls event is logged only when the player is not already playing. The full radio
     * list is then set as the play list before the chosen entry starts, so that entry plays inside
     * the whole list.
     */
    private void initPlayStatus(HomeLoreRes.LoreData listBean){
        if (!AudioPlayClient.getInstance().isPlaying()) {
            Tracker.Content.freeCourseAudioControls(new CommonAudioControlsBean.Builder()
                    .lessonTitle(listBean.getTitle())
                    .lessonId(listBean.getRelaId() + "")
                    .columnName("糕妈电台")
                    .classifyName("糕妈电台")
                    .entryPageName("APP首页")
                    .build());
        }

        AudioListBean playListBean = AudioBeanConvertUtil.convertNicoRadioHomeListBean(this.homeLoreRes);
        AudioPlayClient.getInstance().setPlayList(playListBean);
        AudioPlayClient.getInstance().startPlayAudio1(AudioBeanConvertUtil.convertNicoRadioHomeBean(this.homeLoreRes, listBean));
        ARouterEx.Content.skipToAudioPlaying().navigation();
    }

    /**
     * 播放动画
     *
     * @param status 是否显示播放动画：true/展示 false/取消
     */
    private void disPlayPlayingAnim(boolean status) {
        // On API 19 and up, an existing animator is resumed so the cover continues from its
        // current angle. Otherwise a new animator is built.
        if (status) {
            if (this.rotationCover != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                this.rotationCover.resume();
            } else {
                // Two keyframes take the rotation from 0° to 360°; with a linear interpolator and
                // infinite repeat, this gives one steady turn every 16 seconds.
                Keyframe kf0 = Keyframe.ofFloat(0f, 0f);
                Keyframe kf1 = Keyframe.ofFloat(1f, 360f);
                PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofKeyframe(View.ROTATION, kf0, kf1);
                rotationCover = ObjectAnimator.ofPropertyValuesHolder(this.holder.ivCover, pvhRotation);
                rotationCover.setRepeatCount(ValueAnimator.INFINITE);
                rotationCover.setInterpolator(new LinearInterpolator());
                rotationCover.setDuration(16 * 1000);
                rotationCover.start();
            }
        } else {
            // Only a running animator is stopped. On API 19 and up it is paused so a later resume
            // keeps the angle; on older versions it is cancelled.
            if (this.rotationCover != null && this.rotationCover.isRunning()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    this.rotationCover.pause();
                } else {
                    this.rotationCover.cancel();
                }
            }

        }
    }

    /**
     * A null response, a null list and an empty list all count as no data.
     */
    private boolean checkHaveRadioData() {
        return this.homeLoreRes != null && !CollectionUtils.isEmpty(this.homeLoreRes.getLoreData());
    }

    @Override
    public int getItemCount() {
        // The component is always one row; onBindViewHolder toggles its visibility.
        return 1;
    }

    public void setHomeLoreRes(HomeLoreRes homeLoreRes) {
        this.homeLoreRes = homeLoreRes;
    }

    @Override
    public void onStartPlay() {
        // The guard is needed because the animation is built on holder.ivCover.
        if (holder != null) {
            disPlayPlayingAnim(true);
        }
    }

    @Override
    public void onStopPlay() {
        disPlayPlayingAnim(false);
    }

    @Override
    public void onViewDetach() {
        // The animator is ended and dropped, so the next onStartPlay builds a fresh one on the
        // current holder.
        if (rotationCover != null) {
            rotationCover.end();
            rotationCover = null;
        }
    }

}
