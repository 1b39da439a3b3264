/*
 * Fetches promotion earnings for each item in the adapter's list and refreshes the adapter once
 * all replies have arrived. exec reads the list and sends one DistributionModel.reckon request per
 * item. It copies seeFlag and reckonAmount from each reply into that same item object. On
 * completion it sets the list back on the adapter and rebinds every row. The userId sent is read
 * once, when the executor is constructed.
 */
package com.ralvavan.niangaomama.micropage.component.knowledgedist;

import com.dorrotor.base_lib.micropage.MicroKnowledgeDistBean;
import com.dorrotor.base_lib.model.DistributionModel;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.distribution.DistributionReckonReq;
import com.dorrotor.base_lib.net.res.distribution.DistributionReckonRes;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.ralvavan.niangaomama.micropage.core.IMicroAsyncDataExecutor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

public class MicroKnowledgeListDistExecutor extends IMicroAsyncDataExecutor<MicroKnowledgeListDistAdapter> {

    public MicroKnowledgeListDistExecutor(MicroKnowledgeListDistAdapter adapter) {
        super(adapter);
    }

    @Override
    public void exec() {
        NLog.info("MicroPageFragment", this.toString() + ",MicroKnowledgeListDistExecutor");
        if (adapter == null) {
            return;
        }

        // The list is kept in a field so onComplete writes back the same list object read here.
        beans = adapter.getData();
        if (beans == null || CollectionUtils.isEmpty(beans.getList())) {
            return;
        }

        // concatMap subscribes to each request only after the previous one completes, so requests
        // run one at a time in list order. An error from any request ends the stream, and
        // onComplete is then not called.
        Observable.fromIterable(beans.getList())
                .concatMap(new Function<MicroKnowledgeDistBean, ObservableSource<MicroKnowledgeDistBean>>() {
                    @Override
                    public ObservableSource<MicroKnowledgeDistBean> apply(MicroKnowledgeDistBean item) {
                        DistributionReckonReq request = new DistributionReckonReq();
                        request.setGoodsId(item.getId());
                        request.setUserId(userId);
                        request.setType(convertType(item.getKnowledgeType()));
                        // This uses the same price rule as the adapter's display: amount when
                        // positive, otherwise originalPrice.
                        if (item.getAmount() > 0){
                            request.setSellPrice(item.getAmount());
                        } else {
                            request.setSellPrice(item.getOriginalPrice());
                        }
                        return DistributionModel.reckon(request)
                                .map(new Function<DistributionReckonRes, MicroKnowledgeDistBean>() {
                                    @Override
                                    public MicroKnowledgeDistBean apply(DistributionReckonRes res) {
                                        // The reply is written into the list's own item, so the
                                        // adapter sees it through its data without a copy.
                                        item.setSeeFlag(res.getSeeFlag());
                                        item.setReckonAmount(res.getReckonAmount());
                                        return item;
                                    }
                                });
                    }
                })
                .compose(RxHelper.io2MainThread())
                .subscribe(new Observer<MicroKnowledgeDistBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MicroKnowledgeDistBean microKnowledgeBean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        if (adapter == null) {
                            return;
                        }
                        adapter.setData(beans);
                        // Rebinds rows from 0 up to the item count so each card redraws with the
                        // new values.
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                    }
                });

    }

    /**
     * Maps knowledgeType to the request type: 1 gives 2, 3 gives 4, 4 or 8 give 5, and any other
     * value, including 0, falls back to 2.
     */
    public int convertType(int knowledgeType){
        if (knowledgeType == 1){
            return 2;
        } else if (knowledgeType == 3){
            return 4;
        } else if (knowledgeType == 4 || knowledgeType == 8){
            return 5;
        } else {
            return 2;
        }
    }

    @Override
    public boolean needRealTime() {
        return false;
    }

    /**
     * Read during field initialization, that is, when the executor is built with its adapter, and
     * not re-read on each exec.
     */
    private long userId = LoginUtils.getUserId();

    MicroKnowledgeListDistBean beans;
}
