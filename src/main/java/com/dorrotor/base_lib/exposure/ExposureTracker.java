/*
 * Decides whether views in micro pages and native pages take part in exposure and click tracking,
 * and reports their data. A dictionary given through setExposureConfig sets the exposure delay,
 * the visible-area ratio, the page and component allow lists and which event kinds are collected;
 * without it, everything is allowed. The init methods check the page, then hand a Builder to views
 * that implement ExViewContract. Later, exViewClick and collectViewExposure turn that Builder into
 * JSON and send it to Tracker.MicroPage. The page and collect flags are shared fields of the one
 * instance, rewritten by each page check, so they hold the result for the last page checked.
 */
package com.dorrotor.base_lib.exposure;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.exposure.bean.MicroPageExposureBean;
import com.dorrotor.base_lib.exposure.bean.NativeConvertExBean;
import com.dorrotor.base_lib.exposure.view.contract.ExViewContract;
import com.dorrotor.base_lib.exposure.view.debug.ExNumFrameLayout;
import com.dorrotor.base_lib.net.res.exposure.ExAndroidTrackBean;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ExposureTracker {

    /**
     * Created lazily by newInstance with double-checked locking.
     */
    private static ExposureTracker exposureTracker; //单例对象

    private ExAndroidTrackBean exposureDic; //域埋点字典
    /**
     * Rebuilt on each setExposureConfig call and read only there, to set the two collect flags.
     */
    private List<String> eventList;
    /**
     * Written by checkPageIsCanTracker and read straight after it by the init methods.
     */
    private boolean isExposurePage = true; //当前页面是否可被曝光统计【默认可】
    private boolean isCollectExEvent = true; //是否统计曝光数据
    private boolean isCollectClickEvent = true; //是否统计点击数据
    /**
     * In milliseconds; collectViewExposure reports only when more time than this has passed since
     * the view came in.
     */
    private long exposureTime = 2000; //计算曝光的时间间隔
    /**
     * A fraction of the view's area; this class only returns it through getExposureArea.
     */
    private float exposureArea = 0.5f; //有效曝光区域

    public float getExposureArea() {
        return exposureArea;
    }

    public static ExposureTracker newInstance() {
        if (exposureTracker == null) {
            synchronized (ExposureTracker.class) {
                if (exposureTracker == null) {
                    exposureTracker = new ExposureTracker();
                }
            }
        }
        return exposureTracker;
    }

    //设置埋点字典配置
    public void setExposureConfig(ExAndroidTrackBean exposureConfig) {
        exposureDic = exposureConfig;
        // A missing or empty event list falls to the else branch, which collects both kinds.
        if (exposureDic.event != null && exposureDic.event.size() > 0) {
            eventList = new ArrayList<>(exposureDic.event.size());
            for (ExAndroidTrackBean.ExEvent event : exposureDic.event) {
                if (event == null) {
                    continue;
                }
                NLog.info("qcl0510", event.toString());
                if ("exposure".equals(event.eventName)) {
                    //曝光时间（秒转毫秒）
                    if (event.time > 0) {
                        // Seconds become milliseconds, e.g. time 1.5 gives 1500; zero or negative
                        // values keep the current time, which starts at 2000.
                        exposureTime = (long) (event.time * 1000);
                        NLog.info("qcl0510", "json配置的曝光时间：" + exposureTime);
                    }
                    //有效曝光区域
                    if (event.area > 0) {
                        exposureArea = event.area;
                        NLog.info("qcl0510", "json配置的有效曝光区域：" + exposureArea);
                    }
                }
                // Null entries are skipped, so a list of only nulls leaves eventList empty and
                // turns both kinds off below.
                eventList.add(event.eventName);
            }
            if (eventList != null && eventList.size() > 0) {
                // A kind is collected only if its exact name is listed, e.g. a list holding just
                // "click" stops exposure reports.
                isCollectExEvent = eventList.contains("exposure");
                isCollectClickEvent = eventList.contains("click");
            } else {
                isCollectExEvent = false;
                isCollectClickEvent = false;
            }
        } else {
            //这里先不考虑event字段的有效性，先把数据采集取来
            isCollectExEvent = true;
            isCollectClickEvent = true;
        }
        NLog.info("qcl0510", "isCollectExEvent：" + isCollectExEvent + ",isCollectClickEvent:" + isCollectClickEvent);
    }

    //检查当前页面是否可被曝光采集
    /*
    0：微页面
    1：原生页面【Native】
     */
    private void checkPageIsCanTracker(String pageId, int pageType) {
        // With no dictionary the collect flags are also forced back to true, so tracking goes on
        // before any configuration arrives.
        if (exposureDic == null) {
            // 为了保证日志上报不拦截, 没有字典时设置true
            isExposurePage = true;
            isCollectExEvent = true;
            isCollectClickEvent = true;
            return;
        }

        //所有原生页面直接可被统计
        if (pageType == 1) {
            // Native pages return before the page list is read and leave the collect flags
            // unchanged.
            isExposurePage = true;
            return;
        }
        // A "*" entry allows every micro page, otherwise the page id must be listed; a missing or
        // empty list allows all pages.
        if (exposureDic.page != null && exposureDic.page.size() > 0) {
            if (exposureDic.page.contains("*")) {
                isExposurePage = true;
            } else {
                if (exposureDic.page.contains(pageId)) {
                    isExposurePage = true;
                } else {
                    isExposurePage = false;
                    NLog.info("qcl0510", pageId + "页面不可统计（微页面）：");
                }
            }
        } else {
            isExposurePage = true;
        }
    }

    /**
     * 初始化曝光微页面
     *
     * @param itemView  子view
     * @param builder 微页面必要的属性设置
     */
    public void initExposureMicroView(View itemView, MicroPageExposureBean.Builder builder) {
        // Micro pages are checked as type 0, so the page id must pass the dictionary's page list.
        checkPageIsCanTracker(builder.getMicro_page_id(), 0);
        if (isExposurePage && itemView instanceof ExViewContract) {
            //当前微页面已经可被统计
            if (exposureDic != null && exposureDic.component != null) {
                //组件配置生效【所有组件都可被统计】
                if (exposureDic.component.contains("*")) {
                    NLog.info("qcl0510", "component[*]");
                    ((ExViewContract)itemView).setViewData(builder);
                } else {
                    String micro_component_type = builder.getMicro_component_type();
                    // A component type that is not listed is not given the builder.
                    if (exposureDic.component.contains(micro_component_type)) {
                        //当前组件可被统计
                        NLog.info("qcl0510", micro_component_type + "组件可被统计");
                        ((ExViewContract)itemView).setViewData(builder);
                    }
                }
            } else {
                NLog.info("qcl0510", "字典数据为空");
                ((ExViewContract)itemView).setViewData(builder);
            }
        }
    }

    /**
     * 原生页面曝光初始化
     *
     * @param itemView    子view
     * @param cardIndex   卡片位置
     * @param convertBean 原生页面转换数据
     */
    public void initExposureNativeView(View itemView, int cardIndex, NativeConvertExBean convertBean) {
        // Native pages are checked as type 1, so only the view-type test can stop them here.
        checkPageIsCanTracker(convertBean.getPageId(), 1);
        if (isExposurePage && itemView instanceof ExViewContract) {
            // A new Builder takes the page name, page id and card index, then is given convertBean
            // through convertExposureBean.
            MicroPageExposureBean.Builder viewData = new MicroPageExposureBean.Builder();
            viewData.setMicro_page_name(convertBean.getPageName())
                    .setMicro_page_id(convertBean.getPageId())
                    .setMicro_cindex(cardIndex)
                    .convertExposureBean(convertBean);
            ((ExViewContract)itemView).setViewData(viewData);
        }
    }

    //获取用户属性，用于调试
    private boolean checkIsShowExNumView() {
        //调试数据
        // 如果 字典 userList 内有 账号 ,则会在控件上层加一个ExNumFrameLayout
        try {
            // Only a user whose id, as a string, is in userList sees the debug counters; any
            // exception here ends in false.
            if (exposureDic != null && exposureDic.userList != null && exposureDic.userList.size() > 0) {
                long userId = LoginUtils.getUserId();
                return exposureDic.userList.contains(String.valueOf(userId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 点击事件统计
     *
     * @param view 被点击的组件
     */
    public void exViewClick(View view) {
        if (view instanceof ExViewContract) {
            long comeInTime = ((ExViewContract)view).getComeInTime();
            // Seconds since the view's come-in time, e.g. 3500 ms gives 3.5.
            float timeLength = (float) (System.currentTimeMillis() - comeInTime) / 1000; //秒数
            MicroPageExposureBean.Builder builder = ((ExViewContract) view).getViewData();
            // A view that was never given a builder reports no click.
            if (builder == null) {
                return;
            }
            builder.setTime_length(String.valueOf(timeLength));
            // Goes through the singleton, which is this same instance once it has been created.
            ExposureTracker.newInstance().trackerMicroPageClickData(builder);
        }
    }

    /**
     * 曝光数据采集
     *
     * @param comeInTime 进入时间
     * @param builder    上报全部数据
     */
    public void collectViewExposure(long comeInTime, MicroPageExposureBean.Builder builder) {
        // The elapsed time must be strictly greater than exposureTime: with the default 2000 ms,
        // exactly 2000 does not report and 2001 does.
        if (System.currentTimeMillis() - comeInTime > exposureTime) {
            //确定停留在当前界面n个时间以上【n定义和区域大小可调整】
            trackerExData(builder);
            // The debug count rises even when exposure collection is off, because trackerExData
            // only returns early and does not stop this call.
            debugShowExposureNum(builder);
        }
    }

    public long getExposureTime() {
        return exposureTime;
    }

    /**
     * Debug exposure counts keyed by getKey, filled by debugShowExposureNum and read by
     * debugExposureAddNumView.
     */
    ConcurrentHashMap<String, Integer> hashMap = new ConcurrentHashMap<>();
    /**
     * 调试数字添加
     *
     * @param builder 上报全部数据
     */
    private void debugShowExposureNum(MicroPageExposureBean.Builder builder) {
        if (builder == null) {
            return;
        }
        if (checkIsShowExNumView()) {
            //获取 key
            String key = getKey(builder);
            // The first exposure of a key stores 1, and each later one adds 1.
            if (hashMap.containsKey(key)) {
                //存在这个key，直接设置曝光数值+1
                Integer integer = hashMap.get(key);
                hashMap.put(key, (integer + 1));
            } else {
                //不存在的话，添加
                hashMap.put(key, 1);
            }
        }
    }


    /**
     * 调试数据，给可被统计曝光的添加曝光次数
     *
     * @param tracker  传入的组件
     * @param builder  上报全部数据
     */
    public void debugExposureAddNumView(View tracker, MicroPageExposureBean.Builder builder) {
        if (builder == null) {
            return;
        }
        try {
            // Only a ViewGroup can host the overlay view.
            if (checkIsShowExNumView() && tracker instanceof ViewGroup) {
                //创建一个覆盖ta的View，显示总数据量
                String key = getKey(builder);
                // A view that has not been counted yet shows 0.
                Integer num = hashMap.get(key);
                if (num == null) {
                    num = 0;
                }
                ExNumFrameLayout debugView = new ExNumFrameLayout(tracker.getContext());
                // The tag lets the next call find and remove this overlay, so repeated calls leave
                // a single counter on the view.
                debugView.setTag("ExNumFrameLayout");
                TextView textView = new TextView(tracker.getContext());
                textView.setText(" · " + num + " ");
                textView.setTextColor(Color.RED);
                textView.setBackgroundResource(R.drawable.base_lib_shape_expure_number_bg);

                debugView.addView(textView);
                //如果存在之前的数据，移除
                ViewGroup group = (ViewGroup) tracker;
                View viewWithTag = group.findViewWithTag("ExNumFrameLayout");
                if (viewWithTag != null) {
                    group.removeView(viewWithTag);
                }
                //添加
                group.addView(debugView);
                // textView has layout params here only because it was added to debugView above;
                // they are set to wrap its text with a 5-pixel margin.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.setMargins(5,5,5,5);
                textView.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getKey(MicroPageExposureBean.Builder builder) {
        if (builder == null) {
            return "";
        }
        String microPageId = builder.getMicro_page_id();
        String tId = builder.getExposure_content();
        int cIndex = builder.getMicro_cindex();
        int sIndex = builder.getMicro_component_sindex();
        // Exposure content, sub index, card index and page id are joined with no separator, e.g.
        // "a", 2, 1, "p" give "a21p".
        return tId + sIndex + cIndex + microPageId;
    }


    //统计曝光数据
    private void trackerExData(MicroPageExposureBean.Builder microPageExData) {
        //判断是否允许该事件的统计
        if (!isCollectExEvent) {
            return;
        }
        // tracker(false) builds the exposure JSON; the click path passes true.
        JSONObject object = microPageExData.tracker(false);
        NLog.info("qcl1121", "要上传的数据：" + object.toString());
        Tracker.MicroPage.microPageExposure(object);
    }

    //统计点击数据
    public void trackerMicroPageClickData(MicroPageExposureBean.Builder microPageClickData) {
        //判断是否允许该事件的统计
        if (!isCollectClickEvent) {
            return;
        }
        JSONObject object = microPageClickData.tracker(true);
        NLog.info("qcl1121", "点击上传的数据：" + object.toString());
        Tracker.MicroPage.microPageClick(object);
    }

    public static void registerRv(RecyclerView recyclerView) {
        DelegateAdapter adapter = (DelegateAdapter) recyclerView.getAdapter();
        int adaptersCount = adapter.getAdaptersCount();
        for (int i = 0; i < adaptersCount; i++) {
            adapter.findAdapterByIndex(i);
        }
    }
}
