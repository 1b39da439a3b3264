/*
 * Shows a goods item's member price, group-buy price and struck-through line price in three child
 * views of an inflated layout. wrapperPrice works from a MicroGoodsBean plus component flags, and
 * can show member and group-buy together; it sets the line price only when the member block is
 * hidden. wrapperPriceForNavbarGoods classifies an AllTypeGoodsBean with goodsPriceType and then
 * shows at most one part through showOne. Both paths format long amounts with
 * AmountUtils.changeF2Y behind a ¥ sign and share setLinePrice. Hidden parts use INVISIBLE, so
 * they still take up layout space.
 */
package com.ralvavan.niangaomama.micropage.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrotor.base_lib.micropage.MicroGoodsBean;
import com.dorrotor.base_lib.net.goods.AllTypeGoodsBean;
import com.dorrotor.base_lib.utils.AmountUtils;
import com.dorrotor.base_lib.utils.SharePreferenceUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.IMemberLinePrice;

public class MicroMemberLinePriceView extends FrameLayout {

    private RelativeLayout rlGroupBuy, rlMember;

    private TextView tvGroupBuyPrice, tvMemberPrice, tvLinePrice;

    /**
     * These are instance fields, not static. goodsPriceType returns 1 to 5, and showOne treats any
     * value other than 1, 2 or 3 (such as 0) as hiding all three parts.
     */
    public final int TYPE_GROUP = 1;//拼团
    public final int TYPE_V2 = 2;//限时会员价
    public final int TYPE_NEW = 3;//新人专享
    public final int TYPE_ALL = 4;//所有人可买
    public final int TYPE_NORMAL = 5;//普通商品


    public MicroMemberLinePriceView(@NonNull Context context) {
        this(context, null);
    }

    public MicroMemberLinePriceView(@NonNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MicroMemberLinePriceView(@NonNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(Context context) {
        // With attachToRoot true the inflated children become children of this view, which is why
        // the findViewById calls below succeed.
        LayoutInflater.from(context).inflate(R.layout.library_widget_micro_member_line_price, this, true);
        rlMember = findViewById(R.id.rl_member);
        rlGroupBuy = findViewById(R.id.rl_group_buy);

        tvMemberPrice = findViewById(R.id.tv_member_price);
        tvGroupBuyPrice = findViewById(R.id.tv_group_buy_price);
        tvLinePrice = findViewById(R.id.tv_line_price);
    }


    /**
     * componentMoudle must not be null. When all three of its flags are off, the whole view goes
     * INVISIBLE and the children keep their previous states.
     */
    public void wrapperPrice(IMemberLinePrice componentMoudle, MicroGoodsBean goodsBean) {
        if (!componentMoudle.showLinePriceBoolean() &&
                !componentMoudle.showMemberPriceBoolean() &&
                !componentMoudle.showGroupBuyPriceBoolean()) {
            setVisibility(View.INVISIBLE);
            return;
        }

        // Restores visibility in case an earlier call hid the whole view.
        setVisibility(View.VISIBLE);

        //会员价格是否显示
        boolean showMember = false;
        //拼团是否显示
        boolean showGroupBuy = false;


        try {

            //设置会员价
            long memberPrice = goodsBean.getMemberPrice();
            // All five conditions must hold: a positive price, not new-user goods, not dist goods,
            // the component flag on, and the member setting stored in SharePreferenceUtils. For
            // example, a memberPrice of 0 hides the block even when the flag is on.
            showMember = memberPrice > 0 &&
                    !goodsBean.isNewUser() &&
                    !goodsBean.isDistGoods() &&
                    componentMoudle.showMemberPriceBoolean() &&
                    SharePreferenceUtils.getUserMemberConfig(); // 用户是否是付费会员
            if (showMember) {
                rlMember.setVisibility(View.VISIBLE);
                String price = "¥" + AmountUtils.changeF2Y(memberPrice);
                tvMemberPrice.setText(price);
            } else {
                rlMember.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while reading the bean hides the block instead of leaving stale text
            // visible.
            rlMember.setVisibility(View.INVISIBLE);
        }


        try {
            //设置拼团
            long groupPrice = goodsBean.getGroupPrice();
            // Same rules as the member price, except the stored member setting is not consulted.
            showGroupBuy = groupPrice > 0 && !goodsBean.isNewUser() && !goodsBean.isDistGoods() && componentMoudle.showGroupBuyPriceBoolean();
            if (showGroupBuy) {
                rlGroupBuy.setVisibility(View.VISIBLE);
                String price = "¥" + AmountUtils.changeF2Y(groupPrice);
                tvGroupBuyPrice.setText(price);
            } else {
                rlGroupBuy.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            rlGroupBuy.setVisibility(View.INVISIBLE);
        }


        // The line price is only set when the member price is hidden. When the member price shows,
        // tvLinePrice is hidden.
        if (rlMember.getVisibility() == VISIBLE) {
            //不显示
            tvLinePrice.setVisibility(View.INVISIBLE);
        } else {
            //设置划线价
            setLinePrice(componentMoudle.showLinePriceBoolean(), goodsBean.getOriginSellPrice(), goodsBean.getSellPrice());
        }

    }


    /**
     * Shown only when the flag is on and the origin price is strictly above the sell price. Origin
     * 2500 against sell 2000 shows the line price; 2000 against 2000 hides it.
     */
    private void setLinePrice(boolean showLinePrice, long originSellPrice, long sellPrice) {
        boolean showLine = showLinePrice && originSellPrice > sellPrice;
        try {
            if (showLine) {
                tvLinePrice.setVisibility(View.VISIBLE);
                String price = "¥" + AmountUtils.changeF2Y(originSellPrice);
                SpannableString ss = new SpannableString(price);
                // The span covers the whole string, including the ¥ sign.
                ss.setSpan(new StrikethroughSpan(), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvLinePrice.setText(ss);
            } else {
                tvLinePrice.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            tvLinePrice.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * The group branch can read the entity without a null check because TYPE_GROUP is returned
     * only for a non-null entity with a positive group price.
     */
    public void wrapperPriceForNavbarGoods(AllTypeGoodsBean goodsBean) {
        int type = goodsPriceType(goodsBean);
        try {
            if (type == TYPE_GROUP) { //拼团信息
                showOne(TYPE_GROUP);
                String price = "¥" + AmountUtils.changeF2Y(goodsBean.getGroupBuyEntity().getGroupPrice());
                tvGroupBuyPrice.setText(price);
            } else if (type == TYPE_V2 || type == TYPE_ALL || type == TYPE_NORMAL) { //会员活动价

                MicroGoodsBean.PriceMap goodsPriceMap = goodsBean.getPriceMap();
                if (goodsPriceMap != null && goodsPriceMap.getMemberPrice() > 0) {
                    showOne(TYPE_V2);
                    String price = "¥" + AmountUtils.changeF2Y(goodsBean.getPriceMap().getMemberPrice());
                    tvMemberPrice.setText(price);
                } else if (goodsPriceMap != null && goodsPriceMap.getOriginSellPrice() > 0) { //活动价
                    showOne(TYPE_NEW);
                    // showOne makes the line price visible first; setLinePrice can hide it again
                    // when the origin price does not exceed goodsBean's sell price.
                    setLinePrice(true, goodsPriceMap.getOriginSellPrice(), goodsBean.getSellPrice());
                } else { //无
                    showOne(0);
                }

            } else if (type == TYPE_NEW) { //新人专享
                MicroGoodsBean.PriceMap goodsPriceMap = goodsBean.getPriceMap();
                if (goodsPriceMap != null && goodsPriceMap.getOriginSellPrice() > 0) {
                    showOne(TYPE_NEW);
                    setLinePrice(true, goodsPriceMap.getOriginSellPrice(), goodsBean.getSellPrice());
                } else {
                    showOne(0);
                }
            } else {
                setVisibility(INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only the member block is hidden on failure; the other two parts keep whatever
            // showOne set.
            rlMember.setVisibility(INVISIBLE);
        }
    }

    /**
     * At most one part ends up visible.
     */
    public void showOne(int type) {
        rlGroupBuy.setVisibility(type == TYPE_GROUP ? View.VISIBLE : View.INVISIBLE);
        rlMember.setVisibility(type == TYPE_V2 ? View.VISIBLE : View.INVISIBLE);
        tvLinePrice.setVisibility(type == TYPE_NEW ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Rules are checked in order, and the first match wins. A goods item with a group price of 990
     * and the time-limit flag set returns TYPE_GROUP. A joining-user value of 1 gives TYPE_NEW, 0
     * gives TYPE_ALL, and any other value gives TYPE_NORMAL.
     */
    public int goodsPriceType(AllTypeGoodsBean goodsBean) {
        MicroGoodsBean.GroupBuyEntity groupBuyEntity = goodsBean.getGroupBuyEntity();
        if (groupBuyEntity != null && groupBuyEntity.getGroupPrice() > 0) {
            return TYPE_GROUP;
        }

        if (goodsBean.getTimeLimitV2()) {
            return TYPE_V2;
        }

        if (goodsBean.getActivityJoinUser() == 1) {
            return TYPE_NEW;
        }

        if (goodsBean.getActivityJoinUser() == 0) {
            return TYPE_ALL;
        }
        return TYPE_NORMAL;
    }

}
