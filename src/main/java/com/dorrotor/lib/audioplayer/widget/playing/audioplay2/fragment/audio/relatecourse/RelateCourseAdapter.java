/*
 * Shows one row describing what AudioPlayClient is currently playing: a title, a cover whose width
 * depends on the audio kind, and an optional subscriber text from the last CourseDetailBean. Data
 * is read from the client at bind time, and setCourseData forces a rebind only for a new,
 * different bean. Tapping the row opens the current play list's column and records a knowledge
 * node named after the course.
 */
package com.dorrotor.lib.audioplayer.widget.playing.audioplay2.fragment.audio.relatecourse;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.yieldtrace.node_build.YNKnowledgeResult;
import com.dorrotor.lib.audioplayer.R;
import com.dorrotor.lib.audioplayer.client.AudioPlayClient;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioListBean;
import com.dorrotor.lib.audioplayer.widget.AudioPlaySkipUtil;
import com.dorrotor.lib.base.component.bean.CourseDetailBean;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RelateCourseAdapter extends DelegateAdapter.Adapter<RelateCourseViewHolder> {
    private Context mContext;

    private CourseDetailBean courseDetailBean;

    /**
     * Holds the last cover url loaded into the row. It is kept per adapter, so a rebind with the
     * same url skips reloading the image.
     */
    private String mCoverPath;

    public RelateCourseAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public RelateCourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ngmm_player_relate_course_item, parent, false);
        return new RelateCourseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RelateCourseViewHolder holder, int position) {
        AudioPlayClient client = AudioPlayClient.getInstance();
        // When the client, its play list or its current audio is missing, the row is left as it
        // was and only a toast is shown.
        if (null == client) {
            ToastUtils.toast("音频初始化错误，请稍后重试");
            return;
        }
        AudioListBean list = client.getPlayList();
        AudioBean audio = client.getCurrentAudioInfo();
        if (null == list || null == audio) {
            ToastUtils.toast("获取播放音频失败，请稍后重试");
            return;
        }
        // Week-book and follow-read audio get the narrow 30dp cover instead of 73dp. Follow-read
        // audio takes its category name and its own cover; every other audio uses the play list's
        // name and cover.
        boolean isWeekOrFolowRead = audio.isWeekbook() || audio.isFolowRead();
        holder.tvTitle.setText(audio.isFolowRead() ? audio.getCategoryName() : list.getName());
        updateCover(isWeekOrFolowRead, audio.isFolowRead() ? audio.getFrontCover() : list.getFrontCover(), holder.ivImage);
        // Without subscriber text, the view keeps whatever it showed before.
        if (courseDetailBean != null && !TextUtils.isEmpty(courseDetailBean.getSubscribersStr())) {
            holder.tvSubscribersStr.setText(courseDetailBean.getSubscribersStr());
        }
        RxView.clicks(holder.llContainer)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The list is fetched again at tap time, so the tap opens whichever list
                        // is playing then, not the one that was bound.
                        AudioListBean audioList = AudioPlayClient.getInstance().getPlayList();
                        if (audioList == null) {
                            return;
                        }
                        AudioPlaySkipUtil.openListColumn(audioList);
                        String courseName = audioList.getCourseTitle();
                        // Falls back to the list name when the course title is null or empty.
                        if (TextUtils.isEmpty(courseName)) {
                            courseName = audioList.getName();
                        }
                        YNKnowledgeResult.INSTANCE.recordKnowledgeAudioPlayingNode(courseName, audioList.getCourseId());
                    }
                });
    }

    private void updateCover(boolean isWeekOrFolowRead, String coverUrl, ImageView ivCover) {
        // Width is applied only inside loadCover, so it changes only together with a new,
        // non-empty cover url. For example, switching to week-book audio with the same cover keeps
        // 73dp.
        if (!TextUtils.isEmpty(coverUrl) && !coverUrl.equals(mCoverPath)) {
            mCoverPath = coverUrl;
            loadCover(isWeekOrFolowRead, coverUrl, ivCover);
        }
    }

    private void loadCover(boolean isWeekOrFolowRead, String coverUrl, final ImageView ivCover) {
        // The cast requires the cover's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivCover.getLayoutParams();
        if (isWeekOrFolowRead) {
            layoutParams.width = ScreenUtils.dp2px(30);
        } else {
            layoutParams.width = ScreenUtils.dp2px(73);
        }

        ivCover.setLayoutParams(layoutParams);
        // Glide is bound to the application context, so the request is not tied to an Activity
        // lifecycle.
        Glide.with(BaseApplication.appContext)
                .asBitmap()
                .load(coverUrl)
                .into(ivCover);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public void setCourseData(CourseDetailBean courseDetail) {
        // Null is ignored, and a bean equal to the current one triggers no rebind.
        if (courseDetail != null && !courseDetail.equals(this.courseDetailBean)) {
            this.courseDetailBean = courseDetail;
            notifyDataSetChanged();
        }
    }
}
