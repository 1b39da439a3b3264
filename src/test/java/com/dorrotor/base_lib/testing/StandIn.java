package com.dorrotor.base_lib.testing;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.core.OkHttpClientFactory;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

import stubserver.Store;
import stubserver.StubServer;

/**
 * The test's stand-in server: a fresh store served on the server the test run's host started, at
 * the address the app took at boot, with a new network client; after the test the router is reset too.
 */
public final class StandIn extends ExternalResource {

    private StubServer server;

    @Override
    protected void before() {
        // the host's server lives outside Robolectric's class loader: only its JDK part is shared
        server = StubServer.on((HttpServer) System.getProperties().get("stubserver.http"));
        ServiceFactory.clear();
        try { // the network client reads the login of the Application it was built in
            Field client = OkHttpClientFactory.class.getDeclaredField("defaultOkClient");
            client.setAccessible(true);
            client.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void after() {
        ServiceFactory.clear();
        ARouter.getInstance().destroy();
    }

    public String baseUrl() {
        return server.baseUrl();
    }

    public Store store() {
        return server.store();
    }
}
