/*
 * An ARouter-registered implementation of IGlobalService that delegates to the distribution,
 * exposure and user managers. init must run first, because the first
 * DistributionManager.getInstance call reads the stored context.
 */
package com.dorrotor.base_lib.global;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrotor.base_lib.service.IGlobalService;

import io.reactivex.Observable;

/**
 * 全局相关的服务
 */
@Route(path = "/base/globalservice")
public class GlobalServiceImpl implements IGlobalService {

    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * 管理基础数据
     */
    @Override
    public void initData() {
        // Starts loading distribution data, the exposure config and user data.
        DistributionManager.getInstance(mContext).initData();
        ExposureManager.getInstance().initData();

        NgmmUserManager.Companion.getSInstance().initData();
    }

    /**
     * 账号有变化，重新获取相关具体的接口
     */
    @Override
    public void accountChange() {
        // Forces a distribution refresh for the new account.
        DistributionManager.getInstance(mContext).onAccountChange();
    }

    @Override
    public Observable<Boolean> isMallGroupBuyNewUser() {
        return NgmmUserManager.Companion.getSInstance().obtainUserGroupBuy2NewState();
    }

    @Override
    public boolean isJoinDistribution() {
        // Answers from cached data and may start a background refresh when the data is stale.
        return DistributionManager.getInstance(mContext).isJoin();
    }

    @Override
    public long getUserId() {
        return DistributionManager.getInstance(mContext).getUserId();
    }
}
