/*
 * Base for micro-page component adapters placed in a vlayout DelegateAdapter. Each holds one
 * component bean, creates a LinearLayoutHelper on first request, and carries page context set
 * through setters. Subclasses call initExposure and recordExViewClick while binding, and nested
 * adapters report through recordYieldTrace. All three build tracking records with one position
 * encoding, in which values of 1000000 and above pack a first-level and a second-level index.
 * Click records also carry this adapter's pixel offset from getAdapaterTop, read from
 * VirtualLayoutManager's private range list.
 */
package com.ralvavan.niangaomama.micropage.component.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.Range;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dorrotor.base_lib.exposure.ExposureTracker;
import com.dorrotor.base_lib.exposure.bean.MicroPageExposureBean;
import com.dorrotor.base_lib.exposure.view.contract.ExViewContract;
import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.micropage.IMicroNodeBean;
import com.dorrotor.base_lib.micropage.MicroGoodsBean;
import com.dorrotor.base_lib.yieldtrace.node_build.MicroNodeClickInfo;
import com.dorrotor.base_lib.yieldtrace.node_build.YNMicroPage;
import com.ralvavan.niangaomama.micropage.core.IMicroAsyncDataExecutor;
import com.ralvavan.niangaomama.micropage.listener.MicroGoodsAddCartListener;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 所有组件的Adapter都必须继承自BaseMicroAdapter
 *
 */
public abstract class BaseMicroAdapter<Data extends BaseMicroComponentBean, VH extends RecyclerView.ViewHolder>
        extends DelegateAdapter.Adapter<VH> implements BaseMicroAdapterObserver, IMicroNodeRecord {

    /**
     * Used by subclasses to inflate layouts and start image loads.
     */
    public Context context;
    protected Data data;
    /**
     * Created on the first onCreateLayoutHelper call and reused; getAdapaterTop reads its range
     * and returns 0 while it is still null.
     */
    protected LayoutHelper layoutHelper;
    /**
     * Set by subclasses, as the banner adapter does in its constructor; notifyRelease clears it.
     */
    protected IMicroAsyncDataExecutor asyncDataExecutor;
    protected int adapterIndex;
    public RecyclerView recyclerView;
    /**
     * Written into exposure records as a string.
     */
    protected long pageId;
    public String pageName;
    /**
     * Sent both as the exposure cindex and as the click info cIndex.
     */
    protected int cIndex;
    protected boolean isInIndexPage;
    protected MicroGoodsAddCartListener microGoodsAddCartListener;
    protected String channelCodeMall;
    protected int pageType;

    public void setMicroGoodsAddCartListener(MicroGoodsAddCartListener microGoodsAddCartListener) {
        this.microGoodsAddCartListener = microGoodsAddCartListener;
    }

    public BaseMicroAdapter(Context context, Data data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Reusing one helper keeps the range that vlayout assigned to it, which getAdapaterTop
        // depends on.
        if (layoutHelper == null) {
            layoutHelper = new LinearLayoutHelper();
        }
        return layoutHelper;
    }

    public void setAdapterIndex(int adapterIndex) {
        this.adapterIndex = adapterIndex;
    }

    public int getAdapterIndex() {
        return adapterIndex;
    }

    public IMicroAsyncDataExecutor getAsyncDataExecutor() {
        return asyncDataExecutor;
    }

    public void setAsyncDataExecutor(IMicroAsyncDataExecutor asyncDataExecutor) {
        this.asyncDataExecutor = asyncDataExecutor;
    }

    public LayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void notifyRelease() {
        // Clearing the field after release makes a second notifyRelease do nothing and makes
        // getAsyncDataExecutor return null from then on.
        if (asyncDataExecutor != null) {
            asyncDataExecutor.release();
            asyncDataExecutor = null;
        }
    }

    @Override
    public void notifyRecyclerScrollChange(int scrollX, int scrollY) {

    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setcIndex(int cIndex) {
        this.cIndex = cIndex;
    }

    public int getcIndex() {
        return cIndex;
    }

    public void setInIndexPage(boolean inIndexPage) {
        isInIndexPage = inIndexPage;
    }

    public boolean isInIndexPage() {
        return isInIndexPage;
    }

    public void setPageId(long pageId) {
        this.pageId = pageId;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        return this.pageName;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public String getChannelCodeMall() {
        return channelCodeMall;
    }

    public void setChannelCodeMall(String channelCodeMall) {
        this.channelCodeMall = channelCodeMall;
    }

    public Context getContext() {
        return context;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Empty hook; this class never calls it.
     */
    public void loadMoreData() {
    }

    @Override
    public void recordYieldTrace(int position, IMicroNodeBean microNodeBean) {
        if (data == null) return;
        if (data instanceof BaseMicroComponentBean) {
            if (microNodeBean instanceof MicroGoodsBean) {
                MicroGoodsBean goodsBean = (MicroGoodsBean) microNodeBean;
                data.setTestId(String.valueOf(goodsBean.getTestId()));
                data.setTestStatus(String.valueOf(goodsBean.getTestStatus()));
            }
            trackYieldTrace(position, microNodeBean);
        }
    }

    /**
     * 点击ExView
     *
     * @param position
     * @param view
     */
    public void recordExViewClick(int position, View view) {

        if (data == null) return;
        if (data instanceof BaseMicroComponentBean) {
            if (view instanceof ExViewContract) {
                if (((ExViewContract) view).getViewData() != null) {
                    trackYieldTrace(position, ((ExViewContract) view).getViewData().getMicroNodeBean());
                }
            }
            ExposureTracker.newInstance().exViewClick(view);
        }
    }

    /**
     * 曝光
     *
     * @param position
     */
    public void initExposure(int position, IMicroNodeBean microNodeBean, View view) {
        if(data ==null){
            return;
        }
        MicroPageExposureBean.Builder exposureBuilder = new MicroPageExposureBean.Builder();
        exposureBuilder
                .setMicro_page_name(pageName)
                .setMicro_page_id(String.valueOf(pageId))
                .setMicro_cindex(cIndex)
                .convertExposureBean(microNodeBean);

        int mpSIndex = recalculateSIndex(position);
        int mpSecondSIndex = recalculateSecondSIndex(position);
        exposureBuilder.setMicro_component_sindex(mpSIndex+1);
        // recalculateSecondSIndex returns -1 for plain positions, so a second index is set only
        // for encoded ones.
        if (mpSecondSIndex >= 0) {
            exposureBuilder.setMicro_component_secondSindex(mpSecondSIndex+1);
        }

        if(data instanceof BaseMicroComponentBean){
            exposureBuilder
                    .setComponent_name(data.getTrackerAlias())
                    .setMicro_cindex_background(data.getTrackFloorIndex())
                    .setMicro_component_type(data.getType());
        }
        ExposureTracker.newInstance().initExposureMicroView(view, exposureBuilder);
    }

    /**
     * Returns -1 when there is no bean.
     */
    public int getTrackFloorIndex(){
        if(data != null){
            return data.getTrackFloorIndex();
        }
        return -1;
    }

    /**
     * Positions below 1000000 are first-level indexes used as they are; above that the parent
     * index is the thousands part minus 1000, e.g. 1002003 / 1000 = 1002, minus 1000 gives 2. The
     * child part must stay below 1000 for this to decode.
     */
    private int recalculateSIndex(int position) {
        if(position >= 1000000){
            return (position / 1000) - 1000;
        }
        return position;
    }

    /**
     * 从Position计算第二子级SIndex
     *
     * @param position
     * @return
     */
    private int recalculateSecondSIndex(int position) {
        // The remainder is the child index, e.g. 1002003 gives 3; -1 marks a position with no
        // child.
        if(position >= 1000000){
            return position % 1000;
        }
        return -1;
    }

    /**
     * Builds the click record from page name and type, cIndex, this adapter's top offset, the bean
     * and the node, plus the same 1-based indexes as initExposure, then hands it to YNMicroPage.
     */
    private void trackYieldTrace(int position, IMicroNodeBean microNodeBean) {
        Data data = this.data;
        MicroNodeClickInfo microNodeClickInfo = new MicroNodeClickInfo();
        microNodeClickInfo.setPageName(getPageName());
        microNodeClickInfo.setPageType(getPageType());
        microNodeClickInfo.setCIndex(cIndex);
        microNodeClickInfo.setAdapterTop(getAdapaterTop());
        microNodeClickInfo.setComponentBean(data);
        microNodeClickInfo.setNodeBean(microNodeBean);

        //如果是第一级直接position+1,如果是第二级就使用sIndex
        int sindex = recalculateSIndex(position);
        int sIndexSecond = recalculateSecondSIndex(position);
        microNodeClickInfo.setSIndex(sindex + 1);

        if (sIndexSecond >= 0) {
            microNodeClickInfo.setSecondSindex(sIndexSecond + 1);
        }

        YNMicroPage.INSTANCE.recordMicroNodeClick(microNodeClickInfo);
    }

    /**
     * Adds up the stored lengths of the ranges that end before this helper's range starts, which
     * gives the offset of the adapter's first row from the list top. Example: ranges [0,0] of 200
     * and [1,3] of 600 with this helper starting at 4 give 800. The loop stops at the first range
     * that does not end before that start, so it relies on the list being ordered by position. Any
     * reflection failure is logged and 0 returned.
     */
    public int getAdapaterTop() {
        try {
            if (recyclerView == null) return 0;
            // The manager is cached on first use and is not looked up again afterwards.
            if (virtualLayoutManager == null && recyclerView.getLayoutManager() instanceof VirtualLayoutManager) {
                virtualLayoutManager = ((VirtualLayoutManager) recyclerView.getLayoutManager());
            }
            if (virtualLayoutManager == null) return 0;
            int currentTop=0;
            // sum the heights of all ranges that lie before this adapter's range
            @SuppressLint("DiscouragedPrivateApi")
            Field rangeLengthsField = VirtualLayoutManager.class.getDeclaredField("mRangeLengths");
            rangeLengthsField.setAccessible(true);
            List<Pair<Range<Integer>, Integer>> rangeLengths = (List<Pair<Range<Integer>, Integer>>) rangeLengthsField.get(virtualLayoutManager);
            // Without a helper there is no range to compare, so the method falls through to 0.
            if (layoutHelper != null) {
                Range<Integer> helperRange = layoutHelper.getRange();
                for (Pair<Range<Integer>, Integer> pair : rangeLengths) {
                    if (helperRange.getLower() > pair.first.getUpper()) {
                        currentTop += pair.second;
                    } else {
                        break;
                    }
                }
                return currentTop;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Filled in by getAdapaterTop.
     */
    VirtualLayoutManager virtualLayoutManager;


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

}
