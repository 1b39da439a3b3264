/*
 * Binds column tabs into a four-column vlayout grid and tracks which index is highlighted. Each
 * row is a quarter of the screen wide. The selected row gets the selected text colour and a
 * rounded background, tinted with the module colour unless showType is 3. A throttled tap moves
 * the highlight, reports the tab's floor to TabClickListener and records the click on the
 * BaseMicroAdapter. Each bind also registers exposure there.
 */
package com.ralvavan.niangaomama.micropage.component.pageColumn.floorview.more;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.utils.ColorsUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ChooseColumnTabAdapter extends DelegateAdapter.Adapter<ChooseColumnTabVH> {
    private Context context;
    private ArrayList<TabBean> data;
    /**
     * Highlighted index. It starts at 0, so the first tab is highlighted until setChoosedPosition
     * or a tap changes it.
     */
    private int clickPosition = 0;
    private TabClickListener tabClickListener;
    private String moduleColour;
    private int showType;
    private int layoutId;

    private BaseMicroAdapter pageColumnAdapter;

    public ChooseColumnTabAdapter(Context context, ArrayList<TabBean> tabBeans, int showType, String moduleColour, TabClickListener tabClickListener, BaseMicroAdapter pageColumnAdapter, int layoutId) {
        this.context = context;
        this.data = tabBeans;
        this.tabClickListener = tabClickListener;
        this.pageColumnAdapter = pageColumnAdapter;
        this.showType = showType;
        this.moduleColour = moduleColour;
        this.layoutId = layoutId;
    }

    @Override
    public ChooseColumnTabVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // A layoutId of 0 means no custom layout was given. A custom layout must still contain
        // tv_tab_choose for the view holder.
        if (layoutId != 0) {
            view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.library_micro_column_tab_item, parent, false);
        }
        return new ChooseColumnTabVH(view);
    }

    @Override
    public void onBindViewHolder(ChooseColumnTabVH holder, final int position) {
        if (data != null && position < data.size()) {
            // A quarter of the screen width, to match the four spans of the grid helper.
            holder.tvChoose.getLayoutParams().width = ScreenUtils.getScreenWidth() / 4;
            holder.tvChoose.setText(data.get(position).getFontContent());
            int defaultColor = context.getResources().getColor(R.color.base_666666);
            // The nav tab item layout uses a different colour for unselected text.
            if (layoutId == R.layout.library_micro_column_nav_tab_item) {
                defaultColor = context.getResources().getColor(R.color.base_656981);
            }
            // Selected text uses base_FF4F58 for showType 3 and white otherwise, to stand out
            // against the selected background.
            int textColor = clickPosition == position ? context.getResources().getColor(showType == 3 ? R.color.base_FF4F58 : R.color.base_whiteFFF) :
                    defaultColor;
            holder.tvChoose.setTextColor(textColor);
            // mutate() gives this row its own drawable state, so setColor does not change the
            // shared drawable used by other rows or screens.
            final GradientDrawable gd = (GradientDrawable) ContextCompat.getDrawable(context,
                    R.drawable.library_base_tab_clicked_bg).mutate();
            // For showType 3 the drawable keeps its own colour. Otherwise it takes the module
            // colour, or the fixed default if parsing fails.
            if (showType != 3) {
                gd.setColor(ColorsUtils.parseColor(moduleColour, -45224));
            }

            holder.tvChoose.setBackground(clickPosition == position ? gd : null);
            // throttleFirst drops repeat taps within 1000 ms of an accepted one. A new
            // subscription is made on every bind.
            RxView.clicks(holder.tvChoose).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // The highlight moves only when a listener is set, but the click is recorded
                    // either way. The full notifyDataSetChanged repaints the old and new selected
                    // rows.
                    if (tabClickListener != null) {
                        clickPosition = position;
                        notifyDataSetChanged();

                        tabClickListener.columnChooseClick(data.get(position).getFloor());
                    }
                    pageColumnAdapter.recordExViewClick(position, holder.tvChoose);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });

            pageColumnAdapter.initExposure(position, MicroNodeUtil.createCustom(data.get(position).getFontContent(), null), holder.tvChoose);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Four equal spans per row. With auto-expand off, a short last row keeps normal-width
        // cells instead of stretching them across the row.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(4);
        gridLayoutHelper.setAutoExpand(false);
        return gridLayoutHelper;
    }

    /**
     * Stores the index without refreshing, so callers follow it with notifyDataSetChanged, as
     * setPositionChanged does.
     */
    public void setChoosedPosition(int choosedPosition) {
        if (clickPosition != choosedPosition) {
            clickPosition = choosedPosition;
        }
    }

    public interface TabClickListener {
        void columnChooseClick(int position);
    }

}
