/*
 * Maps three kinds of course beans to an int free-try code, clears trial tags from beans, and
 * tests a code for access. Callers get a code from one of the getCourseFreeTryType overloads and
 * pass it to checkCourseFreeTryType. A null bean, or a bean that has none of the checked flags
 * set, yields COURSE_FREE_TRY_TYPE_DEFAULT_ERROR, which that check treats as no access.
 */
package com.dorrotor.base_lib.common.freetry;

import android.text.TextUtils;

import com.dorrotor.base_lib.bean.ColumnGoodsRelationBean;
import com.dorrotor.base_lib.bean.KnowledgeConciseBean;
import com.dorrotor.base_lib.net.feedstream.check.FeedSourceCheckBean;
import com.dorrotor.base_lib.net.res.ReadcategoryListBean;
import com.dorrotor.base_lib.utils.CollectionUtils;

import java.util.ArrayList;

public class CourseFreeTryInfoHelper {

    public static final int COURSE_FREE_TRY_TYPE_DEFAULT_ERROR = -101;
    public static final int COURSE_FREE_TRY_TYPE_AUDITION = 101;
    public static final int COURSE_FREE_TRY_TYPE_HAS_BUY = 102;

    public static int getCourseFreeTryType(KnowledgeConciseBean bean) {
        if (bean == null) {
            return COURSE_FREE_TRY_TYPE_DEFAULT_ERROR;
        }

        if (bean.isTryFlag()) {
            return COURSE_FREE_TRY_TYPE_AUDITION;
        }

        return COURSE_FREE_TRY_TYPE_DEFAULT_ERROR;
    }

    public static int getCourseFreeTryType(ReadcategoryListBean bean) {
        if (bean == null) {
            return COURSE_FREE_TRY_TYPE_DEFAULT_ERROR;
        }

        if (bean.isPlayFree()) {
            return COURSE_FREE_TRY_TYPE_AUDITION;
        }

        return COURSE_FREE_TRY_TYPE_DEFAULT_ERROR;
    }

    /**
     * Purchase is checked before the try flag, so a bean that is both bought and flagged for trial
     * yields COURSE_FREE_TRY_TYPE_HAS_BUY and never AUDITION.
     */
    public static int getCourseFreeTryType(FeedSourceCheckBean bean) {
        if (bean == null) {
            return COURSE_FREE_TRY_TYPE_DEFAULT_ERROR;
        }

        if (bean.isBuy()) {
            return COURSE_FREE_TRY_TYPE_HAS_BUY;
        }

        if (bean.isTryFlag()) {
            return COURSE_FREE_TRY_TYPE_AUDITION;
        }

        return COURSE_FREE_TRY_TYPE_DEFAULT_ERROR;
    }

    /**
     * 过滤列表 tag 标签
     */
    public static void filterFreeTryTag(ArrayList<KnowledgeConciseBean> conciseList) {
        // The loop runs only when CollectionUtils.size reports a positive size. Tags are cleared
        // in place on the list's own beans. A tag is blanked when it contains either of the two
        // trial keywords anywhere in the string, and every other tag is kept as it is.
        if (CollectionUtils.size(conciseList) > 0) {
            for (KnowledgeConciseBean item : conciseList) {
                if (!TextUtils.isEmpty(item.getTag())
                    && (item.getTag().contains("试听") || item.getTag().contains("试看"))) {
                    item.setTag("");
                }
            }
        }
    }

    /**
     * Applies the same rule as the list overload to a single bean, and ignores a null bean.
     */
    public static void filterFreeTryTag(ColumnGoodsRelationBean conciseBean) {
        if (conciseBean != null && !TextUtils.isEmpty(conciseBean.getTag())
            && (conciseBean.getTag().contains("试听") || conciseBean.getTag().contains("试看"))) {
            conciseBean.setTag("");
        }
    }

    /**
     * Returns true only for AUDITION (101) or HAS_BUY (102); DEFAULT_ERROR (-101) and any other
     * int give false.
     */
    public static boolean checkCourseFreeTryType(int freeTryType) {
        if (freeTryType == COURSE_FREE_TRY_TYPE_AUDITION || freeTryType == COURSE_FREE_TRY_TYPE_HAS_BUY) {
            return true;
        }

        return false;
    }
}
