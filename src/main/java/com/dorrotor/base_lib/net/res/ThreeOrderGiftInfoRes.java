/*
 * Extends the payment pop-up response with a list of gift delivery records. Callers get the status
 * record, the activity record and the deliveries in one object, and can reuse the inherited
 * isThreeOrderGiftActivityValid and showPayBanner checks. Each DeliveryVOsBean entry links a gift
 * to a task number, a delivery status and a send identifier.
 */
package com.dorrotor.base_lib.net.res;

import java.util.List;

public class ThreeOrderGiftInfoRes extends ThreeOrderGiftPayPopRes {
    /**
     * Stays null when the server sends no deliveries; no empty-list default is set here.
     */
    private List<DeliveryVOsBean> deliveryVOs;

    public List<DeliveryVOsBean> getDeliveryVOs() {
        return deliveryVOs;
    }

    public void setDeliveryVOs(List<DeliveryVOsBean> deliveryVOs) {
        this.deliveryVOs = deliveryVOs;
    }

    /**
     * Static nested class, so entries need no enclosing instance. giftId is an int here while
     * TaskVOListBean stores giftId as a long, so matching the two means widening this one.
     */
    public static class DeliveryVOsBean {

        private int giftId;
        private int deliveryId;
        private int taskNo;
        private int giftType;
        private String activityType;
        private int userId;
        private int deliveryStatus;
        private String giftSendId;

        public int getGiftId() {
            return giftId;
        }

        public void setGiftId(int giftId) {
            this.giftId = giftId;
        }

        public int getDeliveryId() {
            return deliveryId;
        }

        public void setDeliveryId(int deliveryId) {
            this.deliveryId = deliveryId;
        }

        public int getTaskNo() {
            return taskNo;
        }

        public void setTaskNo(int taskNo) {
            this.taskNo = taskNo;
        }

        public int getGiftType() {
            return giftType;
        }

        public void setGiftType(int giftType) {
            this.giftType = giftType;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getDeliveryStatus() {
            return deliveryStatus;
        }

        public void setDeliveryStatus(int deliveryStatus) {
            this.deliveryStatus = deliveryStatus;
        }

        public String getGiftSendId() {
            return giftSendId;
        }

        public void setGiftSendId(String giftSendId) {
            this.giftSendId = giftSendId;
        }
    }
}
