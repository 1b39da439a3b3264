/*
 * Requests a reckon amount for each goods item shown by MicroGoodsListDistAdapter and writes the
 * results back into the beans. It copies the adapter's filtered list and sends one
 * DistributionModel.reckon request per item, in list order. Each response sets seeFlag and
 * reckonAmount on that same bean. When the sequence completes, or stops on an error, the copied
 * list is set back on the adapter and all its items are redrawn. An empty list completes at once,
 * so the adapter is refreshed with no requests made.
 */
package com.ralvavan.niangaomama.micropage.component.goodsDist;

import com.dorrotor.base_lib.micropage.MicroGoodsDistBean;
import com.dorrotor.base_lib.model.DistributionModel;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.distribution.DistributionReckonReq;
import com.dorrotor.base_lib.net.res.distribution.DistributionReckonRes;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.ralvavan.niangaomama.micropage.core.IMicroAsyncDataExecutor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 组合-商品列表 数据获取
 */
public class MicroGoodsListDistExecutor extends IMicroAsyncDataExecutor<MicroGoodsListDistAdapter> {

    /**
     * The user id is read once, when the executor is built in the adapter's constructor, not when
     * exec() runs.
     */
    private long userId = LoginUtils.getUserId();

    List<MicroGoodsDistBean> newGoodsList;

    public MicroGoodsListDistExecutor(MicroGoodsListDistAdapter adapter) {
        super(adapter);
    }

    @Override
    public void exec() {
        NLog.info("MicroPageFragment",toString()+",MicroGoodsListDistExecutor");
        if (adapter == null) {
            return;
        }
        // The ArrayList copy is shallow, so the beans it holds are the same objects the adapter is
        // binding.
        newGoodsList = new ArrayList<>(adapter.getMicroGoodsBeans());
        Observable.fromIterable(newGoodsList)
                .concatMap(new Function<MicroGoodsDistBean, ObservableSource<MicroGoodsDistBean>>() {
                    @Override
                    public ObservableSource<MicroGoodsDistBean> apply(MicroGoodsDistBean itemData) {
                        DistributionReckonReq req = new DistributionReckonReq();
                        req.setGoodsId(itemData.getGoodsId());
                        req.setUserId(userId);
                        // The request type is 7 for distribution goods and 1 for all other goods.
                        req.setType(itemData.isDistGoods() ? 7 : 1);
                        req.setSellPrice(itemData.getSellPrice());
                        return DistributionModel.reckon(req).map(new Function<DistributionReckonRes, MicroGoodsDistBean>() {
                            @Override
                            public MicroGoodsDistBean apply(DistributionReckonRes res) {
                                itemData.setSeeFlag(res.getSeeFlag());
                                itemData.setReckonAmount(res.getReckonAmount());
                                // The bean is changed in place and passed on, so no new list of
                                // results is built.
                                return itemData;
                            }
                        });
                    }
                })
                .compose(RxHelper.io2MainThread())
                .subscribe(new Observer<MicroGoodsDistBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Nothing is needed per item here, because the map step has already written
                    // the result into the shared bean.
                    @Override
                    public void onNext(MicroGoodsDistBean res) {

                    }

                    // One failed request ends the whole sequence, so onComplete never runs. The
                    // error is logged and the adapter is refreshed with the items reckoned so far.
                    @Override
                    public void onError(Throwable e) {
                        NLog.info("MicroPageFragment", toString() + ",MicroGoodsListDistExecutor reckon error: " + e);
                        if (adapter == null) {
                            return;
                        }
                        adapter.setMicroGoodsBeans(newGoodsList);
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                    }

                    @Override
                    public void onComplete() {
                        if (adapter == null) {
                            return;
                        }
                        // The whole range is redrawn, since any item's reckon data may have
                        // changed.
                        adapter.setMicroGoodsBeans(newGoodsList);
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount());

                    }
                });

    }
}
