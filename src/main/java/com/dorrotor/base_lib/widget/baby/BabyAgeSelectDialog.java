/*
 * A bottom-anchored dialog that lists age strings in a RecyclerView and highlights the current
 * one. The caller hands over the list and current value with setData and a listener with
 * setBabyAgeSelectListener before showing it. onCreate builds the views and adapter and passes the
 * listener to the adapter at that moment. Each onStart pushes the stored list into the adapter,
 * marks the matching row and scrolls to it. It also shows the change-age text only when shared
 * baby info exists. Row taps and change-age taps go to the listener, and only the cancel text
 * dismisses the dialog itself.
 */
package com.dorrotor.base_lib.widget.baby;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.net.myBean.BabyInfo;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;

import java.util.List;

public class BabyAgeSelectDialog extends Dialog {
    public static final String tag = "BabyAgeSelectDialog";
    private TextView tvBabyAge;
    private PagerSnapHelper linearSnapHelper;

    /**
     * switchAgeCategory receives the exact string of the tapped row, and changeBabyAge fires when
     * the change-age text is tapped.
     */
    public interface AgeCategoryListener {
        void switchAgeCategory(String curAge);
        void changeBabyAge();
    }

    public class AgeCategoryViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvAge;
        private AgeCategoryListener listener;

        public AgeCategoryViewHolder(View itemView, AgeCategoryListener listener) {
            super(itemView);
            this.listener = listener;
            tvAge = (TextView) itemView.findViewById(R.id.tv_age);
        }

        /**
         * Binding sets a fresh click listener each time, so a recycled holder always reports the
         * string it currently shows.
         */
        public void init(final String firstCategoryItem, boolean isSelect){
            tvAge.setText(firstCategoryItem);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.switchAgeCategory(firstCategoryItem);
                }
            });

            // The selected row gets the accent colour and every other row the dark default, so
            // only one row stands out.
            tvAge.setTextColor(Color.parseColor(isSelect ? "#3ACDDE" : "#222222"));
        }
    }

    /**
     * The adapter shows the string list handed to it and highlights the single position stored by
     * setSelectIndex.
     */
    public class AgeCategoryAdapter extends RecyclerView.Adapter<AgeCategoryViewHolder>{

        private List<String> data;
        private Context context;
        private AgeCategoryListener listener;
        private int index;

        public AgeCategoryAdapter(Context context, AgeCategoryListener listener) {
            this.context = context;
            this.listener = listener;
        }

        @NonNull
        @Override
        public AgeCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(this.context).inflate(R.layout.base_widget_dialog_select_age_item, parent, false);
            return new AgeCategoryViewHolder(itemView, listener);
        }

        @Override
        public void onBindViewHolder(@NonNull AgeCategoryViewHolder holder, int position) {
            // When the current age is not in the list the index is -1, which matches no position,
            // so no row is highlighted.
            holder.init(data.get(position), index == position);
        }

        @Override
        public int getItemCount() {
            // Before onStart supplies a list the data field is null, and the adapter then reports
            // zero rows.
            return data == null ? 0 : data.size();
        }

        public void setData(List<String> ageList) {
            this.data = ageList;
        }

        public void setSelectIndex(int index) {
            this.index = index;
        }
    }

    /**
     * This manager wraps its children like a normal vertical LinearLayoutManager but never
     * measures taller than 440 raw pixels.
     */
    public class MaxHeightLaytoutManager extends LinearLayoutManager {
        public MaxHeightLaytoutManager(Context context) {
            super(context);
        }

        @Override
        public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
            int wPadding = getPaddingLeft() + getPaddingRight();
            int hPadding = getPaddingTop() + getPaddingBottom();

            int desiredWidth = childrenBounds.width() + wPadding;
            int desiredHeight = childrenBounds.height() + hPadding;

            // chooseSize follows the measure spec. EXACTLY takes the spec size, AT_MOST takes the
            // smaller of desired and spec, and UNSPECIFIED takes the larger of desired and
            // minimum.
            int setWidth = chooseSize(wSpec, desiredWidth, getMinimumWidth());
            int setHeight = chooseSize(hSpec, desiredHeight, getMinimumHeight());

            // The cap applies after the spec is honoured. Rows totalling 600 px give a 440 px list
            // that scrolls, while rows totalling 300 px give 300 px.
            setHeight = setHeight > 440 ? 440 : setHeight;
            setMeasuredDimension(setWidth, setHeight);
        }
    }

    private RecyclerView recyclerView;
    private MaxHeightLaytoutManager linearLayoutManager;

    private AgeCategoryAdapter ageCategoryAdapter;
    private List<String> ageList;
    private String age;
    private AgeCategoryListener babyAgeSelectListener;

    public BabyAgeSelectDialog(Context context) {
        super(context, R.style.BaseShareDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_widget_dialog_baby_age_select);
        Log.i(tag, "BabyAgeSelectDialog");
        initWindow();
        // A tap outside the dialog content dismisses it, the same as the cancel text.
        setCanceledOnTouchOutside(true);

        recyclerView = (RecyclerView) findViewById(R.id.rv_widget_baby_select_age);
        tvBabyAge = findViewById(R.id.tv_change_baby_age);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvBabyAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time here, unlike the item rows, which keep whatever
                // listener existed when onCreate ran.
                if (babyAgeSelectListener != null) {
                    babyAgeSelectListener.changeBabyAge();
                }
            }
        });
        linearLayoutManager = new MaxHeightLaytoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The listener is captured once here, so setBabyAgeSelectListener must be called before
        // the first show for row taps to reach it.
        ageCategoryAdapter = new AgeCategoryAdapter(getContext(), babyAgeSelectListener);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(ageCategoryAdapter);
    }

    private void initWindow() {
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // FLAG_FULLSCREEN hides the status bar while this dialog's window is visible.
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setAttributes(params);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // With a null or empty list, as judged by CollectionUtils, the adapter keeps its previous
        // contents.
        if (!CollectionUtils.isEmpty(ageList)) {
            if (null != ageCategoryAdapter) {
                // indexOf matches by equals, so the age must match a list entry exactly, otherwise
                // the index is -1.
                int index = ageList.indexOf(this.age);
                ageCategoryAdapter.setSelectIndex(index);
                ageCategoryAdapter.setData(ageList);
                // Refreshing on every onStart lets new values from setData take effect the next
                // time the dialog is shown.
                ageCategoryAdapter.notifyDataSetChanged();
                if (null != recyclerView) {
                    recyclerView.scrollToPosition(index);
                }
            }
        }

        // The change-age text is hidden when the shared baby info holds no value and shown
        // otherwise.
        BabyInfo babyInfo = BaseApplication.getShareInfo().getBabyInfo().getValue();
        if (null == babyInfo) {
            tvBabyAge.setVisibility(View.GONE);
        } else {
            tvBabyAge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only stores the values. Nothing is shown until the next onStart copies them into the
     * adapter.
     */
    public void setData(List<String> ageList, String age) {
        NLog.d(ageList + "," + age);
        this.age = age;
        this.ageList = ageList;
    }

    public void setBabyAgeSelectListener(AgeCategoryListener babyAgeSelectListener) {
        this.babyAgeSelectListener = babyAgeSelectListener;
    }


}
