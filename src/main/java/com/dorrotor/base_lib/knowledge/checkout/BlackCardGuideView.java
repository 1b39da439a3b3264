/*
 * Inflates a fixed layout into this LinearLayout, looks up its child views, and routes taps on the
 * rule icon and on either "become black card" view to two private handlers. The constructors chain
 * down to the three-argument one, which stores the context and must run initView before
 * initListener, because the listeners are set on views found there. setBlackcardDiscountPrice is
 * the one public setter and formats a whole-number price into the discount text.
 */
package com.dorrotor.base_lib.knowledge.checkout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotor.base_lib.R;

public class BlackCardGuideView extends LinearLayout {
    private Context context;

    private LinearLayout llBackcardContainer;
    private TextView tvBackcardDiscount;
    private ImageView ivRule;
    private ImageView ivBecomeBlackcard;
    private TextView tvBecomeBlackcard;

    public BlackCardGuideView(Context context) {
        this(context, null);
    }

    public BlackCardGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BlackCardGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        initListener();
    }

    private void showRulePop() {

    }

    private void skipBuyBlackcardPage() {

    }

    private void initView() {
        // Using this as the root attaches the inflated children to this view, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.base_blackcard_container_item, this);

        llBackcardContainer = findViewById(R.id.ll_become_black_card_container);
        tvBackcardDiscount = findViewById(R.id.tv_backcard_discount_price);
        ivRule = findViewById(R.id.iv_backcard_rule);
        tvBecomeBlackcard = findViewById(R.id.tv_become_blackcard);
        ivBecomeBlackcard = findViewById(R.id.iv_become_blackcard);
    }

    private void initListener() {
        ivRule.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showRulePop();
            }
        });

        // The text and the image of the "become" entry both lead to the same handler.
        tvBecomeBlackcard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                skipBuyBlackcardPage();
            }
        });

        ivBecomeBlackcard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                skipBuyBlackcardPage();
            }
        });
    }

    /**
     * Example: 15 becomes "¥15元". The long is shown as is, with no conversion between units.
     */
    public void setBlackcardDiscountPrice(long price) {
        tvBackcardDiscount.setText("¥" + String.valueOf(price) + "元");
    }
}
