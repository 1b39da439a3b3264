package com.belrovex.completedictionary.host;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's part of the app's started services. On a device Android creates a service once and
 * calls onStartCommand for each start; Robolectric only records the start (binding runs the real
 * service with robolectric.bindRealServices). {@link Starts}, which the start names, creates each
 * started service once and runs each started intent on it.
 */
public final class AppServices {

    private static final Map<String, Service> CREATED = new HashMap<>();
    private static int startId;

    private AppServices() {
    }

    /** startService and startForegroundService: onStartCommand runs on the main thread, as Android posts it. */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class Starts extends ShadowContextImpl {

        @Implementation
        @Override
        protected ComponentName startService(Intent intent) {
            ComponentName name = super.startService(intent);
            ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
            if (found != null) {
                // created and started on the main thread, as Android does, whichever thread started it
                new Handler(Looper.getMainLooper()).post(() -> {
                    Service service = CREATED.get(found.serviceInfo.name);
                    if (service == null) {
                        try {
                            service = Robolectric.buildService(Class.forName(found.serviceInfo.name)
                                    .asSubclass(Service.class), intent).create().get();
                        } catch (ClassNotFoundException e) {
                            throw new IllegalStateException(e);
                        }
                        CREATED.put(found.serviceInfo.name, service);
                    }
                    service.onStartCommand(intent, 0, ++startId);
                });
            }
            return name;
        }
    }
}
