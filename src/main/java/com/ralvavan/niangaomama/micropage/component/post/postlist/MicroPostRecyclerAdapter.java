/*
 * Binds each post in the bean's list to one horizontal item. The avatar and post image are
 * requested at capped widths, and the name and introduction are set as text. A click on the
 * container opens the post through MicroNodeUtil, records a yield trace and records the click.
 * Every bound item is registered for exposure through the outer MicroPostListAdapter.
 */
package com.ralvavan.niangaomama.micropage.component.post.postlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorrotor.base_lib.micropage.MicroPostBean;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroRecyclerAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroImageLoadUtil;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;
import com.ralvavan.niangaomama.micropage.component.post.MicroPostListAdapter;
import com.ralvavan.niangaomama.micropage.component.post.MicroPostListBean;

public class MicroPostRecyclerAdapter extends BaseMicroRecyclerAdapter<MicroPostRecyclerViewHolder> {

    private Context context;
    private MicroPostListBean data;
    /**
     * Outer adapter that receives exposure registration and click records for every post shown
     * here.
     */
    private MicroPostListAdapter listAdapter;

    public MicroPostRecyclerAdapter(Context context, MicroPostListBean data, MicroPostListAdapter listAdapter) {
        this.context = context;
        this.data = data;
        this.listAdapter = listAdapter;
    }

    @NonNull
    @Override
    public MicroPostRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_recycler_item_post, parent, false);
        return new MicroPostRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MicroPostRecyclerViewHolder holder, int position) {
        final MicroPostBean microPostBean = data.getList().get(position);
        // Each branch sets visibility explicitly, so a recycled holder never keeps the previous
        // post's visible or hidden state. An image is shown only when its URL is non-null and the
        // context is not destroyed.
        if (microPostBean.getAuthorAvatar()!=null && !ActivityUtils.isDestroy(context)){
            holder.ivAuthorAvatar.setVisibility(View.VISIBLE);
            MicroImageLoadUtil.load(context, holder.ivAuthorAvatar,
                    AliOssPhotoUtils.limitWidthSize(microPostBean.getAuthorAvatar(), ScreenUtils.dp2px(20)));
        }
        else {
            holder.ivAuthorAvatar.setVisibility(View.GONE);
        }
        if (microPostBean.getPostImage()!=null && !ActivityUtils.isDestroy(context)){
            holder.ivPostImage.setVisibility(View.VISIBLE);
            MicroImageLoadUtil.load(context, holder.ivPostImage,
                    AliOssPhotoUtils.limitWidthSize(microPostBean.getPostImage(), ScreenUtils.dp2px(100)));
        }
        else {
            holder.ivPostImage.setVisibility(View.GONE);
        }
        holder.tvAuthorName.setText(microPostBean.getAuthorName());
        holder.tvInstroduction.setText(microPostBean.getIntroduction());
        // The listener captures this bind's position and bean and is replaced on every bind, so a
        // recycled container always reports the post it currently shows.
        holder.llPostContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MicroNodeUtil.onMicroPostClick(microPostBean);
                // recordYieldTrace is not defined in this class and is inherited from
                // BaseMicroRecyclerAdapter.
                recordYieldTrace(position, microPostBean);
                listAdapter.recordExViewClick(position, holder.llPostContainer);
            }
        });
        // Exposure is registered again on each bind, with this position and the container view as
        // the tracked view.
        listAdapter.initExposure(position, microPostBean, holder.llPostContainer);

    }

    @Override
    public int getItemCount() {
        // A null bean, or a list that CollectionUtils reports as empty, gives 0 items, so
        // onBindViewHolder never dereferences a missing list.
        if (data==null || CollectionUtils.isEmpty(data.getList())){
            return 0;
        }
        else {
            return data.getList().size();
        }
    }


}
