/*
 * Keeps the logged-in user's distribution detail in a process-wide singleton and refreshes it from
 * the server. A refresh happens when nothing is cached, when the data is older than VALID_TIME, or
 * right away on account change or a login status event. Each request takes a new sequence number,
 * and callbacks from any earlier request are dropped, so only the latest response can change the
 * cache. A logged-out user clears the cache without a network call.
 */
package com.dorrotor.base_lib.global;

import android.content.Context;

import com.dorrotor.base_lib.constant.NgmmConstant;
import com.dorrotor.base_lib.event.EventBusX;
import com.dorrotor.base_lib.event.status.LoginStatusEvent;
import com.dorrotor.base_lib.model.DistributionModel;
import com.dorrotor.base_lib.net.res.distribution.DistributionUserDetailRes;
import com.dorrotor.base_lib.net.res.distribution.DistributionUserDetailResponse;
import com.dorrotor.base_lib.tracker.sensordata.SensorsDataMgr;
import com.dorrotor.base_lib.utils.JSONUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 管理分销相关的数据
 */
public class DistributionManager {
    private static final String LOG_TAG = "DistributionManager";

    //分销最近一次请求服务器的时间
    private long mLastUpdateTime = 0;

    //分销最近一次请求的缓存数据
    private DistributionUserDetailRes mDistributionUserDetailRes;

    //分销是否在更新中
    private boolean mUpdating = false;

    // Sequence of the latest request; responses from earlier requests are ignored.
    private int mRequestSeq = 0;

    //生效时间4小时
    private static final long VALID_TIME = 4 * 60 * 60 * 1000l;

    private static DistributionManager sInstance;
    private Context mContext;

    private DistributionManager(Context context) {
        // Keeps only the application context, so the singleton does not hold the context it was
        // given.
        mContext = context.getApplicationContext();
        // Registers for event bus delivery, so that login status events reach
        // inLogStateChangeEvent.
        EventBusX.register(this);
    }

    /**
     * The context matters only on the first call, when the instance is created; later calls ignore
     * it.
     */
    public static DistributionManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DistributionManager.class) {
                if (sInstance == null) {
                    sInstance = new DistributionManager(context);
                }
            }
        }

        return sInstance;
    }

    /**
     * 初始化
     */
    public void initData() {
        // Does nothing if data is cached or a request is already in flight.
        if (mDistributionUserDetailRes == null && !mUpdating) {
            updateDataFromServer();
        }
    }

    /**
     * 判断是不是分销员
     */
    public boolean isJoin() {
        // Reads the cache before checkUpdate runs, so a refresh started here only affects later
        // calls.
        boolean isJoin = mDistributionUserDetailRes != null;
        checkUpdate();
        return isJoin;
    }

    /**
     * 获取分销用户 ID
     */
    public long getUserId() {
        // Returns -1 when no distribution detail is cached.
        return mDistributionUserDetailRes != null ? mDistributionUserDetailRes.getUserId() : -1;
    }

    /**
     * 检查是不是需要更新 分销数据
     */
    private void checkUpdate() {
        checkUpdate(false);
    }

    private void checkUpdate(boolean forceUpdate) {
        long curTime = System.currentTimeMillis();

        // A forced update ignores mUpdating and the age of the data. Any older request still in
        // flight is later dropped by the sequence check.
        if (forceUpdate) {
            updateDataFromServer();
        } else {
            //大于 4小时 重新更新数据
            if (curTime - mLastUpdateTime >= VALID_TIME && !mUpdating) {
                updateDataFromServer();
            }
        }
    }

    /**
     * 账号切换
     */
    public void onAccountChange() {
        checkUpdate(true);
    }

    /**
     * 从 Server 拉取数据
     */
    private void updateDataFromServer() {
        // The number goes up before the login check, so logging out also cancels an earlier
        // request. For example, request 1 is in flight, a logout makes the number 2 and clears the
        // cache, and the late response 1 is ignored.
        final int requestSeq = ++mRequestSeq;
        //没有登录 不拉去接口
        if (!LoginUtils.isLogin()) {
            mDistributionUserDetailRes = null;
            mUpdating = false;
            return;
        }

        mUpdating = true;

        //开始拉取分销数据
        DistributionModel.userDetail2()
                .subscribe(new Consumer<DistributionUserDetailResponse>() {
                    @Override
                    public void accept(DistributionUserDetailResponse response) throws Exception {
                        // Ignores this response if a newer request has started since.
                        if (requestSeq != mRequestSeq) {
                            return;
                        }
                        mUpdating = false;

                        long curTime = System.currentTimeMillis();
                        // The time is stored even when the response has no data. A user who is not
                        // a distributor is therefore not asked for again until VALID_TIME has
                        // passed.
                        mLastUpdateTime = curTime;

                        if (response == null || response.getCode() != NgmmConstant.NET_SUCCESS_CODE || response.getData() == null) {
                            mDistributionUserDetailRes = null;
                            NLog.info(LOG_TAG, " 获取用户在分销中的信息 --> null ");
                            return;
                        }

                        mDistributionUserDetailRes = response.getData();

                        //如果不为 null,给 神策进行信息采集
                        updateRoleNameOnSensorData(mDistributionUserDetailRes.getRoleName());

                        NLog.info(LOG_TAG, " 获取用户在分销中的信息 --> " + JSONUtils.toJSONString(mDistributionUserDetailRes));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (requestSeq != mRequestSeq) {
                            return;
                        }
                        // The error path leaves mLastUpdateTime unchanged, so the next isJoin
                        // check starts another request.
                        mDistributionUserDetailRes = null;
                        mUpdating = false;

                        NLog.info(LOG_TAG, " 获取用户在分销中的信息失败 --> " + throwable.getMessage());
                    }
                });
    }

    private void updateRoleNameOnSensorData(String roleName) {
        SensorsDataMgr.getInstance().registerDistRoleName(roleName);
    }

    /**
     * 监听全局登录/登出事件
     *
     * @param event 登录状态变更事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void inLogStateChangeEvent(LoginStatusEvent event) {
        // Delivered on the main thread. Both login and logout force a refresh, and a logout ends
        // up clearing the cache.
        checkUpdate(true);
    }
}
