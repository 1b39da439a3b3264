/*
 * Floor tab bar: a flexbox RecyclerView lists floor names, and an arrow switches between showing
 * only the names that fit on one row and showing them all. addDisplayItem stores the full list,
 * measures how many names fit on the first row, and either starts collapsed with the arrow shown
 * or hides the arrow when everything fits. The shared selectNum holds the highlighted adapter
 * position; taps, setFloor (which maps a floor number to a position) and addDisplayItem change it,
 * and each change is followed by a full rebind. Taps are reported to the OnFloorClickListener.
 */
package com.ralvavan.niangaomama.micropage.component.storeyfloor;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.ralvavan.niangaomama.library.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 二级楼层
 */
public class FloorView2 extends LinearLayout {


    private Context context;
    private View widgetView;

    /**
     * recylerview
     */
    private RecyclerView recyclerView;

    MyAdapter myAdapter;

    /**
     * A position in the adapter's current list, not a floor number; written by MyAdapter and read
     * in its binding.
     */
    private int selectNum = 0;

    /**
     * 箭头
     */
    private ImageView ivArrow;

    /**
     * 加载所有楼层的list
     */
    private List<MicroStoreyBean> listAll;
    /**
     * 展示第一行的list
     */
    private List<MicroStoreyBean> listFirstLine;

    /**
     * True means collapsed: down arrow, first row only.
     */
    private boolean isArrowDown;


    public FloorView2(Context context) {
        this(context, null);
    }

    public FloorView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FloorView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflates into this view, so both init calls below rely on the inflated children.
        widgetView = inflate(context, R.layout.library_micro_layout_storey, this);

        initRecylerView();
        initArrow();
    }


    private void initArrow() {
        ivArrow = widgetView.findViewById(R.id.iv_arrow);
        ivArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setArrow(!isArrowDown);
            }
        });
    }


    private void initRecylerView() {
        recyclerView = widgetView.findViewById(R.id.rv_list);
        // Flexbox wraps items onto new lines, which is what lets the first row hold only part of
        // the list.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        myAdapter = new MyAdapter();
        recyclerView.setAdapter(myAdapter);
    }


    /**
     * A null list is ignored and the previous content stays.
     */
    public void addDisplayItem(List<MicroStoreyBean> displayItemList, int selectNum) {
        if (displayItemList == null) {
            return;
        }

        this.listAll = displayItemList;
        // Applied as a position to whichever list is shown below, so it highlights the same index
        // in either the collapsed or the full list.
        myAdapter.setSelectPosition(selectNum);
        int floorNumFirstLine = calculateFloorNumberOfFirstRow(displayItemList);

        // Example: with 8 floors of which 5 fit, the first 5 are shown collapsed and the arrow
        // expands to all 8.
        if (displayItemList.size() > floorNumFirstLine) {//超过一行是，默认展示第一行的数据
            // subList returns a view backed by displayItemList rather than a copy.
            listFirstLine = displayItemList.subList(0, floorNumFirstLine);

            ivArrow.setVisibility(VISIBLE);
            setArrow(true);
            myAdapter.setListData(listFirstLine);
            myAdapter.notifyDataSetChanged();
        } else {//本来数据只有一行，则不显示箭头
            // Both lists are filled here too, so setArrow can still switch lists even though the
            // arrow is hidden.
            listFirstLine = new ArrayList<>(listAll);
            ivArrow.setVisibility(GONE);
            myAdapter.setListData(listAll);
            myAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 设置箭头
     *
     * @param isDown 箭头状态
     */
    public void setArrow(boolean isDown) {
        // Swapping lists keeps selectNum unchanged, so a selected position past the first row has
        // no highlighted tab while collapsed.
        isArrowDown = isDown;
        if (isDown) {
            ivArrow.setImageResource(R.drawable.base_arrow_down);
            myAdapter.setListData(listFirstLine);
            myAdapter.notifyDataSetChanged();
        } else {
            ivArrow.setImageResource(R.drawable.base_arrow_up);
            myAdapter.setListData(listAll);
            myAdapter.notifyDataSetChanged();
        }
    }


    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        private List<MicroStoreyBean> contents;

        /**
         * Maps a floor number to its position in contents and is rebuilt on every setListData, so
         * it only covers the list now shown; a duplicated floor keeps its last position.
         */
        private Map<Integer, Integer> floorPositionMap;


        public void setListData(List<MicroStoreyBean> listData) {
            this.contents = listData;
            int size = CollectionUtils.size(this.contents);
            floorPositionMap = new HashMap<>();
            for (int i = 0; i < size; i++) {
                floorPositionMap.put(contents.get(i).getFloor(), i);
            }
        }


        /**
         * Returns -1 when the floor is not in the shown list, for example when collapsed and the
         * floor lies beyond the first row.
         */
        public int findPositionByFloor(int floor) {
            int position = -1;
            try {
                if (!CollectionUtils.isEmpty(floorPositionMap) && floorPositionMap.containsKey(floor)) {
                    position = floorPositionMap.get(floor);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return position;
        }


        public void setSelectPosition(int position) {
            selectNum = position;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.
                    library_micro_layout_storey_item_floor2, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            try {
                //用变量暂存item内容
                MicroStoreyBean storeyBean = contents.get(position);

                holder.mTextView.setText(storeyBean.getName());
                // Selection is matched by position, so it follows the index rather than the floor.
                boolean isSelected = (selectNum == position);

                holder.mTextView.setSelected(isSelected);


                // INVISIBLE instead of GONE keeps the indicator's space, so tabs do not shift when
                // the selection moves.
                holder.indicator.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
                // The listener keeps the position from this bind; every selection change triggers
                // notifyDataSetChanged, which binds again and refreshes it.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSelectPosition(position);
                        notifyDataSetChanged();
                        if (onFloorClickListener != null) {
                            onFloorClickListener.onStoreyFloorClick(storeyBean);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        @Override
        public int getItemCount() {

            return contents == null ? 0 : contents.size();
        }


        class ViewHolder extends RecyclerView.ViewHolder {
            TextView mTextView;
            View indicator;

            ViewHolder(View view) {
                super(view);
                mTextView = view.findViewById(R.id.tv);
                indicator = view.findViewById(R.id.v_indicator);
            }
        }
    }

    /**
     * 楼层的监听回调
     */
    private OnFloorClickListener onFloorClickListener;

    public void setOnFloorClickListener(OnFloorClickListener onFloorClickListener) {
        this.onFloorClickListener = onFloorClickListener;
    }


    public interface OnFloorClickListener {
        void onStoreyFloorClick(MicroStoreyBean o);
    }

    /**
     * 计算container控件在 第一行，可以放几个楼层
     */
    public int calculateFloorNumberOfFirstRow(List<MicroStoreyBean> storeyList) {
        // Width available for tabs is the screen width minus 38dp.
        int totalMeasureWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(38);
        int totalFloorLength = 0;
        int num = 0;
        Paint p = new Paint();
        float textSize = ScreenUtils.dp2px(13);
        p.setTextSize(textSize);
        for (MicroStoreyBean s : storeyList) {
            float textLenght = p.measureText(s.getName());
            // Each tab is counted as its name measured at 13dp plus 14dp of padding on each side.
            textLenght += ScreenUtils.dp2px(14) * 2;//加上左右内间距
            // Compound assignment truncates the float sum back to int.
            totalFloorLength += textLenght;

            // Stops at the first tab that overflows; example: available width 1000px and tabs of
            // 300px give 3, since a fourth would make 1200.
            if (totalFloorLength > totalMeasureWidth) {
                break;
            }
            num++;
        }
        return num;
    }

    /**
     * 设置楼层位置
     */
    public void setFloor(int floor) {
        try {
            int position = myAdapter.findPositionByFloor(floor);
            // A floor not found, or one outside the shown list, leaves the selection unchanged.
            if (position >= 0 && position < myAdapter.getItemCount()) {
                myAdapter.setSelectPosition(position);
                myAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
