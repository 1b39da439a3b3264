package com.dorrotor.base_lib.testing;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import stubserver.Store;
import stubserver.StubServer;

/**
 * The test's stand-in server: a fresh store served on the server the test run's host started, at
 * the address the app took at boot; after the test the router is reset too.
 */
public final class StandIn extends ExternalResource {

    private StubServer server;

    @Override
    protected void before() {
        // the host's server lives outside Robolectric's class loader: only its JDK part is shared
        server = StubServer.on((HttpServer) System.getProperties().get("stubserver.http"));
        ServiceFactory.clear();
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
