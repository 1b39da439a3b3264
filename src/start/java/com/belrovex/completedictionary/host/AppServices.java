package com.belrovex.completedictionary.host;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the app's services. On a device Android creates a service once, hands its
 * binder to each bindService and calls onStartCommand for each start; Robolectric only records
 * the calls and connects a binder handed in to it. {@link #bindable} creates a service and hands
 * its binder in (the start for every service of the manifest, tests for the one they bind);
 * {@link Starts}, which the start names, runs each started intent on the created service.
 */
public final class AppServices {

    static final Map<String, Service> CREATED = new HashMap<>();
    private static int startId;

    private AppServices() {
    }

    /** Creates the service and hands its binder, if it gives one, to Robolectric's bindService. */
    public static Service bindable(Application app, Class<? extends Service> type) {
        Intent intent = new Intent(app, type);
        Service service = Robolectric.buildService(type, intent).create().get();
        IBinder binder;
        try {
            binder = service.onBind(intent);
        } catch (UnsupportedOperationException notBindable) {
            binder = null;
        }
        if (binder != null) {
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, type), binder);
        }
        return service;
    }

    /** startService and startForegroundService: onStartCommand runs on the main thread, as Android posts it. */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class Starts extends ShadowContextImpl {

        @Implementation
        @Override
        protected ComponentName startService(Intent intent) {
            ComponentName name = super.startService(intent);
            ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
            Service service = found == null ? null : CREATED.get(found.serviceInfo.name);
            if (service != null) {
                new Handler(Looper.getMainLooper()).post(() -> service.onStartCommand(intent, 0, ++startId));
            }
            return name;
        }
    }
}
