/*
 * Renders one sticky bar of floor tabs as a single item in a page RecyclerView driven by a
 * DelegateAdapter. Each bind rebuilds the horizontal tab list and a drop-down tab popup from the
 * module list, and shows the expand arrows once there are enough tabs. Tapping a tab in either
 * place goes through changeFloor, which scrolls the page to the first sub-adapter with that floor.
 * In the other direction, a touch flag and a scroll listener map the item just below the bar to a
 * floor and select its tab through refreshData. selectedPosition and isExpand outlive rebinds, so
 * each new inner adapter and popup starts from them.
 */
package com.ralvavan.niangaomama.micropage.component.pageColumn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.dorrotor.base_lib.bean.MicroPageColumnBean;
import com.dorrotor.base_lib.bean.PageColumnFloorBean;
import com.dorrotor.base_lib.utils.ColorsUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;
import com.ralvavan.niangaomama.micropage.component.pageColumn.floorview.adapter.PageColumnFloorViewAdapter;
import com.ralvavan.niangaomama.micropage.component.pageColumn.floorview.more.ChooseColumnTabAdapter;
import com.ralvavan.niangaomama.micropage.component.pageColumn.floorview.more.ChooseColumnTabPop;
import com.ralvavan.niangaomama.micropage.component.pageColumn.floorview.more.TabBean;

import java.util.ArrayList;
import java.util.List;

public class MicroPageColumnAdapter extends BaseMicroAdapter<MicroPageColumnBean, MicroPageColumnViewHolder> {

    /**
     * Replaced on every bind and null before the first one. Click handlers read this field when
     * they fire, so they always reach the latest popup.
     */
    private ChooseColumnTabPop chooseColumnTabPop;
    /**
     * Recreated on every bind. scrollChange and changeFloor use it to turn a floor number into a
     * tab index.
     */
    private PageColumnFloorViewAdapter floorViewAdapter;

    /**
     * Set by the popup's show and dismiss callbacks. It is read on bind so the arrow state
     * survives notifyDataSetChanged.
     */
    private boolean isExpand;
    /**
     * Index into the tab list, not a floor number. It starts at 0 and changes only through
     * refreshData, which rebinds the bar.
     */
    private int selectedPosition;
    /**
     * True only between a drag (ACTION_MOVE) and the next idle scroll state. This keeps the jump
     * made by changeFloor from feeding back into tab selection.
     */
    private boolean isScrollByUser;

    public MicroPageColumnAdapter(Context context, MicroPageColumnBean data) {
        super(context, data);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Built once and reused, so the sticky behaviour stays with this adapter's range across
        // calls.
        if (layoutHelper == null) {
            //吸顶
            layoutHelper = new StickyLayoutHelper(true);
        }
        return layoutHelper;
    }

    @Override
    public MicroPageColumnViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.library_micro_layout_page_column_view, parent, false);
        // Runs on every holder creation. It needs the page-level recyclerView from the base class
        // and does nothing while that is null.
        addListener();
        return new MicroPageColumnViewHolder(view);
    }

    private void addListener() {
        if (recyclerView != null) {
            // Both listeners go on the page-level RecyclerView, whose adapter is the
            // DelegateAdapter, not on rvList. The scroll listener is removed before being added
            // again, so each view holder creation leaves a single registration.
            recyclerView.removeOnScrollListener(onScrollListener);
            recyclerView.addOnScrollListener(onScrollListener);
            // A view keeps only one OnTouchListener, so this replaces any touch listener set
            // earlier on the page RecyclerView.
            recyclerView.setOnTouchListener(onTouchListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MicroPageColumnViewHolder holder, int position) {
        try {
            if (data == null){
                return;
            }

            List<PageColumnFloorBean> moduleList = data.getModuleList();

            // Cached for doBooleanShowMore and showIvArrowVisiblity, which also run from the
            // scroll listener outside of binding.
            mHolder = holder;
            mPageColumnList = moduleList;

            // The bar height is forced to getViewHeight, the same value used as the scroll offset
            // in changeFloor and as the covered-item threshold in scrollChange.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.flContainer.getLayoutParams();
            layoutParams.height = getViewHeight();

            // The mall-normal style uses plain white. Otherwise the module colour is parsed, with
            // 0xfff5f7fa passed as the fallback.
            holder.flContainer.setBackgroundColor(data.isTextStyleMallNormal() ? context.getResources().getColor(R.color.base_whiteFFF) : ColorsUtils.parseColor(data.getModuleColour(), 0xfff5f7fa));

            // Five or more tabs reserve 36dp on the right for the arrows. showIvArrowVisiblity,
            // called from initIvArrow, then recomputes this padding from the current scroll
            // position.
            if (moduleList.size() >= 5) {
                holder.rvList.setPadding(0, 0, ScreenUtils.dp2px(36), 0);
                holder.llArrowContainer.setVisibility(View.VISIBLE);
            } else {
                holder.rvList.setPadding(0, 0, 0, 0);
                holder.llArrowContainer.setVisibility(View.GONE);
            }
            // Order matters here: the list and its padding come first, the arrows read mHolder and
            // mPageColumnList set above, and the popup is created last.
            initRvList(holder, moduleList);
            initIvArrow(holder, moduleList);

            initPopView(holder, moduleList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initPopView(MicroPageColumnViewHolder holder, List<PageColumnFloorBean> moduleList) {
        // Tabs keep module order, so popup index i and tab-list index i refer to the same module.
        ArrayList<TabBean> list = new ArrayList<>();
        for (int i = 0; i < moduleList.size(); i++) {
            TabBean tabBean = new TabBean();
            tabBean.setFloor(moduleList.get(i).getFloor());
            tabBean.setFontContent(moduleList.get(i).getFontContent());

            list.add(tabBean);
        }

        chooseColumnTabPop = new ChooseColumnTabPop(context);
        chooseColumnTabPop.setPopDismissListener(new ChooseColumnTabPop.OnPopDismissListener() {
            @Override
            public void popDismiss() {
                // Keeps isExpand in step with the popup, so a rebind while it is closed shows the
                // down arrow again.
                isExpand = false;
                updateArrowVisible(holder, false);
            }

            @Override
            public void popShow() {
                isExpand = true;

                updateArrowVisible(holder, true);

            }
        });
        // Passing selectedPosition, show type and colour lets the popup highlight the current tab
        // and match the bar's style.
        chooseColumnTabPop.setColumnTabData(list, new ChooseColumnTabAdapter.TabClickListener() {
            @Override
            public void columnChooseClick(int index) {
                // changeFloor treats this value as a floor number, matching it against
                // getTrackFloorIndex.
                changeFloor(index);
                if (chooseColumnTabPop != null) //选择后确保关闭弹框
                    chooseColumnTabPop.dismiss();
            }
        }, selectedPosition,data.getShowType(),data.getModuleColour(), this);



    }

    /**
     * 更新箭头显示隐藏
     * @param holder
     * @param isExpanded
     */
    private void updateArrowVisible(@NonNull MicroPageColumnViewHolder holder, boolean isExpanded) {
        // Exactly one arrow is visible at a time. INVISIBLE, unlike GONE, keeps the arrow
        // container's size fixed.
        holder.ivArrowUp.setVisibility(isExpanded ? View.VISIBLE : View.INVISIBLE);
        holder.ivArrowDown.setVisibility(isExpanded ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 初始化图标
     * @param holder
     * @param moduleList
     */
    private void initIvArrow(@NonNull MicroPageColumnViewHolder holder, List<PageColumnFloorBean> moduleList) {
        // Decides from the page's current scroll whether the arrow area shows at all, before it is
        // styled below.
        showIvArrowVisiblity();





        holder.ivTransparent.setBackgroundResource(R.drawable.base_arrow_transparent);

        holder.flArrowContainer.setBackgroundColor(data.isTextStyleMallNormal() ? context.getResources().getColor(R.color.base_transparent) : context.getResources().getColor(R.color.base_1a000000));
        // Restores the arrow direction from isExpand, since binding recreates these views' state.
        updateArrowVisible(holder, isExpand);
        holder.ivArrowUp.setImageResource(data.isTextStyleMallNormal()?R.drawable.base_arrow_black_up:R.drawable.base_arrow_white_up);
        holder.ivArrowDown.setImageResource(data.isTextStyleMallNormal()?R.drawable.base_arrow_black_right:R.drawable.base_arrow_white_right );

        holder.ivArrowUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseColumnTabPop != null) {
                    // The up arrow only closes the popup; the popDismiss callback then flips the
                    // arrows and clears isExpand.
                    chooseColumnTabPop.dismiss();
                    recordExViewClick(0, holder.ivArrowUp);
                }
            }
        });

        holder.ivArrowDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseColumnTabPop != null) {
                    // Anchored under the whole bar item. The popShow callback sets isExpand and
                    // swaps the arrows.
                    chooseColumnTabPop.showAsDropDown(holder.itemView, 0, 0);
                    recordExViewClick(0, holder.ivArrowDown);
                }
            }
        });

        //收起
        initExposure(-1,
                MicroNodeUtil.createCustom("\u6536\u8d77\u6309\u94ae", null)
                , holder.ivArrowUp);
        //打开
        initExposure(-1,
                MicroNodeUtil.createCustom("\u5c55\u5f00\u6309\u94ae", null)
                , holder.ivArrowDown);


    }




    private MicroPageColumnViewHolder mHolder;
    /**
     * Registered on the page list. It reacts only to scrolls that started with a user drag.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (isScrollByUser) {
                scrollChange(recyclerView);
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Ending the flag at idle means later layout passes or programmatic scrolls leave the
            // tab selection alone until the next drag.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                isScrollByUser = false;
            }
        }
    };
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Masking drops pointer-index bits. Returning false below lets the RecyclerView still
            // handle every event.
            int action = event.getActionMasked();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Only a move counts as a user scroll, so a plain tap does not enable scroll
                    // tracking.
                    isScrollByUser = true;
                    break;

                case MotionEvent.ACTION_UP:
                    break;

                case MotionEvent.ACTION_CANCEL:
                    break;
            }
            return false;
        }

    };
    private List<PageColumnFloorBean> mPageColumnList;

    private void initRvList(MicroPageColumnViewHolder viewHolder, List<PageColumnFloorBean> moduleList) {
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        viewHolder.rvList.setLayoutManager(manager);
        floorViewAdapter = new PageColumnFloorViewAdapter(context, this);
        floorViewAdapter.setListData(moduleList);
        floorViewAdapter.setSelectPosition(selectedPosition);
        // With five or more tabs, two tabs before the selected one stay in view. For example,
        // selected 4 scrolls to 2, and selected 1 scrolls to 0.
        int offsetIndex = moduleList.size() >= 5 && selectedPosition >= 2 ? selectedPosition - 2 : 0;
        // Called before setAdapter. The layout manager keeps the pending position and applies it
        // on the next layout.
        viewHolder.rvList.scrollToPosition(offsetIndex);
        floorViewAdapter.setViewStyle(data.getShowType(),data.getModuleColour());
        viewHolder.rvList.setAdapter(floorViewAdapter);

        floorViewAdapter.setOnFloorClickListener(new PageColumnFloorViewAdapter.OnFloorClickListener() {
            @Override
            public void onColumnFloorClick(int index) {
                changeFloor(index);
            }
        });
    }

    /**
     * 从当前FlooterView开始，往下取5个子列表，寻找一个在范围内的item，作为最准确的Floor标识
     */
    private void scrollChange(RecyclerView recyclerView) {
        try {
            // Both casts assume the page list uses a LinearLayoutManager subclass and a
            // DelegateAdapter; any failure ends in the catch below.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            DelegateAdapter nAdapter = ((DelegateAdapter) recyclerView.getAdapter());
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            // .second is the sub-adapter that owns that global position.
            BaseMicroAdapter baseAdapter = (BaseMicroAdapter) nAdapter.findAdapterByPosition(firstVisibleItemPosition).second;
            int nowPageFloor = baseAdapter.getTrackFloorIndex();

            // An item whose bottom is at or above the bar height sits behind the sticky bar. For
            // example, with a 43dp bar, a bottom at 40dp means it is covered.
            if (layoutManager.findViewByPosition(firstVisibleItemPosition).getBottom() <= getViewHeight()) {
                // Checks up to five following positions and takes the floor of the first one
                // reaching below the bar. If none does, the first item's floor is kept. A view
                // that is not laid out throws, and the catch ends the update.
                for (int index = 1; index < 6; index++) {

                    int position = firstVisibleItemPosition + index;
                    BaseMicroAdapter adapter = (BaseMicroAdapter) nAdapter.findAdapterByPosition(position).second;
                    if (layoutManager.findViewByPosition(position).getBottom() > getViewHeight()) {
                        nowPageFloor = adapter.getTrackFloorIndex();
                        break;
                    }
                }
            }

            // A negative result means the floor has no tab. The selection is then kept, but arrow
            // visibility is still updated.
            int positionByFloor = floorViewAdapter.findPositionByFloor(nowPageFloor);
            if (positionByFloor >= 0) {
                refreshData(positionByFloor);
                if (chooseColumnTabPop != null)
                    chooseColumnTabPop.setPositionChanged(positionByFloor);
            }
            doBooleanShowMore(nowPageFloor);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Item高度
     */
    private int getViewHeight() {
        // Image style is 55dp and text style 43dp. This one value sizes the bar and sets every
        // scroll offset and covered check.
        if (data.isImageStyle()) {
            return ScreenUtils.dp2px(55);
        }
        return ScreenUtils.dp2px(43);

    }


    /**
     * 根据当前可见楼层处理箭头显示
     */
    private void showIvArrowVisiblity() {
        try {
            LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
            DelegateAdapter nAdapter = ((DelegateAdapter) recyclerView.getAdapter());
            // No laid-out item, such as on the very first bind, gives a negative position, which
            // takes the count-only branch.
            int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
            if (firstItemPosition >= 0) {
                BaseMicroAdapter adapter = (BaseMicroAdapter) nAdapter.findAdapterByPosition(firstItemPosition).second;
                int nowPageFloor = adapter.getTrackFloorIndex();
                // Unlike scrollChange, this looks only one item past a covered first item.
                if (layoutManager.findViewByPosition(firstItemPosition).getBottom() <= getViewHeight()) {
                    adapter = (BaseMicroAdapter) nAdapter.findAdapterByPosition(firstItemPosition + 1).second;
                    nowPageFloor = adapter.getTrackFloorIndex();
                }

                doBooleanShowMore(nowPageFloor);
            } else {
                // More than four tabs is the same test as the five-or-more check in
                // onBindViewHolder.
                boolean isShowMore = mPageColumnList.size() > 4;
                mHolder.flArrowContainer.setVisibility(isShowMore ? View.VISIBLE : View.GONE);
                mHolder.ivTransparent.setVisibility(isShowMore ? View.VISIBLE : View.GONE);
                int rightMargin = isShowMore ? 36 : 0;
                mHolder.rvList.setPadding(0, 0, ScreenUtils.dp2px(rightMargin), 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否可以显示icon
     *
     * @param nowPageFloor
     */
    private void doBooleanShowMore(int nowPageFloor) {
        // The arrows show only with more than four tabs and once the visible floor is at or past
        // this bar's own floor. For example, with the bar on floor 3 and content on floor 2, they
        // are hidden.
        boolean isShowMore = mPageColumnList.size() > 4 && nowPageFloor >= data.getTrackFloorIndex();
        mHolder.flArrowContainer.setVisibility(isShowMore ? View.VISIBLE : View.GONE);
        mHolder.ivTransparent.setVisibility(isShowMore ? View.VISIBLE : View.GONE);
        int rightMargin = isShowMore ? 36 : 0;
        mHolder.rvList.setPadding(0, 0, ScreenUtils.dp2px(rightMargin), 0);
    }

    /**
     * Toggle the page when you click on the floor nav
     */
    private void changeFloor(int index) {
        // Cleared first so the scroll started below is not treated as a user scroll.
        isScrollByUser = false;
        refreshData(floorViewAdapter.findPositionByFloor(index));
        if (chooseColumnTabPop != null)
            chooseColumnTabPop.setPositionChanged(floorViewAdapter.findPositionByFloor(index));

        try {
            DelegateAdapter nAdapter = ((DelegateAdapter) recyclerView.getAdapter());
            int count = nAdapter.getAdaptersCount();
            // Sub-adapters are scanned in page order. The first whose floor matches gives its
            // first global position as the scroll target.
            for (int i = 0; i < count; i++) {
                BaseMicroAdapter adapter = (BaseMicroAdapter) nAdapter.findAdapterByIndex(i);
                if (adapter.getTrackFloorIndex() == index) {
                    int startPosition = adapter.getLayoutHelper().getRange().getLower();
                    if (startPosition >= 0) {
                        VirtualLayoutManager layoutManager = (VirtualLayoutManager) recyclerView.getLayoutManager();
                        int top = getViewHeight();
                        //滚动到目标楼层，留出吸顶栏的高度
                        layoutManager.scrollToPositionWithOffset(startPosition, top);
                        // Stops at the first match; if no sub-adapter has this floor, the page
                        // does not scroll.
                        return;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // One bar item whenever a module list exists, so a null list hides the bar entirely.
        return (data == null || data.getModuleList() == null) ? 0 : 1;
    }

    /**
     * Notifies only on a real change, so repeated scroll events that pick the same tab do not
     * trigger rebinds.
     */
    public void refreshData(int selectedPosition) {
        if (this.selectedPosition != selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }
    }

}
