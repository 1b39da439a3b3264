/*
 * Links a FloorView2 tab bar to a RecyclerView laid out by vlayout's VirtualLayoutManager with a
 * DelegateAdapter of BaseMicroAdapter sections. Scrolling highlights the tab whose floor matches
 * the section at the first visible position, and tapping a tab scrolls the list so the first
 * section with that track floor index starts at the top. init, run by the constructor, wires both
 * directions and caches the layout manager, so the list must already have its layout manager set.
 */
package com.ralvavan.niangaomama.micropage.component.storeyfloor;

import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.Range;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;

import java.util.List;

/**
 * 二级楼层
 */
public class FloorViewIndicatorOnRecycler {


    private VirtualLayoutManager layoutManager;

    /**
     * recyclerview
     */
    private RecyclerView mRvList;

    private FloorView2 floorView2;


    public FloorViewIndicatorOnRecycler(RecyclerView mRvList, FloorView2 floorView2) {
        this.mRvList = mRvList;
        this.floorView2 = floorView2;
        init();
    }

    public void init() {
        // Removing first stops the same listener from being registered twice if init runs again.
        mRvList.removeOnScrollListener(onScrollListener);
        mRvList.addOnScrollListener(onScrollListener);

        // Cached for the scroll listener; the click handler reads the layout manager again on each
        // tap.
        layoutManager = (VirtualLayoutManager) mRvList.getLayoutManager();

        floorView2.setOnFloorClickListener(new FloorView2.OnFloorClickListener() {
            @Override
            public void onStoreyFloorClick(MicroStoreyBean storeyBean) {

                try {
                    DelegateAdapter delegateAdapter = (DelegateAdapter) mRvList.getAdapter();
                    int adapterCount = delegateAdapter.getAdaptersCount();
                    // Sections are searched in adapter order, and the first one whose track floor
                    // index matches the tapped floor wins.
                    for (int i = 0; i < adapterCount; i++) {
                        BaseMicroAdapter adapter = (BaseMicroAdapter) delegateAdapter.findAdapterByIndex(i);
                        if (adapter.getTrackFloorIndex() == storeyBean.getFloor()) {
                            int position = 0;
                            Range<Integer> range = adapter.getLayoutHelper().getRange();
                            // The section's range lower bound is the global position of its first
                            // item.
                            position = range.getLower();
                            if (position >= 0) {
                                VirtualLayoutManager virtualLayoutManager = (VirtualLayoutManager) mRvList.getLayoutManager();
                                // Offset 0 puts that item at the top edge of the list.
                                virtualLayoutManager.scrollToPositionWithOffset(position, 0);
                            }
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 监听列表滑动，根据第一条的Adapter，找到对应的楼层编号，刷新上面的楼层view
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            try {
                // This is the first visible item, which may be partly scrolled off, not the first
                // completely visible one.
                int firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition(); //正在显示的
                DelegateAdapter delegateAdapter = (DelegateAdapter) mRvList.getAdapter();
                // pair.second is the section adapter that owns this global position.
                Pair<?, ?> pair = delegateAdapter.findAdapterByPosition(
                        firstCompletelyVisibleItemPosition);//先找到所在的碎片
                int floor = ((BaseMicroAdapter) pair.second).getTrackFloorIndex();
                // Floors with no matching tab are ignored by setFloor, so the previous selection
                // stays.
                floorView2.setFloor(floor);//设置选中的楼层
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 更新楼层显示
     *
     * @param floorList         显示的楼层list
     * @param selectedFloorSize 选中的楼层起始位置
     */
    public void showFloors(List<MicroStoreyBean> floorList, int selectedFloorSize) {
        // selectedFloorSize is passed on as the initially selected tab position.
        floorView2.addDisplayItem(floorList, selectedFloorSize);
    }


    /**
     * 是否显示view
     */
    public void show(boolean isShowed) {
        floorView2.setVisibility(isShowed ? View.VISIBLE : View.GONE);
    }
}
