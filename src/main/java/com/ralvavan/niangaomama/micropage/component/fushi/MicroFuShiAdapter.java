/*
 * Renders one card built from a MicroFuShiDataBean that reaches the adapter through setDataBean;
 * the constructor attaches a MicroFushiDataExecutor. The card is hidden unless the bean has detail
 * entries or the add-baby prompt applies, which means no stored baby info while guest mode is
 * open. In prompt mode the card shows today's day number, a tap target that opens the add-baby
 * page, and a label that opens the main page. Otherwise it fills the date, a tip line and up to
 * three meal slots, and stores each slot's first item title and id in fields. The click handlers
 * and exposure records then read those fields. Clicks with a positive id open that item's detail
 * page, and all other clicks open the main page.
 */
package com.ralvavan.niangaomama.micropage.component.fushi;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.base.tourist.GuestEngine;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.micropage.MicroRootNodeBean;
import com.dorrotor.base_lib.net.fushimicropage.MicroFuShiCalendarItemBean;
import com.dorrotor.base_lib.net.fushimicropage.MicroFuShiDataBean;
import com.dorrotor.base_lib.net.fushimicropage.MicroFuShiFoodTimeBean;
import com.dorrotor.base_lib.net.fushimicropage.MicroFuShiUserInfoBean;
import com.dorrotor.base_lib.net.myBean.BabyInfo;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonAppElementClickBean;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;
import com.ralvavan.niangaomama.micropage.component.fushi.executor.MicroFushiDataExecutor;

import dyp.com.library.utils.TimeFormatterUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MicroFuShiAdapter extends BaseMicroAdapter<BaseMicroComponentBean, MicroFuShiViewHolder> {

    /**
     * menu1 to menu3 and id1 to id3 hold the first item's title and id for slots 1 to 3 from the
     * latest bind. The click consumers read these fields when a tap happens, not when they are
     * bound.
     */
    private String menu1;
    private String menu2;
    private String menu3;
    private long id2;
    private long id3;
    private long id1;

    private MicroFuShiDataBean dataBean;
    private boolean isShow;

    public MicroFuShiAdapter(Context context, BaseMicroComponentBean mComponentBeans) {
        super(context, mComponentBeans);
        setAsyncDataExecutor(new MicroFushiDataExecutor(this));
    }

    @Override
    public int getItemCount() {
        // The component is always a single card, whatever the data holds.
        return 1;
    }

    @Override
    public MicroFuShiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_fushi, parent, false);
        return new MicroFuShiViewHolder(view);
    }

    /**
     * Both conditions must hold. A guest without stored baby info sees the prompt, and a logged-in
     * user with baby info never does.
     */
    private boolean isShowAddBabyView() {
        return noBabyExist() && GuestEngine.INSTANCE.isOpenGuest();
    }

    @Override
    public void onBindViewHolder(MicroFuShiViewHolder holder, int position) {
        // The card is hidden when the prompt does not apply and there are no meal details. For
        // example, a user with stored baby info and a null dataBean gets a GONE card.
        if (!isShowAddBabyView() && (dataBean == null || CollectionUtils.isEmpty(dataBean.getDetailList()))) {
            holder.itemView.setVisibility(View.GONE);
            holder.topLay.setVisibility(View.GONE);
            holder.bottomInfo.setVisibility(View.GONE);
            return;
        }
        // Visibility is set back explicitly, because an earlier bind of the same holder may have
        // hidden these views.
        holder.itemView.setVisibility(View.VISIBLE);
        holder.topLay.setVisibility(View.VISIBLE);
        holder.bottomInfo.setVisibility(View.VISIBLE);

        if (isShowAddBabyView()) {                  // 没有宝宝信息且开启游客模式时, 展示添加宝宝信息
            holder.tvDate.setText(String.valueOf(TimeFormatterUtils.getTimeDayInt()));
            holder.tvOrderInfo.setText("完整餐单");
            holder.topInfo.setVisibility(View.GONE);
            // This overrides the VISIBLE set just above, so in prompt mode only the top area and
            // the prompt show.
            holder.bottomInfo.setVisibility(View.GONE);
            holder.noBabyInfo.setVisibility(View.VISIBLE);

            // throttleFirst keeps only the first tap within each one-second window, so a double
            // tap does not open the page twice.
            RxView.clicks(holder.noBabyInfo)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe((Object o) -> {
                        Tracker.App.appElementClick(new CommonAppElementClickBean.Builder()
                                .elementName("添加宝宝信息_辅食营养")
                                .pageName("APP首页")
                                .pageTitle("APP首页"));
                        // Index 0 matches the exposure registered for noBabyInfo a few lines
                        // below.
                        recordExViewClick(0, holder.noBabyInfo);
                        ARouterEx.Login.skipToGuestAddBaby().navigation();
                    });
            RxView.clicks(holder.tvOrderInfo)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe((Object o) -> ARouterEx.FuShi.skipToFuShiActivity().navigation());

            // If building the prompt exposure bean fails, the error is printed and the bind still
            // completes.
            try {
                initExposure(0, MicroNodeUtil.createAddBabyTipsBean(), holder.noBabyInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            holder.topInfo.setVisibility(View.VISIBLE);
            holder.bottomInfo.setVisibility(View.VISIBLE);
            holder.noBabyInfo.setVisibility(View.GONE);
            holder.tvOrderInfo.setText("今日餐单");
            // Clears the listener the prompt branch attached to this label, so in this mode the
            // label does not navigate by itself.
            holder.tvOrderInfo.setOnClickListener(null);
            // 设置日期
            int dayNum = dataBean.getDayNum();
            // A day number of zero or less falls back to today's day number from
            // TimeFormatterUtils.
            holder.tvDate.setText(String.valueOf(dayNum <= 0 ? TimeFormatterUtils.getTimeDayInt() : dayNum));
            // 处理文案
            MicroFuShiUserInfoBean userInfo = dataBean.getUserInfo();
            // The format receives the shortened baby name and the age description, or an empty
            // string when userInfo is null.
            String tip = String.format(Locale.getDefault(), context.getString(R.string.library_micro_fushi_tip), generateBabyName(userInfo), userInfo != null ? userInfo.getAgeDesc() : "");
            holder.tvTip.setText(tip);

            // 处理餐单信息
            menu1 = menu2 = menu3 = null;
            // Resetting before filling means a slot with no item keeps a null title and id 0. Its
            // click then opens the main page, and its exposure carries no id string.
            id1 = id2 = id3 = 0;
            // The outer check guarantees that detailList is non-empty here, so get(0) is in range.
            // Any other exception stops the remaining slots, which keep the text from the previous
            // bind.
            try {
                MicroFuShiFoodTimeBean timeBean = dataBean.getDetailList().get(0);
                if (timeBean != null) {
                    holder.tvTime1.setText(handleRecipeTime(timeBean.getTime()));
                    List<MicroFuShiCalendarItemBean> calendarList = timeBean.getCalendarDetailList();
                    if (!CollectionUtils.isEmpty(calendarList) && calendarList.get(0) != null) {
                        MicroFuShiCalendarItemBean itemBean = calendarList.get(0);
                        // menu1 and id1 are set only here. When the slot is empty they stay
                        // cleared, and the click and exposure code below reads them.
                        menu1 = itemBean.getTitle();
                        holder.tvFoodFirst.setText(TextUtils.isEmpty(itemBean.getTitle()) ? "无" : handleFoodNameLength(itemBean.getTitle()));
                        id1 = itemBean.getId();
                    } else {
                        holder.tvFoodFirst.setText("无");
                    }
                } else {
                    // Each slot has its own fallback time when its entry is missing: 7:00, 12:00
                    // and 18:00.
                    holder.tvTime1.setText("7:00");
                    holder.tvFoodFirst.setText("无");
                }

                // The size check avoids an index error. With two entries, slot 3 shows 18:00 and
                // "无".
                timeBean = dataBean.getDetailList().size() > 1 ? dataBean.getDetailList().get(1) : null;
                if (timeBean != null) {
                    holder.tvTime2.setText(handleRecipeTime(timeBean.getTime()));
                    List<MicroFuShiCalendarItemBean> calendarList = timeBean.getCalendarDetailList();
                    if (!CollectionUtils.isEmpty(calendarList) && calendarList.get(0) != null) {
                        MicroFuShiCalendarItemBean itemBean = calendarList.get(0);
                        menu2 = itemBean.getTitle();
                        holder.tvFoodSecond.setText(TextUtils.isEmpty(itemBean.getTitle()) ? "无" : handleFoodNameLength(itemBean.getTitle()));
                        id2 = itemBean.getId();
                    } else {
                        holder.tvFoodSecond.setText("无");
                    }
                } else {
                    holder.tvTime2.setText("12:00");
                    holder.tvFoodSecond.setText("无");
                }

                timeBean = dataBean.getDetailList().size() > 2 ? dataBean.getDetailList().get(2) : null;
                if (timeBean != null) {
                    holder.tvTime3.setText(handleRecipeTime(timeBean.getTime()));
                    List<MicroFuShiCalendarItemBean> calendarList = timeBean.getCalendarDetailList();
                    if (!CollectionUtils.isEmpty(calendarList) && calendarList.get(0) != null) {
                        MicroFuShiCalendarItemBean itemBean = calendarList.get(0);
                        menu3 = itemBean.getTitle();
                        holder.tvFoodThird.setText(!TextUtils.isEmpty(itemBean.getTitle()) ? handleFoodNameLength(itemBean.getTitle()) : "无");
                        id3 = itemBean.getId();
                    } else {
                        holder.tvFoodThird.setText("无");
                    }
                } else {
                    holder.tvTime3.setText("18:00");
                    holder.tvFoodThird.setText("无");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The top area and the full-menu view pass id -1, so both always open the main page.
            // They differ only in the click index they record.
            RxView.clicks(holder.topLay)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            jumpNextDetail(-1, null);
                            recordExViewClick(0, holder.topLay);

                        }
                    });
            RxView.clicks(holder.totalMenu)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            jumpNextDetail(-1, null);
                            recordExViewClick(1, holder.totalMenu);

                        }
                    });
            RxView.clicks(holder.tvFoodFirst)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // id1 and menu1 are read at tap time, so a tap after a rebind uses the
                            // newest values.
                            jumpNextDetail(id1, menu1);
                            recordExViewClick(2, holder.tvFoodFirst);

                        }
                    });
            RxView.clicks(holder.tvFoodSecond)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            jumpNextDetail(id2, menu2);
                            recordExViewClick(3, holder.tvFoodSecond);

                        }
                    });
            RxView.clicks(holder.tvFoodThird)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            jumpNextDetail(id3, menu3);
                            recordExViewClick(4, holder.tvFoodThird);

                        }
                    });

            // Exposure indexes 0 to 4 match the recordExViewClick indexes of the same views, and
            // -1 registers the card root.
            initExposure(-1, new MicroRootNodeBean(), holder.itemView);
            initExposure(0, MicroNodeUtil.createMicroFuShiNodeBean(null, "辅食营养_空白区域", AppUrlAddress.getMicroFuShiHomeUrl()), holder.topLay);
            initExposure(1, MicroNodeUtil.createMicroFuShiNodeBean(null, "完整餐单", AppUrlAddress.getMicroFuShiHomeUrl()), holder.totalMenu);
            // The id string is attached only when the id is positive, but the detail URL is built
            // from the id in every case, including 0.
            initExposure(2, MicroNodeUtil.createMicroFuShiNodeBean((id1 > 0 ? String.valueOf(id1): null), menu1, AppUrlAddress.getMicroFuShiDetailUrl(id1)), holder.tvFoodFirst);
            initExposure(3, MicroNodeUtil.createMicroFuShiNodeBean((id2 > 0 ? String.valueOf(id2): null), menu2, AppUrlAddress.getMicroFuShiDetailUrl(id2)), holder.tvFoodSecond);
            initExposure(4, MicroNodeUtil.createMicroFuShiNodeBean((id3 > 0 ? String.valueOf(id3): null), menu3, AppUrlAddress.getMicroFuShiDetailUrl(id3)), holder.tvFoodThird);
        }
    }

    /**
     * Removes only one leading zero. "08:00" becomes "8:00" and "00:30" becomes "0:30". A null or
     * empty value is returned unchanged.
     */
    private String handleRecipeTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return time;
        }
        // 08:00 -> 8:00
        if (time.startsWith("0")) {
            time = time.substring(1);
        }
        return time;
    }

    /**
     * Names longer than four chars keep their first four plus "...". "ABCDEF" becomes "ABCD...". A
     * null or empty name is returned as is.
     */
    private String handleBabyName(String babyName) {
        if (TextUtils.isEmpty(babyName)) {
            return babyName;
        }
        if (babyName.length() > 4) {
            StringBuilder builder = new StringBuilder(babyName);
            builder.delete(4, builder.length()).append("...");
            babyName = builder.toString();
        }
        return babyName;
    }

    /**
     * Titles longer than seven chars keep their first seven plus "...". A null title throws inside
     * the try, and the method then returns an empty string.
     */
    private String handleFoodNameLength(String title) {
        String res = "";
        try {
            StringBuilder builder = new StringBuilder(title);
            if (builder.length() > 7) {
                builder.delete(7, builder.length()).append("...");
            }
            res = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * A positive id opens that item's detail page with its title. Zero or -1 opens the main page.
     */
    private void jumpNextDetail(long id, String title) {
        if (id > 0) {
            ARouterEx.FuShi.skipToDetailPage(id, title).navigation(context);
        } else {
            ARouterEx.FuShi.skipToFuShiActivity().navigation(context);
        }

    }

    public void setDataBean(MicroFuShiDataBean dataBean) {
        this.dataBean = dataBean;
    }

    /**
     * Checks the stored baby info through the application context, independently of the server
     * response.
     */
    private boolean noBabyExist() {
        return LoginUtils.getBabyInfo(BaseApplication.appContext) == null;
    }

    /**
     * Name priority is the server's userInfo name, then the locally stored baby's name, then the
     * literal "宝宝" when nothing is stored. The chosen name is then shortened by handleBabyName.
     */
    private String generateBabyName(MicroFuShiUserInfoBean userInfo) {
        String babyName;
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getBabyName())) {
            babyName = userInfo.getBabyName();
        } else {
            BabyInfo babyInfo = LoginUtils.getBabyInfo(context);
            babyName = babyInfo != null ? babyInfo.getBabyName() : "宝宝";
        }
        return handleBabyName(babyName);
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }
}
