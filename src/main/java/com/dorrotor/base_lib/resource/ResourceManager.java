/*
 * Chooses which banner to show for a terminal, keeps a history of shows, and builds the link a
 * banner opens. getResource returns an Observable that, on each subscription, fetches slots from
 * AdResourceModel and keeps the details whose time window contains the current timestamp. It then
 * emits the first candidate that the show history in a Room database allows, or signals an error
 * when none qualifies. recordResourceShow writes show records, and expired records are deleted
 * after a fetch completes. One process-wide instance holds the lazily built database and a cached
 * thread pool used for writes requested from the main thread.
 */
package com.dorrotor.base_lib.resource;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.room.Room;

import com.dorrotor.base_lib.model.AdResourceModel;
import com.dorrotor.base_lib.net.res.ad.AdPopupDetailHo;
import com.dorrotor.base_lib.net.res.ad.AdPopupHo;
import com.dorrotor.base_lib.resource.dao.ResourceShowHistoryDao;
import com.dorrotor.base_lib.resource.database.ResourceDatabase;
import com.dorrotor.base_lib.resource.entity.ResourceShowHistoryEntity;
import com.dorrotor.base_lib.utils.TimeFormatterUtils;
import com.dorrotor.base_lib.utils.microprogram.MicroProgramUtil;
import com.dorrotor.base_lib.utils.nlog.NLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ResourceManager {

    public static final String TAG = "ResourceManager";
    /**
     * volatile makes the double-checked locking in newInstance hand other threads a fully built
     * instance.
     */
    private static volatile ResourceManager resourceManager;
    private final ExecutorService executorService;
    private Context context;
    private ResourceDatabase resourceDatabase;

    private ResourceManager(Context context) {
        this.context = context;
        // The cached pool creates threads as needed and reuses idle ones; it runs history writes
        // for recordResourceShow.
        executorService = Executors.newCachedThreadPool();
    }

    /**
     * Returns the single shared instance, creating it on the first call. Only the first call's
     * context is kept; contexts from later calls are ignored.
     */
    public static ResourceManager newInstance(Context context) {
        if (resourceManager == null) {
            synchronized (ResourceManager.class) {
                if (resourceManager == null) {
                    resourceManager = new ResourceManager(context);
                }
            }
        }
        return resourceManager;
    }


    /**
     * synchronized so that concurrent callers build the database only once. allowMainThreadQueries
     * lets the history checks run on whatever thread calls them. fallbackToDestructiveMigration
     * drops stored history instead of failing when the schema version changes without a migration.
     */
    private synchronized ResourceShowHistoryDao getResourceHistoryDAO() {
        if (resourceDatabase == null) {
            resourceDatabase = Room.databaseBuilder(context, ResourceDatabase.class, "RESOURCE_BANNER")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return resourceDatabase.resourceShowHistoryDao();
    }

    /**
     * Links the server request to the emitter: disposing the emitter disposes the request. Each
     * list yields at most one pair, and a list with no qualifying entry becomes an error.
     */
    private void getResourceDataFromServer(final String terminal, final ObservableEmitter<Pair<AdPopupHo, AdPopupDetailHo>> emitter) {
        AdResourceModel.getInstance()
                .getOriginChannelBannerData(true, terminal)
                .subscribe(new Observer<List<AdPopupHo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        emitter.setDisposable(d);
                    }

                    @Override
                    public void onNext(List<AdPopupHo> entityList) {
                        HashMap<AdPopupHo, AdPopupDetailHo> resourceDataMap = extractResourceData(entityList);
                        Set<AdPopupHo> keySet = resourceDataMap.keySet();
                        NLog.info(TAG, "找到了当日要投放的数据");
                        // HashMap iteration order is unspecified, so when several slots qualify,
                        // the one chosen does not follow the server's list order.
                        for (AdPopupHo entityVO : keySet) {

                            AdPopupDetailHo resourceVO = resourceDataMap.get(entityVO);
                            if (checkAdNeedShow(terminal, entityVO, resourceVO)) {
                                emitter.onNext(new Pair<>(entityVO, resourceVO));
                                // return stops at the first candidate that passes, so only one
                                // banner is offered per response.
                                return;
                            }

                        }

                        NLog.info(TAG, "未成功投放");
                        emitter.onError(new Throwable("没有数据&展示次数已达标"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A bare "timeout" message is replaced with a user-facing network error
                        // text before being passed on.
                        if ("timeout".equals(e.getMessage())) {
                            e = new Throwable("网络异常，请稍后再试");
                        }
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        emitter.onComplete();

                        // Cleanup runs on whichever thread delivered completion, so expired rows
                        // are removed once per finished fetch.
                        clearUpResourceShowHistory();
                    }
                });
    }

    /**
     * 清除过期的数据
     */
    private void clearUpResourceShowHistory() {
        // Deletes every record whose dueTime is strictly before now; for example, dueTime 1000 is
        // removed at now 1001 but kept at now 1000.
        ResourceShowHistoryDao resourceHistoryDAO = getResourceHistoryDAO();
        List<ResourceShowHistoryEntity> all = resourceHistoryDAO.getAll();
        for (ResourceShowHistoryEntity temp : all) {
            long dueTime = temp.dueTime;
            if (System.currentTimeMillis() > dueTime) {
                resourceHistoryDAO.delete(temp);
            }
        }
    }

    /**
     * Maps each slot to a detail whose startTime..endTime window, inclusive at both ends, contains
     * the timestamp from TimeFormatterUtils. Slots with no detail list are skipped. If several
     * details of one slot match, the last one overwrites the others, so each slot keeps at most
     * one.
     */
    private HashMap<AdPopupHo, AdPopupDetailHo> extractResourceData(List<AdPopupHo> entityList) {
        HashMap<AdPopupHo, AdPopupDetailHo> resourceDataMap = new HashMap<>();
        for (AdPopupHo entityVO : entityList) {
            List<AdPopupDetailHo> temp = entityVO.getPublicPopUpDetailVO();
            if (temp == null) {
                continue;
            }

            for (AdPopupDetailHo resourceVO : temp) {
                long timestamp = TimeFormatterUtils.getTimestampHHMMSS(System.currentTimeMillis());
                long startTime = resourceVO.startTime;
                long endTime = resourceVO.endTime;
                boolean isTimeOk = timestamp >= startTime && timestamp <= endTime;
                NLog.info(TAG, "timestamp = " + timestamp + ",startTime = " + startTime + ",endTime = " + endTime + ",isTimeOk = " + isTimeOk);
                if (isTimeOk) {
                    NLog.info(TAG, "是时候投放了");
                    resourceDataMap.put(entityVO, resourceVO);
                }
            }
        }
        return resourceDataMap;
    }

    /**
     * Nothing is fetched until something subscribes, and each subscription starts a new request;
     * the three do-callbacks only log.
     */
    public Observable<Pair<AdPopupHo, AdPopupDetailHo>> getResource(final String terminal) {
        NLog.info(TAG, "getResource , " + terminal);
        final Observable<Pair<AdPopupHo, AdPopupDetailHo>> resourceDataObservable = Observable.create(new ObservableOnSubscribe<Pair<AdPopupHo, AdPopupDetailHo>>() {
            @Override
            public void subscribe(ObservableEmitter<Pair<AdPopupHo, AdPopupDetailHo>> emitter) throws Exception {

                getResourceDataFromServer(terminal, emitter);

            }
        });

        return resourceDataObservable.doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                NLog.info(TAG, "doOnError = " + throwable.toString());
            }
        }).doOnNext(new Consumer<Pair<AdPopupHo, AdPopupDetailHo>>() {
            @Override
            public void accept(Pair<AdPopupHo, AdPopupDetailHo> pair) throws Exception {
                NLog.info(TAG, "doOnNext = " + pair.second.toString());
            }
        }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                NLog.info(TAG, "doOnComplete ");
            }
        });
    }


    /**
     * Decides whether enough days have passed since the last recorded show of this slot and detail
     * on this terminal. Example: upcount 2 gives 172,800,000 ms. If the banner was last shown at T
     * and it is now T+3 days, subtracting leaves T+1 day, which is after T, so it shows; at T+1
     * day it does not. An upcount of 0, or no record, means show.
     */
    private boolean checkAdNeedShow(String terminal, AdPopupHo entityVO, AdPopupDetailHo resourceVO) {
        NLog.info(TAG, "检查是否需要投放 , " + terminal);
        ResourceShowHistoryDao resourceHistoryDAO = getResourceHistoryDAO();

        //资源位id
        long resourceId = entityVO.getId();
        //素材id
        long materialId = resourceVO.getId();


        //素材展示周期（天数）
        int cycleCount = resourceVO.getUpcount();
        if (cycleCount == 0) {
            return true;
        }
        //根据素材id,展示的次数，需要计算出上一次的时间是否符合要求
        ResourceShowHistoryEntity resourceShowHistoryEntity = resourceHistoryDAO.getRecentResourceHistory(resourceId, materialId, terminal);
        if (resourceShowHistoryEntity != null) {
            long showTime = resourceShowHistoryEntity.showTime;
            //展示间隔
            long cycleTime = cycleCount * 24L * 60 * 60 * 1000;
            //当前时间
            long now = System.currentTimeMillis();
            NLog.info(TAG, "广告上一次显示:" + showTime + ",当前时间为:" + now + ",时间间隔为:" + cycleTime);
            //上一次投放的时间，需要满足超过指定时间周期
            now = now - cycleTime;
            NLog.info(TAG, "距离上一次投放，有没有过了指定时间:" + now);

            // The comparison is strict, so a show exactly one cycle ago is still held back.
            if (now > showTime) {
                NLog.info(TAG, "合理投放范围");
                return true;
            } else {
                //不符合要求，顺延到下个资源位
                return false;
            }

        } else {
            //表示没有投放过
            //直接显示
            NLog.info(TAG, "本地没有相关的资源记录");
            return true;
        }


    }

    /**
     * Needs a non-null pair, and a record is written only when both halves are present. dueTime
     * takes the slot's endTime when it is positive and the current time otherwise, so such a
     * record counts as expired at the next cleanup.
     */
    private void saveResourceHistory(String terminal, Pair<AdPopupHo, AdPopupDetailHo> resourceData) {
        AdPopupHo entityVO = resourceData.first;
        AdPopupDetailHo resourceVO = resourceData.second;
        if (entityVO != null && resourceVO != null) {
            ResourceShowHistoryDao resourceHistoryDAO = getResourceHistoryDAO();
            ResourceShowHistoryEntity entity = new ResourceShowHistoryEntity();
            entity.throwInId = entityVO.id;
            entity.materialId = resourceVO.getId();
            entity.showTime = System.currentTimeMillis();
            entity.terminal = terminal;
            entity.dueTime = entityVO.endTime > 0 ? entityVO.endTime : System.currentTimeMillis();
            resourceHistoryDAO.insertAll(entity);
        }
    }


    /**
     * Called from the main thread, the insert goes to the pool; from any other thread it runs
     * inline. Either way the caller is not told when it finishes.
     */
    public void recordResourceShow(final String terminal, final Pair<AdPopupHo, AdPopupDetailHo> resourceData) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    saveResourceHistory(terminal, resourceData);
                }
            });
        } else {
            saveResourceHistory(terminal, resourceData);
        }
    }

    /**
     * 生成相应的url
     */
    public String getResourceUrl(AdPopupDetailHo resourceVO) {
        String url = resourceVO.getUrl();
        String miniProgramUrl = MicroProgramUtil.generateMicroUrl(resourceVO.liteUrl, resourceVO.wxAppId);
        String targetUrl;
        if (TextUtils.isEmpty(miniProgramUrl)) {
            targetUrl = url;
        } else {
            targetUrl = miniProgramUrl;
        }
        return targetUrl;
    }
}
