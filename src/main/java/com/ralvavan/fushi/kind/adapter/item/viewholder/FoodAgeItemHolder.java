/*
 * Binds one month-age cell, giving it a background image and a name. The click stream is set up
 * once in the constructor and reads mData only when a tap arrives, so a recycled holder always
 * acts on the bean it was most recently bound to. A tap opens the tag list page for that age and
 * records a click event.
 */
package com.ralvavan.fushi.kind.adapter.item.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonAppElementClickBean;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.home.food.bottom.data.AgeItemBean;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class FoodAgeItemHolder extends RecyclerView.ViewHolder{

    private RelativeLayout mBg;
    private TextView mText;
    private AgeItemBean mData;

    public FoodAgeItemHolder(View itemView) {
        super(itemView);
        mBg = (RelativeLayout)itemView.findViewById(R.id.fushi_home_item_age_cell_img);
        mText = (TextView)itemView.findViewById(R.id.fushi_home_item_age_cell_text);
        // throttleFirst lets the first tap in each one-second window through and drops the rest.
        // This stops a double tap from opening the page twice.
        RxView.clicks(itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The check drops clicks that arrive before the first updateData.
                if(mData != null){
                //有数据，跳转月龄分类列表
                    ARouterEx.FuShi.skipToTagListPage(mData.getId(), mData.getName()).navigation();
                    // The tracked element name joins the age prefix and the bean name, so each age
                    // is reported separately.
                    Tracker.App.appElementClick(new CommonAppElementClickBean.Builder()
                            .pageName("食谱分类页")
                            .pageTitle("食谱分类页")
                            .elementName("月龄_" + mData.getName()));
                }
            }
        }, new Consumer<Throwable>() {
            // Giving an error consumer keeps RxJava from passing the error to its global handler.
            @Override
            public void accept(Throwable throwable) throws Exception {
                // 点击事件出错时忽略
            }
        });
    }

    public void updateData(AgeItemBean data){
        // The holder stores the bean before setting any views so that clicks use it. The data
        // passed in must not be null, because the next line dereferences it.
        mData = data;
        mBg.setBackgroundResource(mData.getResId());
        mText.setText(data.getName());
    }
}
