/*
 * Adapter that renders a whole album component as one item. onBindViewHolder fills the title
 * image, banner, nested horizontal list and background colour, in that order, from the single
 * MicroAlbumBean it was given. The banner arrives as a JSON string and is parsed into a
 * MicroImageBean before loading. The nested adapter receives this adapter as its node recorder, so
 * the banner and the list items are tracked through the same object. Nothing is bound when data is
 * null.
 */
package com.ralvavan.niangaomama.micropage.component.album;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrotor.base_lib.micropage.MicroImageBean;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.JSONUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.album.albumlist.MicroAlbumRecyclerAdapter;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroImageLoadUtil;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MicroAlbumAdapter extends BaseMicroAdapter<MicroAlbumBean, MicroAlbumViewHolder> {
    public MicroAlbumAdapter(Context context, MicroAlbumBean data) {
        super(context, data);
    }

    @Override
    public MicroAlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_album, parent, false);
        return new MicroAlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MicroAlbumViewHolder holder, int position) {
        if (data == null) {
            return;
        }
        initVHTitle(holder);
        initVHBanner(holder);
        initVHRecyclerAdapter(holder);
        initVHBackgroundColor(holder);
    }

    /**
     * The component always takes exactly one row. Its individual images or goods live in the
     * nested RecyclerView.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    //初始化组件背景色
    private void initVHBackgroundColor(MicroAlbumViewHolder holder) {
        // The colour string must be one that Color.parseColor accepts, such as "#FFEEDD"; an
        // unparseable value throws IllegalArgumentException. A null or empty value leaves the
        // container background unchanged.
        if (!TextUtils.isEmpty(data.getBorderBgColor())) {
            holder.llContainer.setBackgroundColor(Color.parseColor(data.getBorderBgColor()));
        }
    }

    //album 1 list 2
    public void initVHRecyclerAdapter(MicroAlbumViewHolder holder) {

        // Only the strings "1" and "2" show the nested list; null or any other value hides it. A
        // fresh nested adapter is built on every bind. Its outside-header flag depends only on
        // whether the banner string is non-null, not on whether it parses.
        if ("1".equals(data.getAlbumType()) || "2".equals(data.getAlbumType())) {
            holder.rvList.setVisibility(View.VISIBLE);
            MicroAlbumRecyclerAdapter recyclerAdapter = new MicroAlbumRecyclerAdapter(context, data, this);
            recyclerAdapter.setHasOutsideHeader(data.getBanner() != null);
            recyclerAdapter.setMicroNodeRecord(this);
            holder.setRecyclerAdapter(recyclerAdapter);
        } else {
            holder.rvList.setVisibility(View.GONE);
        }
    }

    public void initVHBanner(MicroAlbumViewHolder holder) {
        if (data.getBanner() != null) {
            try {
                // The banner string is parsed as a JSONObject, serialised again and mapped to
                // MicroImageBean. A malformed string throws JSONException, which is caught here,
                // and the banner is then hidden below.
                final MicroImageBean microImageBean = JSONUtils.parseObject(
                        new JSONObject(data.getBanner()).toString(), MicroImageBean.class);
                if (microImageBean != null && microImageBean.getImage() != null) {
                    MicroImageLoadUtil.load(context, holder.ivBanner, AliOssPhotoUtils.limitWidthSize(microImageBean.getImage(), ScreenUtils.getScreenWidth()));
                    // The banner becomes visible only while the context is alive. The click
                    // listener and exposure tracking are added only when the image has a type, so
                    // a typeless banner shows but does not react to taps.
                    if (!ActivityUtils.isDestroy(context)) {
                        holder.ivBanner.setVisibility(View.VISIBLE);
                        if (data != null && microImageBean.getType() != null) {
                            holder.ivBanner.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MicroNodeUtil.onMicroImageClick(MicroAlbumAdapter.this, microImageBean);
                                    // The banner is recorded at index 0 for both click and
                                    // exposure.
                                    recordExViewClick(0, holder.ivBanner);
                                }
                            });
                            initExposure(0, microImageBean, holder.ivBanner);
                        }
                        // Returning here skips the final GONE. Every other path ends with the
                        // banner hidden: null banner, parse failure, no image, or a destroyed
                        // context.
                        return;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        holder.ivBanner.setVisibility(View.GONE);
    }

    public void initVHTitle(MicroAlbumViewHolder holder) {
        // The title shows only when isTitle equals "1" and titleImg is non-null. The image URL is
        // passed through the width limit for the screen width before loading.
        if ("1".equals(data.getIsTitle())
                && data.getTitleImg() != null) {
            holder.ivTitle.setVisibility(View.VISIBLE);
            MicroImageLoadUtil.load(context, holder.ivTitle, AliOssPhotoUtils.limitWidthSize(data.getTitleImg(), ScreenUtils.getScreenWidth()));
        } else {
            holder.ivTitle.setVisibility(View.GONE);
        }
    }
}
