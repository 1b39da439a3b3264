/*
 * A LinearLayout that shows column tabs as a fixed-height grid of four per row. It inflates its
 * layout at construction. setColumnTabData stores every setting and then builds a new
 * VirtualLayoutManager, DelegateAdapter and ChooseColumnTabAdapter. setPositionChanged has no
 * effect on the screen until setColumnTabData has created that adapter, though it still stores the
 * index for the next setColumnTabData call.
 */
package com.ralvavan.niangaomama.micropage.component.pageColumn.floorview.more;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.pageColumn.MicroPageColumnAdapter;

import java.util.ArrayList;

public class ChooseColumnTab extends LinearLayout {
    private RecyclerView rvTab;
    private DelegateAdapter vAdapter;
    private ArrayList<TabBean> tabs;
    private ChooseColumnTabAdapter chooseColumnTabAdapter;
    private Context mContext;
    private ChooseColumnTabAdapter.TabClickListener tabClickListener;
    private int tabPosition;
    private int showType;
    private String moduleColour;

    private MicroPageColumnAdapter pageColumnAdapter;

    public ChooseColumnTab(Context context) {
        this(context, null);
    }

    public ChooseColumnTab(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ChooseColumnTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    // 初始化共用的View
    private void initView() {
        inflate(mContext, R.layout.library_micro_column_tab, this);
        rvTab = findViewById(R.id.rv_tab);
    }

    // 初始化数据，每行四个，按行数设置高度
    private void initData() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mContext);
        vAdapter = new DelegateAdapter(virtualLayoutManager);
        rvTab.setLayoutManager(virtualLayoutManager);

        ViewGroup.LayoutParams layoutParams = rvTab.getLayoutParams();
        // Row count is the ceiling of tabs / 4. For example, 9 tabs give 2 + 1 = 3 rows, which
        // makes the list 3 × 40 dp tall, so it never scrolls.
        int height = tabs.size() / 4 + (tabs.size() % 4 > 0 ? 1 : 0);

        layoutParams.height = ScreenUtils.dp2px(40) * height;

        // A layoutId of 0 makes the adapter use its default tab item layout.
        chooseColumnTabAdapter = new ChooseColumnTabAdapter(mContext, tabs, showType, moduleColour, tabClickListener, pageColumnAdapter, 0);
        chooseColumnTabAdapter.setChoosedPosition(tabPosition);
        vAdapter.addAdapter(chooseColumnTabAdapter);

        rvTab.setAdapter(vAdapter);
    }

    public void setColumnTabData(ArrayList<TabBean> tabs, ChooseColumnTabAdapter.TabClickListener tabClickListener,
                                 int tabPosition, int showType, String moduleColour, MicroPageColumnAdapter pageColumnAdapter) {
        this.tabs = tabs;
        this.tabClickListener = tabClickListener;
        this.tabPosition = tabPosition;
        this.showType = showType;
        this.moduleColour = moduleColour;
        this.pageColumnAdapter = pageColumnAdapter;
        initData();
    }

    /**
     * Updates both the stored index and the live adapter, then refreshes all items so the old
     * highlight is cleared.
     */
    public void setPositionChanged(int position) {
        this.tabPosition = position;
        if (null != chooseColumnTabAdapter) {
            chooseColumnTabAdapter.setChoosedPosition(position);
            chooseColumnTabAdapter.notifyDataSetChanged();
        }
    }
}
