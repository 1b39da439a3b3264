/*
 * A compound view that inflates the same card layout FoodMenuNowLinearLayout uses and looks up its
 * title, desc and image children. setData only writes the title text.
 */
package com.ralvavan.fushi.home.food.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvavan.fushi.R;

public class FoodMenuIndicator extends LinearLayout {
    private TextView title;
    private TextView desc;
    private ImageView image;

    public FoodMenuIndicator(Context context) {
        this(context, null);
    }

    public FoodMenuIndicator(Context context, AttributeSet attrs) {
        // Both shorter constructors pass through to the three-argument one, with -1 as
        // defStyleAttr.
        this(context, attrs, -1);
    }

    public FoodMenuIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.fushi_item_food_menu_now, this);
        initView();
    }

    private void initView(){
        title = (TextView) findViewById(R.id.title);
        desc = (TextView) findViewById(R.id.desc);
        image = (ImageView) findViewById(R.id.image);
    }

    public void setData(String topTips){
        title.setText(topTips);
    }
}
