/*
 * Registers with ARouter under "/flutterX/service" to provide the Flutter side of
 * IFlutterXService. It forwards the debug flag to the app-info channel handler. It builds Flutter
 * fragments that each start their own engine, and it runs Flutter's blocking one-time startup.
 */
package com.ralvavan.android.flutterx.arouter;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrotor.base_lib.service.IFlutterXService;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.ralvavan.android.flutterx.channel.MethodGetAppInfoHandler;
import com.ralvavan.android.flutterx.page.FlutterRealFragment;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.view.FlutterMain;

@Route(path = "/flutterX/service")
public class FlutterXServiceImpl implements IFlutterXService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void setDebug(boolean isDebug) {
        // Stored on the shared handler singleton, so the flag applies to every later channel call.
        MethodGetAppInfoHandler.INSTANCE.setDebug(isDebug);
    }

    @Override
    public Fragment newEngineFragment(Context context, String route) {

        // Each call creates a fresh engine. A null or empty route falls back to "/", the Flutter
        // root route.
        Fragment fragment = new FlutterFragment.NewEngineFragmentBuilder(FlutterRealFragment.class)
                .initialRoute(TextUtils.isEmpty(route) ? "/" : route)
                .build();

        return fragment;
    }

    @Override
    public void flutterInitialization(Context context) {
        try {
            NLog.info("flutterx_dev", "flutterInitialization");
            // startInitialization must run first. ensureInitializationComplete then blocks the
            // calling thread until Flutter is ready; null means no extra shell arguments.
            FlutterMain.startInitialization(context);
            FlutterMain.ensureInitializationComplete(context, null);
            NLog.info("flutterx_dev", "flutterInitialization2 ");
        } catch (Exception e) {
            // Failures are only printed, so callers continue as if initialization had finished.
            e.printStackTrace();
        }
    }

}
