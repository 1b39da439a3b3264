package com.dorrotor.base_lib.event.knowledge;

/**
 * A rating was given: the rated server id and the rate type.
 */
public class ReviewEvent {

    private long id;
    private int reviewType;

    public void setId(long id) {
        this.id = id;
    }

    public void setReviewType(int reviewType) {
        this.reviewType = reviewType;
    }
}
