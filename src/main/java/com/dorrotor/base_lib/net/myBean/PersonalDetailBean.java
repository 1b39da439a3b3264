/*
 * Holds a user's profile page data as a plain mutable record: identity, avatar, counts of fans,
 * follows, likes, posts and collections, baby details, follow state, role flags and an optional
 * DistUser block. The accessors copy values in and out with no checks. Unset objects and strings
 * stay null and numbers stay 0, except phase and birthStatus, which start at -1. No method links
 * fields together: the follow flag and followStatus, or birthStatus and phase, change only through
 * their own setters.
 */
package com.dorrotor.base_lib.net.myBean;

public class PersonalDetailBean {
    private long userId;

    private String userName;

    private String headImage;

    private long fansNum;

    private long followNum;

    private long likeNum;

    private String babyBirthday;

    /**
     * -1: 去怀孕， 怀孕或者宝宝
     */
    private int phase=-1;

    // 1 有宝宝；2 怀着宝宝；3 打算怀孕 0 未知
    private int birthStatus=-1;

    //介绍
    private String introduction;

    //是否关注
    private boolean isFollow;

    //怀孕时间
    private long pregnancyTime;

    /**
     * Sex is kept as text here, whereas BabyInfo stores an int sexId next to a sexName.
     */
    private String babySex;

    //是否达人
    private boolean isTalent;

    //收藏数量
    private long collectedNum;

    //几月多大
    private String ageDesc;

    /**
     * The post and note counters are separate longs, each read and written only through its own
     * accessor pair.
     */
    private long postNum;
    private long lightPostNum;
    private long likeNoteNum;



    //是否关注
    private int followStatus;

    //是否早教普通用户
    private boolean earlyLearning;

    //ntalk用户标识
    private int evaluation;

    /**
     * Has no initializer, so it is null until setDistUser is called, and readers of getDistUser
     * must handle null.
     */
    private DistUser distUser;

    /**
     * 分销入口展示业务类型
     */
    private int distDisplay;

    private String babyName;

    /**
     * 会员身份
     */
    private int vipLevel;

    /**
     * Stored exactly as given; no parsing or validation of the URL happens here.
     */
    private String distEntryUrl;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public long getFansNum() {
        return fansNum;
    }

    public void setFansNum(long fansNum) {
        this.fansNum = fansNum;
    }

    public long getFollowNum() {
        return followNum;
    }

    public void setFollowNum(long followNum) {
        this.followNum = followNum;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(long likeNum) {
        this.likeNum = likeNum;
    }

    public String getBabyBirthday() {
        return babyBirthday;
    }

    public void setBabyBirthday(String babyBirthday) {
        this.babyBirthday = babyBirthday;
    }

    /**
     * Returns -1 when phase was never set; this is a primitive int, so unlike BabyInfo.getPhase it
     * can never be null.
     */
    public int getPhase() {
        return phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * Reads the boolean follow flag only; followStatus is a separate int, and setFollow leaves it
     * unchanged.
     */
    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public long getPregnancyTime() {
        return pregnancyTime;
    }

    public void setPregnancyTime(long pregnancyTime) {
        this.pregnancyTime = pregnancyTime;
    }

    public String getBabySex() {
        return babySex;
    }

    public void setBabySex(String babySex) {
        this.babySex = babySex;
    }

    public boolean isTalent() {
        return isTalent;
    }

    public void setTalent(boolean talent) {
        isTalent = talent;
    }

    public long getCollectedNum() {
        return collectedNum;
    }

    public void setCollectedNum(long collectedNum) {
        this.collectedNum = collectedNum;
    }

    public String getAgeDesc() {
        return ageDesc;
    }

    public void setAgeDesc(String ageDesc) {
        this.ageDesc = ageDesc;
    }

    public long getPostNum() {
        return postNum;
    }

    public void setPostNum(long postNum) {
        this.postNum = postNum;
    }

    public long getLightPostNum() {
        return lightPostNum;
    }

    public void setLightPostNum(long lightPostNum) {
        this.lightPostNum = lightPostNum;
    }

    public long getLikeNoteNum() {
        return likeNoteNum;
    }

    public void setLikeNoteNum(long likeNoteNum) {
        this.likeNoteNum = likeNoteNum;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public boolean isEarlyLearning() {
        return earlyLearning;
    }

    public void setEarlyLearning(boolean earlyLearning) {
        this.earlyLearning = earlyLearning;
    }

    public int getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(int evaluation) {
        this.evaluation = evaluation;
    }

    /**
     * Non-static inner class, so code that creates one directly needs an enclosing
     * PersonalDetailBean; it holds only a role id and a role name.
     */
    public class DistUser {
        /**
         * 新人身份id
         */
        private int roleId;
        /**
         * 新人昵称
         */
        private String roleName;

        public int getRoleId() {
            return roleId;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }
    }

    public DistUser getDistUser() {
        return distUser;
    }

    public void setDistUser(DistUser distUser) {
        this.distUser = distUser;
    }

    public int getDistDisplay() {
        return distDisplay;
    }

    public void setDistDisplay(int distDisplay) {
        this.distDisplay = distDisplay;
    }

    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getDistEntryUrl() {
        return distEntryUrl;
    }

    public void setDistEntryUrl(String distEntryUrl) {
        this.distEntryUrl = distEntryUrl;
    }

    /**
     * Starts at -1, outside the listed states 0 to 3, so -1 marks a status that was never set.
     */
    public int getBirthStatus() {
        return birthStatus;
    }

    public void setBirthStatus(int birthStatus) {
        this.birthStatus = birthStatus;
    }
}
