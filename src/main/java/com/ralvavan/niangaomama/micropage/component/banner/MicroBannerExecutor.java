/*
 * Decides whether the banner is shown. exec reads the adapter's bean, picks one of three services
 * by banner type and subscribes to its Boolean result, which is written into the adapter's
 * showBanner before its row is redrawn. An error from the request becomes false through
 * onErrorReturnItem, so a failed call leaves the banner hidden. needRealTime returns true whatever
 * the banner type.
 */
package com.ralvavan.niangaomama.micropage.component.banner;

import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.base.VoidReq;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.ralvavan.niangaomama.micropage.core.IMicroAsyncDataExecutor;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class MicroBannerExecutor extends IMicroAsyncDataExecutor<MicroBannerAdapter> {


    public MicroBannerExecutor(MicroBannerAdapter microBannerAdapter) {
        super(microBannerAdapter);
    }

    @Override
    public void exec() {
        NLog.info("MicroPageFragment", this.toString() + ",MicroBannerExecutor");
        // Without an adapter there is neither a bean to read nor a place to write the result, so
        // nothing is requested.
        if (adapter == null) return;
        MicroBannerBean data = adapter.getData();

        // Stays null when no branch matches, which skips the subscription below.
        Observable observable = null;

        // With null data or an unknown bannerType no request is made, so showBanner stays false
        // and the banner stays hidden.
        if (data != null) {
            if (data.isCardBanner()) {
                // handleResult unwraps the response into a Boolean; onErrorReturnItem turns any
                // failure up to that point into false instead of an error.
                observable = ServiceFactory.getServiceFactory().getCardService().popupSwitch(new VoidReq())
                        .compose(RxHelper.<Boolean>handleResult())
                        .onErrorReturnItem(new Boolean(false));
            } else if (data.isKnowledgeBanner()) {
                observable = ServiceFactory.getServiceFactory().getKnowledgeService().popupSwitch(new VoidReq())
                        .compose(RxHelper.<Boolean>handleResult())
                        .onErrorReturnItem(new Boolean(false));
            } else if (data.isLearnBanner()) {
                observable = ServiceFactory.getServiceFactory().getLearnService().isLearnNewUser(new VoidReq())
                        .compose(RxHelper.<Boolean>handleResult())
                        .onErrorReturnItem(new Boolean(false));
            }
        }

        if (observable != null) {
            observable.subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    // The result arrives after exec returns, so the adapter is checked again
                    // before use.
                    if (adapter != null) {
                        adapter.setShowBanner(aBoolean);
                        // With a count of 1 this redraws just row 0, so onBindViewHolder reads the
                        // new flag and shows or hides the image.
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Errors reaching here are only logged; the flag keeps its previous value.
                    throwable.printStackTrace();
                }
            });
        }
    }

    @Override
    public boolean needRealTime() {
        return true;
    }
}
