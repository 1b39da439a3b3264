/*
 * Binds the cells of one album component: goods cells when the album type is "1", image cells
 * otherwise, followed by one trailing look-more cell. Each bind uses the album type to pick the
 * cell height and the binding branch. It then fills the shared holder views and routes clicks and
 * exposure back to the owning MicroAlbumAdapter. The item count reads the same album type as the
 * binding branches, so the two always agree on which list is shown.
 */
package com.ralvavan.niangaomama.micropage.component.album.albumlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.micropage.MicroGoodsBean;
import com.dorrotor.base_lib.micropage.MicroImageBean;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.AmountUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.album.MicroAlbumAdapter;
import com.ralvavan.niangaomama.micropage.component.album.MicroAlbumBean;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroRecyclerAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroImageLoadUtil;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;

public class MicroAlbumRecyclerAdapter extends BaseMicroRecyclerAdapter<MicroAlbumRecyclerViewHolder> {

    /**
     * Used both to inflate cell layouts and to load pictures.
     */
    private Context context;
    /**
     * Album being shown; its type chooses between the goods list and the image list, and it
     * supplies the look-more link type and data.
     */
    private MicroAlbumBean data;
    /**
     * Owning component adapter; every click record and exposure registration goes through it,
     * keyed by this adapter's positions.
     */
    private MicroAlbumAdapter listAdapter;

    public MicroAlbumRecyclerAdapter(Context context,
                                     MicroAlbumBean lessonPackageBean,
                                     MicroAlbumAdapter albumAdapter) {
        this.context = context;
        this.data = lessonPackageBean;
        this.listAdapter = albumAdapter;
    }

    @NonNull
    @Override
    public MicroAlbumRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_album_goods, parent, false);
        return new MicroAlbumRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MicroAlbumRecyclerViewHolder holder, int position) {
        // The container's existing layout params object is edited in place rather than replaced.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.llViewContainer.getLayoutParams();
        // Goods mode uses a taller 177dp cell, which also holds the name and price block; image
        // mode uses 135dp.
        if("1".equals(data.getAlbumType())){//商品单列
            layoutParams.height = ScreenUtils.dp2px(177);
            initAlbumGoodsRecycler(holder, position);
        }else{
            layoutParams.height = ScreenUtils.dp2px(135);
            initAlbumThemeRecycler(holder, position);
        }
    }

    /**
     * Image mode: positions below the image list size show a picture, and the position equal to
     * the size falls through to look-more.
     */
    private void initAlbumThemeRecycler(MicroAlbumRecyclerViewHolder holder, int position){
        // Image cells carry no name or price, so the info block is hidden.
        holder.rlGoodsInfo.setVisibility(View.GONE);
        if (position < data.getList().size()) {
            holder.llGoodsContainer.setVisibility(View.VISIBLE);
            holder.llLookMore.setVisibility(View.GONE);

            //设置图标
            MicroImageBean microImageBean = data.getList().get(position);
            initRecyclerPicture(holder, microImageBean.getImage());

            //点击跳转
            holder.llGoodsContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click handler uses the bean and position captured at bind time; a later
                    // rebind replaces this listener.
                    MicroNodeUtil.onMicroImageClick(listAdapter, microImageBean);
                    listAdapter.recordExViewClick(position, holder.llGoodsContainer);
                }
            });

            //处理曝光
            listAdapter.initExposure(position, microImageBean, holder.llGoodsContainer);
        } else {//查看更多
            linkLookMore(holder, position);
        }
    }

    /**
     * Goods mode; for example, with three goods, positions 0 to 2 are goods cells and position 3
     * is look-more.
     */
    public void initAlbumGoodsRecycler(MicroAlbumRecyclerViewHolder holder, int position) {
        holder.rlGoodsInfo.setVisibility(View.VISIBLE);
        if (position < data.getGoodsList().size()) {
            //售罄
            holder.ivSoldout.setVisibility(data.getGoodsList().get(position).getStock() > 0 ? View.GONE : View.VISIBLE);

            holder.llGoodsContainer.setVisibility(View.VISIBLE);
            holder.llLookMore.setVisibility(View.GONE);

            //商品信息构造
            MicroGoodsBean microGoodsBean = data.getGoodsList().get(position);
            // Only the first picture is loaded, and only when the list has one and it is not null;
            // otherwise no load is made for this cell.
            if (!microGoodsBean.getPictures().isEmpty() && microGoodsBean.getPictures().get(0) != null) {
                initRecyclerPicture(holder, microGoodsBean.getPictures().get(0));
            }
            //售卖价
            initRecyclerGoods(holder, microGoodsBean);

            //设置点击
            holder.llGoodsContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MicroNodeUtil.onMicroActionClick(listAdapter, microGoodsBean);
                    listAdapter.recordExViewClick(position, holder.llGoodsContainer);
                }
            });

            //处理曝光
            listAdapter.initExposure(position, microGoodsBean, holder.llGoodsContainer);

        } else {//查看更多,最后一个位置是查看更多
            // Look-more has no stock, so the sold-out mark is cleared in case the holder last
            // showed a sold-out item.
            holder.ivSoldout.setVisibility(View.GONE);

            linkLookMore(holder, position);
        }
    }

    /**
     * Turns a cell into the look-more entry. Clicks use the same image-click path by wrapping the
     * album's link-more type and data in a fresh image bean. Exposure instead uses a separate
     * see-more node built from the same link data.
     */
    private void linkLookMore(MicroAlbumRecyclerViewHolder holder, int position){
        initRecyclerLookMore(holder);

        MicroImageBean microImageBean = new MicroImageBean();
        microImageBean.setType(data.getLinkMoreType());
        microImageBean.setData(data.getLinkMoreData());
        //设置点击
        holder.llLookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MicroNodeUtil.onMicroImageClick(listAdapter, microImageBean);
                listAdapter.recordExViewClick(position, holder.llLookMore);

            }
        });

        //处理曝光
        listAdapter.initExposure(position,
                MicroNodeUtil.createMicroNodeSeeMore(data.getLinkMoreData(), null),
                holder.llLookMore);
    }

    /**
     * The goods container and the look-more view are mutually exclusive within a cell.
     */
    public void initRecyclerLookMore(MicroAlbumRecyclerViewHolder holder) {
        holder.llGoodsContainer.setVisibility(View.GONE);
        holder.llLookMore.setVisibility(View.VISIBLE);
    }

    public void initRecyclerGoods(MicroAlbumRecyclerViewHolder holder, MicroGoodsBean microGoodsBean) {
        holder.tvGoodsName.setText(microGoodsBean.getName());
        // Any failure while converting the sell price leaves the price text empty instead of
        // failing the bind.
        try {
            //没有原价，直接展示售卖价
            holder.tvAppPrice.setText("¥"+AmountUtils.changeF2Y(microGoodsBean.getSellPrice()));
            holder.tvOriginalPrice.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            holder.tvAppPrice.setText("");
        }
    }

    public void initRecyclerPicture(MicroAlbumRecyclerViewHolder holder, String picture) {
        // The picture address is passed through limitWidthSize with the pixel width of 98dp before
        // loading.
        MicroImageLoadUtil.load(context,
                holder.ivPicture,
                AliOssPhotoUtils.limitWidthSize(picture, ScreenUtils.dp2px(98)));
    }

    @Override
    public int getItemCount() {
        // Adds one slot for look-more. For example, type "1" with 5 goods gives 6, any other type
        // with 4 images gives 5, and an empty list still yields the single look-more cell.
        return ("1".equals(data.getAlbumType())?data.getGoodsList().size():data.getList().size()) + 1;
    }

}
