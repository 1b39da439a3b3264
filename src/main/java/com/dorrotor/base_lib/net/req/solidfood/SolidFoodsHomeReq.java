/*
 * A two-field holder with only the implicit no-argument constructor.
 */
package com.dorrotor.base_lib.net.req.solidfood;

public class SolidFoodsHomeReq {

    private Integer bizType;
    /**
     * solidFoodType starts at 1, while bizType starts null. A caller that wants another type must
     * call setSolidFoodType.
     */
    private Integer solidFoodType = 1;

    public Integer getBizType() {
        return bizType;
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    public Integer getSolidFoodType() {
        return solidFoodType;
    }

    public void setSolidFoodType(Integer solidFoodType) {
        this.solidFoodType = solidFoodType;
    }
}
