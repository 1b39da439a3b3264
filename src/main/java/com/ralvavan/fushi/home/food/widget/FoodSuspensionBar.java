/*
 * A search-and-cart bar for the food home page. It inflates its layout and sends taps on the
 * search area and the cart icon to a ComplementarySuspensionBarListener. The search hint is filled
 * through SharePreferenceUtils. Taps before setListener is called, or after null is passed, do
 * nothing, and the cart count comes from outside through updateShopCartNumber.
 */
package com.ralvavan.fushi.home.food.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotor.base_lib.utils.SharePreferenceUtils;
import com.dorrotor.base_lib.widget.ToolbarShopCartView;
import com.ralvavan.fushi.R;

public class FoodSuspensionBar extends LinearLayout {

    private LinearLayout llSearch;
    private TextView searchTip;
    private ToolbarShopCartView shopCartView;

    private ComplementarySuspensionBarListener listener;

    public FoodSuspensionBar(Context context) {
        this(context, null);
    }

    public FoodSuspensionBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FoodSuspensionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.fushi_home_widget_complementary_suspension, this);

        llSearch = findViewById(R.id.ll_search_parent_channel_index_suspension);
        searchTip = findViewById(R.id.searchTip);
        llSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.openSearchPage();
                }
            }
        });

        shopCartView = findViewById(R.id.shop_cart_view);
        shopCartView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.openShopCart();
                }
            }
        });

        // The hint is written only here at construction, with the argument 4.
        SharePreferenceUtils.setSearchHintTips(searchTip, 4);
    }

    /**
     * Replaces any earlier listener; the click handlers read the field on each tap, so a late
     * listener still receives later taps.
     */
    public void setListener(ComplementarySuspensionBarListener listener) {
        this.listener = listener;
    }

    public void updateShopCartNumber(int number){
        // Passes the count to the cart view, which decides how the number is displayed.
        shopCartView.setNumber(number);
    }

    /**
     * The host implements both callbacks; they run from view clicks on the UI thread.
     */
    public interface ComplementarySuspensionBarListener{
        public void openSearchPage();

        public void openShopCart();
    }

}
