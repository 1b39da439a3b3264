/*
 * A bar that shows the chosen age category as a name and cover image, next to entries for the
 * user's collection and for search. init stores the category list and picks the starting item.
 * Tapping the age block opens a BabyAgeSelectDialog filled with the category names, and the name
 * the dialog sends back is mapped to its FirstCategoryItem by getCategoryBean. selectCategoryData,
 * the label and the image are updated together, and the host listener receives the switch,
 * collection, search and hide-tips events.
 */
package com.ralvavan.fushi.home.baike.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.net.myBean.BabyInfo;
import com.dorrotor.base_lib.net.res.parent_channel.CategoryIndexRes.FirstCategoryItem;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.SharePreferenceUtils;
import com.dorrotor.base_lib.widget.baby.BabyAgeSelectDialog;
import com.ralvavan.fushi.R;

import java.util.ArrayList;
import java.util.List;

public class BaikeSuspensionBar extends LinearLayout {

    private TextView tvUserCollection;
    private TextView tvAge;
    private TextView searchTip;
    private ImageView ivAge;

    private LinearLayout llBabyAge;
    private LinearLayout llSearch;

    private RequestOptions requestOptions;

    private EncyclopedicSuspensionBarListener listener;

    private BabyAgeSelectDialog babyAgeSelectDialog;

    /**
     * Both are unset until init is given a non-empty list, and the age click handler returns early
     * while either one is null.
     */
    private List<FirstCategoryItem> categoryList;
    private FirstCategoryItem selectCategoryData;

    /**
     * Callbacks to the host; every call site checks for a null listener, so the bar still works
     * when none is set.
     */
    public interface EncyclopedicSuspensionBarListener {
        void switchAgeCategory(FirstCategoryItem data);

        void openUserCollectionPage();

        void openSearchPage();

        void hideTopTips();
    }

    public BaikeSuspensionBar(Context context) {
        this(context, null);
    }

    public BaikeSuspensionBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BaikeSuspensionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.fushi_widget_parent_channel_index_suspension, this);

        llBabyAge = findViewById(R.id.ll_baby_age_parent_channel_index_suspension);
        tvAge = findViewById(R.id.tv_age);
        tvUserCollection = findViewById(R.id.tv_user_collection_parent_channel_index_suspension);
        llSearch = findViewById(R.id.ll_search_parent_channel_index_suspension);
        searchTip = findViewById(R.id.searchTip);
        ivAge = findViewById(R.id.iv_age);
        SharePreferenceUtils.setSearchHintTips(searchTip, 1);
        llBabyAge.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top tips are hidden on every tap, even when the handler then returns because
                // no categories are loaded.
                if (null != listener) {
                    listener.hideTopTips();
                }

                if (CollectionUtils.isEmpty(categoryList) || selectCategoryData == null) {
                    return;
                }

                // The dialog is created once and reused; its data and listener are replaced on
                // each tap, so it always shows the latest list and the current name.
                if (babyAgeSelectDialog == null) {
                    babyAgeSelectDialog = new BabyAgeSelectDialog(context);
                }

                babyAgeSelectDialog.setData(formatAgeList(categoryList), selectCategoryData.getName());

                babyAgeSelectDialog.setBabyAgeSelectListener(new BabyAgeSelectDialog.AgeCategoryListener() {
                    @Override
                    public void switchAgeCategory(String ageName) {
                        // The dialog reports a name rather than an item, so the name is mapped
                        // back to an item; if the name is unknown or empty, the selection, label
                        // and image stay unchanged.
                        FirstCategoryItem categoryBean = getCategoryBean(categoryList, ageName);
                        if (categoryBean != null) {
                            if (listener != null) {
                                listener.switchAgeCategory(categoryBean);
                            }

                            tvAge.setText(categoryBean.getName());

                            Glide.with(getContext()).load(categoryBean.getFrontCover()).apply(requestOptions).into(ivAge);

                            selectCategoryData = categoryBean;
                        }

                        // The dialog is closed whether or not a matching item was found.
                        if (babyAgeSelectDialog.isShowing()) {
                            babyAgeSelectDialog.dismiss();
                        }
                    }

                    @Override
                    public void changeBabyAge() {
                        BabyInfo babyInfo = LoginUtils.getBabyInfo(BaseApplication.appContext);
                        // The edit page opens only when a baby profile with a phase exists, and
                        // the dialog is dismissed in both cases.
                        if (babyInfo != null && babyInfo.getPhase() != null) {
                            ARouterEx.Parenting.skipToEditBabyInfoPage(babyInfo).navigation();
                        }

                        if (babyAgeSelectDialog.isShowing()) {
                            babyAgeSelectDialog.dismiss();
                        }
                    }
                });

                babyAgeSelectDialog.show();
            }
        });
        // 用户收藏
        tvUserCollection.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != listener) {
                            Tracker.ParentChild.parentChildAppElementClick("育儿锦囊",
                                    "百科知识主页", "百科知识主页");
                            listener.openUserCollectionPage();
                        }
                    }
                }
        );
        // 搜索
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.openSearchPage();
                }
            }
        });

        // Used by both image loads, so the same flat colour shows while a cover loads and stays if
        // the load fails.
        requestOptions = new RequestOptions();
        requestOptions.error(new ColorDrawable(Color.parseColor("#E0E8F5")));
        requestOptions.placeholder(new ColorDrawable(Color.parseColor("#E0E8F5")));
    }

    /**
     * Stores the list and selects the item at index pos, updating the label and image without
     * calling listener.switchAgeCategory. A list that CollectionUtils treats as empty returns at
     * once and keeps any earlier data.
     */
    public void init(int pos, List<FirstCategoryItem> categoryList) {
        if (CollectionUtils.isEmpty(categoryList)) {
            return;
        }

        this.categoryList = categoryList;
        FirstCategoryItem currentBean = categoryList.get(pos);
        selectCategoryData = currentBean;
        tvAge.setText(currentBean.getName());

        Glide.with(getContext()).load(currentBean.getFrontCover()).apply(requestOptions).into(ivAge);
    }

    /**
     * Returns the names in list order as the dialog's options; duplicates are kept, and
     * getCategoryBean resolves a repeated name to its first item.
     */
    public ArrayList<String> formatAgeList(List<FirstCategoryItem> list) {
        ArrayList<String> nameList = new ArrayList<>();
        for (FirstCategoryItem item : list) {
            nameList.add(item.getName());
        }
        return nameList;
    }

    /**
     * Linear search by exact name; returns null for an empty name or when nothing matches. For
     * example, "B" in the list ["A","B"] returns the second item.
     */
    public FirstCategoryItem getCategoryBean(List<FirstCategoryItem> list, String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        for (FirstCategoryItem item : list) {
            if (item.getName().equals(name)) {
                return item;
            }
        }

        return null;
    }


    public void setListener(EncyclopedicSuspensionBarListener listener) {
        this.listener = listener;
    }
}
