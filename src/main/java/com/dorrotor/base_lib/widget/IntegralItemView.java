/*
 * Inflates a row that shows how many growth points a purchase earns. It uses a credit proportion
 * read from shared preferences. The bean overload chooses the price and the member flag, then
 * delegates to the long overload. That overload picks first-order, member or normal wording and
 * sets text only when the computed points are above zero.
 */
package com.dorrotor.base_lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.bean.PreCourseDetailBean;
import com.dorrotor.base_lib.utils.SharePreferenceUtils;

public class IntegralItemView extends LinearLayout {

    private LinearLayout llIntegralContainer;
    private TextView tvIntegralDesc;

    public IntegralItemView(Context context) {
        this(context, null, 0);
    }

    public IntegralItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntegralItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.base_integral_item_view, this);
        llIntegralContainer = findViewById(R.id.ll_integral_container);
        tvIntegralDesc = findViewById(R.id.tv_integral_desc);
    }

    /**
     * 显示成长积分文案
     */
    public void showIntegralView(PreCourseDetailBean bean) {
        // The sale price wins only when positive. For example, a sale price of 0 with an original
        // price of 5000 gives 5000.
        long salePrice = bean.getSalePrice() > 0 ? bean.getSalePrice()
                : bean.getOriginalPrice();
        // A missing member price counts as not a member.
        boolean isVip = bean.getMemberPrice() == null ? false : bean.getMemberPrice()
                .isMember();
        showIntegralView(salePrice, false, isVip);
    }

    /**
     * 显示成长积分文案
     */
    public void showIntegralView(long salePrice, boolean firstFree, boolean isVip) {
        // Without a stored proportion, the container's visibility and text are left as they are.
        if (SharePreferenceUtils.hasCreditProportion()) {
            llIntegralContainer.setVisibility(View.VISIBLE);
            if (firstFree) {  // 首单
                // A first order doubles the price before applying the proportion. With price 100
                // and proportion 10, that is 200*10/100 = 20, so the fixed first-order text is
                // shown.
                int firstBuybackPoint = (int) ((salePrice * 2) * SharePreferenceUtils.getCreditProportion() / 100.0f);
                if (firstBuybackPoint > 0) {
                    tvIntegralDesc.setText(R.string.base_first_buy_integral);
                }
            } else if (isVip && SharePreferenceUtils.getUserMemberConfig()) { // 会员购买
                int vipBuybackPoint = (int) ((salePrice * 2) * SharePreferenceUtils.getCreditProportion() / 100.0f);
                if (vipBuybackPoint > 0) {
                    tvIntegralDesc.setText(R.string.base_member_buy_integral);
                }
            } else { // 正常购买
                // The result is truncated toward zero. Price 100 at proportion 10 gives 10, which
                // is formatted into the text. Price 5 gives 0.5, which becomes 0, so the previous
                // text stays.
                int buyBackPoint = (int) (salePrice * SharePreferenceUtils.getCreditProportion() / 100.0f);
                if (buyBackPoint > 0) {
                    tvIntegralDesc.setText(String.format(getResources().getString(R.string.base_buy_integral), buyBackPoint));
                }
            }
        }

    }
}
