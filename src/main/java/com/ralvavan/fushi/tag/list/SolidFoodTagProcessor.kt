/*
 * Turns solid-food list responses and detail tag responses into list-display items, with the work
 * run on the IO dispatcher. processData and processDetailData follow the same steps over their two
 * response types. For each entry, tags of category 6 and of category 7 are sorted into two pools
 * through the private converters, getRandom keeps at most one tag from each pool, and every age
 * tag is converted. The result is wrapped in a SolidFoodItemVO whose first argument is null. The
 * object keeps no state between calls, so repeated calls on the same input can pick different
 * tags.
 */
package com.ralvavan.fushi.tag.list

import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodItemVO
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodRecipeItemVO
import com.dorrotor.base_lib.net.res.solidfood.AgeTagRes
import com.dorrotor.base_lib.net.res.solidfood.SolidDetailAgeTagRes
import com.dorrotor.base_lib.net.res.solidfood.SolidDetailTagListRes
import com.dorrotor.base_lib.net.res.solidfood.SolidDetailTagRes
import com.dorrotor.base_lib.net.res.solidfood.TagListRes
import com.dorrotor.base_lib.net.res.solidfood.TagRes
import com.dorrotor.base_lib.utils.nlog.L
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @Desc 添加标签的工具类
 */
object SolidFoodTagProcessor {

    /**
     * Log tag used by L.i when the worker thread name is logged.
     */
    val TAG = "SolidFoodTagProcessor"

    /**
     * A null input returns null, not an empty list. A non-null input, even an empty one, returns a
     * list with one item per entry, in input order, unless an exception ends the loop early.
     */
    suspend fun processData(tagListResponse: List<TagListRes>?): List<SolidFoodItemVO>? {
        tagListResponse ?: return null
        val solidFoodItemList = mutableListOf<SolidFoodItemVO>()

        // solidFoodItemList is filled inside the IO block and returned only after withContext
        // resumes, so the caller gets the finished list on its own context.
        withContext(Dispatchers.IO) {
            try {
                val threadName: String = Thread.currentThread().getName()
                L.i(TAG, "threadName = $threadName")

                // 遍历找到的图谱
                tagListResponse.forEach {
                    // The pools are created fresh for each entry, so tags from one response never
                    // reach another item.
                    val foodTags = mutableListOf<SolidFoodRecipeItemVO.TagVO>()
                    val otherTags = mutableListOf<SolidFoodRecipeItemVO.TagVO>()
                    val selectedTags = mutableListOf<SolidFoodRecipeItemVO.TagVO>()

                    // 只收集分类6和7的标签
                    it.tags?.forEach { tag ->
                        when (tag.categoryId) {
                            6L -> foodTags.add(convertTagRes2TagVO(tag))
                            7L -> otherTags.add(convertTagRes2TagVO(tag))
                            // Category 8, category 9 and any other id do nothing here, so those
                            // tags are dropped from the item.
                            8L -> {}
                            9L -> {}
                            else -> {}
                        }
                    }

                    //随机取其中一个食物标签
                    if (foodTags.isNotEmpty()) {
                        // selectedTags ends with 0, 1 or 2 tags, with the category-6 tag first.
                        // For example, tags with categories [6, 6, 7] give one of the two
                        // category-6 tags followed by the category-7 tag.
                        getRandom(foodTags)?.apply { selectedTags.add(this) }
                    }
                    //随机取其中一个标签
                    if (otherTags.isNotEmpty()) {
                        getRandom(otherTags)?.apply { selectedTags.add(this) }
                    }

                    // 标签转换
                    val ageVos = mutableListOf<SolidFoodRecipeItemVO.AgeTagVO>()
                    // Age tags are neither filtered nor sampled: each one is converted in order,
                    // and a null ageTags leaves ageVos empty.
                    it.ageTags?.forEach { tag ->
                        ageVos.add(convertAgeRes2AgeVO(tag))
                    }

                    // 最终组成列表展示的数据bean
                    val data = SolidFoodRecipeItemVO(
                        id = it.id,
                        title = it.title,
                        subTitle = it.subTitle,
                        headImages = it.headImages,
                        pageviewNum = it.pageview,
                        collectionNum = it.collection,
                        contentId = it.contentId,
                        tags = selectedTags,
                        ageTags = ageVos,
                        isCollection = it.isCollection,
                    )
                    // The first slot of SolidFoodItemVO gets null, and the recipe data goes in the
                    // second argument.
                    solidFoodItemList.add(SolidFoodItemVO(null, data))
                }
            } catch (e: Exception) {
                // An exception ends the whole loop. Items added before it stay in the returned
                // list, and later entries are skipped.
                e.printStackTrace()
            }
        }

        return solidFoodItemList
    }

    /**
     * Same flow as processData, with different source fields: tagCategoryId for the category, plus
     * pageviewNum, collectionNum and isCollect.
     */
    suspend fun processDetailData(tagListResponse: List<SolidDetailTagListRes>?): List<SolidFoodItemVO>? {
        tagListResponse ?: return null
        val solidFoodItemList = mutableListOf<SolidFoodItemVO>()

        withContext(Dispatchers.IO) {
            try {
                val threadName: String = Thread.currentThread().getName()
                L.i(TAG, "threadName = $threadName")

                // 遍历找到的图谱
                tagListResponse.forEach {
                    val foodTags = mutableListOf<SolidFoodRecipeItemVO.TagVO>()
                    val otherTags = mutableListOf<SolidFoodRecipeItemVO.TagVO>()
                    val selectedTags = mutableListOf<SolidFoodRecipeItemVO.TagVO>()

                    // 只收集分类6和7的标签
                    it.tags?.forEach { tag ->
                        when (tag.tagCategoryId) {
                            // The category is read from tagCategoryId here, not from categoryId.
                            6L -> foodTags.add(convertDetailTagRes2TagVO(tag))
                            7L -> otherTags.add(convertDetailTagRes2TagVO(tag))
                            8L -> {}
                            9L -> {}
                            else -> {}
                        }
                    }

                    //随机取其中一个食物标签
                    if (foodTags.isNotEmpty()) {
                        getRandom(foodTags)?.apply { selectedTags.add(this) }
                    }
                    //随机取其中一个标签
                    if (otherTags.isNotEmpty()) {
                        getRandom(otherTags)?.apply { selectedTags.add(this) }
                    }

                    // 标签转换
                    val ageVos = mutableListOf<SolidFoodRecipeItemVO.AgeTagVO>()
                    it.ageTags?.forEach { tag ->
                        ageVos.add(convertDetailAgeRes2AgeVO(tag))
                    }

                    // 最终组成列表展示的数据bean
                    val data = SolidFoodRecipeItemVO(
                        id = it.id,
                        title = it.title,
                        subTitle = it.subTitle,
                        headImages = it.headImages,
                        pageviewNum = it.pageviewNum,
                        collectionNum = it.collectionNum,
                        contentId = it.contentId,
                        tags = selectedTags,
                        ageTags = ageVos,
                        isCollection = it.isCollect,
                    )
                    solidFoodItemList.add(SolidFoodItemVO(null, data))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return solidFoodItemList
    }

    /**
     * Copies tagId, tagName and categoryId into a TagVO without changing them.
     */
    private fun convertTagRes2TagVO(tagRes: TagRes): SolidFoodRecipeItemVO.TagVO {
        return SolidFoodRecipeItemVO.TagVO(
            tagId = tagRes.tagId,
            tagName = tagRes.tagName,
            categoryId = tagRes.categoryId,
        )
    }

    /**
     * Public mapper that processData calls once for each age tag of an entry.
     */
    fun convertAgeRes2AgeVO(ageTagRes: AgeTagRes): SolidFoodRecipeItemVO.AgeTagVO {
        return SolidFoodRecipeItemVO.AgeTagVO(
            tagId = ageTagRes.tagId,
            tagName = ageTagRes.tagName,
            categoryId = ageTagRes.categoryId,
        )
    }

    /**
     * Detail tags keep their id in the field id, and it becomes the tagId of the TagVO.
     */
    private fun convertDetailTagRes2TagVO(tagRes: SolidDetailTagRes): SolidFoodRecipeItemVO.TagVO {
        return SolidFoodRecipeItemVO.TagVO(
            tagId = tagRes.id,
            tagName = tagRes.tagName,
            categoryId = tagRes.tagCategoryId,
        )
    }

    /**
     * Same mapping for detail age tags: id goes to tagId, and tagCategoryId goes to categoryId.
     */
    fun convertDetailAgeRes2AgeVO(ageTagRes: SolidDetailAgeTagRes): SolidFoodRecipeItemVO.AgeTagVO {
        return SolidFoodRecipeItemVO.AgeTagVO(
            tagId = ageTagRes.id,
            tagName = ageTagRes.tagName,
            categoryId = ageTagRes.tagCategoryId,
        )
    }

    /**
     * Returns one element picked with uniform probability, or null only for an empty list. Because
     * callers check isNotEmpty first, it never returns null at those call sites.
     */
    fun getRandom(list: List<SolidFoodRecipeItemVO.TagVO>): SolidFoodRecipeItemVO.TagVO? {
        val size = list.size
        if (size > 0) {
            // until is exclusive, so for size 3 the index is 0, 1 or 2.
            val randomIndex =
                Random.nextInt(from = 0, until = size)
            return list[randomIndex]
        }
        return null
    }
}
