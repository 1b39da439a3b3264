/*
 * Shows an inflated add-baby prompt whose icon and description text both open the guest add-baby
 * route and then log an element-click tracking event. The constructors chain to the three-argument
 * one, which inflates the layout and attaches one shared listener to both views.
 */
package com.dorrotor.base_lib.widget.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonAppElementClickBean;
import com.dorrotor.base_lib.utils.ARouterEx;

public class AddBabyGuideView extends RelativeLayout {
    private TextView tvAddDesc;
    public AddBabyGuideView(Context context) {
        this(context, null);
    }

    public AddBabyGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AddBabyGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.base_widget_guide_add_baby, this);
        ImageView ivAddIcon = findViewById(R.id.iv_add_icon);
        tvAddDesc = findViewById(R.id.tv_add_desc);
        ivAddIcon.setOnClickListener(addClickListener);
        tvAddDesc.setOnClickListener(addClickListener);
    }

    /**
     * Field initializers run right after super() in the three-argument constructor and before its
     * body, so this listener is already set when the constructor attaches it. Navigation starts
     * before the tracking event is built.
     */
    private OnClickListener addClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            ARouterEx.Login.skipToGuestAddBaby().navigation();

            Tracker.App.appElementClick(new CommonAppElementClickBean.Builder()
                    .elementName("添加宝宝信息")
                    .pageName("百科知识主页")
                    .pageTitle("百科知识主页")
            );
        }
    };
}
