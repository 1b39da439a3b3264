/*
 * Shows a cart icon with a count badge, inflating the layout named by getLayoutId so a subclass
 * can swap in its own layout that uses the same view ids.
 */
package com.dorrotor.base_lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorrotor.base_lib.R;

public class ToolbarShopCartView extends RelativeLayout {

    protected Button btnShopcartNumber;
    protected ImageView ivShopcart;

    public ToolbarShopCartView(Context context) {
        super(context);
        init(context);
    }

    public ToolbarShopCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ToolbarShopCartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    

    private void init(Context context) {
        LayoutInflater.from(context).inflate(getLayoutId(), this);

        btnShopcartNumber = findViewById(R.id.btn_shopcar_number);
        ivShopcart = findViewById(R.id.iv_shopcar);
    }

    /**
     * Subclasses override this to supply another layout; if it lacks the badge id, setNumber does
     * nothing.
     */
    protected int getLayoutId() {
        return R.layout.base_layout_widget_shopcart;
    }

    /**
     * Counts of zero or less hide the badge but still set its text; for example, 150 shows "99+"
     * and 7 shows "7".
     */
    public void setNumber(int count) {
        if (btnShopcartNumber != null) {
            btnShopcartNumber.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
            if (count > 99) {
                btnShopcartNumber.setText("99+");
            } else {
                btnShopcartNumber.setText(String.valueOf(count));
            }
        }
    }
}
