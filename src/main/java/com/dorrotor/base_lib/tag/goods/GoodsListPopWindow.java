/*
 * Shows a full-screen popup that lists goods. The constructors inflate the layout, set the window
 * style, look up views, fill the count header and adapter, then wire the listeners. initView must
 * come before initData, which writes to the header view. Tapping a row opens that goods' mall
 * page, records a post-page event and dismisses the popup. Tapping the background layout or the
 * close icon only dismisses it. The adapter reads the popup's own goods list, so rows line up with
 * list positions.
 */
package com.dorrotor.base_lib.tag.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.bean.YouhaohuoTagRelatedGoods;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.AmountUtils;
import com.dorrotor.base_lib.utils.glide.GlideHelper;
import com.dorrotor.base_lib.yieldtrace.node_build.YNCommunity;

import java.util.List;

public class GoodsListPopWindow extends PopupWindow {
    private Context mContext;
    private View view;
    private ListView listView;
    private TextView tvGoodsNum;
    private List<YouhaohuoTagRelatedGoods> goods;
    private String title;
    private long articleId;

    public GoodsListPopWindow(Context context, List<YouhaohuoTagRelatedGoods> goods) {
        this.mContext = context;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        view = inflater.inflate(R.layout.base_popwindow_goods_list, null);
        this.goods = goods;

        initPopWindowStyle();
        initView();
        initData();
        initListener();
    }

    /**
     * The two-argument constructor leaves title null and articleId 0, and those are the values the
     * row-click event records.
     */
    public GoodsListPopWindow(Context context, List<YouhaohuoTagRelatedGoods> goods, String title, long articleId) {
        this.mContext = context;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        view = inflater.inflate(R.layout.base_popwindow_goods_list, null);
        this.goods = goods;
        this.title = title;
        this.articleId = articleId;

        initPopWindowStyle();
        initView();
        initData();
        initListener();
    }

    private void initView() {
        listView = (ListView) view.findViewById(R.id.listview);
        tvGoodsNum = (TextView) view.findViewById(R.id.tv_goods_num);
    }

    private void initData() {
        // Needs a non-null goods list. The header shows the fixed label followed by the count, so
        // 3 goods shows the label and then 3.
        tvGoodsNum.setText("文章提到的商品·" + goods.size());
        GoodsAdapter adapter = new GoodsAdapter();
        listView.setAdapter(adapter);
    }

    private void initListener() {
        closeClick();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (goods != null && goods.size() > 0) {
                    // position indexes goods directly, since the adapter's count is goods.size().
                    ARouterEx.Mall.skipToMallPageById(goods.get(position).getGoodsId().longValue(),
                        true)
                        .navigation();

                    // A failure while recording is caught and printed, so the popup is still
                    // dismissed afterwards.
                    try {
                        YNCommunity.INSTANCE.recordGoodsOfPostPage(title, articleId,
                            false);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                popDismis();
            }
        });
    }

    // 关闭按钮
    private void closeClick() {
        view.findViewById(R.id.rl_goods_popwindow_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popDismis();
            }
        });

        view.findViewById(R.id.iv_goodlist_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popDismis();
            }
        });
    }

    // 初始化窗口样式
    private void initPopWindowStyle() {
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable popup takes input focus, so it gets key events such as back before the
        // window below it.
        setFocusable(true);
        setAnimationStyle(R.style.home_goodslist_popwindow_style);
    }

    private void popDismis() {
        dismiss();
    }

    public class GoodsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return goods.size();
        }

        @Override
        public Object getItem(int position) {
            return goods.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // New rows get a GoodsHolder stored as the view's tag. Recycled rows reuse that
            // holder, so the child lookups run once per row view.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.base_item_tag_goods, null);

                GoodsHolder holder = new GoodsHolder(convertView);
                convertView.setTag(holder);
            }
            GoodsHolder holder = (GoodsHolder) convertView.getTag();
            holder.bindItem(goods.get(position));

            return convertView;
        }
    }

    public class GoodsHolder {
        private ImageView ivDiagram;
        private TextView tvTitle;
        private TextView tvRmb;
        private TextView tvPrice;

        GoodsHolder(View view) {
            ivDiagram = (ImageView) view.findViewById(R.id.iv_diagram);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvRmb = (TextView) view.findViewById(R.id.tv_rmb);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
        }

        /**
         * A null item is skipped, which leaves a recycled row showing the goods it was last bound
         * to.
         */
        void bindItem(YouhaohuoTagRelatedGoods goods) {
            if (null == goods) return;

            Glide.with(mContext)
                .load(goods.getGoodsImage())
                .apply(GlideHelper.getNormalOptions(mContext))
                .into(ivDiagram);

            tvTitle.setText(goods.getGoodsTilte());   //商品标题

            try {
                // The price is the intValue() result widened to long. Zero and positive values go
                // through AmountUtils.changeF2Y with the currency label shown, while negative
                // values show the free text and hide the label.
                long price = goods.getGoodsPrice().intValue();

                if (price >= 0) {
                    tvPrice.setText(AmountUtils.changeF2Y(price));
                    tvRmb.setVisibility(View.VISIBLE);
                } else {
                    tvPrice.setText("免费");   //商品价格
                    tvRmb.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
                tvPrice.setText("");
                tvRmb.setVisibility(View.GONE);
            }
        }
    }
}
