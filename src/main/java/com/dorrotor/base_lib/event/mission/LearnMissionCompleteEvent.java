package com.dorrotor.base_lib.event.mission;

import com.dorrotor.base_lib.net.res.learn.MissionCompleteInfoBean;

/**
 * Today's learning mission state after a share was acknowledged.
 */
public class LearnMissionCompleteEvent {

    private final MissionCompleteInfoBean missionCompleteInfo;

    public LearnMissionCompleteEvent(MissionCompleteInfoBean missionCompleteInfo) {
        this.missionCompleteInfo = missionCompleteInfo;
    }
}
