/*
 * Binds a topic row that shows the topic name and participant count, and opens the topic's detail
 * page when its button is tapped. init stores the bean and fills both text views. The button click
 * is throttled to one per second and runs through GuestEngine.pretreatmentMethod, which then asks
 * the listener to open the stored topic's id.
 */
package com.dorrotor.base_lib.common.component.topic;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.tourist.GuestEngine;
import com.dorrotor.base_lib.utils.NumberFormatterUtils;
import com.dorrotor.base_lib.utils.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CCourseTopicViewHolder extends RecyclerView.ViewHolder {

    private CCourseTopicListener listener;
    /**
     * Set by init and read on click, so init must run before the button is tapped.
     */
    private CCourseTopicBean topicBean;

    private TextView tvTopicName;
    private TextView tvTopicParticipants;
    private Button btnTopicOpen;

    public CCourseTopicViewHolder(View itemView, CCourseTopicListener listener) {
        super(itemView);

        this.listener = listener;

        initView();
        initListener();
    }

    private void initView() {
        tvTopicName = itemView.findViewById(R.id.tv_component_topic_name);
        tvTopicParticipants = itemView.findViewById(R.id.tv_component_topic_participants);
        btnTopicOpen = itemView.findViewById(R.id.btn_component_topic_look);
    }

    public void init(CCourseTopicBean bean) {
        topicBean = bean;

        // A present name is wrapped in '#'; a missing one is passed on empty so the fallback shows.
        String topicName = TextUtils.isEmpty(bean.getTopicName()) ? "" : "#" + bean.getTopicName() + "#";
        long participantsNum = bean.getParticipateNum();

        setTopicName(topicName);
        setTopicParticipateNum(participantsNum);
    }

    private void initListener() {
        // Extra taps within one second of an accepted tap are dropped.
        RxView.clicks(btnTopicOpen)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GuestEngine.INSTANCE.pretreatmentMethod(
                                3,
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        openTopicDetail();
                                    }
                                },
                                true,
                                null
                        );
                    }
                });
    }

    private void openTopicDetail() {
        // With a null listener the tap does nothing.
        if (listener != null) {
            listener.openTopicDetailPage(topicBean.getTopicId());
        }
    }

    private void setTopicName(String topicName) {
        // An empty name, which is what init passes for a topic with no name, shows a fixed
        // fallback label instead.
        tvTopicName.setText(TextUtils.isEmpty(topicName) ? "神秘话题" : StringUtils.notNullToString(topicName));
    }

    private void setTopicParticipateNum(long participantsNum) {
        String num;
        // Exactly zero shows a no-participants message. Any other value, for example 12, is passed
        // to formatNumToWanType and followed by a participants suffix.
        if (participantsNum == 0) {
            num = "还没人参与话题";
        } else {
            num = NumberFormatterUtils.formatNumToWanType(participantsNum) + "人参与讨论";
        }
        tvTopicParticipants.setText(num);
    }
}
