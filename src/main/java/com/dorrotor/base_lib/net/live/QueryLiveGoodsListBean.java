/*
 * Holds the goods offered in a live session as two lists, mall goods and knowledge goods, each
 * item carrying an int explain status where 1 means it is being spoken about. changeSpeaking is
 * the one method that changes state across items: it picks a list by type, writes the given status
 * onto the item whose id matches, and resets every other item in that list to 0. When the new
 * status is 1, it also resets every item in the other list, so starting an item in one list wipes
 * the marks in the other. The nested beans carry the per-item fields, and their isSpeaking and
 * setSpeaking methods read and write that status as a boolean.
 */
package com.dorrotor.base_lib.net.live;

import com.dorrotor.base_lib.utils.CollectionUtils;

import java.util.List;

public class QueryLiveGoodsListBean {

    /**
     * Matched against goodsId in changeSpeaking when the type is 1.
     */
    private List<MallGoodsBean> mallGoods;

    /**
     * Matched against courseId, not a goods id, in changeSpeaking when the type is 2.
     */
    private List<KnowledgeGoodsBean> knowledgeGoods;

    public List<MallGoodsBean> getMallGoods() {
        return mallGoods;
    }

    public void setMallGoods(List<MallGoodsBean> mallGoods) {
        this.mallGoods = mallGoods;
    }

    public List<KnowledgeGoodsBean> getKnowledgeGoods() {
        return knowledgeGoods;
    }

    public void setKnowledgeGoods(List<KnowledgeGoodsBean> knowledgeGoods) {
        this.knowledgeGoods = knowledgeGoods;
    }

    /**
     * bigType 1 works on the mall list and bigType 2 on the knowledge list; any other value leaves
     * both lists untouched. For example, with bigType 1, goodsId 7 and explainStatus 1, mall item
     * 7 gets status 1, the other mall items get 0, and every knowledge item gets 0. With
     * explainStatus 0 instead, item 7 and the rest of the mall list end at 0, and the knowledge
     * list keeps its marks.
     */
    public void changeSpeaking(int bigType, long goodsId, int explainStatus) {
        switch (bigType) {
            case 1:
                if (!CollectionUtils.isEmpty(mallGoods)) {
                    for (MallGoodsBean bean : mallGoods) {
                        // Null entries in the list are skipped.
                        if (bean == null) {
                            continue;
                        }
                        if (bean.getGoodsId() == goodsId) {
                            bean.setExplainStatus(explainStatus);
                        } else {
                            // Every non-matching item is forced to 0, whatever status it held
                            // before. Only the matched id can keep a nonzero status afterwards.
                            bean.setSpeaking(false);
                        }
                    }
                }
                // Only a start (status 1) clears the other list. A stop or any other status leaves
                // the other list's marks as they were.
                if (explainStatus == 1) {
                    clearKnowledgeSpeakingMark();
                }
                break;
            case 2:
                if (!CollectionUtils.isEmpty(knowledgeGoods)) {
                    for (KnowledgeGoodsBean bean : knowledgeGoods) {
                        if (bean == null) {
                            continue;
                        }
                        if (bean.getCourseId() == goodsId) {
                            bean.setExplainStatus(explainStatus);
                        } else {
                            bean.setSpeaking(false);
                        }
                    }
                }
                if (explainStatus == 1) {
                    clearMallSpeakingMark();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Sets every mall item to status 0 and does not touch the knowledge list. It is called only
     * from the knowledge branch of changeSpeaking.
     */
    private void clearMallSpeakingMark() {
        if (!CollectionUtils.isEmpty(mallGoods)) {
            for (MallGoodsBean bean : mallGoods) {
                bean.setSpeaking(false);
            }
        }
    }

    private void clearKnowledgeSpeakingMark() {
        if (!CollectionUtils.isEmpty(knowledgeGoods)) {
            for (KnowledgeGoodsBean bean : knowledgeGoods) {
                bean.setSpeaking(false);
            }
        }
    }

    /**
     * One mall item in the list. Its goodsId is the key changeSpeaking uses to match it.
     */
    public static class MallGoodsBean {
        private long goodsId;
        private long activityId;
        private String goodsName;
        private int stock;
        private long sellPrice;
        private long originalPrice;
        private int status;
        private long activityPrice;
        private long appPrice;
        private String introduction;
        private List<String> pictures;
        /**
         * Only the exact value 1 reads as speaking. setSpeaking overwrites this field with 1 or 0.
         */
        private int explainStatus;

        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public long getActivityId() {
            return activityId;
        }

        public void setActivityId(long activityId) {
            this.activityId = activityId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public long getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(long sellPrice) {
            this.sellPrice = sellPrice;
        }

        public long getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(long originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(long activityPrice) {
            this.activityPrice = activityPrice;
        }

        public long getAppPrice() {
            return appPrice;
        }

        public void setAppPrice(long appPrice) {
            this.appPrice = appPrice;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public void setPictures(List<String> pictures) {
            this.pictures = pictures;
        }

        public int getExplainStatus() {
            return explainStatus;
        }

        public void setExplainStatus(int explainStatus) {
            this.explainStatus = explainStatus;
        }

        /**
         * Any value other than 1, including other nonzero values, reads as not speaking.
         */
        public boolean isSpeaking() {
            return explainStatus == 1;
        }

        /**
         * Returns the first entry of pictures, or an empty string when CollectionUtils reports the
         * list empty. Only the first picture is used here.
         */
        public String getGoodsImageUrl() {
            if (!CollectionUtils.isEmpty(pictures)) {
                return pictures.get(0);
            } else {
                return "";
            }
        }

        /**
         * Maps true to 1 and false to 0, replacing any other status the item held.
         */
        public void setSpeaking(boolean speaking) {
            explainStatus = speaking ? 1 : 0;
        }
    }

    /**
     * One knowledge item. changeSpeaking matches it by courseId rather than by a goods id.
     */
    public static class KnowledgeGoodsBean {

        private long courseId;
        private String name;
        private String subTitle;
        private String frontCover;
        /**
         * Unlike the mall item's status, this one is stored as a long.
         */
        private long status;
        private long amount;
        private long originalPrice;
        private int explainStatus;
        private int sourceType;
        private int goodsType;

        public long getCourseId() {
            return courseId;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }

        public String getName() {
            return name;
        }

        /**
         * Despite its name, this setter stores into name, which is the field getName returns.
         */
        public void setTitle(String name) {
            this.name = name;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getFrontCover() {
            return frontCover;
        }

        public void setFrontCover(String frontCover) {
            this.frontCover = frontCover;
        }

        public long getStatus() {
            return status;
        }

        public void setStatus(long status) {
            this.status = status;
        }

        public long getAmount() {
            return amount;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public long getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(long originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getExplainStatus() {
            return explainStatus;
        }

        public void setExplainStatus(int explainStatus) {
            this.explainStatus = explainStatus;
        }

        public void setSpeaking(boolean speaking) {
            explainStatus = speaking ? 1 : 0;
        }

        public int getSourceType() {
            return sourceType;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        /**
         * Like the mall item, only the exact status 1 counts as speaking.
         */
        public boolean isSpeaking() {return explainStatus == 1;}
    }
}
