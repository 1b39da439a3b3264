// Stand-in for the channel reader library (com.leon.channel.helper), written from the app's calls.
package com.leon.channel.helper;

import android.content.Context;

/**
 * Reads the market channel that a packer writes into the APK. The app here is not installed from
 * a packed APK, so there is no channel and getChannel answers null; the caller then falls back to
 * its manifest value or "default".
 */
public class ChannelReaderUtil {

    public static String getChannel(Context context) {
        return null;
    }
}
