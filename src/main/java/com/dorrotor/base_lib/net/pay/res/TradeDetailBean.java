/*
 * Models one trade as a Serializable bean holding identifiers, timestamps, state codes, money
 * amounts, payment and receiver details, package and order lists, and an ExtensionsBean of
 * discounts. Most members are plain accessors, and the rest derive answers from stored fields. The
 * type predicates and isGroupBy compare boxed Integer fields with int literals, so they unbox and
 * throw NullPointerException while tradeType or groupBuyFlag is null. hasGift walks the order
 * lines and their gifts, and getGroupByDetailUrl combines groupBuyId with the first order's item
 * id through AppUrlAddress, turning any failure into an empty string.
 */
package com.dorrotor.base_lib.net.pay.res;

import com.dorrotor.base_lib.constant.AppUrlAddress;

import java.io.Serializable;
import java.util.List;

public class TradeDetailBean implements Serializable {
    private Long tradeId;
    private Long sourceTradeId;
    private Long userId;
    /**
     * The four time fields are boxed Long, but their getters and setters use long. The created
     * and updated getters unbox and throw NullPointerException while their field is still null;
     * the paid and sign getters return 0 instead.
     */
    private Long createdTime;
    private Long updatedTime;
    private Long paidTime;
    private Long signTime;
    private Integer tradeState;
    private Integer groupBuyFlag;
    /**
     * groupBuyId is passed unchanged to AppUrlAddress.getGroupByDetailUrl by getGroupByDetailUrl.
     */
    private Long groupBuyId;
    private Integer refundFlag;
    private Long refundedFee;
    private Integer num;
    private Long amount;
    private Long payment;
    /**
     * As a primitive int, discount reads 0 when never set, unlike the boxed amount fields around
     * it, which read null.
     */
    @Deprecated
    private int discount;
    private Integer couponPreferential;
    private Integer campaignPreferential;
    private Long postFee;
    private String couponId;
    private String couponInfo;
    private String paymentType;
    private String paymentTypeCode;
    private String paymentToken;
    private String paymentSerial;
    private Integer paymentInterval;
    private String receiveProvince;
    private String receiverCity;
    private String receiverDistrict;
    private String receiverAddress;
    private String receiverMobile;
    private String receiverUsername;
    private String expressesCode;
    private String postId;
    private String buyerRemark;
    private String identificationName;
    private String identificationCode;
    /**
     * virtual is a primitive boolean and defaults to false when never set.
     */
    private boolean virtual;
    private Integer tradeType;
    private Integer mallId;
    private List<TradePackage> tradePackages;
    private Integer rate;
    private Boolean ratable;
    /**
     * orders may be null. hasGift checks for that, while getGroupByDetailUrl reads index 0 and
     * relies on its catch block when the list is null or empty.
     */
    private List<TradeOrderDetail> orders;
    /**
     * extensions stays null until set, and its amounts are not combined here with amount, payment
     * or postFee.
     */
    private ExtensionsBean extensions;

    public Long getTradeId() {
        return tradeId;
    }

    public void setTradeId(Long tradeId) {
        this.tradeId = tradeId;
    }

    public Long getSourceTradeId() {
        return sourceTradeId;
    }

    public void setSourceTradeId(Long sourceTradeId) {
        this.sourceTradeId = sourceTradeId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public long getPaidTime() {
        return paidTime == null ? 0L : paidTime;
    }

    /**
     * The long argument is boxed when stored, so after any call the field is non-null, and a
     * stored 0 then reads the same as an unset field.
     */
    public void setPaidTime(long paidTime) {
        this.paidTime = paidTime;
    }

    public long getSignTime() {
        return signTime == null ? 0L : signTime;
    }

    public void setSignTime(long signTime) {
        this.signTime = signTime;
    }

    public Integer getTradeState() {
        return tradeState;
    }

    public void setTradeState(Integer tradeState) {
        this.tradeState = tradeState;
    }

    public Integer getGroupBuyFlag() {
        return groupBuyFlag;
    }

    public void setGroupBuyFlag(Integer groupBuyFlag) {
        this.groupBuyFlag = groupBuyFlag;
    }

    public Long getGroupBuyId() {
        return groupBuyId;
    }

    public void setGroupBuyId(Long groupBuyId) {
        this.groupBuyId = groupBuyId;
    }

    public Integer getRefundFlag() {
        return refundFlag;
    }

    public void setRefundFlag(Integer refundFlag) {
        this.refundFlag = refundFlag;
    }

    public Long getRefundedFee() {
        return refundedFee;
    }

    public void setRefundedFee(Long refundedFee) {
        this.refundedFee = refundedFee;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public Long getPayment() {
        return payment;
    }

    public void setPayment(Long payment) {
        this.payment = payment;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public Integer getCouponPreferential() {
        return couponPreferential;
    }

    public void setCouponPreferential(Integer couponPreferential) {
        this.couponPreferential = couponPreferential;
    }

    public Integer getCampaignPreferential() {
        return campaignPreferential;
    }

    public void setCampaignPreferential(Integer campaignPreferential) {
        this.campaignPreferential = campaignPreferential;
    }

    public Long getPostFee() {
        return postFee;
    }

    public void setPostFee(Long postFee) {
        this.postFee = postFee;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(String couponInfo) {
        this.couponInfo = couponInfo;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentTypeCode() {
        return paymentTypeCode;
    }

    public void setPaymentTypeCode(String paymentTypeCode) {
        this.paymentTypeCode = paymentTypeCode;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public String getPaymentSerial() {
        return paymentSerial;
    }

    public void setPaymentSerial(String paymentSerial) {
        this.paymentSerial = paymentSerial;
    }

    public Integer getPaymentInterval() {
        return paymentInterval;
    }

    public void setPaymentInterval(Integer paymentInterval) {
        this.paymentInterval = paymentInterval;
    }

    public String getReceiveProvince() {
        return receiveProvince;
    }

    public void setReceiveProvince(String receiveProvince) {
        this.receiveProvince = receiveProvince;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public String getReceiverDistrict() {
        return receiverDistrict;
    }

    public void setReceiverDistrict(String receiverDistrict) {
        this.receiverDistrict = receiverDistrict;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getReceiverUsername() {
        return receiverUsername;
    }

    public void setReceiverUsername(String receiverUsername) {
        this.receiverUsername = receiverUsername;
    }

    public String getExpressesCode() {
        return expressesCode;
    }

    public void setExpressesCode(String expressesCode) {
        this.expressesCode = expressesCode;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getBuyerRemark() {
        return buyerRemark;
    }

    public void setBuyerRemark(String buyerRemark) {
        this.buyerRemark = buyerRemark;
    }

    public String getIdentificationName() {
        return identificationName;
    }

    public void setIdentificationName(String identificationName) {
        this.identificationName = identificationName;
    }

    public String getIdentificationCode() {
        return identificationCode;
    }

    public void setIdentificationCode(String identificationCode) {
        this.identificationCode = identificationCode;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }

    public Integer getTradeType() {
        return tradeType;
    }

    public void setTradeType(Integer tradeType) {
        this.tradeType = tradeType;
    }

    public Integer getMallId() {
        return mallId;
    }

    public void setMallId(Integer mallId) {
        this.mallId = mallId;
    }

    public List<TradePackage> getTradePackages() {
        return tradePackages;
    }

    public void setTradePackages(List<TradePackage> tradePackages) {
        this.tradePackages = tradePackages;
    }

    public Integer getRate() {
        return rate;
    }

    public void setRate(Integer rate) {
        this.rate = rate;
    }

    /**
     * Returns the boxed value, so it may be null, and unboxing it into a boolean on the caller's
     * side would throw in that case.
     */
    public Boolean getRatable() {
        return ratable;
    }

    public void setRatable(Boolean ratable) {
        this.ratable = ratable;
    }

    public List<TradeOrderDetail> getOrders() {
        return orders;
    }

    public void setOrders(List<TradeOrderDetail> orders) {
        this.orders = orders;
    }

    /**
     * Only a flag of exactly 1 counts: a flag of 0 or 2 gives false, and a null flag throws
     * NullPointerException when unboxed.
     */
    public boolean isGroupBy() {
        return groupBuyFlag == 1;
    }

    /**
     * Any exception inside the try is printed and turns into an empty string, so an empty string
     * stands for failure. Examples are a null orders list, IndexOutOfBoundsException from get(0)
     * on an empty list, or a failure inside AppUrlAddress. Only the first order's item id is used,
     * even when there are several orders.
     */
    public String getGroupByDetailUrl() {
        try {
            return AppUrlAddress.getGroupByDetailUrl(this.groupBuyId,
                    this.orders.get(0).getItemId());
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return "";
    }

    /**
     * Codes 0 and 1 both count as mall trades, so a tradeType of 1 also passes isTypeReal, while 0
     * passes only this check.
     */
    public boolean isMallTrade() {
        return tradeType == 0 || tradeType == 1;
    }

    /**
     * Codes 4, 3, 2 and 7 in this and the next three checks match the order categories listed for
     * tradeType in QueryMyTradeListReq.
     */
    public boolean isMathBoxTrade() {
        return tradeType == 4;
    }

    public boolean isEarlyLearnTrade() {
        return tradeType == 3;
    }

    public boolean isKnowledgeTrade() {
        return tradeType == 2;
    }

    public boolean isMathGameTrade() {
        return tradeType == 7;
    }


    /**
     * Code 14 is not in the category list on QueryMyTradeListReq, and like the other checks this
     * one throws if tradeType is null.
     */
    public boolean isSeriesCourse() { return tradeType == 14; }

    public ExtensionsBean getExtensions() {
        return extensions;
    }

    public void setExtensions(ExtensionsBean extensions) {
        this.extensions = extensions;
    }

    /**
     * Narrower than isMallTrade, since only code 1 passes: tradeType 0 is a mall trade but not a
     * real one here.
     */
    public boolean isTypeReal() {
        return tradeType == 1;
    }


    /**
     * Scans orders in list order and returns true at the first gift whose item type lies in 1 to 4
     * inclusive. Null or empty order and gift lists and null gift entries are skipped, so these
     * give false rather than an exception. For example, gifts with types 0 and 5 give false, and
     * adding one of type 3 gives true.
     */
    public boolean hasGift() {
        if (null!=orders && orders.size()>0) {
            for (TradeOrderDetail odd : orders) {
                List<TradeOrderDetail.Gift> gifts = odd.getGifts();
                if (gifts!=null && gifts.size()>0) {
                    for (TradeOrderDetail.Gift gift : gifts) {
                        if (gift!=null && gift.getItemType()>=1 && gift.getItemType()<=4) {
                            return true;
                        }
                    }
                }
            }
        }
        // Reached when no order holds a gift with type 1 to 4, including when orders is null or
        // empty.
        return false;
    }
}
