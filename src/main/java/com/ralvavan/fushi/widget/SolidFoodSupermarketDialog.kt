/*
 * Shows a bottom-anchored dialog that lists a recipe's goods in two sections, ingredients first
 * and tools after, in one vlayout list. Each row can open a detail page or start an add-to-cart
 * flow. In that flow, beforeAdd2Car records a flying icon and three window points in shared
 * fields, and startAdd2CarAnim moves the icon between them. Only when the move ends is the
 * presenter asked to add one unit. The presenter reports back through updateShopcarNum and
 * onSuccessAdd2ShopCar, and the cart count is re-queried on resume and after each successful add.
 */
package com.ralvavan.fushi.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding2.view.RxView
import com.dorrotor.base_lib.base.tourist.GuestEngine
import com.dorrotor.base_lib.constant.AppUrlAddress
import com.dorrotor.base_lib.exposure.ExposureTracker
import com.dorrotor.base_lib.exposure.bean.NativeConvertExBean
import com.dorrotor.base_lib.net.goods.GoodsDetailBean
import com.dorrotor.base_lib.net.goods.GoodsSkuBean
import com.dorrotor.base_lib.net.req.solidfood.GoodsVO
import com.dorrotor.base_lib.net.res.solidfood.RecipeDetailRes
import com.dorrotor.base_lib.utils.AmountUtils
import com.dorrotor.base_lib.utils.LoginUtils
import com.dorrotor.base_lib.utils.ScreenUtils
import com.dorrotor.base_lib.utils.SharePreferenceUtils
import com.dorrotor.base_lib.utils.anim.TwoBezierEvaluator
import com.dorrotor.base_lib.utils.glide.GlideHelper
import com.dorrotor.base_lib.utils.nlog.L
import com.ralvavan.fushi.R

import java.util.concurrent.TimeUnit

const val TAG = "SolidFoodSupermarketDialog"

/**
 * dialogVO supplies both goods sections and, through recipeVO, the recipe fields sent with each
 * row's exposure data.
 */
class SolidFoodSupermarketDialog constructor(
    val dialogVO: SolidFoodMallDialogVO
) : DialogFragment(), ShoppingCarBusinessView.View {
    /**
     * Created in onViewCreated once an activity is attached; until then cart queries and adds are
     * skipped by the safe calls.
     */
    var presenter: ShoppingCarBusinessPresenter? = null
    /**
     * Written by beforeAdd2Car and read straight after it in add2Car; each tap replaces all four
     * values.
     */
    var animView: View? = null
    var startPoint: Point? = null
    var endPoint: Point? = null
    var controlPoint: Point? = null

    // The fragment system restores a shown dialog through a no-argument constructor. The goods
    // list is not kept, so the restored dialog closes.
    constructor() : this(SolidFoodMallDialogVO(null, null))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fushi_fragment_shop_mall_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The count badge starts hidden and is only shown when updateShopcarNum reports a positive
        // number.
        this.requireView().findViewById<TextView>(R.id.tvShopCarNum).visibility = View.INVISIBLE
        requireView().findViewById<ImageView>(R.id.ivCarShopDialog).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                eventListener?.onClickAddCar()
                GuestEngine.pretreatmentMethod(3, Runnable { })
            }
        })
        context?.run {
            var manager = VirtualLayoutManager(this)
            var adapter = DelegateAdapter(manager)
            // Both sections go into one child adapter, so a single LinearLayoutHelper lays out
            // every row.
            adapter.addAdapter(ShopMallItemAdapter(dialogVO, object: SolidFoodMallListener {
                override fun add2Car(goodVO: GoodsVO, carView: ImageView) {
                    var startView = carView
                    var endView = requireView().findViewById<TextView>(R.id.tvShopCarNum)
                    // beforeAdd2Car must run first: it fills the four fields that the null checks
                    // below read.
                    beforeAdd2Car(startView, endView)
                    // Copied to locals so the nullable mutable properties can be smart-cast; the
                    // call above sets all four to non-null values, so the animation starts on
                    // every tap.
                    val finalAnimView = animView;
                    val finaStartPoint = startPoint;
                    val finaEndPoint = endPoint;
                    val finalControlPoint = controlPoint;
                    if (finalAnimView != null && finaStartPoint != null && finaEndPoint != null && finalControlPoint != null) {
                        startAdd2CarAnim(finalAnimView, finaStartPoint, finaEndPoint, finalControlPoint) {
                            // The add runs after the flight ends, and only while the dialog view
                            // and its Lottie view still exist; the quantity is always 1.
                            view?.findViewById<LottieAnimationView>(R.id.lottie_mall)?.let {
                                presenter?.addGood2ShopCar(goodVO.goodsId, goodVO.goodsName, 1, it)
                            }
                        }
                    }
                }

                override fun clickItem(goodType: Int, goodVO: GoodsVO) {
                    // The dialog closes only when an event listener is attached; the navigation
                    // below happens either way.
                    eventListener?.run {
                        dismiss()
                    }

                    // goodType 2 marks a tool row, set by initTool; every other value opens the
                    // goods detail page.
                    if (goodType == 2) {
                        NiroRouter.openTool(goodVO.goodsId.toString().toLong(), "辅食详情页")
                    } else {
                        GoodsRouter.openGoodsDetail(goodVO.goodsId.toString().toLong(), "辅食详情页")
                    }
                }
            }))
            // The custom list caps its own height at the screen height minus 120dp.
            requireView().findViewById<SolidShopCarRecyclerView>(R.id.list).apply {
                layoutManager = manager
                setAdapter(adapter)
                addItemDecoration(object : RecyclerView.ItemDecoration() {})
            }
        }
        activity?.apply {
            // The presenter gets this dialog as its view and the hosting activity; the dialog
            // listener passed here overrides nothing.
            presenter = ShoppingCarBusinessPresenter(this@SolidFoodSupermarketDialog, this, object: ShoppingCarBusinessPresenter.ShoppingDialogListener {})
        }
    }
    /**
     * Builds the 24dp icon that will fly and records the start, end and control points in window
     * coordinates; the icon is not attached to any parent yet.
     */
    private fun beforeAdd2Car(startView: View, endView: View) {
        //  在父布局中加载贝塞尔曲线动画的组件
        var view = ImageView(context)
        var layoutParams = FrameLayout.LayoutParams(ScreenUtils.dp2px(24), ScreenUtils.dp2px(24))
        view.layoutParams = layoutParams
        view.background = context?.resources?.getDrawable(R.drawable.fushi_solidfood_supermarket_dialog_shopcar)
        this.animView = view

        var startArray = IntArray(2)
        startView.getLocationInWindow(startArray)
        startPoint = Point(startArray[0], startArray[1])
        L.i("SolidFoodSupermarketDialog", "startArray = " + startArray[0] + "," + startArray[1])

        var endArray = IntArray(2)
        endView.getLocationInWindow(endArray)
        endPoint = Point(endArray[0], endArray[1])
        L.i("SolidFoodSupermarketDialog", "endArray = " + endArray[0] + "," + endArray[1])

        var constrolArray = IntArray(2)
        // 控制点相对起点往左偏一点
        constrolArray[0] = startArray[0] - 100
        // 控制点的y
        constrolArray[1] = (startArray[1] - endArray[1]) / 2
        // The control y is half the vertical gap measured from the window top, not the midpoint:
        // start (600, 1500) and end (900, 300) give control (500, 600).
        controlPoint = Point(constrolArray[0], constrolArray[1])
        L.i("SolidFoodSupermarketDialog", "constrolArray = " + endArray[0] + "," + constrolArray[1])
    }

    /**
     * Attaches the icon to flRootView and moves it over 800ms at constant speed; the window points
     * are written directly as the icon's x and y inside flRootView.
     */
    private fun startAdd2CarAnim(
        animView: View,
        startPoint: Point,
        endPoint: Point,
        controlPoint: Point,
        clearFunction: () -> Unit
    ) {
        //  在父布局中开始动画
        requireView().findViewById<FrameLayout>(R.id.flRootView).addView(animView)
        // TwoBezierEvaluator receives the control point; the start and end points are the animated
        // range.
        var valueAnimator = ValueAnimator.ofObject(TwoBezierEvaluator(controlPoint), startPoint, endPoint)
        valueAnimator.duration = 800L
        valueAnimator.interpolator = LinearInterpolator()
        //  监听动画进展过程，改变正在移动的View的坐标
        valueAnimator.addUpdateListener { animation ->
            val point = animation.animatedValue as Point
            animView.x = point.x.toFloat()
            animView.y = point.y.toFloat()
        }
        valueAnimator.addListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The fade starts and clearFunction runs at once, so the cart request is sent
                // while the icon is still fading.
                startGONECarAnim(animView)
                clearFunction.invoke()
            }
        })
        valueAnimator.start()
    }

    /**
     * Fades the icon out over 100ms, then detaches it; the safe calls skip removal if the dialog
     * view is already gone.
     */
    private fun startGONECarAnim(animView: View) {
        var animator = ObjectAnimator.ofFloat(animView, "alpha", 1.0f, 0.0f)
        animator.duration = 100L
        animator.addListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                view?.findViewById<FrameLayout>(R.id.flRootView)?.removeView(animView)
            }
        })
        animator.start()
    }

    override fun onResume() {
        super.onResume()
        // The badge is refreshed each time the dialog resumes, including its first show.
        refreshShopCarNum()
    }

    private fun refreshShopCarNum() {
        // Users who are not logged in skip the count query, so the badge stays hidden.
        if (LoginUtils.isLogin()) {
            presenter?.run {
                queryShopCarNum()
            }
        }
    }

    /**
     * Styles the dialog window: transparent background, bottom gravity, full width, content
     * height, 50% dim and a bottom animation. Taps outside cancel the dialog. The !! calls assume
     * the fragment is shown as a dialog.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog!!.window
        dialog!!.setCanceledOnTouchOutside(true)
        window!!.apply {
            setBackgroundDrawable(ColorDrawable(0x00000000))
            setWindowAnimations(com.dorrotor.base_lib.R.style.BottomAnim)
            setGravity(Gravity.BOTTOM)
            var attributesParams = attributes
            attributesParams.let {
                it.dimAmount = 0.5f
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Reassigning attributes is what makes the window apply the edited values.
                attributes = it
            }
        }
    }

    /**
     * Maps one flat position range onto two lists: positions below the ingredient count are
     * ingredients, and the rest are tools. With 3 ingredients and 2 tools the count is 5, and
     * position 3 binds tool 0 with the tool header shown.
     */
    private inner class ShopMallItemAdapter(
        private val data: SolidFoodMallDialogVO,
        val listener: SolidFoodMallListener
    ) : DelegateAdapter.Adapter<ShopMallItemVH?>() {
        override fun onCreateLayoutHelper(): LayoutHelper {
            return LinearLayoutHelper()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ShopMallItemVH {
            return ShopMallItemVH(
                LayoutInflater.from(parent.context),
                parent,
                listener
            )
        }

        override fun onBindViewHolder(
            holder: ShopMallItemVH,
            position: Int
        ) {
            var foodSize = data?.foodIngredients?.size ?: 0
            var toolSize = data?.toolsIngredients?.size ?: 0
            if (position >= 0 && foodSize > position) {
                holder.initFood(data.foodIngredients, position == 0, position, data)
            }
            if (foodSize <= position && foodSize + toolSize > position) {
                holder.initTool(data.toolsIngredients, foodSize == position, position - foodSize, data)
            }
        }

        override fun getItemCount(): Int {
            return (data?.foodIngredients?.size ?: 0) + (data?.toolsIngredients?.size ?: 0)
        }
    }

    /**
     * Row for one good: the two bind methods set the section header and exposure data, then init
     * fills the shared fields and views.
     */
    inner class ShopMallItemVH(
        inflater: LayoutInflater,
        parent: ViewGroup,
        val listener: SolidFoodMallListener
    ) :
        RecyclerView.ViewHolder(
            inflater.inflate(
                R.layout.fushi_adapter_shop_mall_dialog_item,
                parent,
                false
            )
        ) {
        val tvCatelog: TextView = itemView.findViewById(R.id.tv_catalog_shopmall_dialog)
        val ivGoodIcon: SolidFoodShowCase = itemView.findViewById(R.id.iv_cover_shopmall_dialog)
        val tvGoodName: TextView = itemView.findViewById(R.id.tv_title_shopmall_dialog)
        val viewVipPrice: VipPriceTag = itemView.findViewById(R.id.tv_vip_price_shopmall_dialog)
        val tvSellPrice: TextView = itemView.findViewById(R.id.tv_sell_price_shopmall_dialog)
        val tvOriginalPrice: TextView = itemView.findViewById(R.id.tv_original_price_shopmall_dialog)
        val constraintLayoutGoodContainer: ConstraintLayout = itemView.findViewById(R.id.constraintLayoutGoodContainer)
        val ivAdd2Car = itemView.findViewById<ImageView>(R.id.ivAdd2Car)
        val touchIvAdd2Car = itemView.findViewById<ImageView>(R.id.touchIvAdd2Car)
        val exShopViewContaienr = itemView.findViewById<FrameLayout>(R.id.ex_temp_container)
        /**
         * Set while binding; the click handlers read them, and goodVO keeps its previous value if
         * binding got a null good.
         */
        var goodVO: GoodsVO? = null
        var goodType: Int? = null

        /**
         * Adds only when the button is selected, which init sets for addCartType 1 or 3.
         */
        public fun add2Car() {
            goodVO?.run {
                if (ivAdd2Car.isSelected) {
                    listener.add2Car(this, ivAdd2Car)
                }
            }
        }

        /**
         * A null good leaves the row as it was from any earlier bind.
         */
        fun init(goodsVO: GoodsVO?) {
            if (goodsVO == null) return
            goodVO = goodsVO
            // Destructuring is by position, so this line depends on the order of GoodsVO's
            // component functions; unused slots are skipped with underscores.
            val (_, _, name, _, stockQuantity, price, sourcePrice, coverElements, addCartType, _, memberPrice) = goodsVO
            Glide.with(itemView.context).load(coverElements?.firstOrNull()).apply(GlideHelper.getNormalOptions(itemView.context))
                .into(ivGoodIcon)
            // A null stock shows no overlay, 0 shows sold out, anything up to 5 (negatives
            // included) shows low stock, and more than 5 shows none. setStatus neither measures
            // the low-stock label nor redraws.
            if (stockQuantity == null) {
                ivGoodIcon.setStatus(SolidFoodShowCase.NORMAL)
            } else {
                if (stockQuantity == 0L) {
                    ivGoodIcon.setStatus(SolidFoodShowCase.SOLD_OUT)
                } else if (stockQuantity <= 5) {
                    ivGoodIcon.setStatus(SolidFoodShowCase.STOCK_LESS)
                } else {
                    ivGoodIcon.setStatus(SolidFoodShowCase.NORMAL)
                }
            }
            // The member price takes the place of the original-price logic only when the good has
            // one and the user member setting is on.
            if (memberPrice != null && SharePreferenceUtils.getUserMemberConfig()) {
                viewVipPrice.visibility = View.VISIBLE
                viewVipPrice.tvPrice.run {
                    text = setMemberPrice(AmountUtils.changeF2Y(memberPrice), 9)
                }
            } else {
                viewVipPrice.visibility = View.GONE
                // The original price is hidden when it is absent or when the selling price is at
                // least as high, and shown when the selling price is lower or missing; selling 990
                // against 1290 shows it. INVISIBLE keeps its space in the layout.
                sourcePrice?.run {
                    if (price == null) {
                        tvOriginalPrice.visibility = View.VISIBLE
                    } else {
                        if (price >= sourcePrice) {
                            tvOriginalPrice.visibility = View.INVISIBLE
                        } else {
                            tvOriginalPrice.visibility = View.VISIBLE
                        }
                    }
                    tvOriginalPrice?.run {
                        text = setOriginalPrice(AmountUtils.changeF2Y(sourcePrice), 12)
                    }
                } ?: let {
                    tvOriginalPrice.visibility = View.INVISIBLE
                }
            }
            tvGoodName.text = name ?: ""
            // Without a selling price the field is hidden but keeps its space.
            price?.run {
                tvSellPrice.visibility = View.VISIBLE
                tvSellPrice?.run {
                    text = setSellPrice(AmountUtils.changeF2Y(price), 12, 16)
                }
            } ?: let {
                tvSellPrice.visibility = View.INVISIBLE
            }
            // Values 1 and 3 enable adding, while 2 and null disable it; any other value leaves
            // the previous selection untouched.
            addCartType?.run {
                if (addCartType == 1) {
                    ivAdd2Car.isSelected = true
                } else if(addCartType == 2) {
                    ivAdd2Car.isSelected = false
                } else if (addCartType == 3) {
                    ivAdd2Car.isSelected = true
                }
            } ?: let {
                ivAdd2Car.isSelected = false
            }
        }

        /**
         * Binds an ingredient row with goodType 1, an exposure position counted from 1, and the
         * ingredient header only on the first row.
         */
        fun initFood(foodIngredients: MutableList<GoodsVO>?, isFirstPosition: Boolean, position: Int, recipeData: SolidFoodMallDialogVO) {
            var goodsVO = foodIngredients?.get(position)
            goodType = 1
            // Exposure setup failures are caught so the row still binds; this includes reading
            // recipeVO before it has been set.
            try {
                val exposureInterface = ExposureTracker.newInstance()
                exposureInterface.initExposureNativeView(exShopViewContaienr, 0, NativeConvertExBean(recipeData.recipeVO.id?.toString() ?: "",
                    "辅食大全详情页" + "_" + recipeData.recipeVO.title, goodsVO?.goodsName ?: "", goodsVO?.goodsId?.toString(), "食材清单_商品列表_主料", position + 1, "").also {
                    it.buildUrl = AppUrlAddress.getAppHostUrl() + "goods/" + goodsVO?.goodsId + "?source_from=辅食清单"
                    it.isGoods = true
                })
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            if (isFirstPosition) {
                tvCatelog.visibility = View.VISIBLE
                tvCatelog.text = "主料"
            } else {
                tvCatelog.visibility = View.GONE
            }
            init(goodsVO)
        }

        /**
         * Same as initFood for tools, with goodType 2 and the position counted within the tool
         * list.
         */
        fun initTool(toolsIngredients: MutableList<GoodsVO>?, isFirstPosition: Boolean, position: Int, recipeData: SolidFoodMallDialogVO) {
            var goodsVO = toolsIngredients?.get(position)
            goodType = 2
            try {
                val exposureInterface = ExposureTracker.newInstance()
                exposureInterface.initExposureNativeView(exShopViewContaienr, 0, NativeConvertExBean(recipeData.recipeVO.id?.toString() ?: "",
                    "辅食大全详情页" + "_" + recipeData.recipeVO.title, goodsVO?.goodsName ?: "", goodsVO?.goodsId?.toString(), "食材清单_商品列表_工具", position + 1, "").also {
                    it.buildUrl = AppUrlAddress.getAppHostUrl() + "goods/" + goodsVO?.goodsId + "?source_from=辅食清单"
                    it.isGoods = true
                })
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            if (isFirstPosition) {
                tvCatelog.visibility = View.VISIBLE
                tvCatelog.text = "所需工具"
            } else {
                tvCatelog.visibility = View.GONE
            }
            init(goodsVO)
        }

        /**
         * Runs after the property initialisers above, so both views are already found. Each click
         * stream passes at most one click per second, and the error callbacks do nothing.
         */
        init {
            RxView.clicks(exShopViewContaienr)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe({
                    // goodType falls back to 1, which opens the goods detail page.
                    listener.clickItem(goodType ?: 1, goodVO!!)
                }, {

                })
            RxView.clicks(touchIvAdd2Car)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe({
                    add2Car()
                }, {

                })
        }
    }

    /**
     * Zero or negative counts hide the badge but keep its space.
     */
    override fun updateShopcarNum(shopcarNum: Int) {
        if (shopcarNum > 0) {
            requireView().findViewById<TextView>(R.id.tvShopCarNum).let {
                it.text = shopcarNum.toString()
                it.visibility = View.VISIBLE
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvShopCarNum).let {
                it.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Forwards the added goods to the listener, then re-queries the count so the badge catches up.
     */
    override fun onSuccessAdd2ShopCar(goods: GoodsDetailBean, sku: GoodsSkuBean, itemNum: Int) {
        eventListener?.run {
            onAddCarSuccess(goods, sku, itemNum)
        }
        refreshShopCarNum()
    }

    /**
     * With both lists null the list shows no rows.
     */
    data class SolidFoodMallDialogVO(
        val foodIngredients: MutableList<GoodsVO>?,
        val toolsIngredients: MutableList<GoodsVO>?
    ) {
        /**
         * Must be set before rows bind for their exposure data to be registered.
         */
        lateinit var recipeVO: RecipeDetailRes
    }

    /**
     * Row callbacks into the dialog: the first starts the fly-to-cart flow, the second opens a
     * detail page.
     */
    interface SolidFoodMallListener {
        fun add2Car(goodVO: GoodsVO, carView: ImageView)

        fun clickItem(goodType: Int, goodVO: GoodsVO)
    }

    /**
     * Callbacks for the host: a tap on the cart icon and each successful add.
     */
    interface OnEventListener {
        fun onClickAddCar()
        fun onAddCarSuccess(goods: GoodsDetailBean, sku: GoodsSkuBean, itemNum: Int)
    }

    /**
     * Also decides whether tapping a row closes the dialog.
     */
    public var eventListener: OnEventListener? = null

    companion object {
        fun newInstance(recipeGoodsListData: SolidFoodMallDialogVO): SolidFoodSupermarketDialog {
            return SolidFoodSupermarketDialog(recipeGoodsListData)
        }
    }
}
