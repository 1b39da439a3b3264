/*
 * Wraps ExAndroidTrackBean two levels deep, as data.androidTrack, through the inner class ExData.
 */
package com.dorrotor.base_lib.net.res.exposure;

public class ExValueData {
    public ExData data;

    /**
     * Calls toString on data, and in turn on androidTrack, directly, so both must be non-null
     * before printing.
     */
    @Override
    public String toString() {
        return "ExValueData{" +
                "data=" + data.toString() +
                '}';
    }

    public class ExData {
        public ExAndroidTrackBean androidTrack;

        @Override
        public String toString() {
            return "ExData{" +
                    "androidTrack=" + androidTrack.toString() +
                    '}';
        }
    }
}
