/*
 * Holds the fixed ids and Chinese display labels for food tags: five categories (age, nutrition,
 * common dishes, sick-baby food, ingredient kinds) and the items under each. Each id field pairs
 * with a label field by name suffix, e.g. tagAgeId 5 goes with tagAge. All values are read-only
 * vals set once here.
 */
package com.ralvavan.fushi.home.food.bottom.data

object FoodConstant {

    /**
     * Category ids run 5 to 9, one per category, so categories never collide with each other,
     * while item ids below restart at low numbers in each category.
     */
    val tagAgeId: Long = 5
    val tagPabulumId: Long = 6
    val tagCommonId: Long = 7
    val tagSickId: Long = 8
    val tagKindId: Long = 9

    val tagAge = "月龄"
    val tagPabulum = "营养功能"
    val tagCommon = "常见辅食 "
    val tagSick = "宝宝生病辅食"
    val tagKind = "常见食材"

    /**
     * Single-month ages use the month count as their id (6 to 11). Ranged ages join the two
     * endpoints, so 1224 is 12 to 24 months and 2536 is 25 to 36.
     */
    val tagAgeItemId6:Long=6
    val tagAgeItemId7:Long=7
    val tagAgeItemId8:Long=8
    val tagAgeItemId9:Long=9
    val tagAgeItemId10:Long=10
    val tagAgeItemId11:Long=11
    val tagAgeItemId1224:Long=1224
    val tagAgeItemId2536:Long=2536
    val tagAgeItemId36:Long=36

    val tagAgeItem6="满6个月"
    val tagAgeItem7="满7个月"
    val tagAgeItem8="满8个月"
    val tagAgeItem9="满9个月"
    val tagAgeItem10="满10个月"
    val tagAgeItem11="满11个月"
    val tagAgeItem1224="1~2岁"
    val tagAgeItem2536="2~3岁"
    val tagAgeItem36="3岁+"



    /**
     * Item ids are unique only within a category: 1 here is also the first common dish, sick item
     * and ingredient, so a match needs both category id and item id. Id 4 is skipped, so these ids
     * cannot index a list.
     */
    val tagPabulumItemIdTie:Long = 1
    val tagPabulumItemIdGai:Long = 2
    val tagPabulumItemIdXin:Long = 3
    val tagPabulumItemIdDha:Long = 5
    val tagPabulumItemIdDan:Long = 6
    val tagPabulumItemIdV:Long = 7
    val tagPabulumItemIdXian:Long = 8
    val tagPabulumItemIdTiao:Long = 9

    val tagPabulumItemTie="补铁"
    val tagPabulumItemGai="补钙"
    val tagPabulumItemXin="补锌"
    val tagPabulumItemDha="DHA"
    val tagPabulumItemDan="蛋白质"
    val tagPabulumItemV="维生素"
    val tagPabulumItemXian="膳食纤维"
    val tagPabulumItemTiao="调味"


    val tagCommonItemIdNiHu:Long = 1
    val tagCommonItemIdFan:Long = 2
    val tagCommonItemIdZhou:Long = 3
    val tagCommonItemIdMianTiao:Long = 4
    val tagCommonItemIdMianShi:Long = 5
    val tagCommonItemIdTanGeng:Long = 6
    val tagCommonItemIdBing:Long = 7
    val tagCommonItemIdCaiPing:Long = 8
    val tagCommonItemIdLingShi:Long = 9
    val tagCommonItemIdShouGong:Long = 10

    val tagCommonItemNiHu="泥糊"
    val tagCommonItemFan="饭"
    val tagCommonItemZhou="粥"
    val tagCommonItemMianTiao="面条"
    val tagCommonItemMianShi="面食"
    val tagCommonItemTanGeng="汤羹"
    val tagCommonItemBing="饼"
    val tagCommonItemCaiPing="菜品"
    val tagCommonItemLingShi="零食点心"
    val tagCommonItemShouGong="自制调味料"


    val tagSickItemIdGanMao:Long=1
    val tagSickItemIdFuXie:Long=2
    val tagSickItemIdBianMi:Long=3

    val tagSickItemGanMao="感冒"
    val tagSickItemFuXie="腹泻"
    val tagSickItemBianMi="便秘"


    /**
     * Ingredient ids 1 to 15 pair by suffix with the labels below.
     */
    val tagKindItemIdNiuRou:Long = 1
    val tagKindItemIdZhuRou:Long = 2
    val tagKindItemIdYu:Long = 3
    val tagKindItemIdXia:Long = 4
    val tagKindItemIdZhuGan:Long = 5
    val tagKindItemIdJiDan:Long = 6
    val tagKindItemIdDouFu:Long = 7
    val tagKindItemIdNanGua:Long = 8
    val tagKindItemIdTuDou:Long = 9
    val tagKindItemIdShanYao:Long = 10
    val tagKindItemIdHuLuoBo:Long = 11
    val tagKindItemIdRouSong:Long = 12
    val tagKindItemIdNaiNao:Long = 13
    val tagKindItemIdRongDou:Long = 14
    val tagKindItemIdMiFeng:Long = 15
    val tagKindItemNiuRou="牛肉"
    val tagKindItemZhuRou="猪肉"
    val tagKindItemYu="鱼"
    val tagKindItemXia="虾"
    val tagKindItemZhuGan="猪肝"
    val tagKindItemJiDan="鸡蛋"
    val tagKindItemJiRou="鸡肉"
    val tagKindItemDouFu="豆腐"
    val tagKindItemNanGua="南瓜"
    val tagKindItemTuDou="土豆"
    val tagKindItemShanYao="山药"
    val tagKindItemHuLuoBo="胡萝卜"
    val tagKindItemRouSong="肉松"
    val tagKindItemNaiNao="奶酪"
    val tagKindItemRongDou="溶豆"
    val tagKindItemMiFeng="米粉"

}
