/*
 * Supplies one fixed head bar row to the micro page. It inflates the headbar recycler layout for
 * the single position it reports and binds no data, so the row shows only what the layout itself
 * defines.
 */
package com.ralvavan.niangaomama.micropage.component.headbar.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.headbar.MicroHeadBarBean;

public class MicroRecyclerHeadBarAdapter extends BaseMicroAdapter<MicroHeadBarBean, MicroHeadBarRecyclerViewHolder> {


    public MicroRecyclerHeadBarAdapter(Context context, MicroHeadBarBean data) {
        super(context, data);
    }

    @Override
    public MicroHeadBarRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.library_micro_headbar_recycler,parent,false);
        return new MicroHeadBarRecyclerViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Fixed at one whatever bean was passed in, so the row appears even when data is null.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull MicroHeadBarRecyclerViewHolder holder, int position) {

    }


}
