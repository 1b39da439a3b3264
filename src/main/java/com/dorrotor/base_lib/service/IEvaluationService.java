/*
 * Declares evaluation operations offered through ARouter. It has a start check whose outcome
 * arrives through CheckCallback, an RxJava stream of EvaStartCheckBean, a test that says whether
 * the new-user dialog is needed, and two dialog calls. popEvaMainDialog takes an
 * EvaStartCheckBean, the same type that getValidEvaBeanObservable emits.
 */
package com.dorrotor.base_lib.service;

import android.app.Activity;
import android.content.DialogInterface;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dorrotor.base_lib.net.evaluation.EvaStartCheckBean;

import io.reactivex.Observable;

public interface IEvaluationService extends IProvider {
    // 需要继续之前的评测
    int TYPE_RECHECK_EVALUATION_GUIDE = -1;
    // 什么都不需要做
    int TYPE_DO_NOTHING = 1;
    // 跳过评测
    int TYPE_EVA_SKIP_EVALUATE = 2;

    /**
     * Passed to evaStartCheck, which hands its outcome to callback as one boolean.
     */
    public interface CheckCallback {
        void callback(boolean hasValidEva);
    }

    public void evaStartCheck(Activity activity, CheckCallback callback);

    public Observable<EvaStartCheckBean> getValidEvaBeanObservable();
    /**
     * 检查是否需要弹出评测弹窗
     * @return
     */
    public boolean isNeedPopEvaNewUserDialog(boolean isPay, String courseTitle);

    /**
     * 弹出评测弹窗
     * @param activity
     * @param dismissListener
     */
    public void popEvaNewUserDialog(Activity activity, DialogInterface.OnDismissListener dismissListener);

    /**
     * 首页弹出评测弹窗
     * @param activity
     * @param isCourseDetail 是否是课程详情页
     */
    public void popEvaMainDialog(Activity activity, EvaStartCheckBean startCheckBean, boolean isCourseDetail);

}
