package com.dorrotor.base_lib.testing;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.core.OkHttpClientFactory;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

import stubserver.Store;
import stubserver.StubServer;

/** A test's own stand-in server, with the app's server setting on it and a new network client; after the test the router is reset too. */
public final class StandIn extends ExternalResource {

    private StubServer server;

    @Override
    protected void before() {
        server = StubServer.start(0);
        System.setProperty(AppUrlAddress.SERVER_PROPERTY, server.baseUrl());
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
        server.stop();
        System.clearProperty(AppUrlAddress.SERVER_PROPERTY);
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
