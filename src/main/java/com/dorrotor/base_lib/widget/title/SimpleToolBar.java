/*
 * A Toolbar that inflates its own layout of a back icon and a title text into itself. The title
 * stays hidden until the first setTitle call, and back clicks go to whatever listener
 * setBackListener installs.
 */
package com.dorrotor.base_lib.widget.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.StringUtils;

public class SimpleToolBar extends Toolbar {

    private ImageView ivBack;
    private TextView tvTitle;

    public SimpleToolBar(Context context) {
        this(context, null);
    }

    public SimpleToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SimpleToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.base_widget_simple_toolbar, this);
        ivBack = findViewById(R.id.iv_back_simple_toolbar);
        tvTitle = findViewById(R.id.tv_title_simple_toolbar);
        // The title starts hidden, so a bar that never gets a title shows only the back icon.
        tvTitle.setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        // The visibility check means that later calls only update the text.
        if (tvTitle.getVisibility() != View.VISIBLE) {
            tvTitle.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(StringUtils.notNullToString(title));
    }

    public void setBackListener(OnClickListener listener) {
        ivBack.setOnClickListener(listener);
    }
}
