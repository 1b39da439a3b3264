/*
 * Binds each image in the bar bean to one item. Glide loads the cover with its width capped at
 * 125dp, and the title is set as text. A click opens the image's target through MicroNodeUtil and
 * records the click on the outer adapter. Every bind also registers the item with the outer
 * adapter for exposure tracking.
 */
package com.ralvavan.niangaomama.micropage.component.scrollbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.micropage.MicroImageBean;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroRecyclerAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;

public class MicroScrollBarRecyclerAdapter extends BaseMicroRecyclerAdapter<MicroScrollBarItemViewHolder> {

    private Context context;
    private MicroScrollBarBean data;
    private MicroScrollBarAdapter listAdapter;

    public MicroScrollBarRecyclerAdapter(Context context, MicroScrollBarBean data, MicroScrollBarAdapter listAdapter) {
        this.context = context;
        this.data = data;
        this.listAdapter = listAdapter;
    }

    @NonNull
    @Override
    public MicroScrollBarItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_recycler_item_scrollbar, parent, false);
        return new MicroScrollBarItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MicroScrollBarItemViewHolder holder, int position) {
        final MicroImageBean imageBean = data.getList().get(position);
        // When there is no URL, the cover is cleared so a recycled holder does not keep the
        // previous item's picture. When the context is destroyed, neither Glide call runs.
        if (imageBean.getImage()!=null && !ActivityUtils.isDestroy(context)){
            Glide
                    .with(context)
                    .load(AliOssPhotoUtils.limitWidthSize(imageBean.getImage(), ScreenUtils.dp2px(125)))
                    .into(holder.ivCover);
        } else if (!ActivityUtils.isDestroy(context)) {
            Glide.with(context).clear(holder.ivCover);
        }
        holder.tvTitle.setText(imageBean.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handler receives the outer adapter along with the bean.
                MicroNodeUtil.onMicroImageClick(listAdapter, imageBean);
                listAdapter.recordExViewClick(position, holder.itemView);
            }
        });
        // Exposure tracks the whole item view here, unlike the post list, which tracks an inner
        // container.
        listAdapter.initExposure(position, imageBean, holder.itemView);

    }

    @Override
    public int getItemCount() {

        // There is no null check here, so the bean and its list must be set before this adapter is
        // attached.
        return data.getList().size();
    }

}
