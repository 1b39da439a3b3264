/*
 * Re-registers the analytics user super properties through SensorsDataMgr whenever the observed
 * baby info changes. The new value itself is ignored.
 */
package com.dorrotor.base_lib.base

import androidx.lifecycle.Observer
import com.dorrotor.base_lib.net.myBean.BabyInfo
import com.dorrotor.base_lib.tracker.sensordata.SensorsDataMgr

object CommonBabyInfoObserver : Observer<BabyInfo> {
    override fun onChanged(t: BabyInfo?) {
        SensorsDataMgr.getInstance().registerUserSuperProperties()
    }
}
