/*
 * Holds a fission red-packet query result. Its plain fields come straight from the response, but
 * fissDefine arrives as raw JSON text that the getters parse on demand into the nested FissDefine
 * tree. Two status checks compare the status code with fixed values. getSharePrice and getShareImg
 * read share settings out of the parsed configMap and fall back to 0 or null when the parsed bean
 * or its configMap is null. Nothing parsed is cached, so every call to getFissDefineBean runs
 * JSONUtils.parseObject again. ShareCouponsInfo entries come from a second JSON string held inside
 * configMap.
 */
package com.dorrotor.base_lib.net.res;

import com.dorrotor.base_lib.utils.JSONUtils;

import java.util.List;

public class QueryFissRedPacketRes {

    private int defineId;
    private int assistNum;
    private int detailId;
    private int type;

    /**
     * Raw JSON text of the activity definition, stored as a string and turned into a FissDefine
     * only when getFissDefineBean is called.
     */
    private String fissDefine;
    private int needNum;

    private long startTime;
    private long endTime;
    /**
     * Progress code read by isFissing (1) and isFissSuccess (2); any other value, including the
     * default 0 when the field is absent, makes both checks false.
     */
    private int status;

    private long couponLimitTime;

    public int getDefineId() {
        return defineId;
    }

    public void setDefineId(int defineId) {
        this.defineId = defineId;
    }

    public int getAssistNum() {
        return assistNum;
    }

    public void setAssistNum(int assistNum) {
        this.assistNum = assistNum;
    }

    public int getDetailId() {
        return detailId;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFissDefine() {
        return fissDefine;
    }

    public void setFissDefine(String fissDefine) {
        this.fissDefine = fissDefine;
    }

    public int getNeedNum() {
        return needNum;
    }

    public void setNeedNum(int needNum) {
        this.needNum = needNum;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Status 2 gives true here and false from isFissing; the two checks test different single
     * values, so they never both hold.
     */
    public boolean isFissSuccess() {
        return status == 2;
    }

    public boolean isFissing() {
        return status == 1;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCouponLimitTime() {
        return couponLimitTime;
    }

    public void setCouponLimitTime(long couponLimitTime) {
        this.couponLimitTime = couponLimitTime;
    }

    /**
     * Parses fissDefine with JSONUtils.parseObject on every call and keeps no copy, so a caller
     * that needs several fields should hold the result rather than call again.
     */
    public FissDefine getFissDefineBean() {
        return JSONUtils.parseObject(getFissDefine(), FissDefine.class);
    }

    /**
     * Parses fissDefine twice, once for the null test and once for the read, then converts
     * configMap.shareMoney with Long.parseLong, so "250" gives 250. Inside the try, several
     * failures are printed and turn into 0: NumberFormatException for a null shareMoney or text
     * such as "1.5", and NullPointerException when configMap is null. A null bean also gives 0, so
     * callers cannot tell a zero amount from a missing one.
     */
    public long getSharePrice() {
        if (getFissDefineBean() != null) {
            try {
                return Long.parseLong(getFissDefineBean().getConfigMap().getShareMoney());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Returns configMap.shareImage, or null when the bean or its configMap is null; fissDefine is
     * parsed again for each check and for the read, three parses when both checks pass.
     */
    public String getShareImg() {
        if (getFissDefineBean() != null && getFissDefineBean().getConfigMap() != null) {
            return getFissDefineBean().getConfigMap().getShareImage();
        }
        return null;
    }

    /**
     * Typed view of the fissDefine JSON and a non-static inner class, so each instance needs an
     * enclosing QueryFissRedPacketRes. Several of its fields repeat top-level ones (defineId,
     * needNum, startTime, endTime, status, type), but they are filled only from the parsed string,
     * so the two copies can differ.
     */
    public class FissDefine {
        private AssistConditionMapBean assistConditionMap;
        private ConfigMapBean configMap;
        private long createdTime;
        private int defineId;
        private long endTime;
        private int isDelete;
        private int limitTime;
        private int needNum;
        private long startTime;
        private int status;
        private int type;
        private long updatedTime;
        private int version;

        public AssistConditionMapBean getAssistConditionMap() {
            return assistConditionMap;
        }

        public void setAssistConditionMap(AssistConditionMapBean assistConditionMap) {
            this.assistConditionMap = assistConditionMap;
        }

        public ConfigMapBean getConfigMap() {
            return configMap;
        }

        public void setConfigMap(ConfigMapBean configMap) {
            this.configMap = configMap;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
        }

        public int getDefineId() {
            return defineId;
        }

        public void setDefineId(int defineId) {
            this.defineId = defineId;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public int getLimitTime() {
            return limitTime;
        }

        public void setLimitTime(int limitTime) {
            this.limitTime = limitTime;
        }

        public int getNeedNum() {
            return needNum;
        }

        public void setNeedNum(int needNum) {
            this.needNum = needNum;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdatedTime(long updatedTime) {
            this.updatedTime = updatedTime;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        /**
         * Assist rules whose values all stay strings, so any number or flag in them must be parsed
         * by the caller.
         */
        public class AssistConditionMapBean {
            private String assistMaxNum;
            private String isBindPhone;
            private String assistDayGap;

            public String getAssistMaxNum() {
                return assistMaxNum;
            }

            public void setAssistMaxNum(String assistMaxNum) {
                this.assistMaxNum = assistMaxNum;
            }

            public String getIsBindPhone() {
                return isBindPhone;
            }

            public void setIsBindPhone(String isBindPhone) {
                this.isBindPhone = isBindPhone;
            }

            public String getAssistDayGap() {
                return assistDayGap;
            }

            public void setAssistDayGap(String assistDayGap) {
                this.assistDayGap = assistDayGap;
            }
        }

        /**
         * Share and assist settings, all held as strings; shareMoney feeds getSharePrice and
         * shareImage feeds getShareImg on the outer class.
         */
        public class ConfigMapBean {
            private String assistCouponsPackageId;
            private String newPageInValidLink;
            /**
             * Read by getShareInfoList, which parses this text as a JSON array rather than using
             * it directly.
             */
            private String shareCouponsPackageLink;
            private String ruleConfigImage;
            private String newPageLink;
            private String shareCouponsPackageId;
            private String shareImage;
            private String assistMoney;
            private String sharePush;
            private String shareMoney;
            private String shareCouponsConfig;
            private String assistPush;

            public String getAssistCouponsPackageId() {
                return assistCouponsPackageId;
            }

            public void setAssistCouponsPackageId(String assistCouponsPackageId) {
                this.assistCouponsPackageId = assistCouponsPackageId;
            }

            public String getNewPageInValidLink() {
                return newPageInValidLink;
            }

            public void setNewPageInValidLink(String newPageInValidLink) {
                this.newPageInValidLink = newPageInValidLink;
            }

            public String getShareCouponsPackageLink() {
                return shareCouponsPackageLink;
            }

            public void setShareCouponsPackageLink(String shareCouponsPackageLink) {
                this.shareCouponsPackageLink = shareCouponsPackageLink;
            }

            public String getRuleConfigImage() {
                return ruleConfigImage;
            }

            public void setRuleConfigImage(String ruleConfigImage) {
                this.ruleConfigImage = ruleConfigImage;
            }

            public String getNewPageLink() {
                return newPageLink;
            }

            public void setNewPageLink(String newPageLink) {
                this.newPageLink = newPageLink;
            }

            public String getShareCouponsPackageId() {
                return shareCouponsPackageId;
            }

            public void setShareCouponsPackageId(String shareCouponsPackageId) {
                this.shareCouponsPackageId = shareCouponsPackageId;
            }

            public String getShareImage() {
                return shareImage;
            }

            public void setShareImage(String shareImage) {
                this.shareImage = shareImage;
            }

            public String getAssistMoney() {
                return assistMoney;
            }

            public void setAssistMoney(String assistMoney) {
                this.assistMoney = assistMoney;
            }

            public String getSharePush() {
                return sharePush;
            }

            public void setSharePush(String sharePush) {
                this.sharePush = sharePush;
            }

            public String getShareMoney() {
                return shareMoney;
            }

            public void setShareMoney(String shareMoney) {
                this.shareMoney = shareMoney;
            }

            public String getShareCouponsConfig() {
                return shareCouponsConfig;
            }

            public void setShareCouponsConfig(String shareCouponsConfig) {
                this.shareCouponsConfig = shareCouponsConfig;
            }

            public String getAssistPush() {
                return assistPush;
            }

            public void setAssistPush(String assistPush) {
                this.assistPush = assistPush;
            }

            /**
             * Parses shareCouponsPackageLink as a JSON array of ShareCouponsInfo on every call,
             * and returns whatever JSONUtils.parseArray yields for null or malformed text.
             */
            public List<ShareCouponsInfo> getShareInfoList() {
                return JSONUtils.parseArray(getShareCouponsPackageLink(), ShareCouponsInfo.class);
            }
        }

    }

    /**
     * Element type for getShareInfoList; each array entry maps to one image and paper string pair.
     */
    public class ShareCouponsInfo{
        private String image;
        private String paper;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPaper() {
            return paper;
        }

        public void setPaper(String paper) {
            this.paper = paper;
        }
    }

    /**
     * Lists the main fields for logging, printing fissDefine as its raw JSON text rather than
     * parsing it.
     */
    @Override
    public String toString() {
        return "QueryFissRedPacketRes{" +
                "defineId=" + defineId +
                ", assistNum=" + assistNum +
                ", detailId=" + detailId +
                ", type=" + type +
                ", fissDefine='" + fissDefine + '\'' +
                ", needNum=" + needNum +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", status=" + status +
                '}';
    }
}
