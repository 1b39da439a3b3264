/*
 * Turns tag-category responses from two endpoints into per-category lists of item beans for the
 * food home screen's bottom sections (age, pabulum, common, sick and kind). Each public converter
 * scans the response's tagCategoryList and keeps only categories whose id equals one FoodConstant
 * id. It maps every tag in them to a bean carrying the tag id, the tag name and a local drawable
 * chosen by matching the tag name against FoodConstant names. The GetTagCategoryListRes overloads
 * also copy the tag's typeImage into iconUrl, while the SolidFoodsHomeRes overloads leave iconUrl
 * unset. No state is kept between calls, so the converters can run in any order and each returns a
 * fresh list.
 */
package com.ralvavan.fushi.home.food.bottom.data

import com.dorrotor.base_lib.net.res.solidfood.GetTagCategoryListRes
import com.dorrotor.base_lib.net.res.solidfood.SolidFoodsHomeRes
import com.dorrotor.base_lib.utils.nlog.NLog
import com.ralvavan.fushi.R

/**
 * Stateless object: every converter builds and returns a new ArrayList, so callers own the result
 * and may change it without affecting later calls.
 */
object DataConvertUtil {

    /**
     * Age list from the home response. A null tagCategoryList, no category with
     * FoodConstant.tagAgeId, or a null tagList all yield an empty list rather than null. If the
     * response holds more than one category with that id, the tags of all of them are appended in
     * response order, and duplicate tag ids are not removed.
     */
    fun obtainAgeData(res: SolidFoodsHomeRes): ArrayList<AgeItemBean> {
        val list = ArrayList<AgeItemBean>()
        NLog.info("FOODLOG", "obtainAgeData()");
        // The outer it is a category; inside the nested forEach it is shadowed and refers to a
        // tag, so tagId, tagName and typeImage below come from the tag, not the category.
        res.tagCategoryList?.forEach {
            // A when with a single branch acts as a filter: categories with any other id are
            // skipped without logging.
            when (it.id) {
                FoodConstant.tagAgeId -> {
                    // A matching category whose tagList is null contributes nothing, and the loop
                    // moves on to the next category.
                    it.tagList?.forEach {
                        val item =
                            AgeItemBean(it.tagId)
                        item.name = it.tagName
                        // The drawable is chosen by tag name, not by tag id. A tag whose name
                        // differs from the FoodConstant text in any character still appears in the
                        // list but gets the fallback age background.
                        item.resId = obtainAgeBgResId(it.tagName)
                        list.add(item)
                    }
                }
            }
        }
        // Logs the number of beans built; a size of 0 means no age category was present, or its
        // tag lists were null or held no tags.
        NLog.info("FOODLOG", "obtainAgeData().size = ${list.size}");
        return list
    }

    /**
     * Same filtering and mapping as the home-response overload, for the tag-category list
     * response; the only difference is that iconUrl is filled in as well.
     */
    fun obtainAgeData(res: GetTagCategoryListRes): ArrayList<AgeItemBean> {
        val list = ArrayList<AgeItemBean>()
        NLog.info("FOODLOG", "obtainAgeData()");
        res.tagCategoryList?.forEach {
            when (it.id) {
                FoodConstant.tagAgeId -> {
                    it.tagList?.forEach {
                        val item =
                            AgeItemBean(it.tagId)
                        item.name = it.tagName
                        item.resId = obtainAgeBgResId(it.tagName)
                        // iconUrl is copied from the tag's typeImage as is, and resId is still
                        // set, so each bean carries both the remote image reference and the
                        // name-matched local drawable.
                        item.iconUrl = it.typeImage
                        list.add(item)
                    }
                }
            }
        }
        NLog.info("FOODLOG", "obtainAgeData().size = ${list.size}");
        return list
    }

    /**
     * Pabulum list from the home response: tags of the category whose id is
     * FoodConstant.tagPabulumId, in response order, with iconUrl left unset. A missing category or
     * a null list gives an empty result.
     */
    fun obtainPabulumData(res: SolidFoodsHomeRes): ArrayList<PabulumItemBean> {
        val list = ArrayList<PabulumItemBean>()
        NLog.info("FOODLOG", "obtainPabulumData()");
        res.tagCategoryList?.forEach {
            when (it.id) {
                FoodConstant.tagPabulumId -> {
                    it.tagList?.forEach {
                        val item =
                            PabulumItemBean(it.tagId)
                        item.name = it.tagName
                        // Unmatched names map to fushi_home_item_null. The age lookup works
                        // differently: its fallback is a real age background.
                        item.resId = obtainPabulumIconResId(it.tagName)
                        list.add(item)
                    }
                }
            }
        }
        NLog.info("FOODLOG", "obtainPabulumData().size = ${list.size}");
        return list
    }

    /**
     * Tag-category list variant of the pabulum converter; it is identical except that typeImage is
     * copied into iconUrl.
     */
    fun obtainPabulumData(res: GetTagCategoryListRes): ArrayList<PabulumItemBean> {
        val list = ArrayList<PabulumItemBean>()
        NLog.info("FOODLOG", "obtainPabulumData()");
        res.tagCategoryList?.forEach {
            when (it.id) {
                FoodConstant.tagPabulumId -> {
                    it.tagList?.forEach {
                        val item =
                            PabulumItemBean(it.tagId)
                        item.name = it.tagName
                        item.resId = obtainPabulumIconResId(it.tagName)
                        item.iconUrl = it.typeImage
                        list.add(item)
                    }
                }
            }
        }
        NLog.info("FOODLOG", "obtainPabulumData().size = ${list.size}");
        return list
    }

    /**
     * Common list from the home response, taken from the category with id
     * FoodConstant.tagCommonId; empty when that category or its tag list is absent.
     */
    fun obtainCommonData(res: SolidFoodsHomeRes): ArrayList<CommonItemBean> {
        val list = ArrayList<CommonItemBean>()
        NLog.info("FOODLOG", "obtainCommonData()");
        res.tagCategoryList?.forEach {
            when (it.id) {
                FoodConstant.tagCommonId -> {
                    it.tagList?.forEach {
                        val item =
                            CommonItemBean(it.tagId)
                        item.name = it.tagName
                        // Ten names are recognised here; any other common tag still gets a bean,
                        // but with the fushi_home_item_null icon.
                        item.resId = obtainCommonIconResId(it.tagName)
                        list.add(item)
                    }
                }
            }
        }
        NLog.info("FOODLOG", "obtainCommonData().size = ${list.size}");
        return list
    }

    /**
     * Tag-category list variant of the common converter, adding iconUrl from typeImage.
     */
    fun obtainCommonData(res: GetTagCategoryListRes): ArrayList<CommonItemBean> {
        val list = ArrayList<CommonItemBean>()
        NLog.info("FOODLOG", "obtainCommonData()");
        res.tagCategoryList?.forEach {
            when (it.id) {
                FoodConstant.tagCommonId -> {
                    it.tagList?.forEach {
                        val item =
                            CommonItemBean(it.tagId)
                        item.name = it.tagName
                        item.resId = obtainCommonIconResId(it.tagName)
                        item.iconUrl = it.typeImage
                        list.add(item)
                    }
                }
            }
        }
        NLog.info("FOODLOG", "obtainCommonData().size = ${list.size}");
        return list
    }

    /**
     * Sick list from the home response, built from the category whose id is
     * FoodConstant.tagSickId, with the same null and duplicate handling as the age converter.
     */
    fun obtainSickData(res: SolidFoodsHomeRes): ArrayList<SickItemBean> {
        val list = ArrayList<SickItemBean>()
        NLog.info("FOODLOG", "obtainSickData()");
        res.tagCategoryList?.forEach {
            when (it.id) {
                FoodConstant.tagSickId -> {
                    it.tagList?.forEach {
                        val item =
                            SickItemBean(it.tagId)
                        item.name = it.tagName
                        // Only three sick tag names have icons; every other sick tag is kept with
                        // the fushi_home_item_null icon.
                        item.resId = obtainSickIconResId(it.tagName)
                        list.add(item)
                    }
                }
            }
        }
        NLog.info("FOODLOG", "obtainSickData().size = ${list.size}");
        return list
    }

    /**
     * Tag-category list variant of the sick converter; it also copies typeImage into iconUrl.
     */
    fun obtainSickData(res: GetTagCategoryListRes): ArrayList<SickItemBean> {
        val list = ArrayList<SickItemBean>()
        NLog.info("FOODLOG", "obtainSickData()");
        res.tagCategoryList?.forEach {
            when (it.id) {
                FoodConstant.tagSickId -> {
                    it.tagList?.forEach {
                        val item =
                            SickItemBean(it.tagId)
                        item.name = it.tagName
                        item.resId = obtainSickIconResId(it.tagName)
                        item.iconUrl = it.typeImage
                        list.add(item)
                    }
                }
            }
        }
        NLog.info("FOODLOG", "obtainSickData().size = ${list.size}");
        return list
    }

    /**
     * Kind list from the home response, built from the category with id FoodConstant.tagKindId and
     * mapped tag by tag in response order.
     */
    fun obtainKindData(res: SolidFoodsHomeRes): ArrayList<KindItemBean> {
        val list = ArrayList<KindItemBean>()
        NLog.info("FOODLOG", "obtainKindData()");
        res.tagCategoryList?.forEach {
            when (it.id) {
                FoodConstant.tagKindId -> {
                    it.tagList?.forEach {
                        val item =
                            KindItemBean(it.tagId)
                        item.name = it.tagName
                        // Name-based lookup with sixteen recognised names, including
                        // tagKindItemJiRou; unmatched names fall back to fushi_home_item_null.
                        item.resId = obtainKindIconResId(it.tagName)
                        list.add(item)
                    }
                }
            }
        }
        NLog.info("FOODLOG", "obtainKindData().size = ${list.size}");
        return list
    }

    /**
     * Tag-category list variant of the kind converter; it adds iconUrl from typeImage.
     */
    fun obtainKindData(res: GetTagCategoryListRes): ArrayList<KindItemBean> {
        val list = ArrayList<KindItemBean>()
        NLog.info("FOODLOG", "obtainKindData()");
        res.tagCategoryList?.forEach {
            when (it.id) {
                FoodConstant.tagKindId -> {
                    it.tagList?.forEach {
                        val item =
                            KindItemBean(it.tagId)
                        item.name = it.tagName
                        item.resId = obtainKindIconResId(it.tagName)
                        item.iconUrl = it.typeImage
                        list.add(item)
                    }
                }
            }
        }
        NLog.info("FOODLOG", "obtainKindData().size = ${list.size}");
        return list
    }

    private fun obtainAgeBgResId(tagItemId: Long): Int {
        var bgResId = R.drawable.fushi_home_age_6
        when (tagItemId) {
            FoodConstant.tagAgeItemId7 -> bgResId = R.drawable.fushi_home_age_7
            FoodConstant.tagAgeItemId8 -> bgResId = R.drawable.fushi_home_age_8
            FoodConstant.tagAgeItemId9 -> bgResId = R.drawable.fushi_home_age_9
            FoodConstant.tagAgeItemId10 -> bgResId = R.drawable.fushi_home_age_10
            FoodConstant.tagAgeItemId11 -> bgResId = R.drawable.fushi_home_age_11
            FoodConstant.tagAgeItemId1224 -> bgResId = R.drawable.fushi_home_age_1224
            FoodConstant.tagAgeItemId2536 -> bgResId = R.drawable.fushi_home_age_2536
            FoodConstant.tagAgeItemId36 -> bgResId = R.drawable.fushi_home_age_36
        }
        return bgResId
    }

    /**
     * Maps an age tag name to its background drawable by exact, case-sensitive string equality,
     * testing the branches top to bottom. No branch yields fushi_home_age_6; it is the starting
     * value and is returned for every name that matches none of the eight constants. Example: a
     * name equal to FoodConstant.tagAgeItem1224 returns fushi_home_age_1224, while a name matching
     * no constant returns fushi_home_age_6.
     */
    private fun obtainAgeBgResId(tagItemName: String): Int {
        var bgResId = R.drawable.fushi_home_age_6
        // A when on a String compares with equals, so if two FoodConstant names held the same
        // text, only the first of those branches would ever match.
        when (tagItemName) {
            FoodConstant.tagAgeItem7 -> bgResId = R.drawable.fushi_home_age_7
            FoodConstant.tagAgeItem8 -> bgResId = R.drawable.fushi_home_age_8
            FoodConstant.tagAgeItem9 -> bgResId = R.drawable.fushi_home_age_9
            FoodConstant.tagAgeItem10 -> bgResId = R.drawable.fushi_home_age_10
            FoodConstant.tagAgeItem11 -> bgResId = R.drawable.fushi_home_age_11
            FoodConstant.tagAgeItem1224 -> bgResId = R.drawable.fushi_home_age_1224
            FoodConstant.tagAgeItem2536 -> bgResId = R.drawable.fushi_home_age_2536
            FoodConstant.tagAgeItem36 -> bgResId = R.drawable.fushi_home_age_36
        }
        return bgResId
    }

    private fun obtainPabulumIconResId(tagItemId: Long): Int {
        var iconResId = R.drawable.fushi_home_item_null
        when (tagItemId) {
            FoodConstant.tagPabulumItemIdTie -> iconResId = R.drawable.fushi_home_pabulum_tie
            FoodConstant.tagPabulumItemIdGai -> iconResId = R.drawable.fushi_home_pabulum_gai
            FoodConstant.tagPabulumItemIdXin -> iconResId = R.drawable.fushi_home_pabulum_xin
            FoodConstant.tagPabulumItemIdDha -> iconResId = R.drawable.fushi_home_pabulum_dha
            FoodConstant.tagPabulumItemIdDan -> iconResId = R.drawable.fushi_home_pabulum_dan
            FoodConstant.tagPabulumItemIdV -> iconResId = R.drawable.fushi_home_pabulum_v
            FoodConstant.tagPabulumItemIdXian -> iconResId = R.drawable.fushi_home_pabulum_xian
            FoodConstant.tagPabulumItemIdTiao -> iconResId = R.drawable.fushi_home_pabulum_tiao
        }
        return iconResId
    }

    /**
     * Maps a pabulum tag name to one of eight icons by exact string match; any other name keeps
     * the fushi_home_item_null default.
     */
    private fun obtainPabulumIconResId(tagItemName: String): Int {
        var iconResId = R.drawable.fushi_home_item_null
        when (tagItemName) {
            FoodConstant.tagPabulumItemTie -> iconResId = R.drawable.fushi_home_pabulum_tie
            FoodConstant.tagPabulumItemGai -> iconResId = R.drawable.fushi_home_pabulum_gai
            FoodConstant.tagPabulumItemXin -> iconResId = R.drawable.fushi_home_pabulum_xin
            FoodConstant.tagPabulumItemDha -> iconResId = R.drawable.fushi_home_pabulum_dha
            FoodConstant.tagPabulumItemDan -> iconResId = R.drawable.fushi_home_pabulum_dan
            FoodConstant.tagPabulumItemV -> iconResId = R.drawable.fushi_home_pabulum_v
            FoodConstant.tagPabulumItemXian -> iconResId = R.drawable.fushi_home_pabulum_xian
            FoodConstant.tagPabulumItemTiao -> iconResId = R.drawable.fushi_home_pabulum_tiao
        }
        return iconResId
    }

    private fun obtainCommonIconResId(tagItemId: Long): Int {
        var iconResId = R.drawable.fushi_home_item_null
        when (tagItemId) {
            FoodConstant.tagCommonItemIdNiHu -> iconResId = R.drawable.fushi_home_common_ni
            FoodConstant.tagCommonItemIdFan -> iconResId = R.drawable.fushi_home_common_fan
            FoodConstant.tagCommonItemIdZhou -> iconResId = R.drawable.fushi_home_common_zhou
            FoodConstant.tagCommonItemIdMianTiao -> iconResId =
                R.drawable.fushi_home_common_miantiao

            FoodConstant.tagCommonItemIdMianShi -> iconResId = R.drawable.fushi_home_common_mianshi
            FoodConstant.tagCommonItemIdTanGeng -> iconResId = R.drawable.fushi_home_common_tangeng
            FoodConstant.tagCommonItemIdBing -> iconResId = R.drawable.fushi_home_common_bing
            FoodConstant.tagCommonItemIdCaiPing -> iconResId = R.drawable.fushi_home_common_cai
            FoodConstant.tagCommonItemIdLingShi -> iconResId = R.drawable.fushi_home_common_lingshi
            FoodConstant.tagCommonItemIdShouGong -> iconResId = R.drawable.fushi_home_common_shou
        }
        return iconResId
    }

    /**
     * Maps a common tag name to one of ten icons by exact match. Several drawables use shortened
     * names (ni, cai, shou), so the resource name does not always repeat the constant name; keep
     * each pair in step when editing.
     */
    private fun obtainCommonIconResId(tagItemName: String): Int {
        var iconResId = R.drawable.fushi_home_item_null
        when (tagItemName) {
            FoodConstant.tagCommonItemNiHu -> iconResId = R.drawable.fushi_home_common_ni
            FoodConstant.tagCommonItemFan -> iconResId = R.drawable.fushi_home_common_fan
            FoodConstant.tagCommonItemZhou -> iconResId = R.drawable.fushi_home_common_zhou
            FoodConstant.tagCommonItemMianTiao -> iconResId = R.drawable.fushi_home_common_miantiao
            FoodConstant.tagCommonItemMianShi -> iconResId = R.drawable.fushi_home_common_mianshi
            FoodConstant.tagCommonItemTanGeng -> iconResId = R.drawable.fushi_home_common_tangeng
            FoodConstant.tagCommonItemBing -> iconResId = R.drawable.fushi_home_common_bing
            FoodConstant.tagCommonItemCaiPing -> iconResId = R.drawable.fushi_home_common_cai
            FoodConstant.tagCommonItemLingShi -> iconResId = R.drawable.fushi_home_common_lingshi
            FoodConstant.tagCommonItemShouGong -> iconResId = R.drawable.fushi_home_common_shou
        }
        return iconResId
    }

    private fun obtainSickIconResId(tagItemId: Long): Int {
        var iconResId = R.drawable.fushi_home_item_null
        when (tagItemId) {
            FoodConstant.tagSickItemIdGanMao -> iconResId = R.drawable.fushi_home_sick_ganmao
            FoodConstant.tagSickItemIdFuXie -> iconResId = R.drawable.fushi_home_sick_fuxie
            FoodConstant.tagSickItemIdBianMi -> iconResId = R.drawable.fushi_home_sick_bianmi
        }
        return iconResId
    }

    /**
     * Maps a sick tag name to one of three icons; all other names return fushi_home_item_null.
     */
    private fun obtainSickIconResId(tagItemName: String): Int {
        var iconResId = R.drawable.fushi_home_item_null
        when (tagItemName) {
            FoodConstant.tagSickItemGanMao -> iconResId = R.drawable.fushi_home_sick_ganmao
            FoodConstant.tagSickItemFuXie -> iconResId = R.drawable.fushi_home_sick_fuxie
            FoodConstant.tagSickItemBianMi -> iconResId = R.drawable.fushi_home_sick_bianmi
        }
        return iconResId
    }

    private fun obtainKindIconResId(tagItemId: Long): Int {
        var iconResId = R.drawable.fushi_home_item_null
        when (tagItemId) {
            FoodConstant.tagKindItemIdNiuRou -> iconResId = R.drawable.fushi_home_kind_niurou
            FoodConstant.tagKindItemIdZhuRou -> iconResId = R.drawable.fushi_home_kind_zhurou
            FoodConstant.tagKindItemIdYu -> iconResId = R.drawable.fushi_home_kind_yu
            FoodConstant.tagKindItemIdXia -> iconResId = R.drawable.fushi_home_kind_xia
            FoodConstant.tagKindItemIdZhuGan -> iconResId = R.drawable.fushi_home_kind_zhugan
            FoodConstant.tagKindItemIdJiDan -> iconResId = R.drawable.fushi_home_kind_jidan
            FoodConstant.tagKindItemIdDouFu -> iconResId = R.drawable.fushi_home_kind_doufu
            FoodConstant.tagKindItemIdNanGua -> iconResId = R.drawable.fushi_home_kind_nangua
            FoodConstant.tagKindItemIdTuDou -> iconResId = R.drawable.fushi_home_kind_tudou
            FoodConstant.tagKindItemIdShanYao -> iconResId = R.drawable.fushi_home_kind_shanyao
            FoodConstant.tagKindItemIdHuLuoBo -> iconResId = R.drawable.fushi_home_kind_hulubo
            FoodConstant.tagKindItemIdRouSong -> iconResId = R.drawable.fushi_home_kind_rousong
            FoodConstant.tagKindItemIdNaiNao -> iconResId = R.drawable.fushi_home_kind_nailao
            FoodConstant.tagKindItemIdRongDou -> iconResId = R.drawable.fushi_home_kind_rongdou
            FoodConstant.tagKindItemIdMiFeng -> iconResId = R.drawable.fushi_home_kind_mifeng
        }
        return iconResId
    }

    /**
     * Maps a kind tag name to one of sixteen icons; any other name returns fushi_home_item_null.
     * Adding a new kind needs both a FoodConstant name and a branch here; without the branch, the
     * tag is shown with the default icon.
     */
    private fun obtainKindIconResId(tagItemName: String): Int {
        var iconResId = R.drawable.fushi_home_item_null
        when (tagItemName) {
            FoodConstant.tagKindItemNiuRou -> iconResId = R.drawable.fushi_home_kind_niurou
            FoodConstant.tagKindItemZhuRou -> iconResId = R.drawable.fushi_home_kind_zhurou
            FoodConstant.tagKindItemYu -> iconResId = R.drawable.fushi_home_kind_yu
            FoodConstant.tagKindItemXia -> iconResId = R.drawable.fushi_home_kind_xia
            FoodConstant.tagKindItemZhuGan -> iconResId = R.drawable.fushi_home_kind_zhugan
            FoodConstant.tagKindItemJiDan -> iconResId = R.drawable.fushi_home_kind_jidan
            FoodConstant.tagKindItemJiRou -> iconResId = R.drawable.fushi_home_kind_jirou
            FoodConstant.tagKindItemDouFu -> iconResId = R.drawable.fushi_home_kind_doufu
            FoodConstant.tagKindItemNanGua -> iconResId = R.drawable.fushi_home_kind_nangua
            FoodConstant.tagKindItemTuDou -> iconResId = R.drawable.fushi_home_kind_tudou
            FoodConstant.tagKindItemShanYao -> iconResId = R.drawable.fushi_home_kind_shanyao
            // The drawable names here do not always follow the constant's spelling (HuLuoBo maps
            // to hulubo, NaiNao to nailao), so search by resource name when changing an icon.
            FoodConstant.tagKindItemHuLuoBo -> iconResId = R.drawable.fushi_home_kind_hulubo
            FoodConstant.tagKindItemRouSong -> iconResId = R.drawable.fushi_home_kind_rousong
            FoodConstant.tagKindItemNaiNao -> iconResId = R.drawable.fushi_home_kind_nailao
            FoodConstant.tagKindItemRongDou -> iconResId = R.drawable.fushi_home_kind_rongdou
            FoodConstant.tagKindItemMiFeng -> iconResId = R.drawable.fushi_home_kind_mifeng
        }
        return iconResId
    }
}
