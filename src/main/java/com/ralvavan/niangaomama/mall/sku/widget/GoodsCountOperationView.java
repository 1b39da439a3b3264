/*
 * Shows a purchase quantity with add and subtract buttons and keeps it between 1 and a maximum.
 * The maximum comes from stock, a hard cap of 50 and an optional purchase limit. The displayed
 * text is the only store of the count: a click reads it back through getSelectedCount, adjusts it
 * by one and passes the result to updateOperateUI, which clamps it and sets the buttons' enabled
 * states. updateLimitCount should come before updatePropComb, because the limit is applied only
 * when the maximum is recomputed.
 */
package com.ralvavan.niangaomama.mall.sku.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.mall.sku.bean.PropComboBean;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GoodsCountOperationView extends RelativeLayout {

    LayoutInflater inflater;
    /**
     * Effective maximum. At 0 or less nothing can be bought and the count shows 0.
     */
    private int maxOperateCount;
    PropComboBean propComboBean;

    private TextView tvLabel;
    private TextView tvAdd;
    private TextView tvSub;
    private TextView tvCount;

    /**
     * Purchase limit; 0 or less means no limit.
     */
    int limitCount = 0;

    public GoodsCountOperationView(Context context) {
        this(context, null);
    }

    public GoodsCountOperationView(Context context, final AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GoodsCountOperationView(Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        inflater    = LayoutInflater.from(context);
        inflater.inflate(R.layout.library_layout_goods_count_operation, this, true);

        tvLabel     = findViewById(R.id.tv_label);
        tvAdd       = findViewById(R.id.tv_count_add);
        tvSub       = findViewById(R.id.tv_count_sub);
        tvCount     = findViewById(R.id.tv_count);

        // throttleFirst passes the first click in each window and drops the rest. The count is
        // then re-read from the text and raised by one.
        RxView.clicks(tvAdd).throttleFirst(100, TimeUnit.MICROSECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                int count = countOperate(1);
                updateOperateUI(count);
            }
        });

        RxView.clicks(tvSub).throttleFirst(100, TimeUnit.MICROSECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                int count = countOperate(-1);
                updateOperateUI(count);
            }
        });
    }

    private int countOperate(int operateValue) {

        int currentCount = getSelectedCount();
        return currentCount + operateValue;
    }

    public void updateOperateUI(int count) {

        int newCount;
        // Clamping: with a maximum of 5, a count of 7 shows 5 and a count of 0 shows 1. With a
        // maximum of 0, any count shows 0.
        if (maxOperateCount < 1) {
            newCount = 0;
        } else {
            newCount = Math.max(Math.min(count, maxOperateCount), 1);
        }

        // With a maximum of 1 the only valid count is 1, so both buttons are disabled.
        if (maxOperateCount < 2) {
            tvAdd.setEnabled(false);
            tvSub.setEnabled(false);
            tvCount.setText(String.valueOf(newCount));
        } else {
            tvCount.setText(String.valueOf(newCount));
            tvAdd.setEnabled(newCount < maxOperateCount);
            tvSub.setEnabled(newCount > 1);
        }
    }

    public void updatePropComb(PropComboBean propCombo, int maxCount) {

        if (propCombo == null) {
            return;
        }

        // Example: stock 80 with a limit of 3 gives min(80,50)=50, then min(50,3)=3.
        maxOperateCount  = Math.min(maxCount, 50);
        if (limitCount > 0) {
            maxOperateCount = Math.min(maxOperateCount, limitCount);
        }

        // The count resets only when the combo changes; for the same combo the shown count is kept
        // and clamped to the new maximum.
        if (!propCombo.equals(propComboBean)) {
            propComboBean   = propCombo;
            // Passing 0 is clamped up to 1 when something is buyable. When the maximum is 0 or
            // less, the count shows 0 either way.
            updateOperateUI(maxOperateCount > 0 ? 0 : 1);
        } else {
            updateOperateUI(getSelectedCount());
        }
    }

    public void updateLimitCount(int limitCount) {
        this.limitCount = limitCount;

        if (limitCount > 0) {
            tvLabel.setText("购买数量(限购:"+limitCount+")");
        } else {
            tvLabel.setText("购买数量");
        }
    }

    /**
     * Parses the shown count. Empty or non-numeric text gives 0, which the next clamp lifts to 1
     * if stock allows.
     */
    public int getSelectedCount() {
        try {
            String  strCount    = tvCount.getText().toString().trim();
            return Integer.parseInt(strCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
