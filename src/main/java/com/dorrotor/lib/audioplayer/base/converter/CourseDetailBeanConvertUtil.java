/*
 * Maps several response beans onto a new CourseDetailBean. Each method sets a fixed biz type and
 * course symbol, then copies ids, cover, end flag, periods and a subscriber text. The childcare,
 * radio and weekbook conversions use biz type 5, column goods uses 1, and follow-read uses 10.
 * Each method needs a non-null input, and fields it does not set keep the CourseDetailBean
 * defaults.
 */
package com.dorrotor.lib.audioplayer.base.converter;

import com.dorrotor.base_lib.bean.ColumnGoodsRelationBean;
import com.dorrotor.base_lib.net.res.FollowReadPoetryDetailRes;
import com.dorrotor.base_lib.net.res.freecourse.ChildcareNodeDetailBean;
import com.dorrotor.base_lib.net.res.freecourse.WeekBookNodeDetailBean;
import com.dorrotor.lib.base.component.bean.CourseDetailBean;

public class CourseDetailBeanConvertUtil {

    //--------------   育儿    ---------------
    public static CourseDetailBean convertChildcare2Course(ChildcareNodeDetailBean childcareNodeDetailBean) {
        CourseDetailBean courseDetailBean = new CourseDetailBean();
        // The course id becomes the bean id and the relation id becomes the sub-item id. The
        // weekbook and follow-read converters pair them the same way.
        courseDetailBean.setId(childcareNodeDetailBean.getCourseId());
        courseDetailBean.setSubItemId(childcareNodeDetailBean.getRelaId());
        courseDetailBean.setTopicId(childcareNodeDetailBean.getTopicId());
        courseDetailBean.setCourseBizType(5);
        courseDetailBean.setCourseSymbol("childcare");

        courseDetailBean.setDetailId(childcareNodeDetailBean.getDetailId());
        courseDetailBean.setSourceId(childcareNodeDetailBean.getSourceId());
        courseDetailBean.setFrontCover(childcareNodeDetailBean.getFrontCover());
        courseDetailBean.setIsEnd(childcareNodeDetailBean.getIsEnd());
        courseDetailBean.setPeriods(childcareNodeDetailBean.getPeriods());
        courseDetailBean.setSubscribersStr(childcareNodeDetailBean.getSubscribersStr());

        return courseDetailBean;
    }

    //--------------   育儿    ---------------


    //--------------   妈妈电台    ---------------
    public static CourseDetailBean convertNicoRadio2Course(ChildcareNodeDetailBean childcareNodeDetailBean) {
        // Copies the same fields as convertChildcare2Course from the same input type. Only the
        // course symbol differs, so the two results are told apart by symbol, not by biz type.
        CourseDetailBean courseDetailBean = new CourseDetailBean();
        courseDetailBean.setId(childcareNodeDetailBean.getCourseId());
        courseDetailBean.setSubItemId(childcareNodeDetailBean.getRelaId());
        courseDetailBean.setTopicId(childcareNodeDetailBean.getTopicId());
        courseDetailBean.setCourseBizType(5);
        courseDetailBean.setCourseSymbol("mom_radio_station");

        courseDetailBean.setDetailId(childcareNodeDetailBean.getDetailId());
        courseDetailBean.setSourceId(childcareNodeDetailBean.getSourceId());
        courseDetailBean.setFrontCover(childcareNodeDetailBean.getFrontCover());
        courseDetailBean.setIsEnd(childcareNodeDetailBean.getIsEnd());
        courseDetailBean.setPeriods(childcareNodeDetailBean.getPeriods());
        courseDetailBean.setSubscribersStr(childcareNodeDetailBean.getSubscribersStr());

        return courseDetailBean;
    }
    //--------------   妈妈电台    ---------------


    //--------------   每周一读（周刊）    ---------------

    public static CourseDetailBean convertWeekbook2Course(WeekBookNodeDetailBean weekBookNodeDetailBean) {
        // The subscriber text comes from getCourseSubscribers. This is the only converter that
        // also copies the course cover and title.
        CourseDetailBean courseDetailBean = new CourseDetailBean();
        courseDetailBean.setId(weekBookNodeDetailBean.getCourseId());
        courseDetailBean.setSubItemId(weekBookNodeDetailBean.getRelaId());
        courseDetailBean.setTopicId(weekBookNodeDetailBean.getTopicId());
        courseDetailBean.setCourseBizType(5);
        courseDetailBean.setCourseSymbol("weekBook");

        courseDetailBean.setDetailId(weekBookNodeDetailBean.getDetailId());
        courseDetailBean.setSourceId(weekBookNodeDetailBean.getSourceId());
        courseDetailBean.setFrontCover(weekBookNodeDetailBean.getFrontCover());
        courseDetailBean.setIsEnd(weekBookNodeDetailBean.getIsEnd());
        courseDetailBean.setPeriods(weekBookNodeDetailBean.getPeriods());
        courseDetailBean.setSubscribersStr(weekBookNodeDetailBean.getCourseSubscribers());

        courseDetailBean.setCourseFrontCover(weekBookNodeDetailBean.getCourseFrontCover());
        courseDetailBean.setCourseTitle(weekBookNodeDetailBean.getCourseTitle());

        return courseDetailBean;
    }
    //--------------   每周一读（周刊）    ---------------


    //--------------  专栏商品  ---------------
    public static CourseDetailBean convertColumnGoodsRelation2Course(ColumnGoodsRelationBean columnGoodsRelationBean) {
        CourseDetailBean courseDetailBean = new CourseDetailBean();
        // Here the goods id is the bean id, and the relation row's own id becomes the sub-item id.
        courseDetailBean.setId(columnGoodsRelationBean.getGoodsId());
        courseDetailBean.setSubItemId(columnGoodsRelationBean.getId());
        courseDetailBean.setTopicId(columnGoodsRelationBean.getTopicId());
        courseDetailBean.setCourseBizType(1);
        courseDetailBean.setCourseSymbol("knowledge");

        courseDetailBean.setDetailId(columnGoodsRelationBean.getDetailId());
        // The source id is narrowed with intValue, so it must be non-null, or unboxing throws
        // NullPointerException.
        courseDetailBean.setSourceId(columnGoodsRelationBean.getSourceId().intValue());
        courseDetailBean.setFrontCover(columnGoodsRelationBean.getFrontCover());
        courseDetailBean.setIsEnd(columnGoodsRelationBean.getIsEnd());
        courseDetailBean.setPeriods(columnGoodsRelationBean.getPeriods());
        // Only this converter copies the purchase flag.
        courseDetailBean.setBuy(columnGoodsRelationBean.isBuy());
        courseDetailBean.setSubscribersStr(columnGoodsRelationBean.getSubscribersStr());

        return courseDetailBean;
    }
    //--------------  专栏商品  ---------------


    //--------------   跟读    ---------------
    public static CourseDetailBean convertFollowRead2Course(FollowReadPoetryDetailRes followReadPoetryDetailRes) {
        CourseDetailBean courseDetailBean = new CourseDetailBean();
        courseDetailBean.setId(followReadPoetryDetailRes.getCourseId());
        courseDetailBean.setSubItemId(followReadPoetryDetailRes.getRelaId());
        courseDetailBean.setTopicId(followReadPoetryDetailRes.getTopicId());
        courseDetailBean.setCourseBizType(10);
        courseDetailBean.setCourseSymbol("followRead");

        courseDetailBean.setDetailId(followReadPoetryDetailRes.getDetailId());
        courseDetailBean.setSourceId(followReadPoetryDetailRes.getSourceId());
        courseDetailBean.setFrontCover(followReadPoetryDetailRes.getFrontCover());
        courseDetailBean.setIsEnd(followReadPoetryDetailRes.getIsEnd());
        // Periods are taken from the update count.
        courseDetailBean.setPeriods(followReadPoetryDetailRes.getUpdateNum());
        // The subscriber text is built from the buy count plus a fixed suffix; for example, 120
        // gives "120人订阅".
        courseDetailBean.setSubscribersStr(followReadPoetryDetailRes.getBuyNum() + "人订阅");

        return courseDetailBean;
    }
    //--------------   跟读    ---------------

}
