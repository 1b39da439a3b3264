/*
 * Shows either a meal-plan card or a guide for adding baby info. The card has a day indicator, a
 * nested list of the selected day's meals, a note and a button that cycles through alternative
 * plans for today. The constructor finds the views and creates the nested adapter; callers then
 * pick showContentView or showGuideView. bindItem stores both lists, and initIndicator labels the
 * days around index todayTab and selects one. changeView then updates the indicator, the button
 * and the note before the adapter gets that day's data.
 */
package com.ralvavan.fushi.home.food.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.net.res.solidfood.FoodMenuBean;
import com.dorrotor.base_lib.net.res.solidfood.SolidFoodsHomeRes;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonAppElementClickBean;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.DateUtil;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.widget.indicator.FoodMenuIndicatorAdapter;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.home.food.adapter.FoodMenuItemAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class FoodMenuHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private RecyclerView recyclerView;
    private MagicIndicator indicator;
    private View cardRoot;//内容布局
    private ImageView ivChange;
    private View bossTalkRoot;
    private TextView bossTalkTv;
    private View guideRoot;//引导添加宝宝信息布局
    private View contentRoot;//内容布局

    private FoodMenuItemAdapter itemAdapter;
    private List<FoodMenuBean> calendarList;
    private List<FoodMenuBean> changeCalendarList;
    /**
     * Index 3 of calendarList is today, so indices 0 to 2 are earlier days and 4 upward later
     * ones; seven entries give three days on each side.
     */
    private final int todayTab = 3;

    /**
     * Counts taps on the change button; bindItem does not reset it, so after a rebind the cycle
     * continues where it stopped.
     */
    private int changeNum = 0;

    public FoodMenuHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;

        initView(itemView);
        initData();
    }

    private void initView(View view) {
        indicator = view.findViewById(R.id.indicator);
        cardRoot = view.findViewById(R.id.cardRoot);
        ivChange = view.findViewById(R.id.ivChange);
        recyclerView = view.findViewById(R.id.recyclerview);
        bossTalkRoot = view.findViewById(R.id.bossTalkRoot);
        bossTalkTv = view.findViewById(R.id.bossTalkTv);
        guideRoot = view.findViewById(R.id.guideRoot);
        contentRoot = view.findViewById(R.id.contentRoot);

        //换一批
        ivChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 换一批不为空时
                if (changeCalendarList != null) {
                    // 依次切换两批备选餐单，第3次回到今日餐单
                    changeNum++;
                    // Taps cycle by changeNum % 3: taps 1, 2, 3 and 4 show the first alternative,
                    // the second, today again, then the first. With a single alternative, case 2
                    // changes nothing and the first stays shown. Cases 1 and 2 set the note text
                    // but not bossTalkRoot's visibility.
                    switch (changeNum % 3) {
                        case 1:
                            if (changeCalendarList.size() > 0) {
                                itemAdapter.setData(changeCalendarList.get(0), true);
                                bossTalkTv.setText(changeCalendarList.get(0).getBossTalk());
                            }
                            break;
                        case 2:
                            if (changeCalendarList.size() > 1) {
                                itemAdapter.setData(changeCalendarList.get(1), true);
                                bossTalkTv.setText(changeCalendarList.get(1).getBossTalk());
                            }
                            break;
                        case 0:
                            changeView(todayTab);
                            // Returning to today needs calendarList to hold at least four entries.
                            itemAdapter.setData(calendarList.get(todayTab), true);
                            break;
                    }

                    //埋点
                    Tracker.App.appElementClick(new CommonAppElementClickBean.Builder()
                            .pageName("辅食大全主页")
                            .pageTitle("辅食大全主页")
                            .elementName("餐单_换一批"));
                } else {
                    // Reached only when changeCalendarList is null; changeView already hides the
                    // button unless today is selected and alternatives exist.
                    ToastUtils.toast("没有餐单可换了奥");
                }
            }
        });

        //引导添加宝宝信息（点击跳转游客添加宝宝页面）
        guideRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //埋点
                Tracker.App.appElementClick(new CommonAppElementClickBean.Builder()
                        .elementName("添加宝宝信息")
                        .pageName("辅食大全主页")
                        .pageTitle("辅食大全主页"));

                // Opens the guest add-baby page after the tracking event.
                ARouterEx.Login.skipToGuestAddBaby().navigation();
            }
        });

    }

    /**
     * The nested adapter and vertical layout manager are created once and reused by every later
     * bind.
     */
    private void initData() {
        itemAdapter = new FoodMenuItemAdapter(mContext);
        recyclerView.setAdapter(itemAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
    }

    private void initIndicator() {
        List<String> tagList = new ArrayList<>();
        // Each entry gets a label by its offset from todayTab: index 2 is yesterday, 3 today and 4
        // tomorrow, while index 0 gets DateUtil.getWeekDay(-3) and index 6 getWeekDay(3).
        for (int i = 0; i < calendarList.size(); i++) {
            if (i == todayTab) {
                tagList.add("今日餐单");//今日
            } else if (i == todayTab - 1) {//昨日
                tagList.add("昨日");
            } else if (i == todayTab + 1) {
                tagList.add("明日");//明日
            } else {//其他日期显示星期
                tagList.add(DateUtil.getWeekDay(i - todayTab));
            }
        }

        // A new navigator and adapter are built on every bind, and the click listener captures
        // this bind's tagList.
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        FoodMenuIndicatorAdapter menuIndicatorAdapter = new FoodMenuIndicatorAdapter(tagList);
        menuIndicatorAdapter.setItemClickListener(new FoodMenuIndicatorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                changeView(position);
                // The adapter is told whether the chosen day is today.
                itemAdapter.setData(calendarList.get(position), position == todayTab);

                //埋点
                Tracker.App.appElementClick(new CommonAppElementClickBean.Builder()
                        .pageName("辅食大全主页")
                        .pageTitle("辅食大全主页")
                        .elementName("餐单" + "_" + tagList.get(position)));
            }
        });
        commonNavigator.setAdapter(menuIndicatorAdapter);
        menuIndicatorAdapter.notifyDataSetChanged();
        indicator.setNavigator(commonNavigator);
        // With more than four-day coverage missing, selection falls back to index 0 marked as not
        // today; calendarList must be non-null and non-empty, or the loop or get(0) throws.
        if (calendarList.size() > todayTab) {
            changeView(todayTab);
            itemAdapter.setData(calendarList.get(todayTab), true);
        } else {
            changeView(0);
            itemAdapter.setData(calendarList.get(0), false);
        }
    }

    /**
     * 绑定数据
     *
     * @param item
     */
    public void bindItem(SolidFoodsHomeRes item) {
        // item must be non-null; the lists are replaced on every bind.
        calendarList = item.getCalendarList();
        changeCalendarList = item.getChangeCalendarList();
        initIndicator();
    }

    /**
     * 滑动到指定位置
     *
     * @param position
     */
    private void changeView(int position) {
        // The change button shows only on today's tab when at least one alternative plan exists.
        indicator.onPageSelected(position);
        if (todayTab == position && changeCalendarList != null && changeCalendarList.size() > 0) {
            ivChange.setVisibility(View.VISIBLE);
        } else {
            ivChange.setVisibility(View.GONE);
        }

        // A null day entry hides both the note and the content area.
        FoodMenuBean menuBean = calendarList.get(position);
        if (menuBean != null && !TextUtils.isEmpty(menuBean.getBossTalk())) {
            bossTalkRoot.setVisibility(View.VISIBLE);
            bossTalkTv.setText(menuBean.getBossTalk());
        } else {
            bossTalkRoot.setVisibility(View.GONE);
            bossTalkTv.setText("");
        }

        // The content area is hidden when the day has no detail entries.
        if (menuBean != null && menuBean.getDetailList() != null && menuBean.getDetailList().size() > 0) {
            contentRoot.setVisibility(View.VISIBLE);
        } else {
            contentRoot.setVisibility(View.GONE);
        }
    }

    /**
     * 展示内容状态
     *
     * @param item
     */
    public void showContentView(SolidFoodsHomeRes item) {
        // The guide is hidden before binding so only the card is visible.
        guideRoot.setVisibility(View.GONE);
        cardRoot.setVisibility(View.VISIBLE);
        bindItem(item);
    }

    /**
     * 展示引导状态
     */
    public void showGuideView() {
        // The guide shows seven fixed day labels with no click listener and preselects today;
        // calendarList and the nested list are left untouched.
        guideRoot.setVisibility(View.VISIBLE);
        cardRoot.setVisibility(View.GONE);
        List<String> tagList = new ArrayList<>();
        //默认日期
        for (int i = 0; i < 7; i++) {
            if (i == todayTab) {
                tagList.add("今日餐单");//今日
            } else if (i == todayTab - 1) {//昨日
                tagList.add("昨日");
            } else if (i == todayTab + 1) {
                tagList.add("明日");//明日
            } else {//其他日期显示星期
                tagList.add(DateUtil.getWeekDay(i - todayTab));
            }
        }
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        FoodMenuIndicatorAdapter menuIndicatorAdapter = new FoodMenuIndicatorAdapter(tagList);
        commonNavigator.setAdapter(menuIndicatorAdapter);
        indicator.setNavigator(commonNavigator);
        commonNavigator.onPageSelected(todayTab);
    }

}
