package com.dorrotor.base_lib.event.mission;

/**
 * The learning mission flags the server answered to a share: signed, shared, completed.
 */
public class LearnMissionEvent {

    private final int isSign;
    private final int isShare;
    private final int isComplete;

    public LearnMissionEvent(int isSign, int isShare, int isComplete) {
        this.isSign = isSign;
        this.isShare = isShare;
        this.isComplete = isComplete;
    }
}
