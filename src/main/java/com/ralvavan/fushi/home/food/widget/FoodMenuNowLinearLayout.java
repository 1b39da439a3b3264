/*
 * A card for one menu tag in the "now" section. It inflates the card layout into itself, and
 * setData fills the title, a joined tag description and a Glide-loaded image. setData then makes
 * the whole card open the tag's detail page and log a click, but only for a positive tag id.
 * FoodMenuItemHolder creates one card per positive-id tag and passes the meal-time description
 * used in the tracking name.
 */
package com.ralvavan.fushi.home.food.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrotor.base_lib.net.res.solidfood.FoodMenuDetail;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonAppElementClickBean;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.ralvavan.fushi.R;

public class FoodMenuNowLinearLayout extends LinearLayout {
    private View rootView;
    private TextView title;
    private TextView desc;
    private ImageView image;

    public FoodMenuNowLinearLayout(Context context) {
        this(context, null);
    }

    public FoodMenuNowLinearLayout(Context context, AttributeSet attrs) {
        // Both shorter constructors pass through to the three-argument one, with -1 as
        // defStyleAttr.
        this(context, attrs, -1);
    }

    public FoodMenuNowLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.fushi_item_food_menu_now, this);
        initView();
    }

    private void initView(){
        rootView = findViewById(R.id.rootView);
        title = findViewById(R.id.title);
        desc = findViewById(R.id.desc);
        image = findViewById(R.id.image);
    }

    /**
     * A null tag returns before any view is touched, so the card keeps its earlier content and
     * click handler.
     */
    public void setData(String timeDesc, final FoodMenuDetail.TagBean tagBean){
        if (tagBean == null){
            return;
        }

        title.setText(tagBean.getTitle());
        // Without a tag list, desc keeps the text it already had.
        if (tagBean.getTagList() != null){
            StringBuilder builder = new StringBuilder();
            int size = tagBean.getTagList().size();
            // Puts the separator character between items and none after the last, so three tags
            // give two separators and an empty list gives an empty string.
            for (int index = 0; index < size; index++) {
                String s = tagBean.getTagList().get(index);
                if (index == size - 1){
                    builder.append(s);
                }else {
                    builder.append(s).append("\u3001");
                }
            }
            desc.setText(builder.toString());
        }

        // The placeholder drawable shows in the image view until Glide finishes loading the tag's
        // image.
        Glide.with(getContext())
                .load(tagBean.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.fushi_food_menu_default))
                .into(image);

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The element name joins the menu prefix, timeDesc and the tag title, the same
                // format the holder's tag buttons use.
                if (tagBean.getId() > 0) {
                    ARouterEx.FuShi.skipToDetailPage(tagBean.getId(), tagBean.getTitle()).navigation();

                    Tracker.App.appElementClick(new CommonAppElementClickBean.Builder()
                            .pageName("\u8f85\u98df\u5927\u5168\u4e3b\u9875")
                            .pageTitle("\u8f85\u98df\u5927\u5168\u4e3b\u9875")
                            .elementName("\u9910\u5355" + "_" + timeDesc + "_" + tagBean.getTitle()));
                }
            }
        });
    }
}
