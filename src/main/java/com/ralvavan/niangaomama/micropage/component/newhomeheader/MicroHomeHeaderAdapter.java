package com.ralvavan.niangaomama.micropage.component.newhomeheader;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.base.tourist.GuestEngine;
import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.net.myBean.BabyInfo;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonAppElementClickBean;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.BaseBirthStatusUtil;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.MicroPageFragment;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.feedstream.datatrace.FeedStreamDataTraceHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Adapter for the single home header row: greeting, search box, message icon and baby line. Its
 * data arrives through MicroHomeHeaderDataExecutor.
 */
public class MicroHomeHeaderAdapter extends BaseMicroAdapter<BaseMicroComponentBean, MicroHomeHeaderHolder> {

    public static final String TAG = "MicroHomeHeaderAdapter";

    private int messageCount;
    private BabyInfo babyInfo;

    public MicroHomeHeaderAdapter(MicroPageFragment fragment, BaseMicroComponentBean data) {
        super(fragment.getContext(), data);
        setAsyncDataExecutor(new MicroHomeHeaderDataExecutor(fragment, this));
    }

    @NonNull
    @Override
    public MicroHomeHeaderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_new_header, parent, false);
        return new MicroHomeHeaderHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, which is why every refresh targets position 0.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull MicroHomeHeaderHolder holder, int position) {
        String userNikeName = LoginUtils.getUserNickname();
        StringBuilder strBuilder = new StringBuilder("Hi，");
        if (TextUtils.isEmpty(userNikeName)) {
            strBuilder.append("宝宝家长");
        } else {
            strBuilder.append(userNikeName);
        }
        holder.tvParentName.setText(strBuilder);

        // A missing baby, or one with id 0, counts as "no baby yet". This decides the arrow, the
        // description input and where a tap on the tip goes.
        boolean needAddBaby = babyInfo == null || babyInfo.getBabyId() == 0;
        holder.arrowRight.setVisibility(!needAddBaby ? View.GONE : View.VISIBLE);
        // Null is passed when there is no baby. The description is built on the io scheduler and
        // set on the main thread. On error it is only printed, so the earlier text stays.
        BaseBirthStatusUtil.INSTANCE.generateBabyDesc(needAddBaby ? null : babyInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(babyDesc -> {
                            holder.tvBottomTip.setText(babyDesc);
                        },
                        Throwable::printStackTrace);
        // The lambda captures needAddBaby from this bind, so a rebind is what changes the tap
        // target. throttleFirst ignores further taps within 1 second.
        RxView.clicks(holder.tvBottomTip).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {

            Tracker.App.appElementClick(new CommonAppElementClickBean.Builder()
                    .elementName("添加宝宝信息_顶部")
                    .pageName("APP首页")
                    .pageTitle("APP首页"));

            if (needAddBaby) {
                ARouterEx.Login.skipToGuestAddBaby().navigation(ActivityUtils.getTopActivity());
            } else {
                ARouterEx.Base.skipToMyBirthStatus().navigation(ActivityUtils.getTopActivity());
            }
        });

        RxView.clicks(holder.searchLay).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {

                    Tracker.App.appElementClick(new CommonAppElementClickBean.Builder()
                            .elementName("搜索")
                            .pageName("APP首页")
                            .pageTitle("APP首页"));

                    ARouterEx.Search
                            .skipToSearchPage(0)
                            .navigation(ActivityUtils.getTopActivity());

                    FeedStreamDataTraceHelper.getInstance().trackSearchEntrance();
                });

        holder.messageView.setMessageCount(messageCount);
        RxView.clicks(holder.messageView).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {

                    Tracker.App.appElementClick(
                            new CommonAppElementClickBean.Builder()
                                    .elementName("消息")
                                    .pageName("APP首页")
                                    .pageTitle("APP首页")
                    );

                    // Navigation runs inside the GuestEngine callback. Any exception there is
                    // printed rather than passed on.
                    GuestEngine.INSTANCE.pretreatmentMethod(3, () -> {
                        try {
                            ARouterEx.Messages.skipToMessagesCenterActivity().navigation(ActivityUtils.getTopActivity());

                            // A second click event is recorded after navigation, in addition to
                            // the one above.
                            Tracker.App.appElementClick(
                                    new CommonAppElementClickBean.Builder()
                                            .pageName("APP首页")
                                            .pageTitle("APP首页")
                                            .elementName("顶部消息按钮"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, true, null);
                });
    }

    /**
     * Replaces only the count and keeps the current babyInfo.
     */
    public void showMessageCount(int newMessage) {
        this.messageCount = newMessage;
        notifyItemChanged(0);
    }

    /**
     * Both values are replaced together. A null babyInfo is allowed and shows the "add baby"
     * state.
     */
    public void notifyReceivedData(int messageCount, BabyInfo babyInfo) {
        this.messageCount = messageCount;
        this.babyInfo = babyInfo;
        notifyItemChanged(0);
    }

    /**
     * Carries the zipped result from the executor. The no-arg instance (count 0, null baby) is the
     * fallback after errors.
     */
    public static class ConvertMainHomeHeaderInfo {

        private int messageCount;
        private BabyInfo babyInfo;

        public ConvertMainHomeHeaderInfo() {
        }

        public ConvertMainHomeHeaderInfo(int messageCount, BabyInfo babyInfo) {
            this.messageCount = messageCount;
            this.babyInfo = babyInfo;
        }

        public int getMessageCount() {
            return messageCount;
        }

        public void setMessageCount(int messageCount) {
            this.messageCount = messageCount;
        }

        public BabyInfo getBabyInfo() {
            return babyInfo;
        }

        public void setBabyInfo(BabyInfo babyInfo) {
            this.babyInfo = babyInfo;
        }
    }
}
