/*
 * Shows a single-row micro-page block of short audio lessons with two tabs, latest and hottest.
 * MicroChildCareExecutor fetches the data, stores it with setHomeLoreRes and then notifies this
 * adapter. onBindViewHolder hides the row until the latest list has items, registers exposures and
 * calls initIndicator. initIndicator fills two fixed audio rows and hands any further items to a
 * RollingViewSwitcher. The isHotSelected flag is shared by the tab listeners, the item click
 * handlers and the exposure indexes, and a tab switch redraws through the same path.
 */
package com.ralvavan.niangaomama.micropage.component.childcare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.net.res.nico60.HomeLoreRes;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.lib.audioplayer.protocol.AudioChangeEvent;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.base.ExCourseAudioTextView;
import com.ralvavan.niangaomama.micropage.component.base.MicroCourseAudioTextView;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;
import com.ralvavan.niangaomama.micropage.component.childcare.widget.RollingViewAdapter;
import com.ralvavan.niangaomama.micropage.component.childcare.widget.RollingViewSwitcher;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MicroChildCareAdapter extends BaseMicroAdapter<BaseMicroComponentBean, MicroChildCareViewHolder> {

    /**
     * Null until the executor delivers a response. It is read on every bind and passed to each
     * item click handler, which builds the play list from it.
     */
    private HomeLoreRes homeLoreRes;
    /**
     * False means the latest tab is active. It lives on the adapter rather than the holder, so the
     * chosen tab survives rebinds.
     */
    private boolean isHotSelected = false;

    public MicroChildCareAdapter(Context context, BaseMicroComponentBean bean) {
        super(context, bean);
        // The executor keeps a reference to this adapter and writes its result back through
        // setHomeLoreRes.
        setAsyncDataExecutor(new MicroChildCareExecutor(this));
    }

    @Override
    public MicroChildCareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_ attributes of the XML root are not
        // applied against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.library_micro_childcare_flow2, null);
        return new MicroChildCareViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MicroChildCareViewHolder holder, int position) {
        // Only the latest list is checked here. An empty hot list is handled later in
        // initIndicator by hiding every item row.
        if(childcareDataEmpty()){
            holder.itemView.setVisibility(View.GONE);
            return;
        }else{
            holder.itemView.setVisibility(View.VISIBLE);
        }
        initIndicator(holder);
        initListener(holder);


        // All exposure nodes share the list URL. Indexes 0, 1, 2 and 9 match the recordExViewClick
        // calls in the tab and title listeners, and index 0 is used for both the whole block and
        // the title.
        String url = AppUrlAddress.getChildcareListUrl();
        initExposure(0
                , MicroNodeUtil.createCustom("育儿小知识组件", url)
                , holder.itemView);

        initExposure(1
                , MicroNodeUtil.createCustom("育儿小知识-最新", url)
                , holder.llTabTimeline);

        initExposure(2
                , MicroNodeUtil.createCustom("育儿小知识-最火", url)
                , holder.llTabHot);

        initExposure(0
                , MicroNodeUtil.createCustom("育儿小知识-图标", url)
                , holder.llTitle);

        initExposure(9
                , MicroNodeUtil.createCustom("育儿小知识-更多", url)
                , holder.tvMore);

    }

    /**
     * Applies the tab state to the indicators, reattaches the tab listeners and rebuilds the item
     * rows. The tab clicks call it again to redraw in place.
     */
    private void initIndicator(final MicroChildCareViewHolder holder){
        holder.llTabTimeline.setSelected(!isHotSelected);
        holder.llTabHot.setSelected(isHotSelected);
        holder.tvTabHot.getPaint().setFakeBoldText(isHotSelected);
        holder.tvTabTimeline.getPaint().setFakeBoldText(!isHotSelected);
        holder.ivTabHot.setVisibility(isHotSelected ? View.VISIBLE : View.GONE);
        holder.ivTabTimeline.setVisibility(!isHotSelected ?  View.VISIBLE : View.GONE);

        holder.llTabTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordExViewClick(1, holder.llTabTimeline);

                // A click on the tab that is already active is recorded but changes nothing.
                if (isHotSelected) {
                    isHotSelected = !isHotSelected;
                    initIndicator(holder);
                    // Called after initIndicator, so the switcher's newly set adapter is started
                    // or stopped to match its auto-start setting.
                    resetFlipping(holder.rollingViewSwitcher);
                }
            }
        });

        holder.llTabHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordExViewClick(2, holder.llTabHot);

                if (!isHotSelected) {
                    isHotSelected = !isHotSelected;
                    initIndicator(holder);
                    resetFlipping(holder.rollingViewSwitcher);
                }
            }
        });

        List<HomeLoreRes.LoreData> loreDatas;
        if (isHotSelected) {
            // Copies the list so the shuffle below never reorders the response list that the click
            // handler turns into a play list.
            loreDatas = new ArrayList<>(homeLoreRes.getHotLoreData());
        } else {
            loreDatas = new ArrayList<>(homeLoreRes.getLoreData());
        }

        // 最火列表随机排序展示
        if (isHotSelected) {
            // Runs on every bind and every switch to the hot tab, so the hot order changes each
            // time.
            Collections.shuffle(loreDatas);
        }

        int size = CollectionUtils.size(loreDatas);

        if(size == 0){
            holder.audioTextView0.setVisibility(View.GONE);
            holder.audioTextView1.setVisibility(View.GONE);
            holder.rollingViewSwitcher.setVisibility(View.GONE);
        }else if(size == 1){
            // Exposure indexes depend on the tab. The latest tab uses 3, 4 and 5 for the first
            // row, the second row and the rolling items; the hot tab uses 6, 7 and 8.
            wraperAudioTextView(holder.audioTextView0, loreDatas.get(0), !isHotSelected ? 3 : 6);
            holder.audioTextView0.setVisibility(View.VISIBLE);
            holder.audioTextView1.setVisibility(View.GONE);
            holder.rollingViewSwitcher.setVisibility(View.GONE);
        }else if(size >= 2){
            wraperAudioTextView(holder.audioTextView0, loreDatas.get(0), !isHotSelected ? 3 : 6);
            wraperAudioTextView(holder.audioTextView1, loreDatas.get(1), isHotSelected ? 7 : 4);
            holder.audioTextView0.setVisibility(View.VISIBLE);
            holder.audioTextView1.setVisibility(View.VISIBLE);

            if(size < 3){
                holder.rollingViewSwitcher.setVisibility(View.GONE);
            }else{
                holder.rollingViewSwitcher.setVisibility(View.VISIBLE);
                // With five items, the first two go to the fixed rows and the rolling switcher
                // gets the remaining three. remove(Object) drops the first element equal to the
                // argument.
                List<HomeLoreRes.LoreData> dataList = new ArrayList<>(loreDatas);
                dataList.remove(loreDatas.get(0));
                dataList.remove(loreDatas.get(1));
                holder.rollingViewSwitcher.setAdapter(new RollingViewAdapter<HomeLoreRes.LoreData>(context, dataList) {
                    @Override
                    public View getView(Context context, View convertView, int index) {
                        // 设置要显示的每条数据
                        MicroCourseAudioTextView textView = new ExCourseAudioTextView(context);
                        HomeLoreRes.LoreData data = getRollingItemData(index);
                        // Reads the field when the view is built, not when this adapter was
                        // created. Each tab switch installs a fresh adapter in any case.
                        wraperAudioTextView(textView, data, isHotSelected ? 8 : 5);
                        return textView;
                    }
                });
            }
        }

    }

    private void resetFlipping(RollingViewSwitcher rollingViewSwitcher){
        if(rollingViewSwitcher.isAutoStart()){
            rollingViewSwitcher.startFlipping();
        }else{
            rollingViewSwitcher.stopFlipping();
        }
    }

    /**
     * Binds one lesson to a row. The click handler captures the current tab and response, and the
     * exposure is registered under the given index.
     */
    public void wraperAudioTextView(MicroCourseAudioTextView audioTextView, HomeLoreRes.LoreData data, int index){
        audioTextView.setData(data.getTitle(), data.getRelaId());
        MicroChildCareItemClickHandler audioTextViewClick = new MicroChildCareItemClickHandler(data, homeLoreRes, isHotSelected){
            @Override
            public void onClick(View v) {
                // Starts audio through the base handler first, then records the click under the
                // same index as the exposure.
                super.onClick(v);
                recordExViewClick(index, audioTextView);
            }
        };
        audioTextView.setOnClickListener(audioTextViewClick);

        initExposure(index, MicroNodeUtil.createMicroNodeBeanChildCare(data), audioTextView);
    }



    public void update(AudioChangeEvent event) {
        event.getAction();
    }


    /**
     * Each bind adds new subscriptions. throttleFirst passes the first click and drops any others
     * within the next 1000 ms. The empty error consumers keep errors away from RxJava's global
     * error handler.
     */
    public void initListener(final MicroChildCareViewHolder viewHolder) {
        RxView.clicks(viewHolder.tvMore)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object aVoid) throws Exception {
                        // Opens the full list page, then records the click as index 9.
                        ARouterEx.Content.skipToChildcarePage().navigation();
                        recordExViewClick(9, viewHolder.tvMore);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        RxView.clicks(viewHolder.llTitle)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object aVoid) throws Exception {
                        ARouterEx.Content.skipToChildcarePage().navigation();
                        recordExViewClick(0, viewHolder.llTitle);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    public HomeLoreRes getHomeLoreRes() {
        return homeLoreRes;
    }

    /**
     * Does not notify by itself. The executor calls notifyItemRangeChanged right after this.
     */
    public void setHomeLoreRes(HomeLoreRes homeLoreRes) {
        this.homeLoreRes = homeLoreRes;
    }

    @Override
    public int getItemCount() {
        // The component is always exactly one row; its visibility is switched in onBindViewHolder
        // instead.
        return 1;
    }

    /**
     * True when there is no response yet or its latest list is empty.
     */
    private boolean childcareDataEmpty(){
        if(homeLoreRes == null || CollectionUtils.isEmpty(homeLoreRes.getLoreData())){
            return true;
        }
        return false;
    }
}
