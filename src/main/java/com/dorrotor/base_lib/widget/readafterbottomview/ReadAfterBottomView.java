/*
 * Builds a bottom bar with service, college, audition and buy entries, and fills in its price area
 * from the arguments to initMathBottomView. That method picks one of three displays: free, member
 * price, or normal price with an optional struck-through original price and Huabei installment
 * text. It then sets the audition entry's visibility and stores the listener. The constructor
 * binds the views and subscribes the click streams, and each stream forwards a throttled tap to
 * whatever listener is stored at that moment.
 */
package com.dorrotor.base_lib.widget.readafterbottomview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.bean.MemberPrice;
import com.dorrotor.base_lib.net.res.pay.HbconfigBean;
import com.dorrotor.base_lib.utils.AmountUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.SharePreferenceUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 底部栏，含客服、学院、试听与购买入口
 */
public class ReadAfterBottomView extends LinearLayout {

    /**
     * The inflated root; because inflate is given this as the parent, the layout is attached to
     * this LinearLayout and the call returns this.
     */
    private View itemView;
    private LinearLayout llCustomService;
    private LinearLayout llCollege;
    private LinearLayout llAudition;
    private LinearLayout llBuy;
    private TextView tvOriginalPrice;
    private TextView tvsalePrice;
    private TextView tvBuy;
    private TextView tvHuabeiDesc;
    private TextView tvPriceType;
    private TextView tvOtherTypePrice;
    private View splitLine;

    public ReadAfterBottomView(Context context) {
        this(context, null);
    }

    public ReadAfterBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Views and click subscriptions are set up here, before any price data arrives.
     */
    public ReadAfterBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initListener();
    }

    private void initView(Context context) {
        itemView = LayoutInflater.from(context).inflate(R.layout.base_read_after_bottom_view, this);
        llCustomService = itemView.findViewById(R.id.ll_read_after_custom_service);
        llCollege = itemView.findViewById(R.id.ll_read_after_college);
        llAudition = itemView.findViewById(R.id.ll_read_after_audition_play_audio);
        splitLine = itemView.findViewById(R.id.view_audition_split_line);
        llBuy = itemView.findViewById(R.id.ll_read_after_buy);
        tvOriginalPrice = itemView.findViewById(R.id.tv_read_after_buy_oriprice);
        tvsalePrice = itemView.findViewById(R.id.tv_read_after_buy_saleprice);
        tvBuy = itemView.findViewById(R.id.tv_read_after_buy);
        tvHuabeiDesc = itemView.findViewById(R.id.tv_read_after_buy_huabei_desc);
        tvPriceType = itemView.findViewById(R.id.tv_read_after_buy_member_type);
        tvOtherTypePrice = itemView.findViewById(R.id.tv_read_after_buy_other_type_price);
    }

    /**
     * Set only by initMathBottomView; each click consumer calls it directly.
     */
    private ReadAfterBottomClickListener listener;

    /**
     * @param isFree        是否免费
     * @param havaAudio     是否显示试听
     * @param originalPrice 原价
     * @param salePrice     售价
     */
    public void initMathBottomView(boolean isFree, boolean havaAudio,
                                   long originalPrice, long salePrice,
                                   MemberPrice price,
                                   ReadAfterBottomClickListener listener, int bottomType) {
        // Amounts are longs, and each one is passed through AmountUtils.changeF2Y before display.
        try {
            // An exception in price formatting is printed and skipped, but the audition visibility
            // and listener below are still applied because they sit outside the try.
            if (isFree) { //0元
                tvOriginalPrice.setVisibility(GONE);
                tvPriceType.setVisibility(GONE);
                tvsalePrice.setVisibility(GONE);
                tvOtherTypePrice.setVisibility(GONE);
                tvHuabeiDesc.setVisibility(GONE);
                tvBuy.setText("免费");
            } else { //非0元
                // The member display is used only when the member price is positive, lower than
                // the reference price and the member config is on. The reference price is
                // salePrice, or originalPrice when salePrice is 0. For example, original 19900,
                // sale 0 and member 9900 take this branch, while a member price of 19900 does not.
                if (price != null && price.getMemberPrice() > 0 && price.getMemberPrice() < (salePrice == 0 ? originalPrice : salePrice) && SharePreferenceUtils.getUserMemberConfig()) {//会员价有效且会员配置开启
                    tvOriginalPrice.setVisibility(GONE);
                    tvPriceType.setVisibility(price.isMember() ? VISIBLE : GONE);
                    tvOtherTypePrice.setVisibility(VISIBLE);
                    tvHuabeiDesc.setVisibility(GONE);
                    tvsalePrice.setVisibility(VISIBLE);

                    // Members get an empty buy label and non-members get 购买.
                    tvBuy.setText(price.isMember() ? "" : "购买");
                    // When both prices are nonzero, the main label shows the member price for
                    // members and the sale price for others, and the second label shows the other
                    // one.
                    if (originalPrice != 0 && salePrice != 0) {
                        tvsalePrice.setText(price.isMember() ? "¥" + AmountUtils.changeF2Y(Long.valueOf(price.getMemberPrice())) : "¥" + AmountUtils.changeF2Y(Long.valueOf(salePrice)));
                        tvOtherTypePrice.setText(price.isMember() ? "非黑卡价¥" + AmountUtils.changeF2Y(Long.valueOf(salePrice)) : "黑卡价¥" + AmountUtils.changeF2Y(Long.valueOf(price.getMemberPrice())));
                    } else if (originalPrice == 0 && salePrice != 0 || originalPrice != 0 && salePrice == 0) {
                        tvsalePrice.setText(price.isMember() ? "¥" + AmountUtils.changeF2Y(Long.valueOf(price.getMemberPrice())) :
                                salePrice != 0 ? "¥" + AmountUtils.changeF2Y(Long.valueOf(salePrice)) :
                                        "¥" + AmountUtils.changeF2Y(Long.valueOf(originalPrice)));
                        tvOtherTypePrice.setText(price.isMember() ? "非黑卡价¥" + AmountUtils.changeF2Y(Long.valueOf(salePrice == 0 ? originalPrice : salePrice)) : "黑卡价¥" + AmountUtils.changeF2Y(Long.valueOf(price.getMemberPrice())));
                    }
                } else { // 会员未开启/未含有会员价
                    // tvHuabeiDesc is made visible here, but setHuabeiDesc may hide it again.
                    tvBuy.setText("购买");
                    tvsalePrice.setVisibility(VISIBLE);
                    tvPriceType.setVisibility(GONE);
                    tvOtherTypePrice.setVisibility(GONE);
                    tvHuabeiDesc.setVisibility(VISIBLE);
                    // When both prices are nonzero, the original price is shown struck through and
                    // the installment text is based on the sale price.
                    if (originalPrice != 0 && salePrice != 0) {
                        tvOriginalPrice.setVisibility(VISIBLE);
                        String oriPrice = "¥" + AmountUtils.changeF2Y(originalPrice);
                        SpannableString spanString = new SpannableString(oriPrice);
                        StrikethroughSpan span = new StrikethroughSpan();
                        // The span covers the whole string, including the currency sign.
                        spanString.setSpan(span, 0, spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvOriginalPrice.setText(spanString);
                        tvsalePrice.setText("¥" + AmountUtils.changeF2Y(Long.valueOf(salePrice)));
                        setHuabeiDesc(salePrice);
                    } else if (originalPrice == 0 && salePrice != 0 || originalPrice != 0 && salePrice == 0) {
                        tvOriginalPrice.setVisibility(GONE);
                        tvsalePrice.setText("¥" + AmountUtils.changeF2Y(Long.valueOf(salePrice != 0 ? salePrice : originalPrice)));
                        setHuabeiDesc(salePrice == 0 ? originalPrice : salePrice);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Applied in every case, including the free one, together with the divider next to the
        // audition entry.
        llAudition.setVisibility(havaAudio ? VISIBLE : GONE);
        splitLine.setVisibility(havaAudio ? VISIBLE : GONE);

        this.listener = listener;
    }

    /**
     * Shown only when a config exists and needShowHBFQ accepts the price; otherwise the label is
     * hidden.
     */
    private void setHuabeiDesc(long price) {
        HbconfigBean huabeiDesc = LoginUtils.getHbConfig();
        if (huabeiDesc != null && huabeiDesc.needShowHBFQ(price)) {
            tvHuabeiDesc.setVisibility(VISIBLE);
            tvHuabeiDesc.setText(huabeiDesc.getFqDescrption(price));
        } else {
            tvHuabeiDesc.setVisibility(GONE);
        }
    }

    /**
     * throttleFirst passes the first tap and drops the rest within one second; taps at 0, 400 and
     * 1200 ms fire at 0 and 1200. An exception thrown by a handler goes to the empty error
     * consumer, which also ends that button's stream.
     */
    private void initListener() {
        //客服
        RxView.clicks(llCustomService)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        listener.goCustomService();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

        //学院
        RxView.clicks(llCollege)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        listener.goCollegePage();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

        //音频播放
        RxView.clicks(llAudition)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        listener.palyAuditionAudio();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

        //购买按钮
        RxView.clicks(tvBuy)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        listener.buyReadAfterCourse();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }
}
