/*
 * Membership state for a user: a member flag, card name and type, regular and black card prices
 * with their original prices, descriptive texts, an end time, saving amounts, a renewal activity,
 * and further int and boolean flags. Every field is a plain value behind a getter and setter.
 * createDefault builds an instance marked as a non-member, and isMemberBoolean turns the int flag
 * into a boolean.
 */
package com.dorrotor.base_lib.net.member;

public class PersonalMemberBean {

    /**
     * Only the exact value 1 means member, as checked by isMemberBoolean.
     */
    private int isMember;
    private String cardName;
    private int cardType;
    private long cardPrice;
    private long cardOriginPrice;
    private long blackCardPrice;
    private long blackCardOriginPrice;
    private String desc;
    private String endTimeDesc;
    private long endTime;
    private long saveAmount;
    private RenewActivity renewActivity;
    private int freeAutoRenewal;
    private int hasBuy;
    private long saveAmountTotal;
    private boolean showSaveAmount;

    /**
     * Returns a new instance with isMember set to 0, so isMemberBoolean gives false. Every other
     * field keeps the Java default: 0 for numbers, null for strings and renewActivity, and false
     * for showSaveAmount.
     */
    public static PersonalMemberBean createDefault() {
        PersonalMemberBean memberBean = new PersonalMemberBean();
        // 0 is already the field default, so this call only makes the non-member state explicit.
        memberBean.setIsMember(0);
        return memberBean;
    }

    public int getIsMember() {
        return isMember;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public long getSaveAmount() {
        return saveAmount;
    }

    public void setSaveAmount(long saveAmount) {
        this.saveAmount = saveAmount;
    }

    public long getCardPrice() {
        return cardPrice;
    }

    public void setCardPrice(long cardPrice) {
        this.cardPrice = cardPrice;
    }

    public long getCardOriginPrice() {
        return cardOriginPrice;
    }

    public void setCardOriginPrice(long cardOriginPrice) {
        this.cardOriginPrice = cardOriginPrice;
    }

    /**
     * Any value other than 1, including values such as 2, reads as not a member.
     */
    public boolean isMemberBoolean(){
        return isMember == 1;
    }

    public String getEndTimeDesc() {
        return endTimeDesc;
    }

    public void setEndTimeDesc(String endTimeDesc) {
        this.endTimeDesc = endTimeDesc;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setRenewActivity(RenewActivity renewActivity) {
        this.renewActivity = renewActivity;
    }

    public RenewActivity getRenewActivity() {
        return renewActivity;
    }

    public long getBlackCardPrice() {
        return blackCardPrice;
    }

    public void setBlackCardPrice(long blackCardPrice) {
        this.blackCardPrice = blackCardPrice;
    }

    public long getBlackCardOriginPrice() {
        return blackCardOriginPrice;
    }

    public void setBlackCardOriginPrice(long blackCardOriginPrice) {
        this.blackCardOriginPrice = blackCardOriginPrice;
    }

    public void setFreeAutoRenewal(int freeAutoRenewal) {
        this.freeAutoRenewal = freeAutoRenewal;
    }

    public int getFreeAutoRenewal() {
        return this.freeAutoRenewal;
    }

    public void setHasBuy(int hasBuy) {
        this.hasBuy = hasBuy;
    }

    public int getHasBuy() {
        return this.hasBuy;
    }

    public void setSaveAmountTotal(long saveAmountTotal) {
        this.saveAmountTotal = saveAmountTotal;
    }

    public long getSaveAmountTotal() {
        return this.saveAmountTotal;
    }

    public void setShowSaveAmount(boolean showSaveAmount) {
        this.showSaveAmount = showSaveAmount;
    }

    /**
     * This boolean getter uses the get prefix rather than is.
     */
    public boolean getShowSaveAmount() {
        return this.showSaveAmount;
    }
}
