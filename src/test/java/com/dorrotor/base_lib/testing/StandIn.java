package com.dorrotor.base_lib.testing;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.net.ServiceFactory;

import org.junit.rules.ExternalResource;

import stubserver.Store;
import stubserver.StubServer;

/** A test's own stand-in server, with the app's server setting on it; after the test the router is reset too. */
public final class StandIn extends ExternalResource {

    private StubServer server;

    @Override
    protected void before() {
        server = StubServer.start(0);
        System.setProperty(AppUrlAddress.SERVER_PROPERTY, server.baseUrl());
        ServiceFactory.clear();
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
