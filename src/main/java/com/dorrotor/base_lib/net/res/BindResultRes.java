/*
 * A data holder for three user ids (phone, auth-login and master), their nicknames, a master token
 * and head image URL, two phone strings, a credit value and refType. Its only logic is isMerge and
 * isRelated, which classify refType by exact string match. Every other member just reads or writes
 * one field, with no validation or cross-field checks.
 */
package com.dorrotor.base_lib.net.res;

public class BindResultRes {
    /**
     * The ids and creditValue are primitives, so a value that is never set reads as 0 rather than
     * null. That means 0 cannot be told apart from missing.
     */
    private long phoneUserId;
    private long authLoginUserId;
    private long masterUserId;
    private String masterToken;
    private String phone;
    private String refType;
    private String phoneUserNickName;
    private String authLoginUserNickName;
    private int creditValue;
    private String masterUserHeadUrl;
    private String masterUserNickName;
    private String originalPhone;

    public long getPhoneUserId() {
        return phoneUserId;
    }

    public void setPhoneUserId(long phoneUserId) {
        this.phoneUserId = phoneUserId;
    }

    public long getAuthLoginUserId() {
        return authLoginUserId;
    }

    public void setAuthLoginUserId(long authLoginUserId) {
        this.authLoginUserId = authLoginUserId;
    }

    public long getMasterUserId() {
        return masterUserId;
    }

    public void setMasterUserId(long masterUserId) {
        this.masterUserId = masterUserId;
    }

    public String getMasterToken() {
        return masterToken;
    }

    public void setMasterToken(String masterToken) {
        this.masterToken = masterToken;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRefType() {
        return refType;
    }

    /**
     * Calling equals on the literal keeps this null-safe: a null refType gives false instead of
     * throwing. The match is exact and case-sensitive, so "Merge" or "merge " also give false.
     */
    public boolean isMerge() {
        return "merge".equals(refType);
    }

    /**
     * This follows the same rule with the literal "relate". At most one of isMerge and isRelated
     * can be true, and both are false for any other value, null included.
     */
    public boolean isRelated() {
        return "relate".equals(refType);
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }

    public String getPhoneUserNickName() {
        return phoneUserNickName;
    }

    public void setPhoneUserNickName(String phoneUserNickName) {
        this.phoneUserNickName = phoneUserNickName;
    }

    public String getAuthLoginUserNickName() {
        return authLoginUserNickName;
    }

    public void setAuthLoginUserNickName(String authLoginUserNickName) {
        this.authLoginUserNickName = authLoginUserNickName;
    }

    public String getMasterUserHeadUrl() {
        return masterUserHeadUrl;
    }

    public void setMasterUserHeadUrl(String masterUserHeadUrl) {
        this.masterUserHeadUrl = masterUserHeadUrl;
    }

    public String getMasterUserNickName() {
        return masterUserNickName;
    }

    public void setMasterUserNickName(String masterUserNickName) {
        this.masterUserNickName = masterUserNickName;
    }

    public int getCreditValue() {
        return creditValue;
    }

    public void setCreditValue(int creditValue) {
        this.creditValue = creditValue;
    }

    public void setOriginalPhone(String originalPhone) {
        this.originalPhone = originalPhone;
    }

    public String getOriginalPhone() {
        return originalPhone;
    }
}
