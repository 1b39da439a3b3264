/*
 * Shows or hides a single load-all footer row in a vlayout list, with a background colour chosen
 * through setData. The row has no text of its own; binding only applies the background.
 */
package com.ralvavan.fushi.home.food.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ralvavan.fushi.R;

public class LoadAllAdapter extends DelegateAdapter.Adapter<LoadAllAdapter.TitleViewHolder> {

    private Context mContext;
    /**
     * A colour resource id, not a colour value; it is resolved through the Context's resources at
     * bind time.
     */
    private int bgColor = R.color.base_f5f5f5;
    private boolean isShow;

    public LoadAllAdapter(Context context) {
        mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fushi_item_load_all, parent, false);
        return new TitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
        // An id that is not a colour resource fails here at bind time, not when setData is called.
        holder.itemView.setBackgroundColor(mContext.getResources().getColor(bgColor));
    }

    @Override
    public int getItemCount() {
        // The footer is either present as one row or absent; there is no partial state.
        return isShow ? 1 : 0;
    }

    /**
     * Both the visibility flag and the colour are replaced together, then one refresh rebinds the
     * row with both.
     */
    public void setData(boolean isShow, int bg_color) {

        this.isShow = isShow;
        this.bgColor = bg_color;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return AdapterTypeConstants.INSTANCE.getLOAD_MORE_ITEM_TYPE();
    }

    /**
     * Wraps the inflated footer view so RecyclerView can recycle it; binding touches only
     * itemView.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        TitleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
