/*
 * Runs a bottom dialog where the user picks one option per goods property and a quantity, then
 * confirms add-to-cart or buy. setGoods, and optionally setUIStyle and setShowBuy, must be called
 * before creation, because onCreate reads them once while it binds views, sizes the window, wires
 * clicks, builds the property and count views and renders. PropComboStock answers stock and
 * option-name questions for the current PropComboBean. That option name is the key into skuBeanMap
 * for the chosen SKU. Each option change rebuilds the combo from the property views and
 * re-renders, and a membership lookup later repaints the price.
 */
package com.ralvavan.niangaomama.mall.sku;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.base.rx.RxObserver;
import com.dorrotor.base_lib.model.MemberModel;
import com.dorrotor.base_lib.net.goods.GoodsDetailBean;
import com.dorrotor.base_lib.net.goods.GoodsPropVosBean;
import com.dorrotor.base_lib.net.goods.GoodsSkuBean;
import com.dorrotor.base_lib.net.member.PersonalMemberBean;
import com.dorrotor.base_lib.utils.AmountUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.StringUtils;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.mall.sku.bean.PropBean;
import com.ralvavan.niangaomama.mall.sku.bean.PropComboBean;
import com.ralvavan.niangaomama.mall.sku.widget.GoodsCountOperationView;
import com.ralvavan.niangaomama.mall.sku.widget.GoodsPropView;
import com.ralvavan.niangaomama.mall.sku.widget.OnPropOptionListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * SKU视图
 */
public class GoodsSelectionDialog extends Dialog implements OnPropOptionListener {

    GoodsDetailBean goods;
    /**
     * SKUs keyed by option code. A null lookup means the current combo names no SKU, which
     * onGoodsSelected treats as an unfinished choice.
     */
    Map<String, GoodsSkuBean> skuBeanMap;
    PropComboBean defCombo;
    int defCount;
    private int themeColor;
    private Drawable gradientDrawable, bgDrawable;
    private String add2CarDesc;
    private OnGoodsSelectedListener onGoodsSelectedListener;
    private RelativeLayout rlRoot;
    private FrameLayout flHeader;
    private ImageView ivImage, ivClose;
    private TextView tvPrice, tvStock, tvselection, tvOk, tvAddcart, tvbuy;
    private View llAddCartBuy;
    private LinearLayout llBody, llDialogBg;
    /**
     * Current choice, one PropBean per property; it is rebuilt from the property views on every
     * option change.
     */
    private PropComboBean selectionPropCombo;
    private GoodsCountOperationView countOperationView;
    private List<GoodsPropView> propViews;
    PropComboStock propComboStock;
    /**
     * True shows the add-to-cart and buy pair instead of the single OK button; initView reads it
     * only once.
     */
    boolean isShowBuy = false;
    /**
     * Stays false until the membership request succeeds, so the first price render never uses a
     * member price.
     */
    private boolean isMember;

    public void setShowBuy(boolean showBuy) {
        isShowBuy = showBuy;
    }

    public GoodsSelectionDialog(Context context) {
        super(context, R.style.ShareDialog);
    }

    /**
     * Must run before the dialog is first shown, since onCreate reads goods, skuBeanMap, defCombo
     * and defCount. When two SKUs share an option code, the later one keeps the map entry.
     */
    public void setGoods(GoodsDetailBean goods, PropComboBean defCombo, int defCount) {
        this.goods = goods;
        this.skuBeanMap = new HashMap<>();
        for (GoodsSkuBean skuBean : goods.getSkus()) {
            skuBeanMap.put(skuBean.getOptionCode(), skuBean);
        }
        this.defCombo = defCombo;
        this.defCount = defCount;
    }

    /**
     * Only takes effect if called before onCreate, because initView applies these values once. A
     * themeColor of 0, null drawables and an empty description leave the layout's own look.
     */
    public void setUIStyle(int themeColor, Drawable gradientDrawable, Drawable bgDrawable, String add2CarDesc) {
        this.themeColor = themeColor;
        this.gradientDrawable = gradientDrawable;
        this.bgDrawable = bgDrawable;
        this.add2CarDesc = add2CarDesc;
    }

    public void setOnGoodsSelectedListener(OnGoodsSelectedListener onGoodsSelectedListener) {
        this.onGoodsSelectedListener = onGoodsSelectedListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.library_layout_goods_selection);
        // Order matters: initData fills the llBody found by initView and creates propComboStock
        // and countOperationView, which updateUI, dismiss and the membership callback all use.
        initView();
        initWindow();
        initListener();
        initData();
        updateUI();
        initEvent();
    }

    private void initEvent() {
        // Membership arrives after the first render, so on success the price is recomputed for
        // whatever combo is selected at that moment. A failure only logs, and the non-member price
        // stays.
        MemberModel.getPersonalMemberInfo().subscribe(new RxObserver<PersonalMemberBean>("getPersonalMemberInfo") {
            @Override
            public void success(PersonalMemberBean personalMemberBean) {
                if(personalMemberBean != null){
                    isMember = personalMemberBean.isMemberBoolean();
                    String selectionValue = propComboStock.getComboOptionName(getSelectionPropCombo());
                    //规格选择的sku
                    GoodsSkuBean goodsSkuBean = skuBeanMap.get(selectionValue);
                    setPrice(goodsSkuBean);
                }
            }

            @Override
            public void fail(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void start(Disposable d) {

            }
        });
    }

    private void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Anchors the window to the bottom and makes it fill the screen in both directions.
        wl.gravity = Gravity.BOTTOM;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
    }

    private void initView() {
        rlRoot = findViewById(R.id.rl_root);
        flHeader = findViewById(R.id.fl_header);
        ivImage = findViewById(R.id.iv_image);
        ivClose = findViewById(R.id.iv_close);
        tvPrice = findViewById(R.id.tv_price);
        tvStock = findViewById(R.id.tv_stock);
        tvselection = findViewById(R.id.tv_selection);
        tvOk = findViewById(R.id.tv_ok);
        tvAddcart = findViewById(R.id.tv_addcart);
        tvbuy = findViewById(R.id.tv_buy);
        llBody = findViewById(R.id.ll_body);
        llAddCartBuy = findViewById(R.id.ll_addcart_buy);
        llDialogBg = findViewById(R.id.ll_dialog_bg);

        // Only one button set is visible: the OK button alone, or the add-to-cart and buy pair
        // when isShowBuy is true.
        tvOk.setVisibility(isShowBuy ? View.GONE : View.VISIBLE);
        llAddCartBuy.setVisibility(isShowBuy ? View.VISIBLE : View.GONE);

        if (themeColor != 0) {
            tvPrice.setTextColor(themeColor);
            tvStock.setTextColor(themeColor);
        }
        if (gradientDrawable != null) {
            tvOk.setBackground(gradientDrawable);
        }
        if (!TextUtils.isEmpty(add2CarDesc)) {
            tvOk.setText(add2CarDesc);
        }
        if (bgDrawable != null) {
            llDialogBg.setBackground(bgDrawable);
        }
    }

    private void initData() {
        boolean hasSelection = false;
        List<GoodsPropVosBean> propVosBeans = goods.getGoodsPropVos();

        propComboStock = new PropComboStock();
        propComboStock.setGoodsPropVosBeans(goods.getGoodsPropVos());
        propComboStock.setSkuBeanMap(skuBeanMap);

        // The default combo is restored only if it is valid, in stock and copyable. The copy, not
        // defCombo itself, becomes the selection, and hasSelection later lets the count view take
        // defCount.
        if (defCombo != null && propComboStock.isPropComboValid(defCombo)) {
            int comboSkuStock = propComboStock.getComboStock(defCombo);
            PropComboBean copyPropCombo = defCombo.copyCombo();
            if (comboSkuStock > 0 && copyPropCombo != null) {
                selectionPropCombo = copyPropCombo;
                hasSelection = true;
            }
        }

        if (selectionPropCombo == null) {
            PropComboBean propComboBean = new PropComboBean();
            List<PropBean> sels = new ArrayList<>();
            if (!CollectionUtils.isEmpty(propVosBeans)) {
                for (GoodsPropVosBean propVo : propVosBeans) {
                    // With no usable default, each property starts with a PropBean built from -1
                    // and that property's option size.
                    PropBean propBean = new PropBean(-1, propVo.getOptionSize());
                    sels.add(propBean);
                }
            }
            propComboBean.setPropBeans(sels);
            selectionPropCombo = propComboBean;
        }

        propViews = new ArrayList<>();
        llBody.removeAllViews();
        if (!CollectionUtils.isEmpty(propVosBeans)) {
            // Each view gets its property index and the option index the combo holds for it,
            // shares propComboStock and reports changes back to this dialog.
            for (int i = 0, len = propVosBeans.size(); i < len; i++) {
                GoodsPropVosBean propVo = propVosBeans.get(i);
                int selected = selectionPropCombo.getSelectOptionIndex(i);
                GoodsPropView goodsPropView = new GoodsPropView(getContext());
                goodsPropView.initGoodPro(propVo, i, selected);
                goodsPropView.setPropComboStock(propComboStock);
                goodsPropView.setOnPropOptionListener(this);
                propViews.add(goodsPropView);
                llBody.addView(goodsPropView);
            }
        }

        // The count view goes after the property views and is capped by getRestriction. defCount
        // is applied only when a default combo was restored and defCount fits its stock; for
        // example, defCount 3 with stock 2 is dropped.
        countOperationView = new GoodsCountOperationView(getContext());
        countOperationView.updateLimitCount(getRestriction());
        llBody.addView(countOperationView);
        if (hasSelection) {
            int stock = propComboStock.getComboStock(selectionPropCombo);
            countOperationView.updatePropComb(selectionPropCombo, stock);
            if (defCount <= stock) {
                countOperationView.updateOperateUI(defCount);
            }
        }
    }

    private void initListener() {
        // throttleFirst passes the first tap and drops further taps for 2 seconds. OK and
        // add-to-cart both pass true, and buy passes false.
        RxView.clicks(tvOk).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onGoodsSelected(true);
            }
        });
        RxView.clicks(tvAddcart).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onGoodsSelected(true);
            }
        });

        RxView.clicks(tvbuy).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onGoodsSelected(false);
            }
        });

        RxView.clicks(ivClose).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });
        RxView.clicks(rlRoot).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });
        // Subscribing makes the header and body clickable with no action, so they consume their
        // own taps.
        RxView.clicks(flHeader).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

            }
        });
        RxView.clicks(llBody).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

            }
        });
    }

    /**
     * Checks run in order and stop at the first failure with a toast: a combo that names no SKU,
     * then a count of 0 or less, then a count above a positive restriction. A restriction of 0 or
     * less is not enforced. On success the dialog is dismissed first, so the listener gets
     * onHasSelectionDismiss before onGoodsSelected.
     */
    public void onGoodsSelected(boolean isAdd) {
        String selectionValue = propComboStock.getComboOptionName(getSelectionPropCombo());
        //规格选择的sku
        GoodsSkuBean goodsSkuBean = skuBeanMap.get(selectionValue);
        if (goodsSkuBean == null) {
            ToastUtils.toast("请继续选择商品规格");
            return;
        }

        //数量
        int buyCount = countOperationView.getSelectedCount();
        if (buyCount <= 0) {
            ToastUtils.toast("请继续选择商品数量");
            return;
        }
        //限购
        int restriction = getRestriction();
        if (restriction > 0 && buyCount > restriction) {
            ToastUtils.toast("超过限购数量");
            return;
        }

        dismiss();
        if (onGoodsSelectedListener != null) {
            onGoodsSelectedListener.onGoodsSelected(isAdd, goods, goodsSkuBean, buyCount);
        }
    }

    private int getRestriction() {
        // When isMiaoShaActivity holds, the activity buy limit replaces the goods restriction. The
        // same value caps the count view and is checked again in onGoodsSelected.
        return isMiaoShaActivity() ? goods.getActivityBuyLimit() : goods.getRestriction();
    }

    private boolean isMiaoShaActivity() {
        // Needs activity status 1, activity join user 0 and getV() equal to 1, all at once.
        return goods.getActivityStatus() == 1 && goods.getActivityJoinUser() == 0 && goods.getV() == 1;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        int buyCount = countOperationView.getSelectedCount();
        if (onGoodsSelectedListener != null) {
            onGoodsSelectedListener.onHasSelectionDismiss(goods, getSelectionPropCombo(), buyCount);
        }
    }

    private void updateUI() {
        String selectionValue = propComboStock.getComboOptionName(getSelectionPropCombo());
        //规格选择的sku
        GoodsSkuBean goodsSkuBean = skuBeanMap.get(selectionValue);

        //sku图片
        String img = "";
        // The image falls back from the SKU image to the goods' picture 0. When both are empty,
        // Glide is not called and ivImage keeps what it showed before.
        if (goodsSkuBean != null && !TextUtils.isEmpty(goodsSkuBean.getSkuImg())) {
            img = goodsSkuBean.getSkuImg();
        }
        if (TextUtils.isEmpty(img)) {
            //goods图片
            img = goods.getPicture0();
        }

        if (!TextUtils.isEmpty(img)) {
            Glide.with(BaseApplication.appContext).load(img).into(ivImage);
        }

        //价格
        setPrice(goodsSkuBean);

        //库存
        PropComboBean combo = getSelectionPropCombo();
        int stock = propComboStock.getComboStock(combo);
        countOperationView.updatePropComb(combo, stock);

        //库存告急

        boolean isShowStock = stock > 0 && stock <= 5;
        tvStock.setVisibility(isShowStock ? View.VISIBLE : View.GONE);

        tvStock.setText("库存告急 仅剩" + stock + "件");
        //已选择
        String patten;
        // An empty option name means nothing is chosen yet; otherwise each ASCII comma in the name
        // is replaced by the wide enumeration comma.
        if (TextUtils.isEmpty(selectionValue)) {
            patten = "请选择商品规格";
        } else {
            patten = "已选择: " + selectionValue;
            if (patten.contains(",")) {
                patten = patten.replace(",", "、");
            }
        }
        tvselection.setText(patten);
        // Each property view is passed the new combo so it can refresh its option states.
        if (!CollectionUtils.isEmpty(propViews)) {
            for (GoodsPropView propView : propViews) {
                propView.updateAllOptionStatus(combo);
            }
        }

    }

    /**
     * The price falls through in order. Distribution goods take the base price. Otherwise a member
     * who has not joined a group activity gets a positive member price. Failing that, a positive
     * app price is used, and last the base price.
     */
    private void setPrice(GoodsSkuBean goodsSkuBean) {
        boolean needPriceSku = goodsSkuBean != null && goodsSkuBean.getPrice() > 0;
        boolean isGroupActivityUser = goods.getActivityJoinUser() == 1;
        // A SKU with a positive price supplies these values, otherwise the goods do, with
        // getSellPrice as their base price. For example, a non-distribution SKU with app price 0
        // shows its getPrice to a non-member.
        long current = needPriceSku
                ? goods.isDistGoods() ? goodsSkuBean.getPrice() : !isGroupActivityUser && isMember && goodsSkuBean.getPriceMap() != null && goodsSkuBean.getPriceMap().getMemberPrice() > 0 ? goodsSkuBean.getPriceMap().getMemberPrice() : goodsSkuBean.getAppPrice() > 0 ? goodsSkuBean.getAppPrice() : goodsSkuBean.getPrice()
                : goods.isDistGoods() ? goods.getSellPrice() : !isGroupActivityUser && isMember && goods.getPriceMap() != null && goods.getPriceMap().getMemberPrice() > 0 ? goods.getPriceMap().getMemberPrice() : goods.getAppPrice() > 0 ? goods.getAppPrice() : goods.getSellPrice();
        // The long amount is formatted by AmountUtils.changeF2YTwo and prefixed with the currency
        // sign.
        String price = "￥" + AmountUtils.changeF2YTwo(current);
        tvPrice.setText(StringUtils.notNullToString(price));
    }

    public PropComboBean getSelectionPropCombo() {
        if (selectionPropCombo == null) {
            createPropComboSelection();
        }
        return selectionPropCombo;
    }

    private void createPropComboSelection() {
        // With no property views, the combo gets no PropBean list set.
        PropComboBean propComboBean = new PropComboBean();
        if (!CollectionUtils.isEmpty(propViews)) {
            List<PropBean> sels = new ArrayList<>();
            for (GoodsPropView propView : propViews) {
                sels.add(propView.getSelectedPropBean());
            }
            propComboBean.setPropBeans(sels);
        }
        selectionPropCombo = propComboBean;
    }

    @Override
    public void onPropOptionSelectionChange(int index, int optionIndex) {
        createPropComboSelection();
        updateUI();
    }
}
