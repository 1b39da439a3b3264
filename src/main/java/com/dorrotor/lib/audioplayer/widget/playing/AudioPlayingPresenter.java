/*
 * Implements the playing-screen presenter. loadAudioCourse picks one of four backend requests by
 * the bean's type flags and maps each response to a CourseDetailBean. It delivers the result only
 * if that bean is still the latest request, and it skips a bean equal to the one already loaded.
 * loadAudioPlayingBanner fetches the banner for a fixed position. It shows the banner only if the
 * banner's time window, image and course black or white lists pass isImageValid; otherwise it
 * sends null.
 */
package com.dorrotor.lib.audioplayer.widget.playing;

import android.text.TextUtils;

import com.dorrotor.base_lib.bean.ColumnGoodsRelationBean;
import com.dorrotor.base_lib.common.freetry.CourseFreeTryInfoHelper;
import com.dorrotor.base_lib.model.CouponModel;
import com.dorrotor.base_lib.model.FollowReadModel;
import com.dorrotor.base_lib.model.FreeCourseModel;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.ColumnGoodsRelationReq;
import com.dorrotor.base_lib.net.res.FollowReadPoetryDetailRes;
import com.dorrotor.base_lib.net.res.banner.AudioPlayBannerBean;
import com.dorrotor.base_lib.net.res.banner.BannerBean;
import com.dorrotor.base_lib.net.res.freecourse.ChildcareNodeDetailBean;
import com.dorrotor.base_lib.net.res.freecourse.WeekBookNodeDetailBean;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.lib.audioplayer.base.converter.CourseDetailBeanConvertUtil;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.dorrotor.lib.base.component.bean.CourseDetailBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class AudioPlayingPresenter implements AudioPlayingContract.Presenter {

    /**
     * Public, so it can be replaced or set to null. Every callback checks it for null before use.
     */
    public AudioPlayingContract.View view;

    /**
     * 当前音频的详情，一音频加载之后，不再加载
     */
    private AudioBean currentAudioBean;

    /**
     * 最近一次请求加载的音频，只有它的结果会更新界面
     */
    private AudioBean loadingAudioBean;

    public AudioPlayingPresenter(AudioPlayingContract.View view) {
        this.view = view;
    }

    @Override
    public void loadAudioCourse(AudioBean audioBean) {
        // A null bean, or one equal by equals to the last successfully loaded bean, causes no
        // request.
        if(audioBean == null) {
            return;
        } else if(null != currentAudioBean && currentAudioBean.equals(audioBean)) {
            return;
        }
        Observable observable = null;
        // The flags are checked in order and the first one that matches wins. A bean that matches
        // none of them leaves observable null and returns below without touching loadingAudioBean.
        if (audioBean.isChildCare()) {
            observable = FreeCourseModel.getChildcareNodeDetail(audioBean.getRelationId(), audioBean.getSourceId())
                    .map(new Function<ChildcareNodeDetailBean, CourseDetailBean>() {
                        @Override
                        public CourseDetailBean apply(ChildcareNodeDetailBean detailBean) throws Exception {
                            return CourseDetailBeanConvertUtil.convertChildcare2Course(detailBean);
                        }
                    });
        } else if (audioBean.isWeekbook()) {
            observable = FreeCourseModel.getWeekBookNodeDetail(audioBean.getRelationId(), audioBean.getCategoryId())
                    .map(new Function<WeekBookNodeDetailBean, CourseDetailBean>() {
                        @Override
                        public CourseDetailBean apply(WeekBookNodeDetailBean detailBean)
                                throws Exception {
                            return CourseDetailBeanConvertUtil.convertWeekbook2Course(detailBean);
                        }
                    });
        } else if(audioBean.isKnowledge()) {
            ColumnGoodsRelationReq req = new ColumnGoodsRelationReq();
            req.setGoodsId(audioBean.getCourseId());
            req.setRelationId(audioBean.getRelationId());
            req.setUserId(LoginUtils.getUserId());

            observable = ServiceFactory.getServiceFactory().getKnowledgeService().getCommodityRelation(req)
                    .compose(RxHelper.handleResult())
                    .map(new Function<ColumnGoodsRelationBean, CourseDetailBean>() {
                        @Override
                        public CourseDetailBean apply(ColumnGoodsRelationBean relationBean) throws Exception {
                            //校验是否为试听
                            CourseFreeTryInfoHelper.filterFreeTryTag(relationBean);
                            return CourseDetailBeanConvertUtil.convertColumnGoodsRelation2Course(relationBean);
                        }
                    });
        } else if(audioBean.isFolowRead()) {
            observable = FollowReadModel.newInstance().getFollowReadPoetryDetail(audioBean.getRelationId(), audioBean.getCourseId(), audioBean.getCategoryId(), "followRead").map(new Function<FollowReadPoetryDetailRes, CourseDetailBean>() {
                @Override
                public CourseDetailBean apply(FollowReadPoetryDetailRes res) throws Exception {
                    return CourseDetailBeanConvertUtil.convertFollowRead2Course(res);
                }
            });
        }

        if(observable == null) {
            return;
        }

        // Set just before subscribing, so a newer call replaces it. Example: A is requested, then
        // B. If A's result arrives late, it fails the reference check in onNext and is dropped.
        loadingAudioBean = audioBean;
        observable.subscribe(new Observer<CourseDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CourseDetailBean bean) {
                if (loadingAudioBean != audioBean) {
                    return;
                }
                if (view != null) {
                    view.updateCourseDetail(bean);
                }
                // Recorded only after a result has been delivered. A failed or superseded load
                // leaves it unchanged, so the same bean can be requested again.
                currentAudioBean = audioBean;
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only tracked and logged. The view gets no callback, so it keeps
                // whatever detail it showed before.
                if (e != null) {
                    Tracker.Content.audioPlayTrack(null , null, "loadAudioCourse():" + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void loadAudioPlayingBanner(AudioBean audioBean) {
        // Unlike loadAudioCourse, there is no latest-request check here, so results from
        // overlapping calls all reach the view.
        CouponModel.getBanner("AUDIO_PLAY_BANNER")
            .subscribe(new Consumer<BannerBean>() {
                @Override
                public void accept(BannerBean res) throws Exception {
                    AudioPlayBannerBean.ImageBean imageBean = AudioPlayBannerBean.getBannerImage(res);
                    boolean isShow = isImageValid(audioBean, imageBean);
                    if(view != null) {
                        // null tells the view not to show a banner, whether the image is missing,
                        // out of its time window or excluded by the lists.
                        view.showBanner(isShow? imageBean : null);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                    if(view != null) {
                        view.showBanner(null);
                    }
                }
            });
    }

    private boolean isImageValid(AudioBean audioBean, AudioPlayBannerBean.ImageBean imageBean) {
        if(imageBean == null){
            return false;
        }

        long nowTime = System.currentTimeMillis();

        // Start and end are compared with System.currentTimeMillis. Both bounds are exclusive, so
        // a time equal to either one hides the banner.
        if(nowTime > imageBean.getStartTime() && nowTime < imageBean.getEndTime()) {
            //是否有banner图片
            if (TextUtils.isEmpty(imageBean.getImage())) {
                return false;
            }

            //是否在黑白名单内
            if (imageBean.getRang() == 2) {
                //黑名单排除
                String courseId = String.valueOf(audioBean.getCourseId());

                boolean cantPlayEducation = contain(courseId, imageBean.getBlackEducation())
                        && !audioBean.isKnowledge();
                boolean cantPlayKnowledge = contain(courseId, imageBean.getBlackKnowledge())
                        && audioBean.isKnowledge();
                return !cantPlayEducation && !cantPlayKnowledge;
            } else if (imageBean.getRang() == 3) {
                //白名单范围
                String courseId = String.valueOf(audioBean.getCourseId());

                boolean canPlayEducation = contain(courseId, imageBean.getWhiteEducation())
                        && !audioBean.isKnowledge();
                boolean canPlayKnowledge = contain(courseId, imageBean.getWhiteKnowledge())
                        && audioBean.isKnowledge();
                return canPlayEducation || canPlayKnowledge;
            } else {
                return true;
            }
        } else {
            return false;
        }

    }


    /**
     * Splits the list on commas and matches each item exactly, without trimming. For "5, 12", the
     * item " 12" does not equal "12". An empty or null list, or any exception, returns false.
     */
    public static boolean contain(String str, String strs) {
        try {
            if (TextUtils.isEmpty(strs)) {
                return false;
            }
            String[] temp = strs.split(",");
            for (String s : temp) {
                if (s.equals(str)) {
                    return true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;

    }
}
