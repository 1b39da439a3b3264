/*
 * Shows a horizontal strip of floor tabs for a page column and connects each tab to a floor
 * number. setListData stores the beans and builds a floor-to-index map. findPositionByFloor reads
 * that map to turn a floor into a tab index. setSelectPosition and setViewStyle hold the selected
 * index and one of three looks, and onBindViewHolder reads both. A tap sends the tab's floor to
 * OnFloorClickListener and records the click on the shared MicroPageColumnAdapter, which also
 * receives an exposure entry on each bind.
 */
package com.ralvavan.niangaomama.micropage.component.pageColumn.floorview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.bean.PageColumnFloorBean;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.ColorsUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;
import com.ralvavan.niangaomama.micropage.component.pageColumn.MicroPageColumnAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PageColumnFloorViewAdapter extends RecyclerView.Adapter<PageColumnFloorViewHolder> {
    private Context context;
    private List<PageColumnFloorBean> contents;
    private OnFloorClickListener onFloorClickListener;
    private int selectNum;
    private int showType;
    private String moduleColour;
    /**
     * Maps a floor value to its index in contents. It is null until setListData runs, and if two
     * beans share a floor the later index wins because put overwrites.
     */
    private Map<Integer, Integer> floorPositionMap;

    private MicroPageColumnAdapter pageColumnAdapter;

    public PageColumnFloorViewAdapter(Context context, MicroPageColumnAdapter pageColumnAdapter) {
        this.context = context;
        this.pageColumnAdapter = pageColumnAdapter;
    }

    /**
     * Rebuilds the floor map from scratch on each call, so stale floors from an earlier list do
     * not survive. It does not notify the adapter itself.
     */
    public void setListData(List<PageColumnFloorBean> contents) {
        this.contents = contents;
        int size = CollectionUtils.size(contents);
        floorPositionMap = new HashMap<>();
        for (int i = 0; i < size; i++) {
            floorPositionMap.put(contents.get(i).getFloor(), i);
        }
    }

    public void setViewStyle(int showType, String moduleColour) {
        this.showType = showType;
        this.moduleColour = moduleColour;
        notifyDataSetChanged();
    }

    /**
     * Walks downward from the requested floor until it finds a floor in the map, so a floor
     * between two tabs resolves to the lower one. Example: floors {1, 3, 6} at indexes 0, 1, 2 and
     * a request for 5 check 5, 4 and 3, then return 1. It returns -1 when the map is empty, the
     * floor is 0 or less, or no floor at or below it exists. The loop stops before reaching 0, so
     * a floor key of 0 is never matched.
     */
    public int findPositionByFloor(int floor) {
        try {
            if (!CollectionUtils.isEmpty(floorPositionMap)) {
                int step = 0;
                while (floor - step > 0) {
                    if (floorPositionMap.containsKey(floor - step)) {
                        return floorPositionMap.get(floor - step);
                    }
                    step++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Only stores the index and does not refresh any rows, so the new highlight appears on the
     * next bind or notify.
     */
    public void setSelectPosition(int selected) {
        if (this.selectNum != selected) {
            this.selectNum = selected;
        }
    }

    @Override
    public PageColumnFloorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.library_micro_item_page_column, parent, false);
        return new PageColumnFloorViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(PageColumnFloorViewHolder holder, final int position) {
        if (contents != null && contents.size() > position) {
            // Both containers get a minimum of 4/19 of the screen width. On a 1080 px screen that
            // is 4320 / 19 = 227 px.
            holder.textContainer.setMinimumWidth(ScreenUtils.getScreenWidth() * 4 / 19);
            holder.imageContainer.setMinimumWidth(ScreenUtils.getScreenWidth() * 4 / 19);
            // 不超过五个时平分屏幕宽度，否则按样式固定宽度
            ViewGroup.LayoutParams layoutParams = holder.flContainer.getLayoutParams();
            // On a 1080 px screen, 3 tabs get 360 px each. With 6 or more tabs, showType 1 gets
            // 216 px (five visible) and the other types get 227 px, so about 4.75 tabs show and
            // the cut-off tab hints at scrolling.
            if (contents.size() <= 5) {
                layoutParams.width = ScreenUtils.getScreenWidth() / contents.size();
            } else {
                layoutParams.width = showType == 1 ? ScreenUtils.getScreenWidth() / 5 : ScreenUtils.getScreenWidth() * 4 / 19;
            }
            final PageColumnFloorBean moduleListBean = contents.get(position);
            // The selection is by list index, not by floor.
            boolean isSelect = selectNum == position;

            // Image style: an icon with a caption on the module colour. A selected tile has a
            // transparent overlay, so the plain module colour shows, and unselected tiles get the
            // base_1a000000 tint on top. An unparseable moduleColour falls back to the fixed
            // default passed to parseColor.
            if (showType == 1) {
                holder.textContainer.setVisibility(View.GONE);
                holder.imageContainer.setVisibility(View.VISIBLE);

                Glide.with(context).load(moduleListBean.getIcon()).into(holder.ivImage);
                holder.tvDesc2.setText(moduleListBean.getFontContent());

                holder.flContainer.setBackgroundColor(ColorsUtils.parseColor(moduleColour, -45224));
                holder.imageContainer.setBackgroundColor(isSelect ? context.getResources().getColor(R.color.base_transparent) : context.getResources().getColor(R.color.base_1a000000));
            } else if (showType == 2) {
                holder.textContainer.setVisibility(View.VISIBLE);
                holder.imageContainer.setVisibility(View.GONE);

                holder.tvDesc.setText(moduleListBean.getFontContent());
                holder.tvDesc.setTextColor(context.getResources().getColor(R.color.base_whiteFFF));
                holder.ivIndicator.setImageDrawable(context.getResources().getDrawable(R.drawable.library_indicator_white));
                holder.ivIndicator.setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);

                holder.flContainer.setBackgroundColor(ColorsUtils.parseColor(moduleColour, -45224));
                holder.textContainer.setBackgroundColor(isSelect ? context.getResources().getColor(R.color.base_transparent) : context.getResources().getColor(R.color.base_1a000000));
            } else if (showType == 3) {
                holder.textContainer.setVisibility(View.VISIBLE);
                holder.imageContainer.setVisibility(View.GONE);

                holder.tvDesc.setText(moduleListBean.getFontContent());
                holder.tvDesc.setTextColor(isSelect ? context.getResources().getColor(R.color.base_FF4F58) : context.getResources().getColor(R.color.base_656981));

                holder.ivIndicator.setImageDrawable(context.getResources().getDrawable(R.drawable.library_indicator_red));
                holder.ivIndicator.setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);

                holder.flContainer.setBackgroundColor(context.getResources().getColor(R.color.base_whiteFFF));
                holder.textContainer.setBackgroundColor(context.getResources().getColor(R.color.base_transparent));
            }

            // position and moduleListBean are captured at bind time, so the click reports the
            // floor of the bean this row was last bound to.
            holder.flContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onFloorClickListener != null) {
                        onFloorClickListener.onColumnFloorClick(moduleListBean.getFloor());
                    }
                    pageColumnAdapter.recordExViewClick(position, holder.flContainer);
                }
            });

            // Exposure tracking is registered again on every bind, keyed by the adapter position
            // and the tab's text.
            pageColumnAdapter.initExposure(position, MicroNodeUtil.createCustom(moduleListBean.getFontContent(), null), holder.flContainer);
        }
    }

    @Override
    public int getItemCount() {
        int size = 0;
        if (contents == null) {
            return size;
        }
        size = contents.size();
        return size;
    }

    public void setOnFloorClickListener(OnFloorClickListener onFloorClickListener) {
        this.onFloorClickListener = onFloorClickListener;
    }

    /**
     * The int passed is the tab's floor value, not its adapter position.
     */
    public interface OnFloorClickListener {
        void onColumnFloorClick(int position);
    }
}
