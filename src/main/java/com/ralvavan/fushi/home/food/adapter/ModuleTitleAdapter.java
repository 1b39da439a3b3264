/*
 * Shows an optional section-title row in a vlayout list. setData supplies the text, visibility and
 * background colour together, and binding writes them into the view. When hidden, the adapter
 * reports no rows, so the title takes no space.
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

public class ModuleTitleAdapter extends DelegateAdapter.Adapter<ModuleTitleAdapter.TitleViewHolder> {

    private Context mContext;
    /**
     * A colour resource id, white by default, resolved to an actual colour each time the row is
     * bound.
     */
    private int bgColor = R.color.base_whiteFFF;
    private String title;
    private boolean isShow;

    public ModuleTitleAdapter(Context context) {
        mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fushi_item_food_module_title, parent, false);
        return new TitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
        // A null title set through setData shows as empty text.
        holder.titleView.setText(title);
        holder.itemView.setBackgroundColor(mContext.getResources().getColor(bgColor));
    }

    @Override
    public int getItemCount() {
        // Exactly one title row when shown; the stored title is kept while hidden and reappears
        // when shown again.
        return isShow ? 1 : 0;
    }

    /**
     * One call replaces all three values, so a caller changing only the colour must pass the
     * current title and visibility again.
     */
    public void setData(String title, boolean isShow, int bg_color) {
        this.title = title;
        this.isShow = isShow;
        this.bgColor = bg_color;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return AdapterTypeConstants.INSTANCE.getTITLE_ITEM_TYPE();
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        TitleViewHolder(View itemView) {
            super(itemView);
            // The title view is looked up once per holder, so rebinding a recycled row skips the
            // view search.
            initView(itemView);
        }

        private void initView(View itemView) {
            titleView = itemView.findViewById(R.id.titleView);
        }
    }
}
