/*
 * Turns recipe data from three sources (a feed list with separate placeholder data, a search
 * result list and a collect list) into one list of SolidFoodItemVO wrappers. Each wrapper holds
 * either a recipe or a placeholder. Every public converter builds one SolidFoodRecipeItemVO per
 * source item and wraps it with a null placeholder. Only the feed converter also builds
 * placeholder entries and splices them between the recipes. Tag lists go through private helpers:
 * they keep all age tags, but reduce ordinary tags to at most one random pick from category 6 and
 * one from category 7.
 */
package com.dorrotor.base_lib.common.solidfood;

import android.text.TextUtils;

import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodItemVO;
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodPlaceHolderVO;
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodRecipeItemVO;
import com.dorrotor.base_lib.net.res.solidfood.MyCollectBean;
import com.dorrotor.base_lib.net.res.solidfood.PageQueryFeedSourceListRes;
import com.dorrotor.base_lib.net.res.solidfood.RecipeRecommendListRes;
import com.dorrotor.base_lib.net.res.solidfood.SolidFoodSearchBean;
import com.dorrotor.base_lib.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ConverToSolidFoodItemVO {
    /**
     * Cycle length for the feed interleaving: twelve recipes plus two placeholders fill each block
     * of 14 positions, which is why the insert checks use the list size modulo this value.
     */
    private static int LOOP_STATIC = 14;

    /**
     * Returns null only when recipeFeedList is null. A null pageData just means no placeholders
     * are inserted, and null elements in either list are skipped. Recipes keep their input order,
     * and placeholders are used in pageData order, not sorted by seq.
     */
    public static List<SolidFoodItemVO> fushiFeedListToSolidFoodItemVO(List<RecipeRecommendListRes.RecipeRecommendListResItem> recipeFeedList, List<PageQueryFeedSourceListRes.PageQueryFeedSourceListResItem> pageData){
        if(recipeFeedList == null){
            return null;
        }

        List<SolidFoodItemVO> retList = new ArrayList<>();

        List<SolidFoodRecipeItemVO> recipeItemVOList = new ArrayList<>();
        List<SolidFoodPlaceHolderVO> placeHolderVOList = new ArrayList<>();

        for(RecipeRecommendListRes.RecipeRecommendListResItem eachItem : recipeFeedList){
            if(eachItem == null){
                continue;
            }
            recipeItemVOList.add(new SolidFoodRecipeItemVO(
                    eachItem.getId(),
                    eachItem.getTitle(),
                    eachItem.getSubTitle(),
                    eachItem.getHeadImages(),
                    eachItem.getPageviewNum(),
                    eachItem.getCollectionNum(),
                    eachItem.getContentId(),
                    convertFeedToTagVOList(eachItem.getTags()),
                    convertFeedToAgeTagVOList(eachItem.getAgeTags()),
                    eachItem.isCollect()));
        }

        if(pageData != null){
            for(PageQueryFeedSourceListRes.PageQueryFeedSourceListResItem eachItem : pageData){
                if(eachItem == null){
                    continue;
                }
                placeHolderVOList.add(new SolidFoodPlaceHolderVO(
                        eachItem.getId(),
                        eachItem.getType(),
                        eachItem.getName(),
                        eachItem.getPicture(),
                        eachItem.getUrl(),
                        eachItem.getLiteUrl(),
                        eachItem.getWxAppId(),
                        eachItem.getSeq()));
            }
        }

        // 每14项为一个循环,在每个循环的第4项和第11项插入占位.
        if(!CollectionUtils.isEmpty(recipeItemVOList)){
            // With no recipes the result is empty even when placeholders exist, so placeholders
            // never appear on their own.
            for(SolidFoodRecipeItemVO eachItem : recipeItemVOList){
                retList.add(new SolidFoodItemVO(null, eachItem));
                // The size is read after adding the recipe, so a placeholder follows the recipe
                // that brings the size to 3 or 10 modulo 14. Trace: sizes 3 and 10 pick indexes 0
                // and 1, which land at positions 4 and 11; sizes 17 and 24 pick 17/14*2 = 2 and
                // 24/14*2+1 = 3, at positions 18 and 25.
                int itemCount = retList.size();
                if(itemCount % LOOP_STATIC == 3){
                    // The size guard stops at the first placeholder index that does not exist.
                    // Later indexes only grow, so every later slot is skipped as well and the
                    // remaining recipes follow one after another. Placeholders beyond what the
                    // recipe count reaches are left out.
                    if(!CollectionUtils.isEmpty(placeHolderVOList)
                            && placeHolderVOList.size() > itemCount / LOOP_STATIC * 2)
                    retList.add(new SolidFoodItemVO(placeHolderVOList.get((itemCount / LOOP_STATIC * 2)), null));
                }else if(itemCount % LOOP_STATIC == 10){
                    if(!CollectionUtils.isEmpty(placeHolderVOList)
                            && placeHolderVOList.size() > itemCount / LOOP_STATIC * 2 + 1)
                    retList.add(new SolidFoodItemVO(placeHolderVOList.get((itemCount / LOOP_STATIC * 2 + 1)), null));
                }
            }
        }

        return retList;
    }

    //=========================================
    public static List<SolidFoodItemVO> searchListToSolidFoodItemVO(List<SolidFoodSearchBean> sourceList){
        if(sourceList == null){
            return null;
        }
        List<SolidFoodItemVO> retList = new ArrayList<>();

        for(SolidFoodSearchBean eachItem : sourceList){
            SolidFoodRecipeItemVO recipeItemVO = new SolidFoodRecipeItemVO(
                    eachItem.getId(),
                    eachItem.getTitle(),
                    eachItem.getSubTitle(),
                    eachItem.getHeadImages(),
                    eachItem.getPageview(),
                    eachItem.getCollection(),
                    eachItem.getContentId(),
                    convertToTagVOList(eachItem.getTags()),
                    convertToAgeTagVOList(eachItem.getAgeTags()),
                    false);
            recipeItemVO.setRequestId(eachItem.getRequestId());
            recipeItemVO.setOpsRequestMisc(eachItem.getOpsRequestMisc());
            retList.add(new SolidFoodItemVO(null, recipeItemVO));
        }
        return retList;
    }

    //=========================================
    public static List<SolidFoodItemVO> collectListToSolidFoodItemVO(List<MyCollectBean> sourceList){
        if(sourceList == null){
            return null;
        }
        List<SolidFoodItemVO> retList = new ArrayList<>();

        for(MyCollectBean eachItem : sourceList){
            long pageviewNum = 0;
            long collectionNum = 0;
            // Both counts arrive as text, and empty or null text counts as 0. The two parses share
            // one try, so a non-numeric pageview leaves both counts at 0, while a bad collection
            // text keeps the parsed pageview: "12" and "x" give 12 and 0.
            try {
                pageviewNum = TextUtils.isEmpty(eachItem.getPageviewNum()) ? 0 : Long.parseLong(eachItem.getPageviewNum());
                collectionNum = TextUtils.isEmpty(eachItem.getCollectionNum()) ? 0 : Long.parseLong(eachItem.getCollectionNum());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            SolidFoodRecipeItemVO recipeItemVO = new SolidFoodRecipeItemVO(
                    eachItem.getServerId(),
                    eachItem.getTitle(),
                    "",
                    eachItem.getFrontCover(),
                    pageviewNum,
                    collectionNum,
                    eachItem.getContentId(),
                    convertToTagVOList(eachItem.getTags()),
                    convertToAgeTagVOList(eachItem.getAgeTags()),
                    false);
            retList.add(new SolidFoodItemVO(null, recipeItemVO));
        }
        return retList;
    }
    //=========================================

    // 从列表中随机取出一个tag.
    private static SolidFoodRecipeItemVO.TagVO getRandom(List<SolidFoodRecipeItemVO.TagVO> source){
        Random random = new Random();
        return source.get(random.nextInt(source.size()));
    }

    /**
     * Returns null for null input. Of the non-null tags only categories 6 and 7 are kept, at most
     * one of each, with category 6 first. Example: categories 6, 6, 7 and 3 give one of the two
     * category-6 tags, then the category-7 tag.
     */
    private static List<SolidFoodRecipeItemVO.TagVO> convertToTagVOList(List<SolidFoodSearchBean.TagsBean> sourceList){
        if(sourceList == null){
            return null;
        }
        List<SolidFoodRecipeItemVO.TagVO> category6_list = new ArrayList<>();// 先分类,再随机选.
        List<SolidFoodRecipeItemVO.TagVO> category7_list = new ArrayList<>();// 先分类,再随机选.
        List<SolidFoodRecipeItemVO.TagVO> resultList = new ArrayList<>();// 最终结果.

        for(SolidFoodSearchBean.TagsBean eachItem : sourceList){
            if(eachItem == null){
                continue;
            }
            SolidFoodRecipeItemVO.TagVO tagVO = new SolidFoodRecipeItemVO.TagVO(
                    eachItem.getTagId(),
                    eachItem.getTagName(),
                    eachItem.getCategoryId());
            if(eachItem.getCategoryId() == 6l){
                category6_list.add(tagVO);
            }else if(eachItem.getCategoryId() == 7l){
                category7_list.add(tagVO);
            }
        }
        if(!category6_list.isEmpty()){
            resultList.add(getRandom(category6_list));
        }
        if(!category7_list.isEmpty()){
            resultList.add(getRandom(category7_list));
        }

        return resultList;
    }

    /**
     * Unlike the tag converter, keeps every non-null tag in input order with no category filter;
     * null input gives null.
     */
    private static List<SolidFoodRecipeItemVO.AgeTagVO> convertToAgeTagVOList(List<SolidFoodSearchBean.TagsBean> sourceList){
        if(sourceList == null){
            return null;
        }
        List<SolidFoodRecipeItemVO.AgeTagVO> retList = new ArrayList<>();

        for(SolidFoodSearchBean.TagsBean eachItem : sourceList){
            if(eachItem == null){
                continue;
            }
            retList.add(new SolidFoodRecipeItemVO.AgeTagVO(
                    eachItem.getTagId(),
                    eachItem.getTagName(),
                    eachItem.getCategoryId()));
        }
        return retList;
    }

    /**
     * Feed counterpart of convertToTagVOList: the same random pick of at most one tag each from
     * categories 6 and 7, using the feed item's id and tag category id getters.
     */
    private static List<SolidFoodRecipeItemVO.TagVO> convertFeedToTagVOList(List<RecipeRecommendListRes.TagsItem> sourceList){
        if(sourceList == null){
            return null;
        }
        List<SolidFoodRecipeItemVO.TagVO> category6_list = new ArrayList<>();// 先分类,再随机选.
        List<SolidFoodRecipeItemVO.TagVO> category7_list = new ArrayList<>();// 先分类,再随机选.
        List<SolidFoodRecipeItemVO.TagVO> resultList = new ArrayList<>();// 最终结果.

        for(RecipeRecommendListRes.TagsItem eachItem : sourceList){
            if(eachItem == null){
                continue;
            }
            SolidFoodRecipeItemVO.TagVO tagVO = new SolidFoodRecipeItemVO.TagVO(
                    eachItem.getId(),
                    eachItem.getTagName(),
                    eachItem.getTagCategoryId());
            if(eachItem.getTagCategoryId() == 6l){
                category6_list.add(tagVO);
            }else if(eachItem.getTagCategoryId() == 7l){
                category7_list.add(tagVO);
            }
        }
        if(!category6_list.isEmpty()){
            resultList.add(getRandom(category6_list));
        }
        if(!category7_list.isEmpty()){
            resultList.add(getRandom(category7_list));
        }

        return resultList;
    }

    /**
     * Feed counterpart of convertToAgeTagVOList, keeping each non-null age tag in order; null
     * input gives null.
     */
    private static List<SolidFoodRecipeItemVO.AgeTagVO> convertFeedToAgeTagVOList(List<RecipeRecommendListRes.AgeTagsItem> sourceList){
        if(sourceList == null){
            return null;
        }

        List<SolidFoodRecipeItemVO.AgeTagVO> retList = new ArrayList<>();

        for(RecipeRecommendListRes.AgeTagsItem eachItem : sourceList){
            if(eachItem == null){
                continue;
            }
            retList.add(new SolidFoodRecipeItemVO.AgeTagVO(
                    eachItem.getId(),
                    eachItem.getTagName(),
                    eachItem.getTagCategoryId()));
        }

        return retList;
    }
}
