package com.ralvavan.niangaomama.micropage.component.newhomeheader;

import android.text.TextUtils;

import com.dorrotor.base_lib.base.BabyAgeDescDataManager;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.base.rx.RxObserver;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.bean.CountNewMsgNumBean;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.myBean.BabyInfo;
import com.dorrotor.base_lib.net.req.BabyInfoReq;
import com.dorrotor.base_lib.net.req.base.VoidReq;
import com.dorrotor.base_lib.net.req.birthstatus.GetBabyAgeDescReq;
import com.dorrotor.base_lib.net.req.birthstatus.GetUserBabyInfoRes;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.ralvavan.niangaomama.micropage.MicroPageFragment;
import com.ralvavan.niangaomama.micropage.core.IMicroAsyncDataExecutor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Loads the new-message count and the current baby in parallel, then pushes both to the adapter
 * and the fragment.
 */
public class MicroHomeHeaderDataExecutor extends IMicroAsyncDataExecutor<MicroHomeHeaderAdapter> {

    private MicroPageFragment fragment;

    public MicroHomeHeaderDataExecutor(MicroPageFragment fragment, MicroHomeHeaderAdapter adapter) {
        super(adapter);
        this.fragment = fragment;
    }

    @Override
    public void exec() {
        NLog.info("MicroPageFragment", this.toString() + ",MicroHomeHeaderDataExecutor");
        // Without an adapter no request is made.
        if (adapter == null) {
            return;
        }
        homeHeaderInfoObservable().subscribe(new RxObserver<MicroHomeHeaderAdapter.ConvertMainHomeHeaderInfo>("homeHeaderInfo") {
            @Override
            public void start(Disposable d) {

            }

            @Override
            public void success(MicroHomeHeaderAdapter.ConvertMainHomeHeaderInfo result) {
                // Upstream errors already become an empty header info, so a failure arrives here
                // as count 0 with a null baby.
                notifyReceivedData(result.getMessageCount(), result.getBabyInfo());
            }

            @Override
            public void fail(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    private Observable<MicroHomeHeaderAdapter.ConvertMainHomeHeaderInfo> homeHeaderInfoObservable() {
        // zip waits for one item from each source. The count is comments plus notifications: 3
        // comments and 2 notices give 5.
        return Observable.zip(newMsgNumBeanObservable(),
                finalBabyInfoObservable(),
                (countNewMsgNumBean, babyInfo) -> {
                    MicroHomeHeaderAdapter.ConvertMainHomeHeaderInfo headerInfo = new MicroHomeHeaderAdapter.ConvertMainHomeHeaderInfo();
                    headerInfo.setBabyInfo(babyInfo);
                    headerInfo.setMessageCount(countNewMsgNumBean.getCommentNum() + countNewMsgNumBean.getNotifyNum());
                    return headerInfo;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturnItem(new MicroHomeHeaderAdapter.ConvertMainHomeHeaderInfo());
    }

    private Observable<CountNewMsgNumBean> newMsgNumBeanObservable() {
        // Guests skip the request and get a default bean.
        if (LoginUtils.isLogin()) {
            return ServiceFactory.getServiceFactory().getMessageService()
                    .getNewMessageNumOb(new VoidReq()).compose(RxHelper.handleResult())
                    .onErrorReturnItem(new CountNewMsgNumBean());
        }
        return Observable.just(new CountNewMsgNumBean());
    }

    private Observable<BabyInfo> finalBabyInfoObservable() {
        // Only a non-empty description overwrites ageDesc. For guests this changes the shared
        // BabyInfo instance in place. A null baby becomes an empty BabyInfo.
        return Observable.zip(babyInfoObservable(), babyAgeDescObservable(), (babyInfo, desc) -> {
            if (babyInfo != null) {
                if (!TextUtils.isEmpty(desc)) {
                    babyInfo.setAgeDesc(desc);
                }
            } else {
                return new BabyInfo();
            }
            return babyInfo;
        }).observeOn(AndroidSchedulers.mainThread())
                .onErrorReturnItem(new BabyInfo());
    }

    private Observable<BabyInfo> babyInfoObservable() {
        if (LoginUtils.isLogin()) {
            // Picks the entry whose id equals currentBabyId. An empty list, or no match, yields an
            // empty BabyInfo.
            return babyInfoListObservable().map(babyInfoList -> {
                if (babyInfoList == null || CollectionUtils.isEmpty(babyInfoList.getBabyList())) {
                    return new BabyInfo();
                }
                for (BabyInfo currentBabyInfo : babyInfoList.getBabyList()) {
                    if (currentBabyInfo.getBabyId() == babyInfoList.getCurrentBabyId()) {
                        return currentBabyInfo;
                    }
                }
                return new BabyInfo();
            }).onErrorReturnItem(new BabyInfo());
        }

        // The guest baby is read once, synchronously, from the shared application state.
        BabyInfo guestBaby = BaseApplication.getShareInfo().getBabyInfo().getValue();
        return Observable.just(guestBaby == null ? new BabyInfo() : guestBaby);
    }

    private Observable<GetUserBabyInfoRes> babyInfoListObservable() {
        return ServiceFactory.getServiceFactory().getKnowledgeService().getUserBabyInfo(new BabyInfoReq())
                .compose(RxHelper.handleResult())
                .onErrorReturnItem(new GetUserBabyInfoRes());
    }

    private Observable<String> babyAgeDescObservable() {
        BabyInfo guest = BaseApplication.getShareInfo().getBabyInfo().getValue();
        // A description is fetched only for a guest baby whose id is not -999. Otherwise the
        // result is "", which leaves ageDesc unchanged.
        if (guest == null || guest.getBabyId() == -999 || !guest.isGuest()) {
            return Observable.just("");
        } else {
            GetBabyAgeDescReq request = new GetBabyAgeDescReq();
            // Phase 1 sends the birthday. Any other phase sends the due date as phase 0.
            if (guest.getPhase() == 1) {
                request.setBirthday(guest.getBabyBirthday());
                request.setBabyPhase(1);
            } else {
                request.setDueDate(guest.getDueDate());
                request.setBabyPhase(0);
            }
            return BabyAgeDescDataManager.INSTANCE.getBabyAgeFromNetwork(request.getBabyPhase(), request.getBirthday(), request.getDueDate())
                    .onErrorReturnItem("");
        }
    }

    /**
     * The same count drives both the header badge and the fragment's notice point.
     */
    private void notifyReceivedData(int commentNum, BabyInfo babyInfo) {
        if (adapter != null){
            adapter.notifyReceivedData(commentNum, babyInfo);
        }
        if (fragment != null) {
            fragment.showNoticePoint(commentNum);
        }
    }
}
