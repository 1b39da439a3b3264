/*
 * Lazily created singleton that fetches course categories and the paged courses of one category
 * from the education service, each unwrapped by RxHelper.handleResult.
 */
package com.dorrotor.base_lib.model;

import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.base.BaseListResponse;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.CollegeCategoryCourseListReq;
import com.dorrotor.base_lib.net.req.CollegeCategoryListReq;
import com.dorrotor.base_lib.net.res.CollegeCategoryCourseListRes;
import com.dorrotor.base_lib.net.res.CollegeCategoryListRes;

import io.reactivex.Observable;

import java.util.ArrayList;

public class CollegeCategoryModel {
    private static CollegeCategoryModel collegeCategoryModel;

    private CollegeCategoryModel() {
    }

    /**
     * The inner null check repeats the outer one so that only the first thread to take the lock
     * creates the instance.
     */
    public static CollegeCategoryModel newInstance() {
        if (collegeCategoryModel == null) {
            synchronized (MathModel.class) {
                if (collegeCategoryModel == null) {
                    collegeCategoryModel = new CollegeCategoryModel();
                }
            }
        }
        return collegeCategoryModel;
    }

    /**
     * 获取大课堂课程分类列表，获取数据
     */
    public Observable<ArrayList<CollegeCategoryListRes>> getCollegeCategoryList(){
        // The request is built with no arguments; nothing here narrows the category list.
        CollegeCategoryListReq req = new CollegeCategoryListReq();
        return ServiceFactory.getServiceFactory().getEducationService()
                .getCollegeCategoryList(req)
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取大课堂课程分类下的课程列表，获取数据
     */
    public Observable<BaseListResponse<CollegeCategoryCourseListRes>> getCollegeCategoryCourseList(int pageNum, int pageSize, long classifyLabelId){
        // pageNum, pageSize and classifyLabelId go into one request unchanged; no range check is
        // made here, so paging limits are whatever the server applies.
        CollegeCategoryCourseListReq req = new CollegeCategoryCourseListReq(pageNum, pageSize, classifyLabelId);
        return ServiceFactory.getServiceFactory().getEducationService()
                .getCollegeCategoryCourseList(req)
                .compose(RxHelper.handleResult());
    }

}
