/*
 * Resolves a knowledge item url in two network steps. First, getAudioBean fetches the commodity
 * relation for the url's goodsId and relationId, applies purchase and audio-type rules, and
 * converts the result into one AudioBean. Then getAudioPlayListBean flatMaps that bean into a
 * fetch of the goods' full play list. If that list is empty, fails to convert, or lacks the url's
 * relationId, a one-item list holding just the fetched bean is emitted instead. Both methods parse
 * the url independently with the same parseUrl.
 */
package com.dorrotor.lib.lore.impl;

import android.net.Uri;

import com.dorrotor.base_lib.bean.ColumnGoodsRelationBean;
import com.dorrotor.base_lib.model.KnowledgeContentModel;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.ColumnGoodsRelationReq;
import com.dorrotor.base_lib.net.res.PlayListBean;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.lib.audioplayer.base.converter.AudioBeanConvertUtil;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioListBean;
import com.dorrotor.lib.lore.IAudioLoreProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class KnowledgeLoreProviderImpl implements IAudioLoreProvider {

    @Override
    public Observable<AudioListBean> getAudioPlayListBean(String url) {
        LauncherReq launcherReq = parseUrl(url);
        // The play list request starts only once the relation fetch emits. If the filters drop the
        // relation, no play list is requested and the stream completes without an emission.
        return getAudioBean(url).flatMap(new Function<AudioBean, ObservableSource<AudioListBean>>() {
            @Override
            public ObservableSource<AudioListBean> apply(AudioBean audioBean) throws Exception {
                return KnowledgeContentModel.getPlayList(launcherReq.getGoodsId())
                        .map(new Function<PlayListBean, AudioListBean>() {
                            @Override
                            public AudioListBean apply(PlayListBean playListBean) throws Exception {
                                AudioListBean albumBean = AudioBeanConvertUtil.convertPlayList(playListBean);
                                // 如果请求不到或者列表中不包含某首音频 就直接返回本身
                                if (checkAudioListIsValid(launcherReq.getRelationId(), albumBean)){
                                    return albumBean;
                                }else {
                                    return createSingleAudioList(audioBean);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Returns true as soon as any entry's relation id equals the requested one. For example,
     * entries 101 and 102 with relationId 102 give true. A url without relationId asks for 0,
     * which leads to the single-item fallback unless some entry also carries 0.
     */
    private boolean checkAudioListIsValid(Long relationId, AudioListBean albumBean) {
        if (albumBean == null || CollectionUtils.isEmpty(albumBean.getData())) {
            return false;
        }
        for (AudioBean audioBean : albumBean.getData()){
            if (audioBean.getRelationId() == relationId.longValue()){
                return true;
            }
        }
        return false;
    }

    /**
     * Wraps the bean in a new one-element list, so that the launcher still receives a list it can
     * start.
     */
    private AudioListBean createSingleAudioList(AudioBean audioBean) {
        AudioListBean audioListBean = new AudioListBean();
        List<AudioBean> list = new ArrayList<>();
        list.add(audioBean);
        audioListBean.setData(list);
        return audioListBean;
    }

    /**
     * Package-private, and re-parses the url on its own rather than sharing the caller's parsed
     * ids.
     */
    Observable<AudioBean> getAudioBean(String url) {
        LauncherReq launcherReq = parseUrl(url);
        ColumnGoodsRelationReq req = new ColumnGoodsRelationReq();
        req.setGoodsId(launcherReq.getGoodsId());
        req.setRelationId(launcherReq.getRelationId());
        req.setUserId(LoginUtils.getUserId());
        // RxHelper.handleResult turns the raw service response into ColumnGoodsRelationBean items,
        // which every later step receives. throttleFirst keeps only the first response per second.
        return ServiceFactory.getServiceFactory().getKnowledgeService()
                .getCommodityRelation(req)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(RxHelper.handleResult())
                .doOnNext(new Consumer<ColumnGoodsRelationBean>() {
                    @Override
                    public void accept(ColumnGoodsRelationBean bean) throws Exception {
                        // The column page opens before any filtering, so a not-bought item that is
                        // free both navigates here and continues down the stream.
                        if (!bean.isBuy()) {
                            //未购买
                            ARouterEx.Content.skipToColumnPage(bean.getGoodsId()).navigation();
                        }
                    }
                })
                .filter(new Predicate<ColumnGoodsRelationBean>() {
                    @Override
                    public boolean test(ColumnGoodsRelationBean bean) throws Exception {
                        // For example, isBuy false with isFree 1 passes, while isFree 0 is dropped
                        // after the navigation above.
                        if (bean.isBuy() || bean.getIsFree().intValue() == 1) {
                            return true;
                        }
                        return false;
                    }
                })
                .filter(new Predicate<ColumnGoodsRelationBean>() {
                    @Override
                    public boolean test(ColumnGoodsRelationBean bean) throws Exception {
                        // Only type 2 goes on as audio. Any other type opens the course page and
                        // is dropped. Because this check follows the purchase filter, an item that
                        // is neither bought nor free opens only the column page and never the
                        // course page.
                        if (bean.getType() != 2) {
                            //非音频节点
                            ARouterEx.Content.skipToCoursePage(bean.getGoodsType().intValue(), bean.getType(),
                                    bean.getGoodsId(), bean.getId().longValue(), "", bean.getIsFree().intValue()).navigation();
                            return false;
                        }
                        return true;
                    }
                })
                .map(new Function<ColumnGoodsRelationBean, AudioBean>() {
                    @Override
                    public AudioBean apply(ColumnGoodsRelationBean bean) throws Exception {
                        // Each surviving relation becomes exactly one AudioBean, which the flatMap
                        // in getAudioPlayListBean then expands into a list.
                        return AudioBeanConvertUtil.convertColumnGoodsRelationBean(bean);
                    }
                });
    }

    /**
     * Each id defaults to 0 when absent from the url string. A present but unparseable value is
     * printed and likewise leaves 0. For example, goodsId=10363&relationId=25069 yields those two
     * numbers.
     */
    private LauncherReq parseUrl(String url) {
        Uri uri = Uri.parse(url);
        LauncherReq launcherReq = new LauncherReq();
        try {
            if (!url.contains("goodsId")) {
                launcherReq.setGoodsId(0);
            } else {
                launcherReq.setGoodsId(Long.parseLong(uri.getQueryParameter("goodsId")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (!url.contains("relationId")) {
                launcherReq.setRelationId(0);
            } else {
                launcherReq.setRelationId(Long.parseLong(uri.getQueryParameter("relationId")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return launcherReq;
    }

    /**
     * Mutable holder for the two parsed ids, each 0 unless parseUrl sets a parsed value.
     */
    static class LauncherReq {
        private long goodsId;
        private long relationId;

        public LauncherReq() {
        }

        public LauncherReq(long goodsId, long relationId) {
            this.goodsId = goodsId;
            this.relationId = relationId;
        }

        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public long getRelationId() {
            return relationId;
        }

        public void setRelationId(long relationId) {
            this.relationId = relationId;
        }
    }


}
