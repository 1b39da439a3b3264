/*
 * Renders a goods card as one block that hides itself when its bean is null or outside its time
 * window. Otherwise it shows an optional full-width cover image, sizes and colors a background
 * band behind the list, and hosts a horizontal RecyclerView filled by
 * MicroGoodsCardRecyclerAdapter. The bean is shared with that inner adapter, and this adapter is
 * handed in as the target for clicks, exposure and trace records, so every tile reports through
 * it. The snap helper and item decorations are attached only when none exist yet, because the same
 * holder can be bound again.
 */
package com.ralvavan.niangaomama.micropage.component.goodscard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrotor.base_lib.micropage.MicroImageBean;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.ColorsUtils;
import com.dorrotor.base_lib.utils.MicroViewUtil;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.micropage.MicroSnapHelper;
import com.dorrotor.base_lib.widget.recycleview.HorizontalDividerDecoration;
import com.dorrotor.base_lib.widget.recycleview.MarginLeftRightDecoration;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroImageLoadUtil;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;

public class MicroGoodsCardAdapter extends BaseMicroAdapter<MicroGoodsCardBean, MicroGoodsCardVH> {

    /**
     * Pixel sizes are converted once here, so each bind reuses them instead of repeating the dp
     * conversion.
     */
    private int px5dp;
    private int px9dp;
    private int px170dp;
    private int px229dp;
    private int px150dp;
    private int px209dp;

    public MicroGoodsCardAdapter(Context context, MicroGoodsCardBean mData) {
        super(context, mData);
        px5dp = ScreenUtils.dp2px(5);
        px9dp = ScreenUtils.dp2px(9);
        px170dp = ScreenUtils.dp2px(170);
        px229dp = ScreenUtils.dp2px(229);
        px150dp = ScreenUtils.dp2px(150);
        px209dp = ScreenUtils.dp2px(209);
    }

    @Override
    public MicroGoodsCardVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_goodscard, parent, false);
        return new MicroGoodsCardVH(view);
    }

    @Override
    public void onBindViewHolder(final MicroGoodsCardVH holder, int position) {
        // A null bean, or one whose start/end window excludes the current time, collapses the
        // whole block; VISIBLE is set again below because a holder hidden on an earlier bind keeps
        // its GONE state.
        if (data == null || !data.isTimeValid()) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }

        holder.itemView.setVisibility(View.VISIBLE);

        // An empty or null cover URL means no cover; the same test drives isFloating in the bean
        // and setHasOutsideHeader on the inner adapter.
        final boolean hasBg = !TextUtils.isEmpty(data.getCoverImg());

        // A failed layout-param cast or parse only logs the error, and the inner list is still
        // bound afterwards.
        try {
            if (!hasBg) {
                holder.ivBgTop.setVisibility(View.GONE);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.rvParent.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
            } else {
                holder.ivBgTop.setVisibility(View.VISIBLE);

                //计算图片高度
                int screenWidth = ScreenUtils.getScreenWidth();

                // The cover height is set from the screen width and the image URL, and the image
                // is requested through limitWidthSize at that same width.
                MicroViewUtil.setViewHeight(holder.ivBgTop, screenWidth, data.getCoverImg());

                //加载图片
                MicroImageLoadUtil.load(
                        context,
                        holder.ivBgTop,
                        AliOssPhotoUtils.limitWidthSize(data.getCoverImg(), screenWidth));
                // A cover tap copies the cover fields into a fresh MicroImageBean, records a trace
                // at index 0, then dispatches the click with this adapter as the source.
                holder.ivBgTop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MicroImageBean covertImage = new MicroImageBean();
                        covertImage.setImage(data.getCoverImg());
                        covertImage.setType(data.getCoverType());
                        covertImage.setData(data.getCoverData());
                        covertImage.setTitle(data.getCoverTitle());
                        recordYieldTrace(0, covertImage);
                        MicroNodeUtil.onMicroImageClick(MicroGoodsCardAdapter.this, covertImage);
                    }
                });

                // With a cover, the list gets a 9dp bottom margin; without one, the margins are
                // reset to zero, so a rebound holder does not keep an old margin.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.rvParent.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, px9dp);
            }

            ViewGroup.LayoutParams bgBottomLayoutParams = holder.ivBgBottom.getLayoutParams();

            // Four cases: cover with 3.5 columns gives 150dp, cover with 2.5 columns 209dp, no
            // cover with 3.5 columns 170dp, no cover with 2.5 columns 229dp; each no-cover height
            // is 20dp taller than its cover counterpart.
            int bottomBgHeight;
            if (hasBg) {
                bottomBgHeight = data.isColumn3_5() ? px150dp : px209dp;
            } else {
                bottomBgHeight = data.isColumn3_5() ? px170dp : px229dp;
            }

            bgBottomLayoutParams.height = bottomBgHeight;
            holder.ivBgBottom.setLayoutParams(bgBottomLayoutParams);

            // An unparseable margin color falls back to opaque light gray.
            int color = ColorsUtils.parseColor(data.getMarginColor(), 0xffEEEEEE);
            holder.ivBgBottom.setBackgroundColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new inner adapter is built on every bind, so the list always reflects the current bean
        // and listener.
        MicroGoodsCardRecyclerAdapter adapter = new MicroGoodsCardRecyclerAdapter(context, data, this);
        adapter.setHasOutsideHeader(hasBg);
        adapter.setMicroNodeRecord(this);
        adapter.setMicroGoodsAddCartListener(microGoodsAddCartListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rv.setLayoutManager(linearLayoutManager);
        holder.rv.setAdapter(adapter);

        // A SnapHelper refuses to attach when a fling listener is already set, so the check keeps
        // a rebind from adding a second helper.
        if (holder.rv.getOnFlingListener() == null) {
            MicroSnapHelper pagerSnapHelper = new MicroSnapHelper();
            pagerSnapHelper.attachToRecyclerView(holder.rv);
        }

        //增加item间的左右间距
        if (holder.rv.getItemDecorationCount() <= 0) {
            // This block runs only while the list has no decorations, so rebinding does not stack
            // duplicates; the decorations keep the settings from the first bind. A card with a
            // cover gets 9dp side margins.
            if (data.isFloating()) {
                MarginLeftRightDecoration itemDecoration = new MarginLeftRightDecoration(px9dp);
                holder.rv.addItemDecoration(itemDecoration);
            }

            // An unparseable border color falls back to opaque white for the divider.
            int color = ColorsUtils.parseColor(data.getBorderColor(), 0xFFFFFFFF);
            HorizontalDividerDecoration dividerDecoration = new HorizontalDividerDecoration(
                    context, 0, 1, color);
            holder.rv.addItemDecoration(dividerDecoration);
        }
    }

    @Override
    public int getItemCount() {
        // The component is always a single row; its tiles live in the inner horizontal list.
        return 1;
    }
}
