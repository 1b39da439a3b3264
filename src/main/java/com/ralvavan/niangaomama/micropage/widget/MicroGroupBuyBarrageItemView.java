/*
 * One row of a group-buy barrage: a round avatar and a line of text naming a user. Child views are
 * looked up in onFinishInflate, so the row must be inflated from a layout that has those ids
 * before updateBean is called. updateBean loads the avatar with Glide and fills the text from a
 * string resource formatted with the username.
 */
package com.ralvavan.niangaomama.micropage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.micropage.groupbuy.GroupBuyUserBean;
import com.dorrotor.base_lib.utils.glide.GlideApp;
import com.ralvavan.niangaomama.library.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MicroGroupBuyBarrageItemView extends ConstraintLayout {

    private CircleImageView icon;
    private TextView descText;
    private GroupBuyUserBean bean;

    public MicroGroupBuyBarrageItemView(@NonNull Context context) {
        this(context, null);
    }

    public MicroGroupBuyBarrageItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MicroGroupBuyBarrageItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        icon = findViewById(R.id.library_micro_widget_group_buy_barrage_flipper_item_head);
        descText = findViewById(R.id.library_micro_widget_group_buy_barrage_flipper_item_text);
    }

    public void updateBean(GroupBuyUserBean bean) {
        // The bean is kept in a field but is not read anywhere else in this class.
        this.bean = bean;
        GlideApp.with(this)
                .load(bean.avatar)
                .into(icon);
        // The string comes from the application context's resources, and the username fills its
        // format placeholder.
        descText.setText(String.format(BaseApplication.appContext.getResources().getString(R.string.library_feed_group_buy_item_desc), bean.username));
    }
}
