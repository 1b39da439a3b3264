/*
 * Static helpers that build RxJava Observables for the audio player's network requests: user info,
 * topic detail and course detail. Nothing runs until a caller subscribes.
 * getCourseDetailBeanObservable picks a request by the AudioBean's source type. It then maps that
 * source's own response type into the shared CourseDetailBean, so callers handle one result type
 * whatever the source.
 */
package com.dorrotor.lib.audioplayer.widget.playing.audioplay2.model;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.bean.ColumnGoodsRelationBean;
import com.dorrotor.base_lib.bean.TopicDetailBean;
import com.dorrotor.base_lib.bean.UserInfo;
import com.dorrotor.base_lib.common.freetry.CourseFreeTryInfoHelper;
import com.dorrotor.base_lib.model.FollowReadModel;
import com.dorrotor.base_lib.model.FreeCourseModel;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.ColumnGoodsRelationReq;
import com.dorrotor.base_lib.net.req.TopicDetailReq;
import com.dorrotor.base_lib.net.req.UserInfoReq;
import com.dorrotor.base_lib.net.res.FollowReadPoetryDetailRes;
import com.dorrotor.base_lib.net.res.freecourse.ChildcareNodeDetailBean;
import com.dorrotor.base_lib.net.res.freecourse.WeekBookNodeDetailBean;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.lib.audioplayer.base.converter.CourseDetailBeanConvertUtil;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.dorrotor.lib.base.component.bean.CourseDetailBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class AudioPlayingModel {

    /**
     * isFollow only sets the request's follow flag; the service reply is composed through
     * RxHelper.handleResult so the stream emits UserInfo.
     */
    public static Observable<UserInfo> getuserInfo(boolean isFollow) {
        UserInfoReq req = new UserInfoReq();
        req.setNeedIsFollow(isFollow);
        return ServiceFactory.getServiceFactory().getUserService(BaseApplication.appContext)
                .userInfo_Ob(req).compose(RxHelper.<UserInfo>handleResult());
    }


    /**
     * Same request, service and handleResult pattern as getuserInfo, keyed by topicId.
     */
    public static Observable<TopicDetailBean> getTopicDetail(long topicId) {
        TopicDetailReq req = new TopicDetailReq();
        req.setTopicId(topicId);

        return ServiceFactory.getServiceFactory().getTopicService(BaseApplication.appContext).getTopicDetail_Ob(req).compose(RxHelper.<TopicDetailBean>handleResult());
    }



    /**
     * Tests the bean's type flags in a fixed order, and the first that is true picks the request.
     * A bean whose flags match none returns null, so callers must check before subscribing.
     */
    public static Observable<CourseDetailBean> getCourseDetailBeanObservable(AudioBean audioBean) {
        Observable<CourseDetailBean> observableDetail = null;
        // The childcare request takes relationId and sourceId; the converter turns each node
        // detail into a CourseDetailBean.
        if (audioBean.isChildCare()) {
            observableDetail = FreeCourseModel.getChildcareNodeDetail(audioBean.getRelationId(), audioBean.getSourceId()).map(new Function<ChildcareNodeDetailBean, CourseDetailBean>() {
                @Override
                public CourseDetailBean apply(ChildcareNodeDetailBean childcareNodeDetailBean) throws Exception {
                    return CourseDetailBeanConvertUtil.convertChildcare2Course(childcareNodeDetailBean);
                }
            });
        } else if (audioBean.isWeekbook()) {
            // The weekbook request takes relationId and categoryId rather than sourceId.
            observableDetail = FreeCourseModel.getWeekBookNodeDetail(audioBean.getRelationId(), audioBean.getCategoryId()).map(new Function<WeekBookNodeDetailBean, CourseDetailBean>() {
                @Override
                public CourseDetailBean apply(WeekBookNodeDetailBean childcareNodeDetailBean) throws Exception {
                    return CourseDetailBeanConvertUtil.convertWeekbook2Course(childcareNodeDetailBean);
                }
            });
        } else if (audioBean.isKnowledge()) {
            // The knowledge request is built here: courseId goes in as the goods id, along with
            // relationId and the logged-in user's id from LoginUtils.
            ColumnGoodsRelationReq columnGoodsRelationReq = new ColumnGoodsRelationReq();
            columnGoodsRelationReq.setGoodsId(audioBean.getCourseId());
            columnGoodsRelationReq.setRelationId(audioBean.getRelationId());
            columnGoodsRelationReq.setUserId(LoginUtils.getUserId());
            observableDetail = ServiceFactory.getServiceFactory().getKnowledgeService().getCommodityRelation(columnGoodsRelationReq)
                    .compose(RxHelper.handleResult())
                    .map(new Function<ColumnGoodsRelationBean, CourseDetailBean>() {
                        @Override
                        public CourseDetailBean apply(ColumnGoodsRelationBean columnGoodsRelationBean) throws Exception {
                            // Runs on the response bean just before conversion, so any change it
                            // makes is carried into the converted CourseDetailBean.
                            CourseFreeTryInfoHelper.filterFreeTryTag(columnGoodsRelationBean);
                            return CourseDetailBeanConvertUtil.convertColumnGoodsRelation2Course(columnGoodsRelationBean);
                        }
                    });
        } else if (audioBean.isFolowRead()) {
            // The follow-read request passes relationId, courseId, categoryId and the fixed type
            // string "followRead".
            observableDetail = FollowReadModel.newInstance().getFollowReadPoetryDetail(audioBean.getRelationId(), audioBean.getCourseId(), audioBean.getCategoryId(), "followRead")
                    .map(new Function<FollowReadPoetryDetailRes, CourseDetailBean>() {
                        @Override
                        public CourseDetailBean apply(FollowReadPoetryDetailRes followReadPoetryDetailRes) throws Exception {
                            return CourseDetailBeanConvertUtil.convertFollowRead2Course(followReadPoetryDetailRes);
                        }
                    });
        } else if (audioBean.isNicoRadio()) {
            // Nico radio replies use the same ChildcareNodeDetailBean type as childcare but have
            // their own converter.
            observableDetail = FreeCourseModel.getNicoRadioNodeDetail(audioBean.getRelationId(), audioBean.getSourceId()).map(new Function<ChildcareNodeDetailBean, CourseDetailBean>() {
                @Override
                public CourseDetailBean apply(ChildcareNodeDetailBean childcareNodeDetailBean) throws Exception {
                    return CourseDetailBeanConvertUtil.convertNicoRadio2Course(childcareNodeDetailBean);
                }
            });
        }

        // Still null here if no type branch matched.
        return observableDetail;
    }
}
