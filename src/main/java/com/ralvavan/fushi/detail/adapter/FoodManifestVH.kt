/*
 * Shows one ingredient list section of a recipe detail, either main ingredients or tools, and
 * links each row to the mall and to tracking. The constructor inflates the layout and installs a
 * list listener that registers every bound row for exposure tracking. init then stores the recipe
 * and type, fills the list and sets the section heading. The exposure listener reads that stored
 * recipe and type, so init must run before rows bind, or the lateinit and notNull fields throw.
 * Tapping a row opens the mall page of its first goods entry and records a click and a trace
 * entry.
 */
package com.ralvavan.fushi.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrotor.base_lib.constant.AppUrlAddress
import com.dorrotor.base_lib.exposure.ExposureTracker
import com.dorrotor.base_lib.exposure.bean.NativeConvertExBean
import com.dorrotor.base_lib.net.res.solidfood.GoodsVos
import com.dorrotor.base_lib.net.res.solidfood.IngredientVO
import com.dorrotor.base_lib.net.res.solidfood.RecipeDetailRes
import com.dorrotor.base_lib.utils.ARouterEx
import com.dorrotor.base_lib.yieldtrace.node_build.YNSolidFoodResult
import com.ralvavan.fushi.R
import com.ralvavan.fushi.detail.widiget.IngredientListView
import com.ralvavan.fushi.detail.widiget.ManifestTitleView
import kotlin.properties.Delegates

class FoodManifestVH(inflater: LayoutInflater, viewParent: ViewGroup) :
    RecyclerView.ViewHolder(
        inflater.inflate(
            R.layout.fushi_adapter_fushi_detail_food_manifest,
            viewParent,
            false
        )
    ) {

    private val tvManifestTitle: TextView = itemView.findViewById(R.id.tv_manifest_title)
    private val ingredientListView : IngredientListView = itemView.findViewById(R.id.ingredientListView)
    lateinit var recipeDetailRes: RecipeDetailRes
    private val ingredientTypeTitle : ManifestTitleView = itemView.findViewById(R.id.view_ingredientTitle)
    /**
     * Delegates.notNull throws if this is read before init assigns it, and the exposure listener
     * reads it each time a row binds.
     */
    var ingredientType by Delegates.notNull<Int>()
    fun init(position: Int, foodManifestVO: List<IngredientVO>?, ingredientType : Int, recipeDetailRes: RecipeDetailRes) {
        this.recipeDetailRes = recipeDetailRes
        this.ingredientType = ingredientType
        // Position 0 shows the manifest title and passes true to the list, and position 1 hides
        // the title and passes false. Any other position leaves the list unfilled by this call.
        when (position) {
            0 -> {
                tvManifestTitle.visibility = View.VISIBLE
                ingredientListView.init(foodManifestVO, true) { index, view ->
                    try {
                        // get throws when index is out of range. The catch below then prints the
                        // stack trace and the tap does nothing.
                        val ingredientVO = foodManifestVO?.get(index)
                        val goodsVOS: List<GoodsVos>? = ingredientVO?.goodsVos
                        if (!goodsVOS.isNullOrEmpty()) {
                            // Only the first goods entry picks the target. A null goodsId skips
                            // the navigation and both tracking calls.
                            val goodsId: Long? = goodsVOS[0]?.goodsId

                            goodsId?.let {
                                // Navigation runs first, so if it throws, the click exposure and
                                // the trace record are skipped.
                                ARouterEx.Mall
                                    .skipToMallPageById(goodsId, "辅食清单")
                                    .navigation()

                                ExposureTracker.newInstance().exViewClick(view)

                                YNSolidFoodResult.SolidfoodDetail.recordRecipeDetailToolIngredient(index, goodsVOS, recipeDetailRes)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            1 -> {
                tvManifestTitle.visibility = View.GONE
                // Handles taps the same way as position 0; only the flag passed to the list
                // differs.
                ingredientListView.init(foodManifestVO, false) { index, view ->
                    try {
                        val ingredientVO = foodManifestVO?.get(index)
                        val goodsVOS: List<GoodsVos>? = ingredientVO?.goodsVos
                        if (!goodsVOS.isNullOrEmpty()) {
                            val goodsId: Long? = goodsVOS[0]?.goodsId

                            goodsId?.let {
                                ARouterEx.Mall
                                    .skipToMallPageById(goodsId, "辅食清单")
                                    .navigation()

                                ExposureTracker.newInstance().exViewClick(view)
                                YNSolidFoodResult.SolidfoodDetail.recordRecipeDetailToolIngredient(index, goodsVOS, recipeDetailRes)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Type 1 labels the section as main ingredients and 2 as tools. Any other value leaves the
        // heading text that the view already holds, which may be from an earlier bind of a
        // recycled holder.
        when (ingredientType) {
            1 ->{
                ingredientTypeTitle.tvTypeName.text = "主料"
            }
            2 ->{
                ingredientTypeTitle.tvTypeName.text = "所需工具"
            }
        }

    }

    init {

        // Set once per holder. Each bind calls back here and reads recipeDetailRes and
        // ingredientType as the latest init left them.
        ingredientListView.eventListener = object : IngredientListView.EventListener {
            override fun onBindView(viewPosition: Int, view: View, ingredientVO: IngredientVO?) {
                try {
                    // These stay empty when there are no goods or the first entry has no id, and
                    // the row is still registered for exposure, without a link.
                    var url = ""
                    var goodsId = ""
                    val goodsVOS: List<GoodsVos>? = ingredientVO?.goodsVos
                    if (!goodsVOS.isNullOrEmpty()) {
                        val goodsIdLong: Long? = goodsVOS[0]?.goodsId
                        if (goodsIdLong != null) {
                            goodsId = goodsIdLong.toString()
                            // For example, goodsId 123 gives the host URL followed by
                            // "goods/123?source_from=辅食清单".
                            url = AppUrlAddress.getAppHostUrl() + "goods/" + goodsId + "?source_from=辅食清单"
                        }
                    }

                    val exposureTracker = ExposureTracker.newInstance()
                    val nativeConvertExBean = NativeConvertExBean()
                    // A null recipe id becomes an empty page id.
                    nativeConvertExBean.setPageId(recipeDetailRes.id?.toString() ?: "")
                    nativeConvertExBean.setPageName("辅食大全详情页_" + recipeDetailRes.title)
                    nativeConvertExBean.setGoodsName(ingredientVO?.name ?: "")
                    nativeConvertExBean.setGoodsId(goodsId)
                    // Any type other than 1 is reported as the tools component.
                    nativeConvertExBean.setComponent_name(if (ingredientType == 1) "食材清单_主料" else "食材清单_工具")
                    // Reported as one-based, so the first row has position 1.
                    nativeConvertExBean.setPosition(viewPosition + 1)
                    nativeConvertExBean.setBuildUrl(url)
                    nativeConvertExBean.setGoods(true)
                    exposureTracker.initExposureNativeView(view, 0, nativeConvertExBean)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

        }
    }
}
