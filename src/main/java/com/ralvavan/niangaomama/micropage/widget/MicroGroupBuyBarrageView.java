/*
 * Cycles group-buy user entries in a flipper child every five seconds, opens a stored link when
 * tapped, and logs click and view events. updateBarrageList rebuilds the flipper's children from
 * the given list and starts an RxJava interval on the main thread. The interval's Disposable is
 * kept so the next update can stop the previous stream before starting another. The interval also
 * reads the attach flag on each tick. onFinishInflate must have found the flipper before
 * updateBarrageList is called, because that method uses it directly.
 */
package com.ralvavan.niangaomama.micropage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrotor.base_lib.link.H5LinkSkipper;
import com.dorrotor.base_lib.micropage.groupbuy.GroupBuyUserBean;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonPopupClickBean;
import com.dorrotor.base_lib.tracker.bean.common.CommonPopupViewBean;
import com.dorrotor.base_lib.widget.CustomFlipperView;
import com.ralvavan.niangaomama.library.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MicroGroupBuyBarrageView extends ConstraintLayout {

    public static String POSITION_MALL_HOME = "电商首页";
    public static String POSITION_MALL_INNER = "电商二级页";

    /**
     * Assigned only in onFinishInflate, so it stays null unless this view is inflated from XML
     * containing that id.
     */
    private CustomFlipperView mCustomFlipperView;
    private LayoutInflater mLayoutInflater;
    /**
     * Null until updateData is called; the click listener passes whatever value is current at tap
     * time.
     */
    private String appLink;
    /**
     * Private copy of the caller's list, cleared and refilled on each update, so later changes to
     * the caller's list do not alter the flipper.
     */
    private List<GroupBuyUserBean> groupBuyList = new ArrayList<>();
    /**
     * Set on detach and cleared on attach. While set, a tick stream ends at its next tick, so the
     * list must be updated again to resume flipping after re-attach.
     */
    private boolean onDetachedFromWindow = false;
    /**
     * While null, both trackerClick and trackerView do nothing.
     */
    private TrackerBean mTrackerBean;

    /**
     * Captured through the onSubscribe callback of the interval, so it is available for disposal
     * as soon as the stream starts.
     */
    private Disposable mFlipperDisposable;

    public MicroGroupBuyBarrageView(Context context) {
        this(context, null);
    }

    public MicroGroupBuyBarrageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, -1);
    }

    public MicroGroupBuyBarrageView(Context context, AttributeSet attributeSet, int defstyle) {
        super(context, attributeSet, defstyle);
        mLayoutInflater = LayoutInflater.from(context);
        // The whole layout is the click target: navigation runs first, then the click event is
        // logged.
        setOnClickListener(view -> {
            H5LinkSkipper.newInstance().skip(appLink);
            trackerClick();
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mCustomFlipperView = findViewById(R.id.library_micro_widget_group_buy_barrage_flipper);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cleared here so a stream started after re-attach is not ended by a stale flag on its
        // first tick.
        onDetachedFromWindow = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onDetachedFromWindow = true;
    }

    /**
     * Only stores the link; nothing is redrawn.
     */
    public void updateData(String appLink) {
        this.appLink = appLink;
    }

    /**
     * The list must not be null, because ArrayList.addAll throws on null.
     */
    public void updateBarrageList(List<GroupBuyUserBean> groupBuyList) {
        // Stops the old interval so that two streams never call showNext on the same flipper.
        if (mFlipperDisposable != null && !mFlipperDisposable.isDisposed()) {
            mFlipperDisposable.dispose();
        }
        this.groupBuyList.clear();
        this.groupBuyList.addAll(groupBuyList);
        // Old item views are removed before the rebuild; otherwise each update would append
        // duplicates.
        mCustomFlipperView.removeAllViews();
        // An empty list hides the bar and starts no stream. A later non-empty call does not make
        // it visible again here.
        if (this.groupBuyList.size() <= 0) {
            setVisibility(GONE);
            return;
        } else if (this.groupBuyList.size() >= 1) {
            for (GroupBuyUserBean bean : this.groupBuyList) {
                mCustomFlipperView.addView(generateItemView(bean, mCustomFlipperView));
            }
        }
        // The initial delay of 0 means showNext is called at 0 s, 5 s, 10 s and so on. Errors
        // reach an empty consumer and are dropped.
        Observable.interval(0, 5, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .takeWhile(aLong -> !onDetachedFromWindow)
                .subscribe(aLong -> mCustomFlipperView.showNext(), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }, () -> {
                }, disposable -> mFlipperDisposable = disposable);
    }

    private View generateItemView(GroupBuyUserBean bean, ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the item proper layout params without
        // adding it; the caller adds it. The layout's root must be a MicroGroupBuyBarrageItemView,
        // or the cast throws.
        MicroGroupBuyBarrageItemView itemView = (MicroGroupBuyBarrageItemView) mLayoutInflater.inflate(R.layout.library_micro_widget_group_buy_barrage_flipper_item, parent, false);
        itemView.updateBean(bean);
        return itemView;
    }

    public void setTrackerBean(TrackerBean trackerBean) {
        this.mTrackerBean = trackerBean;
    }

    /**
     * Any exception from the tracker is swallowed, so a logging failure cannot break the click.
     */
    private void trackerClick() {
        if (mTrackerBean != null) {
            // 埋点
            try {
                Tracker.App.popupClick(new CommonPopupClickBean.Builder()
                        .popupType("电商拼团滚动栏")
                        .elementName("去拼团")
                        .popupPosition(mTrackerBean.getPosition())
                        .pageTitle(mTrackerBean.getPageTitle())
                        .microPageId(mTrackerBean.getMicroPageId())
                        .adLink(mTrackerBean.getAdLink()));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Not called inside this class; callers decide when the bar counts as viewed. Unlike the click
     * event, it sends no element name or ad link.
     */
    public void trackerView() {
        if (mTrackerBean != null) {
            // 埋点
            try {
                Tracker.App.popupView(new CommonPopupViewBean.Builder()
                        .popupType("电商拼团滚动栏")
                        .popupPosition(mTrackerBean.getPosition())
                        .pageTitle(mTrackerBean.getPageTitle())
                        .microPageId(mTrackerBean.getMicroPageId()));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Holder for the four tracking values. adLink is read only by trackerClick.
     */
    public static class TrackerBean {

        private String position;
        private String pageTitle;
        private String microPageId;
        private String adLink;

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getPageTitle() {
            return pageTitle;
        }

        public void setPageTitle(String pageTitle) {
            this.pageTitle = pageTitle;
        }

        public String getMicroPageId() {
            return microPageId;
        }

        public void setMicroPageId(String microPageId) {
            this.microPageId = microPageId;
        }

        public String getAdLink() {
            return adLink;
        }

        public void setAdLink(String adLink) {
            this.adLink = adLink;
        }
    }
}
