/*
 * Feeds a RecyclerView of online orders. update() takes a list of trade responses and flattens it
 * into one display row per order line of each trade, then refreshes the whole list. The tag,
 * status text and price for each row are worked out here, so the view holder only copies prepared
 * strings into its views. onCreateViewHolder hands the current click listener to each new holder,
 * so setOnOrderItemClickListener must be called before holders are created or those holders keep a
 * null listener.
 */
package com.ralvavan.niangaomama.online.order.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.net.pay.res.TradeDetailBean;
import com.dorrotor.base_lib.net.pay.res.TradeDetailRes;
import com.dorrotor.base_lib.net.pay.res.TradeOrderDetail;
import com.dorrotor.base_lib.utils.AmountUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.online.order.OnOrderItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class OnlineOrderAdapter extends RecyclerView.Adapter<OnlineOrderViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private OnOrderItemClickListener onOrderItemClickListener;
    /**
     * Backing rows, cleared and refilled in place by update(). getItemCount and onBindViewHolder
     * both read this same list.
     */
    private List<OnlineOrderItemBean> orderList = new ArrayList<>();
    public OnlineOrderAdapter(Context context){
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }
    @NonNull
    @Override
    public OnlineOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.library_activity_online_order_item, parent, false);
        OnlineOrderViewHolder holder = new OnlineOrderViewHolder(view);
        // The listener is copied once, when the holder is created. Changing it later does not
        // reach holders that already exist.
        holder.setOnOrderItemClickListener(onOrderItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull OnlineOrderViewHolder holder, int position) {
        holder.setOrderItemBean(orderList.get(position));
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }


    public void update(List<TradeDetailRes> list) {
        // Clearing first means a null or empty input leaves the list empty instead of keeping the
        // previous rows.
        orderList.clear();
        if (!CollectionUtils.isEmpty(list)){
            orderList.addAll(convertDataList(list));
        }
        // Full refresh with no per-item change detection, so every visible row is bound again.
        notifyDataSetChanged();
    }

    public void setOnOrderItemClickListener(OnOrderItemClickListener onOrderItemClickListener){
        this.onOrderItemClickListener = onOrderItemClickListener;
    }

    /**
     * A trade with three order lines yields three rows. They share the trade id, tag and status,
     * but each has its own icon, title, SKU name, price and quantity. A response with a null
     * trade, or a trade with no orders, adds nothing.
     */
    public List<OnlineOrderItemBean> convertDataList(List<TradeDetailRes> list){
        List<OnlineOrderItemBean> result = new ArrayList<>();
        if (list != null && list.size() > 0){
            for (TradeDetailRes bean : list) {
                TradeDetailBean trade = bean.getTrade();
                if (trade != null){
                    List<TradeOrderDetail> orders = trade.getOrders();
                    if (orders != null && orders.size() > 0){
                        for (TradeOrderDetail order : orders) {
                            // A failure while building one row is printed and only that row is
                            // dropped. The rest of the trade and the list still convert.
                            try {
                                OnlineOrderItemBean itemBean = new OnlineOrderItemBean();
                                itemBean.setOrderId(trade.getTradeId());
                                // Both the order id and the displayed order text come from the
                                // trade id.
                                itemBean.setOrderStr(trade.getTradeId());
                                // The tag comes from the whole response, while the status comes
                                // from the trade.
                                itemBean.setTagString(getTagStr(bean));
                                itemBean.setStatusString(getStatusStr(trade.getTradeState()));
                                itemBean.setIconUrl(order.getItemIcon());
                                itemBean.setName(order.getItemTitle());
                                itemBean.setDesc(order.getItemSkuName());
                                itemBean.setPrice(getPriceStr(order));
                                itemBean.setNum(order.getItemNum());
                                result.add(itemBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

            }
        }
        return result;
    }

    /**
     * Returns the group-buy label when the response carries group-buy detail, otherwise an empty
     * string, which makes the view holder hide the tag.
     */
    private String getTagStr(TradeDetailRes bean) {
        String result = "";
        if (bean.getGroupBuyDetail() != null){
            result = "拼团";
        }
        return result;
    }

    //优先取实付金额，其次售价，最后商品价格，单位：分
    private String getPriceStr(TradeOrderDetail order) {
        String result = "";
        try {
            long payment = order.getPayment();
            // Example: payment 0 with sell price 1990 falls through to 1990, which is then
            // formatted. If all three are zero or negative, the item price is still formatted as
            // it stands.
            if (payment <= 0){
                payment =  order.getSellPrice();
            }
            if (payment <= 0){
                payment = order.getItemPrice();
            }
            result = AmountUtils.changeF2YTwo(payment);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Maps trade states 1 to 7 to their status labels. Any other value, including 0, gives an
     * empty string.
     */
    private String getStatusStr(int tradeState){
        String result = "";
        switch (tradeState){

            case 1:
                result = "待付款";
                break;
            case 2:
                result = "付款逾期";
                break;
            case 3:
                result = "付款成功";
                break;
            case 4:
                result = "已取消";
                break;
            case 5:
                result = "已关闭";
                break;
            case 6:
                result = "已发货";
                break;
            case 7:
                result = "已签收";
                break;
        }
        return result;
    }
}
