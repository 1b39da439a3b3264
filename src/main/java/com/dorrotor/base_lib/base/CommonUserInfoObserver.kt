/*
 * Re-registers the analytics user super properties on every change of the observed Long, whose
 * value is ignored.
 */
package com.dorrotor.base_lib.base

import androidx.lifecycle.Observer
import com.dorrotor.base_lib.tracker.sensordata.SensorsDataMgr

object CommonUserInfoObserver : Observer<Long> {
    override fun onChanged(t: Long?) {
        SensorsDataMgr.getInstance().registerUserSuperProperties()
    }
}
