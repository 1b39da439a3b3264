// Stand-in for the Aliyun player SDK (com.aliyun.player), written from the app's calls.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {

    /** Every call makes a new, independent player. */
    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayer(context);
    }
}
