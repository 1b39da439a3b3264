/*
 * Runs the share step of a learning-plan check-in. It acknowledges a successful share through
 * LearnModel, then fetches today's mission-completion info. Progress goes to an optional listener,
 * to EventBus subscribers and to the learn-sign tracker. flatMap makes the completion query start
 * only after the acknowledgement emits. The method subscribes by itself and drops the returned
 * Disposable, so callers cannot cancel the chain once started.
 */
package com.dorrotor.base_lib.module;

import com.dorrotor.base_lib.event.mission.LearnMissionCompleteEvent;
import com.dorrotor.base_lib.event.mission.LearnMissionEvent;
import com.dorrotor.base_lib.model.LearnModel;
import com.dorrotor.base_lib.net.res.learn.LearnShareSuccessResponse;
import com.dorrotor.base_lib.net.res.learn.MissionCompleteInfoBean;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonLearnSignBean;
import com.dorrotor.base_lib.utils.nlog.NLog;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class LearnSignMissionUtil {

    /**
     * type and ackId pass unchanged to ackShareSuccess. The listener may be null, in which case
     * only events and tracking happen.
     */
    public static void missionShareSuccess(int type, long ackId, IMissionShareSuccessInterface shareSuccessInterFace) {
        LearnModel.newInstance().ackShareSuccess(type, ackId)
                .flatMap(new Function<LearnShareSuccessResponse, ObservableSource<MissionCompleteInfoBean>>() {
                    @Override
                    public ObservableSource<MissionCompleteInfoBean> apply(LearnShareSuccessResponse shareSuccessRes) throws Exception {
                        // The listener sees the share result before the event is posted and before
                        // the second request starts. An exception thrown here ends the chain and
                        // reaches the error consumer below.
                        if (null != shareSuccessInterFace) {
                            shareSuccessInterFace.ackShareSuccess(shareSuccessRes);
                        }

                        if (null != shareSuccessRes) {
                            EventBus.getDefault().post(new LearnMissionEvent(shareSuccessRes.getIsSign(),
                                    shareSuccessRes.getIsShare(), shareSuccessRes.getIsComplete()));
                        }

                        //学习计划打卡_分享
                        JSONObject learnSignBean = new CommonLearnSignBean.Builder()
                                .action("打卡_分享")
                                .fromType("LearnSignMissionUtil")
                                .extra("missionShareSuccess --> 本次分享成功,开始判断是否完成今天打卡")
                                .build();
                        Tracker.App.learnSignTracker(learnSignBean);

                        // Returning this Observable from the flatMap function chains the
                        // completion query, and its items go to the success consumer.
                        return LearnModel.newInstance().getMissionCompleteInfo();
                    }
                })
                .subscribe(new Consumer<MissionCompleteInfoBean>() {
                    @Override
                    public void accept(MissionCompleteInfoBean data) throws Exception {
                        if (null != shareSuccessInterFace) {
                            shareSuccessInterFace.missionComplete(data);
                        }
                        // The completion event is posted even without a listener, so EventBus
                        // subscribers learn the result whoever started the share.
                        EventBus.getDefault().post(new LearnMissionCompleteEvent(data));

                        //学习计划打卡_分享
                        JSONObject learnSignBean = new CommonLearnSignBean.Builder()
                                .action("打卡_分享")
                                .fromType("LearnSignMissionUtil")
                                .extra("missionShareSuccess --> 获取今天是否完成打卡成功")
                                .build();
                        Tracker.App.learnSignTracker(learnSignBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        // A failure in either request, or an exception in the callbacks above,
                        // lands here. fail can follow ackShareSuccess when only the second request
                        // fails.
                        NLog.info("LearnSignMissionUtil", "fail:" + t.getMessage());
                        if (null != shareSuccessInterFace) {
                            shareSuccessInterFace.fail(t);
                        }

                        //学习计划打卡_分享
                        JSONObject learnSignBean = new CommonLearnSignBean.Builder()
                                .action("打卡_分享")
                                .fromType("LearnSignMissionUtil")
                                .extra("missionShareSuccess fail--> " + t.getMessage())
                                .build();
                        Tracker.App.learnSignTracker(learnSignBean);
                    }
                });
    }


    /**
     * Callbacks arrive as ackShareSuccess, then missionComplete, or fail wherever the chain stops.
     * No scheduler is set in missionShareSuccess, so they run on the thread the LearnModel
     * observables emit on.
     */
    public interface IMissionShareSuccessInterface {
        void ackShareSuccess(LearnShareSuccessResponse shareSuccessRes);

        void missionComplete(MissionCompleteInfoBean completeInfoBean);

        void fail(Throwable t);
    }


    /**
     * Empty implementations, so a caller can override only the callbacks it needs.
     */
    public static class SimpleMissionShareListener implements IMissionShareSuccessInterface {

        @Override
        public void ackShareSuccess(LearnShareSuccessResponse shareSuccessRes) {

        }

        @Override
        public void missionComplete(MissionCompleteInfoBean completeInfoBean) {

        }

        @Override
        public void fail(Throwable t) {

        }
    }
}
