/*
 * Fills the recipe intro row with title, subtitle and at most three tags: the first age tag, one
 * random tag from category 6, and one random tag from category 7. Categories 8 and 9, and any
 * other categories, are dropped. Tag taps go to IntroListener, and layout events go to
 * IntroEventListener. Because of the random picks, each rebind may show different tags.
 */
package com.ralvavan.fushi.detail.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodRecipeItemVO
import com.dorrotor.base_lib.common.solidfood.widget.TagLayout
import com.dorrotor.base_lib.net.res.solidfood.RecipeDetailRes
import com.dorrotor.base_lib.net.res.solidfood.Tag
import com.dorrotor.base_lib.utils.ScreenUtils
import com.ralvavan.fushi.R

import kotlin.random.Random

class IntroVH(itemView: View, val listener: IntroListener, val eventListener: IntroEventListener) : RecyclerView.ViewHolder(itemView) {
    val tvContent: TextView = itemView.findViewById(R.id.tv_content)
    val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    val viewTagLayout: TagLayout = itemView.findViewById(R.id.view_tag_layout)

    init {
        // Padding is set once per holder, not on each bind.
        viewTagLayout.setTagViewPadding(ScreenUtils.dp2px(12), ScreenUtils.dp2px(6))
    }

    fun init(data: RecipeDetailRes?) {
        // Null data leaves the views as they were.
        if (data == null) {
            return
        }
        tvTitle.text = data.title
        tvContent.text = data.subTitle
        val list = ArrayList<SolidFoodRecipeItemVO.TagVO>()

        // Only the first age tag is kept, and it always comes first in the list.
        data.ageTags?.let {
            val converse = converse(it)
            if (converse.isNotEmpty()) {
                list.add(converse[0])
            }
        }

        data.tags?.let {
            val foodList = ArrayList<Tag>()
            val scenarioList = ArrayList<Tag>()
            it.forEach {
                when (it.tagCategoryId) {
                    6L -> {//食材属性
                        foodList.add(it)
                    }
                    7L -> {//场景属性
                        scenarioList.add(it)
                    }
                    8L -> {//补充辅食食材
                    }
                    9L -> {//型号属性
                    }
                }
            }

            val foodTagList = converse(foodList)
            val scenarioTagList = converse(scenarioList)
            if (foodTagList.isNotEmpty()) {
                // Each category contributes a single random tag, and an empty category contributes
                // none.
                list.add(getRandom(foodTagList))
            }
            if (scenarioTagList.isNotEmpty()) {
                list.add(getRandom(scenarioTagList))
            }
        }

        viewTagLayout.initTagData(list, object : TagLayout.TagLayoutClickListener {
            override fun onClickTag(tagView: View, tagVO: SolidFoodRecipeItemVO.TagVO) {
                listener.clickTag(tagVO)
            }
        }, eventListener)
    }

    /**
     * Maps each Tag to a TagVO in the same order; a null id stays null after toLong.
     */
    fun converse(tagList: List<Tag>): List<SolidFoodRecipeItemVO.TagVO> {
        val ret = ArrayList<SolidFoodRecipeItemVO.TagVO>()
        tagList.forEach {
            ret.add(SolidFoodRecipeItemVO.TagVO(it.id?.toLong(), it.tagName, it.tagCategoryId))
        }
        return ret
    }

    fun getRandom(list: List<SolidFoodRecipeItemVO.TagVO>): SolidFoodRecipeItemVO.TagVO {
        // The upper bound is exclusive, so a size of 3 gives an index from 0 to 2. An empty list
        // makes nextInt throw, which is why callers check isNotEmpty first.
        return list[Random.nextInt(0, list.size)]
    }
}
