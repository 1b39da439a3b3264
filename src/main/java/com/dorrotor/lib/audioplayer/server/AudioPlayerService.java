/*
 * Hosts the shared AudioPlayerServer as the binder for every client and passes each lifecycle step
 * to AudioDoctor. A start intent with the action "action_ChangeEnv" also switches the URL
 * environment and clears ServiceFactory.
 */
package com.dorrotor.lib.audioplayer.server;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.utils.LoginUtils;

public class AudioPlayerService extends Service {

    public static final String tag = "AudioPlayerService";

    AudioPlayerServer playerServer ;

    /**
     * Sends the environment-change action through startService; any exception is printed and
     * ignored.
     */
    public static void intentChangeEnv(Context context) {

        try {
            Intent intent = new Intent(context, AudioPlayerService.class);
            intent.setAction("action_ChangeEnv");
            context.startService(intent);
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public void onCreate() {
        AudioDoctor.onCreate();
        if(playerServer == null){
            // The singleton is fetched here so that onBind always returns the same instance.
            playerServer = AudioPlayerServer.getInstance();
        }
        super.onCreate();

    }

    /**
     * 每次被onStart事件时，Service就执行该方法
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if("action_ChangeEnv".equals(intent.getAction())){
            AppUrlAddress.setEnv(LoginUtils.getEnv(-1));
            ServiceFactory.clear();
        }

        AudioDoctor.onStartCommand();

        // If the system kills the service, it restarts it and redelivers the last intent.
        return Service.START_REDELIVER_INTENT;
    }


    /**
     * 当第一次绑定该Service时 执行该方法
     */
    @Override
    public IBinder onBind(Intent intent) {
        AudioDoctor.onBind();
        return playerServer;
    }

    /**
     * 当Service解除绑定时，执行该方法
     */
    @Override
    public boolean onUnbind(Intent intent) {

        AudioDoctor.onUnBind();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        AudioDoctor.onDestroy();
        super.onDestroy();
    }
}
