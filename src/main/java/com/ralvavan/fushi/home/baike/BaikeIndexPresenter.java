/*
 * Loads the category index page's data for its view. Each init call maps the current baby's phase
 * and id to a type value and requests the category index with it. The category result goes to the
 * view's finishRefresh and initPageData, and failures end the refresh and show a toast. Each call
 * also requests the banner resource separately and hands it to showResourcePlaceholder. Both
 * subscriptions end when the ON_DESTROY lifecycle event is reached.
 */
package com.ralvavan.fushi.home.baike;

import androidx.core.util.Pair;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.base.lifecycle.LifecycleEvent;
import com.dorrotor.base_lib.base.rx.HttpRxObserver;
import com.dorrotor.base_lib.model.ParentRearingModel;
import com.dorrotor.base_lib.net.myBean.BabyInfo;
import com.dorrotor.base_lib.net.res.ad.AdPopupDetailHo;
import com.dorrotor.base_lib.net.res.ad.AdPopupHo;
import com.dorrotor.base_lib.net.res.parent_channel.CategoryIndexRes;
import com.dorrotor.base_lib.resource.ResourceManager;
import com.dorrotor.base_lib.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class BaikeIndexPresenter extends BaikeIndexContract.Presenter{
    /**
     * The view is attached at construction, so the callbacks below can reach it through getView.
     */
    public BaikeIndexPresenter(BaikeIndexContract.View view) {
        attachView(view);
    }

    @Override
    public void init(Long categoryId) {
        BabyInfo currentBabyInfo = BaseApplication.getShareInfo().getBabyInfo().getValue();

        // type is derived as follows: phase 0 gives 1, phase 1 gives 2, and any other or null
        // phase gives null. A babyId of -999 forces 0 regardless of phase, and no baby info leaves
        // null. For example, phase 1 with babyId 5 gives 2.
        Integer type = null;
        if(currentBabyInfo != null){
            Integer phase = currentBabyInfo.getPhase();
            if(phase != null){
                switch (phase){
                    case 0:
                        type = 1;
                        break;
                    case 1:
                        type = 2;
                        break;
                    default:
                        break;
                }
            }

            if(currentBabyInfo.getBabyId() == -999){
                type = 0;
            }
        }
        // categoryId is passed through unchanged; the fragment always passes null.
        ParentRearingModel.newInstance()
                .getCategoryIndexData(categoryId, type)
                .compose(bindUntilEvent(LifecycleEvent.ON_DESTROY))
                .subscribe(new HttpRxObserver<CategoryIndexRes>(toString() + "initTagList") {

                    @Override
                    public void success(CategoryIndexRes categoryIndexRes) {
                        // The refresh spinner is stopped before the page data is applied; the
                        // failure path stops it too, so a pull never stays spinning after a
                        // response.
                        getView().finishRefresh();
                        getView().initPageData(categoryIndexRes);
                    }

                    @Override
                    public void fail(Throwable error) {
                        getView().finishRefresh();
                        ToastUtils.toast(error.getMessage());
                    }

                    @Override
                    public void start(Disposable d) {
                    }
                });
        // Started right after the category request is subscribed, without waiting for it, so the
        // two results can arrive in either order.
        initResource();
    }

    private void initResource() {
        ResourceManager.newInstance(BaseApplication.appContext)
                .getResource("APP_WIKI")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(LifecycleEvent.ON_DESTROY))
                .subscribe(new Observer<Pair<AdPopupHo, AdPopupDetailHo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Pair<AdPopupHo, AdPopupDetailHo> popupHoPair) {
                        getView().showResourcePlaceholder(popupHoPair);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed; the banner is left as it was.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
