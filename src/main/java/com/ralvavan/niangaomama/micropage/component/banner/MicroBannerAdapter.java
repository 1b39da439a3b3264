/*
 * Shows one banner image whose visibility is decided asynchronously. The constructor installs a
 * MicroBannerExecutor, which later calls setShowBanner and asks for the row to be redrawn. Until
 * then showBanner is false, so binding hides the row. Once shown, binding sets the image height
 * from the screen width and picture address and loads a width-limited form of the picture with
 * Glide. It also makes a click route through MicroNodeUtil and record a click trace, and registers
 * exposure for position 0.
 */
package com.ralvavan.niangaomama.micropage.component.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.MicroViewUtil;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;

public class MicroBannerAdapter extends BaseMicroAdapter<MicroBannerBean, MicroBannerVH> {

    /**
     * Stays false until the executor delivers true, so a freshly created adapter binds its only
     * row as GONE.
     */
    private boolean showBanner = false;

    public MicroBannerAdapter(Context context, MicroBannerBean data) {
        super(context, data);
        setAsyncDataExecutor(new MicroBannerExecutor(this));
    }

    @Override
    public MicroBannerVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_recycler_item_image, parent, false);
        return new MicroBannerVH(view);
    }

    @Override
    public void onBindViewHolder(MicroBannerVH holder, int position) {
        // Both the item view and the image are hidden in the other branch, so a row with no bean,
        // or one the executor turned off, takes no visible space.
        if (data != null && showBanner) {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.iv.setVisibility(View.VISIBLE);

            int screenWidth = ScreenUtils.getScreenWidth();
            // A failure while setting the height is only logged, so the image still loads at
            // whatever height the view already had.
            try {
                MicroViewUtil.setViewHeight(holder.iv, screenWidth, data.getPicture());

            }catch (Exception e){
                e.printStackTrace();
            }

            // Glide refuses to start a load for a destroyed activity, so the load is skipped when
            // ActivityUtils reports the context destroyed.
            if (!ActivityUtils.isDestroy(context)) {
                Glide.with(context)
                        .load(AliOssPhotoUtils.limitWidthSize(data.getPicture(), screenWidth))
                        .into(holder.iv);
            }
            //------------yeldtraceNode-------------
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MicroNodeUtil.onMicroImageClick(MicroBannerAdapter.this, data.getMicroImageBean());
                    // Position 0 is used because this adapter has a single row; being below
                    // 1000000 it is traced as sIndex 1 with no second index.
                    recordExViewClick(0, holder.itemView);
                }
            });
            // The same position 0 and image bean as the click path, so exposure and click records
            // point at the same node.
            initExposure(0, data.getMicroImageBean(), holder.itemView);
        } else {
            holder.itemView.setVisibility(View.GONE);
            holder.iv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count stays 1 even when hidden; hiding is done by visibility, which lets
        // notifyItemRangeChanged rebind the existing row.
        return 1;
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }

}
