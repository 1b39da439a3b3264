/*
 * Keeps a shared cache of group-buy users built from the rolling barrage response of CouponModel
 * and hands it out either directly or through an Observable. Creating the instance starts a fetch
 * that fills the cache in the background; getGroupBuyUserBeanListObservable then serves the cached
 * list, shuffled, when it has entries, and otherwise fetches again, refills the cache and emits
 * it. Both paths turn each RollingBarrageRes into a GroupBuyUserBean by copying avatar, username
 * and time. The cache is one list object that is cleared, refilled and shuffled in place, so every
 * holder of it sees the same instance change.
 */
package com.dorrotor.base_lib.micropage.groupbuy;

import com.dorrotor.base_lib.model.CouponModel;
import com.dorrotor.base_lib.net.res.RollingBarrageRes;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MicroPageGroupBuyDataManager {

    private static MicroPageGroupBuyDataManager sInstance;

    /**
     * Always the same list object; it is only cleared, refilled and shuffled, never reassigned, so
     * references handed out stay pointed at it but see its contents change.
     */
    private List<GroupBuyUserBean> mGroupBuyUserBeanList = new ArrayList<>();

    private MicroPageGroupBuyDataManager() {
        // The prefetch starts here, so the first getInstance call already triggers a network
        // request; until it succeeds the list is empty.
        obtainData();
    }

    public static MicroPageGroupBuyDataManager getInstance() {
        if (null == sInstance) {
            synchronized (MicroPageGroupBuyDataManager.class) {
                sInstance = new MicroPageGroupBuyDataManager();
            }
        }
        return sInstance;
    }

    public List<GroupBuyUserBean> getGroupBuyUserBeanList() {
        // Returns the live cache, not a copy; it may still be empty if the prefetch has not
        // finished or has failed.
        return mGroupBuyUserBeanList;
    }

    public Observable<List<GroupBuyUserBean>> getGroupBuyUserBeanListObservable() {
        return Observable.create(new ObservableOnSubscribe<List<GroupBuyUserBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GroupBuyUserBean>> emitter) throws Exception {
                if (mGroupBuyUserBeanList.size() > 0) {
                    // Shuffles the shared list in place, so each subscription shows users in a new
                    // order and also reorders what getGroupBuyUserBeanList returns.
                    Collections.shuffle(mGroupBuyUserBeanList);
                    emitter.onNext(mGroupBuyUserBeanList);
                } else {
                    CouponModel.newInstance()
                            .rollingBarrage()
                            .map(new Function<List<RollingBarrageRes>, List<GroupBuyUserBean>>() {
                                @Override
                                public List<GroupBuyUserBean> apply(List<RollingBarrageRes> rollingBarrageResList) throws Exception {
                                    List<GroupBuyUserBean> groupBuyUserBeanList = new ArrayList<>();
                                    // A null or empty response maps to an empty list, which then
                                    // leaves the cache empty after the clear below.
                                    if (null != rollingBarrageResList && rollingBarrageResList.size() > 0) {
                                        for (RollingBarrageRes rollingBarrageRes : rollingBarrageResList) {
                                            GroupBuyUserBean groupBuyUserBean = new GroupBuyUserBean();
                                            groupBuyUserBean.avatar = rollingBarrageRes.getAvatar();
                                            groupBuyUserBean.username = rollingBarrageRes.getUsername();
                                            groupBuyUserBean.time = rollingBarrageRes.getTime();
                                            groupBuyUserBeanList.add(groupBuyUserBean);
                                        }
                                    }
                                    return groupBuyUserBeanList;
                                }
                            })
                            .subscribe(new Consumer<List<GroupBuyUserBean>>() {
                                @Override
                                public void accept(List<GroupBuyUserBean> groupBuyUserBeanList) throws Exception {
                                    // Clear then addAll keeps the same list object while swapping
                                    // its contents for the fresh result.
                                    mGroupBuyUserBeanList.clear();
                                    mGroupBuyUserBeanList.addAll(groupBuyUserBeanList);
                                    emitter.onNext(mGroupBuyUserBeanList);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // On a failed fetch the current cache, which was empty when
                                    // this branch was chosen, is still emitted so subscribers get
                                    // a value instead of an error.
                                    emitter.onNext(mGroupBuyUserBeanList);
                                }
                            });
                }
            }
        });
    }

    /**
     * Fetches the barrage list and replaces the cache contents on success; errors are swallowed,
     * leaving the cache as it was.
     */
    public void obtainData() {
        CouponModel.newInstance()
                .rollingBarrage()
                .map(new Function<List<RollingBarrageRes>, List<GroupBuyUserBean>>() {
                    @Override
                    public List<GroupBuyUserBean> apply(List<RollingBarrageRes> rollingBarrageResList) throws Exception {
                        List<GroupBuyUserBean> groupBuyUserBeanList = new ArrayList<>();
                        if (null != rollingBarrageResList && rollingBarrageResList.size() > 0) {
                            for (RollingBarrageRes rollingBarrageRes : rollingBarrageResList) {
                                GroupBuyUserBean groupBuyUserBean = new GroupBuyUserBean();
                                groupBuyUserBean.avatar = rollingBarrageRes.getAvatar();
                                groupBuyUserBean.username = rollingBarrageRes.getUsername();
                                groupBuyUserBean.time = rollingBarrageRes.getTime();
                                groupBuyUserBeanList.add(groupBuyUserBean);
                            }
                        }
                        return groupBuyUserBeanList;
                    }
                })
                .subscribe(new Consumer<List<GroupBuyUserBean>>() {
                    @Override
                    public void accept(List<GroupBuyUserBean> groupBuyUserBeanList) throws Exception {
                        mGroupBuyUserBeanList.clear();
                        mGroupBuyUserBeanList.addAll(groupBuyUserBeanList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
