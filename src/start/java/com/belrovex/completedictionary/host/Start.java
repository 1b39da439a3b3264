package com.belrovex.completedictionary.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The README's start: does the host's part that Android does on a device. Starts the stand-in
 * server, points the app at it, then lets Robolectric boot the Application from the manifest and
 * run {@link StartRun}, which opens the activity and acts on the arguments.
 *
 * <pre>
 * args: [target] [--extra key[:type]=value]... [step]... [--shot FILE]
 *   target: none (the launcher activity), an ARouter path (/group/name) or an activity class name
 *   steps, in order: --tap id:NAME | --tap text:TEXT | --tap notification:TEXT[/ACTION], --type id:NAME=TEXT,
 *   --back, --scroll [down] [id:NAME], --dart CHANNEL METHOD JSON, --web URL, --open TARGET [--extra key[:type]=value]...,
 *   --scroll to id:NAME|text:TEXT, --wait MS
 * </pre>
 */
public final class Start {

    private Start() {
    }

    public static void main(String[] args) throws Exception {
        Object server = startServer();
        System.setProperty("host.args", String.join("\u0001", args));
        Result result = new JUnitCore().run(Request.method(StartRun.class, "run"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getException() instanceof AssertionError ? failure.getMessage() : failure.getTrace());
        }
        if (server != null) {
            server.getClass().getMethod("stop").invoke(server);
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Starts the stand-in server on a free port and points AppUrlAddress's setting at it. */
    static Object startServer() throws Exception {
        Class<?> type;
        try {
            type = Class.forName("stubserver.StubServer");
        } catch (ClassNotFoundException e) {
            System.out.println("[host] no stand-in server on the class path");
            return null;
        }
        Object server = type.getMethod("start", int.class).invoke(null, 0);
        String url = (String) type.getMethod("baseUrl").invoke(server);
        System.setProperty("app.server", url);
        System.out.println("[host] stand-in server at " + url);
        return server;
    }
}
