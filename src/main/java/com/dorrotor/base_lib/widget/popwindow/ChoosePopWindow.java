/*
 * Builds a 90 by 144 dp popup with three sort options and highlights the option whose label was
 * passed in. A tap reports code 1, 2 or 3 to the listener and then dismisses the popup. The
 * constructor's order matters: it inflates the content, applies the style, finds the views,
 * highlights, and then wires the listeners.
 */
package com.dorrotor.base_lib.widget.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.widget.popwindow.listener.ChooseSortTypeListener;

public class ChoosePopWindow extends PopupWindow implements View.OnClickListener {

    private View view;
    private Context mContext;
    private TextView tvDefault,tvNew,tvHot;
    private ChooseSortTypeListener chooseSortTypeListener;
    private String tvSortType;
    private int sortType;


    /**
     * The sort label should match one of the three options' texts; any other value leaves the code
     * at 0 and nothing is highlighted.
     */
    public ChoosePopWindow(Context context, ChooseSortTypeListener chooseSortTypeListener, String sortType) {
        mContext = context;
        this.chooseSortTypeListener=chooseSortTypeListener;
        this.tvSortType=sortType;

        view = LayoutInflater.from(mContext).inflate(R.layout.base_widget_popupwindow,null);
        initPopWindowStyle();
        initView();
        // This must come after initView because the highlight colours the TextViews found there.
        initData();
        initListener();
    }


    /***
     *  初始化 popWindow 的样式
     */
    private void initPopWindowStyle() {
        //设置PopupWindow的View
        this.setContentView(view);
        // The dip sizes are converted to pixels for the current screen density.
        this.setHeight(ScreenUtils.dip2px(mContext,144));
        this.setWidth(ScreenUtils.dip2px(mContext,90));
        // A focusable popup takes input focus, so Back and outside touches reach it rather than
        // the window below.
        this.setFocusable(true);
        //设置透明
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }


    /***
     *  PopWindow 控件初始化
     */
    private void initView() {

        tvDefault =  view.findViewById(R.id.tv_pop_sort_default);
        tvNew = view.findViewById(R.id.tv_pop_sort_new);
        tvHot = view.findViewById(R.id.tv_pop_sort_hot);

    }


    /***
     * data
     */
    private void initData() {

        getSortType();
        setPopStyle(sortType);

    }

    /***
     * 初始化 点击相关事件
     */
    private void initListener() {
        tvDefault.setOnClickListener(this);
        tvNew.setOnClickListener(this);
        tvHot.setOnClickListener(this);

        outerClick();
    }

    /**
     * 点击外面消失
     */
    private void outerClick() {
        // 设置点击外部可以消失
        setOutsideTouchable(true);
    }




    /**
     * The codes match getSortType: 1 for the default option, 2 for the newest, 3 for the hottest.
     * The listener must be non-null for these three branches, while any other view only dismisses.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tv_pop_sort_default) {
            chooseSortTypeListener.chooseSortType(1);
            popDismis();
        }else if (v.getId() == R.id.tv_pop_sort_new){
            chooseSortTypeListener.chooseSortType(2);
            popDismis();

        }else if (v.getId() == R.id.tv_pop_sort_hot){
            chooseSortTypeListener.chooseSortType(3);
            popDismis();
        }else {
            popDismis();
        }

    }

    private void popDismis() {
        dismiss();
    }




    /**
     * Maps the label to its code; no match keeps the field's default of 0.
     */
    private void getSortType() {
        if ("综合".equals(tvSortType)){
            sortType=1;
        }else if ("最新".equals(tvSortType)){
            sortType=2;
        }else if ("最热".equals(tvSortType)){
            sortType=3;
        }

    }

    /**
     * Colours the chosen option base_blueGreen and the other two base_black666; for any code other
     * than 1, 2 or 3, the layout's own colours stay.
     */
    private void setPopStyle(int sortType) {
        if (sortType==1){
            tvDefault.setTextColor(mContext.getResources().getColor(R.color.base_blueGreen));
            tvNew.setTextColor(mContext.getResources().getColor(R.color.base_black666));
            tvHot.setTextColor(mContext.getResources().getColor(R.color.base_black666));
        }else if (sortType==2){
            tvDefault.setTextColor(mContext.getResources().getColor(R.color.base_black666));
            tvNew.setTextColor(mContext.getResources().getColor(R.color.base_blueGreen));
            tvHot.setTextColor(mContext.getResources().getColor(R.color.base_black666));
        }else if ( sortType==3 ){
            tvDefault.setTextColor(mContext.getResources().getColor(R.color.base_black666));
            tvNew.setTextColor(mContext.getResources().getColor(R.color.base_black666));
            tvHot.setTextColor(mContext.getResources().getColor(R.color.base_blueGreen));
        }
    }






}
