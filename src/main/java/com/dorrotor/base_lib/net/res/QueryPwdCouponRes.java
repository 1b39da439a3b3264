/*
 * Holds the result of a password (key) lookup, which resolves to either a coupon group or an H5
 * page depending on the type code. isCouponType and isH5LinkType each need both the matching type
 * and its payload. A response of the right type with a null payload therefore passes neither
 * check.
 */
package com.dorrotor.base_lib.net.res;

import com.dorrotor.base_lib.net.bean.KnowledgeCouponsBean;

public class QueryPwdCouponRes {

    private long createTime;
    private long id;
    private String creator;
    private int isDelete;
    private String pwdName;
    private long updateTime;
    private long couponGroupId;
    private String key;
    /**
     * Coupon group payload; isCouponType needs it non-null together with type 1.
     */
    private KnowledgeCouponsBean couponGroupVo;
    private String h5Link;
    private int type;   //1.口令优惠券; 2.口令H5
    private String h5Image; //口令绑定的h5文案

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getPwdName() {
        return pwdName;
    }

    public void setPwdName(String pwdName) {
        this.pwdName = pwdName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getCouponGroupId() {
        return couponGroupId;
    }

    public void setCouponGroupId(long couponGroupId) {
        this.couponGroupId = couponGroupId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public KnowledgeCouponsBean getCouponGroupVo() {
        return couponGroupVo;
    }

    public void setCouponGroupVo(KnowledgeCouponsBean couponGroupVo) {
        this.couponGroupVo = couponGroupVo;
    }

    public String getH5Link() {
        return h5Link;
    }

    public void setH5Link(String h5Link) {
        this.h5Link = h5Link;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getH5Image() {
        return h5Image;
    }

    public void setH5Image(String h5Image) {
        this.h5Image = h5Image;
    }

    /**
     * Example: type 1 with couponGroupVo set gives true; type 1 with it null gives false, and so
     * does type 2 whatever couponGroupVo holds.
     */
    public boolean isCouponType() {
        return this.type == 1 && this.couponGroupVo != null;
    }

    /**
     * Tests h5Image, not h5Link, for null. So type 2 with a link but no image gives false, and a
     * non-null h5Image is enough even when h5Link is null.
     */
    public boolean isH5LinkType() {
        return this.type == 2 && this.h5Image != null;
    }

}
