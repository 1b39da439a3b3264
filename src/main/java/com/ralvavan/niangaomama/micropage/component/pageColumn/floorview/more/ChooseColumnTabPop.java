/*
 * A focusable drop-down popup that shows the same tab grid as ChooseColumnTab, but at content
 * height and full width. The constructor inflates the content view and then applies the window
 * style. setLayoutId must come before setColumnTabData, because setColumnTabData builds the
 * adapter and passes it the layoutId. Showing and dismissing report to OnPopDismissListener, which
 * is called without a null check and so must be set first.
 */
package com.ralvavan.niangaomama.micropage.component.pageColumn.floorview.more;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;

import java.util.ArrayList;

public class ChooseColumnTabPop extends PopupWindow {
    private RecyclerView rvTab;
    private DelegateAdapter vAdapter;
    private ArrayList<TabBean> tabs;
    private ChooseColumnTabAdapter chooseColumnTabAdapter;
    private Context mContext;
    private ChooseColumnTabAdapter.TabClickListener tabClickListener;
    private int tabPosition;
    private int showType;
    private String moduleColour;

    private BaseMicroAdapter pageColumnAdapter;

    private View view;
    private OnPopDismissListener popDismissListener;

    /**
     * Item layout passed to the adapter. It stays 0, meaning the default tab item, unless
     * setLayoutId is called.
     */
    private int layoutId;

    public ChooseColumnTabPop(Context context) {
        this(context, null);
    }

    public ChooseColumnTabPop(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ChooseColumnTabPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        initView();
        initPopWindowStyle();
    }

    // 初始化popwindow的样式
    private void initPopWindowStyle() {
        // view is only non-null because initView runs before this method in the constructor.
        setContentView(view);

        // 宽和高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 获取焦点
        setFocusable(true);
        // A background drawable is set together with focusability so that touches
        // outside the popup and the back key can close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    // 初始化共用的View
    private void initView() {
        // Inflated with no parent, because the PopupWindow becomes its container through
        // setContentView.
        view = LayoutInflater.from(mContext).inflate(R.layout.library_micro_column_tab, null);
        rvTab = view.findViewById(R.id.rv_tab);
    }

    // 初始化数据
    private void initData() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mContext);
        vAdapter = new DelegateAdapter(virtualLayoutManager);
        rvTab.setLayoutManager(virtualLayoutManager);

        // Unlike ChooseColumnTab, this leaves the RecyclerView height to the layout, and the popup
        // wraps it.
        chooseColumnTabAdapter = new ChooseColumnTabAdapter(mContext, tabs, showType, moduleColour, tabClickListener, pageColumnAdapter, layoutId);
        chooseColumnTabAdapter.setChoosedPosition(tabPosition);
        vAdapter.addAdapter(chooseColumnTabAdapter);

        rvTab.setAdapter(vAdapter);
    }

    public void setColumnTabData(ArrayList<TabBean> tabs, ChooseColumnTabAdapter.TabClickListener tabClickListener,
                                 int tabPosition, int showType, String moduleColour, BaseMicroAdapter pageColumnAdapter) {
        this.tabs = tabs;
        this.tabClickListener = tabClickListener;
        this.tabPosition = tabPosition;
        this.showType = showType;
        this.moduleColour = moduleColour;
        this.pageColumnAdapter = pageColumnAdapter;
        initData();
    }

    /**
     * 为了使用不同的样式，需要在setData之前设置
     */
    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setPopDismissListener(OnPopDismissListener popDismissListener) {
        this.popDismissListener = popDismissListener;
    }

    /**
     * Same as ChooseColumnTab: it stores the index and repaints the adapter only after
     * setColumnTabData has created it.
     */
    public void setPositionChanged(int position) {
        this.tabPosition = position;
        if (null != chooseColumnTabAdapter) {
            chooseColumnTabAdapter.setChoosedPosition(position);
            chooseColumnTabAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);

        // Called after the window is shown, so the listener can react to a popup that is already
        // visible.
        popDismissListener.popShow();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Called after the window has closed, including a close caused by an outside touch or the
        // back key, since those also go through dismiss.
        popDismissListener.popDismiss();
    }

    public interface OnPopDismissListener {
        void popShow();

        void popDismiss();
    }
}
