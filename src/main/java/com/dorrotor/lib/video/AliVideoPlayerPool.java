/*
 * Hands out AliPlayer instances through one lazily built instance that holds an androidx
 * synchronized pool with room for a single idle player. acquire reuses the idle player if there is
 * one, and otherwise builds a new one from the application context with aspect-fit scaling.
 * release either puts a player back in the pool or releases it natively.
 */
package com.dorrotor.lib.video;

import android.util.Log;

import androidx.core.util.Pools;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.dorrotor.base_lib.base.BaseApplication;

public class AliVideoPlayerPool {

    public static AliVideoPlayerPool aliVideoPlayerPool;
    private Pools.Pool<AliPlayer> pool;
    public static final String tag = "AliVideoPlayerPool";

    public static AliVideoPlayerPool newInstance() {
        // The check is repeated inside the class lock so two threads racing on first use still
        // build only one instance.
        if (aliVideoPlayerPool == null) {
            synchronized (AliVideoPlayerPool.class) {
                if (aliVideoPlayerPool == null) {
                    aliVideoPlayerPool = new AliVideoPlayerPool();
                }
            }
        }
        return aliVideoPlayerPool;
    }

    private AliVideoPlayerPool() {
        if (pool == null) {
            pool = new Pools.SynchronizedPool<AliPlayer>(1);
        }
    }


    public AliPlayer acquire() {
        AliPlayer acquire = pool.acquire();
        // Only freshly created players get the scale mode here; a pooled player keeps whatever
        // settings it had when it was released.
        if (acquire == null) {
            Log.i(tag, "acquire 为 null");
            acquire = AliPlayerFactory.createAliPlayer(BaseApplication.appContext);
            acquire.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        }
        return acquire;
    }

    /**
     * Null is ignored. Releasing a player that is already idle makes the androidx pool throw, and
     * that is caught here. When the single slot is full, the player is released instead of pooled.
     */
    public void release(AliPlayer aliPlayer){
        Log.i(tag, "release 第一步");
        if(aliPlayer == null) return;
        Log.i(tag, "release");
        try {
            if (!pool.release(aliPlayer)) {
                aliPlayer.release();
            }
        }catch (Exception e){
            Log.i(tag, "release已经回收过了");
        }
    }

}
