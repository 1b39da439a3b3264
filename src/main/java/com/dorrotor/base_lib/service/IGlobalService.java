/*
 * Declares account-level hooks and queries shared through ARouter; the group-buy new-user flag
 * arrives as an RxJava Observable.
 */
package com.dorrotor.base_lib.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import io.reactivex.Observable;

public interface IGlobalService extends IProvider {
    void accountChange();

    void initData();

    boolean isJoinDistribution();

    long getUserId();

    Observable<Boolean> isMallGroupBuyNewUser();
}
