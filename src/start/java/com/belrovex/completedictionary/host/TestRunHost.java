package com.belrovex.completedictionary.host;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * The host's part in test runs (surefire's listener), as {@link Start} does it for the start:
 * Robolectric boots the Application, which already makes requests, before a test's own set-up
 * can start its server. So the stand-in server is started here once, and each test starts with
 * app.server pointing at it unless the setting is already there. The tests' StandIn rule serves its
 * own store on this server's HTTP server, handed over as "stubserver.http".
 */
public class TestRunHost extends RunListener {

    private String url;

    @Override
    public void testStarted(Description description) throws Exception {
        if (System.getProperty("app.server") != null) {
            return;
        }
        if (url == null) {
            Object server = Start.startServer();
            if (server == null) {
                return;
            }
            url = System.getProperty("app.server");
            System.getProperties().put("stubserver.http", server.getClass().getMethod("http").invoke(server));
        }
        System.setProperty("app.server", url);
    }
}
