/*
 * Picks an audio provider by the path fragment a lore url contains, subscribes to that provider's
 * playlist stream, and on a usable list installs it in the shared AudioPlayClient, starts an entry
 * and opens the playing screen. launch wraps launchInner so that a synchronous exception becomes
 * false. The boolean reports only that a provider was found and its stream subscribed. Playback
 * and navigation happen later, when the stream emits, and they may not happen at all.
 */
package com.dorrotor.lib.lore;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrotor.base_lib.service.ILoreLauncher;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.nlog.L;
import com.dorrotor.lib.audioplayer.client.AudioPlayClient;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioListBean;
import com.dorrotor.lib.lore.impl.GenduLoreProviderImpl;
import com.dorrotor.lib.lore.impl.KnowledgeLoreProviderImpl;
import com.dorrotor.lib.lore.impl.NicoRadioLoreProviderImpl;
import com.dorrotor.lib.lore.impl.WeekBookLoreProviderImpl;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Registered with ARouter at this path, so a lookup of ILoreLauncher by that path resolves to this
 * class.
 */
@Route(path = "/ngmmplayer/lore/launcher")
public class NicoLoreLauncher implements ILoreLauncher {

    private final String TAG = "NicoLoreLauncher";

    private final String RADIO_URL = "https://m.lore.example/knowledge/momRadio/detail?relaId=3620&sourceId=39219";
    private final String WEEK_URL = "https://m.lore.example/weekBook/detail?relaId=1143&courseId=1110&categoryId=1543306622182&categoryName=%E3%80%8A%E9%AD%94%E6%B3%95%E5%B2%81%E6%9C%88%E3%80%8B";
    private final String KNOWLEDGE_URL = "https://m.lore.example/knowledge/detail/item?goodsId=10363&relationId=25069";
    private final String GUSHI_URL = "https://m.lore.example/knowledge/follow/detail?relaId=3415&categoryId=1568107463976&courseId=1436";
    private final String GUSHI_URL2 = "https://m.lore.example/knowledge/follow/detail?relaId=3148&categoryId=1574154522642&courseId=2912";

    /**
     * Nothing is prepared here because each launch creates a fresh provider, and no state carries
     * over between calls.
     */
    @Override
    public void init(Context context) {
        // do nothing
    }


    /**
     * Exceptions thrown while dispatching, such as a NullPointerException from a null url, are
     * printed and reported as false. Errors raised later inside the stream go to the error
     * consumer instead and never reach this return value.
     */
    @Override
    public boolean launch(String url) {
        try {
            return launchInner(url);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The fragments are tested in order and the first match wins. For example, a url holding
     * knowledge/detail/item gets KnowledgeLoreProviderImpl. A url matching none of them returns
     * false without any network call.
     */
    public boolean launchInner(String url) {
        IAudioLoreProvider provider = null;
        if (url.contains("knowledge/momRadio/detail")) {
            provider = new NicoRadioLoreProviderImpl();
        } else if (url.contains("weekBook/detail")) {
            provider = new WeekBookLoreProviderImpl();

        } else if (url.contains("knowledge/detail/item")) {
            provider = new KnowledgeLoreProviderImpl();

        } else if (url.contains("knowledge/follow/detail")) {
            // 跟读
            provider = new GenduLoreProviderImpl();

        }
        if (provider != null) {
            // A provider may hand back a null stream, which falls through to false just like an
            // unknown url.
            Observable<AudioListBean> audioPlayListBean = provider.getAudioPlayListBean(url);
            if (audioPlayListBean != null) {
                // No scheduler is applied here, so the consumer runs on whatever thread the
                // provider's stream emits on. The thread name logged below shows which one.
                audioPlayListBean.subscribe(new Consumer<AudioListBean>() {
                    @Override
                    public void accept(AudioListBean audioListBean) throws Exception {
                        L.i(TAG, Thread.currentThread().getName());
                        // Playback and navigation happen only when the list is non-empty and its
                        // first entry is non-null; otherwise the emission is dropped without
                        // notice. The entry whose relationId the url names starts, else the first.
                        if (!CollectionUtils.isEmpty(audioListBean.getData())) {
                            if (audioListBean.getData().get(0) != null) {
                                AudioBean startBean = audioListBean.getData().get(0);
                                // If the url has no relationId, this is null and no String.valueOf
                                // of a long can equal it, so the first entry stays the start. With
                                // relationId=25069, an entry whose relation id is 25069 is chosen
                                // instead.
                                String relationId = Uri.parse(url).getQueryParameter("relationId");
                                for (AudioBean bean : audioListBean.getData()) {
                                    if (bean != null && String.valueOf(bean.getRelationId()).equals(relationId)) {
                                        startBean = bean;
                                        break;
                                    }
                                }
                                // The whole list is installed before the chosen entry starts, so
                                // that entry plays as part of this list.
                                AudioPlayClient.getInstance().setPlayList(audioListBean);
                                AudioPlayClient.getInstance().startPlayAudio1(startBean);

                                ARouterEx.Content.skipToAudioPlaying().navigation();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Stream failures are only printed, and the caller has already been told
                        // true.
                        throwable.printStackTrace();
                    }
                });
                // True is returned as soon as the subscription is made, before any data arrives.
                return true;
            }
        }
        return false;
    }

}
