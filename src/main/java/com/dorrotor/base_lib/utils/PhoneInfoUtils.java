package com.dorrotor.base_lib.utils;

import android.net.TrafficStats;

/**
 * Traffic counters of the device.
 */
public class PhoneInfoUtils {

    /**
     * Bytes received by the app of that uid since boot; 0 when the device does not count.
     */
    public static long getTotalRxBytes(int uid) {
        long bytes = TrafficStats.getUidRxBytes(uid);
        return bytes == TrafficStats.UNSUPPORTED ? 0 : bytes;
    }
}
