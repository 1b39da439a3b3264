/*
 * Exercises the request path from ServiceFactory's shopcart service through RxHelper.handleResult
 * against an HTTP server on the loopback address. That server is either StubServer or a JDK
 * HttpServer that records request headers. setUp drops the static defaultOkClient by reflection
 * and clears ServiceFactory, so each test builds its client inside its own fresh Application.
 * tearDown stops whichever server was started, removes the SERVER_PROPERTY base URL and resets
 * ServiceFactory and ARouter. Results arrive asynchronously, so each test pumps the main looper
 * through Wait.await until the observer finishes, or fails after 10 s.
 */
package com.dorrotor.base_lib.net;

import android.content.Context;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.base.rx.HttpRxObserver;
import com.dorrotor.base_lib.bean.ServerException;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.net.cart.AddCartReq;
import com.dorrotor.base_lib.net.core.OkHttpClientFactory;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.base.VoidReq;
import com.dorrotor.base_lib.testing.Wait;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.TestObserver;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Requests made through ServiceFactory and RxHelper against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    /**
     * Started only by useStubServer; JUnit makes a new instance per test, so it stays null in the
     * header test, hence the null check in tearDown.
     */
    private StubServer server;
    /**
     * Used only by the header test; each request's headers are appended to a list and answered
     * with a fixed JSON envelope.
     */
    private HttpServer recorder;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Robolectric gives each test a new Application, which is why the client built with the
        // previous one is dropped below.
        context = RuntimeEnvironment.getApplication();
        // The shared client keeps the Application it was built with; each test has a new one.
        Field client = OkHttpClientFactory.class.getDeclaredField("defaultOkClient");
        client.setAccessible(true);
        // Nulling the static field makes OkHttpClientFactory build a new client on next use; if
        // the field is renamed, getDeclaredField throws and every test fails in setup.
        client.set(null, null);
        // Cleared here as well as in tearDown, so no test starts with services built in an earlier
        // one.
        ServiceFactory.clear();
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
        // stop(0) closes the JDK server without waiting for open exchanges.
        if (recorder != null) recorder.stop(0);
        // Removing the property keeps one test's port out of the next test's base URL.
        System.clearProperty(AppUrlAddress.SERVER_PROPERTY);
        ServiceFactory.clear();
        // ARouter holds static state, so it is destroyed between tests.
        ARouter.getInstance().destroy();
    }

    @Test
    public void handleResultDeliversDataOnTheMainThread() {
        useStubServer();
        // Logged in first; the next test shows that without a login the stub answers addCart with
        // NEED_LOGIN instead of data.
        logIn(1001, "stub-token-1001");
        AddCartReq req = new AddCartReq.Builder().goodsId(1004).itemNum(2).build();

        // Filled from doOnNext with the thread each value arrives on; read only after await has
        // returned.
        final List<Thread> threads = new ArrayList<>();
        TestObserver<Integer> observer = ServiceFactory.getServiceFactory().getShopcartService()
                .addCart(req)
                .compose(RxHelper.<Integer>handleResult())
                .doOnNext(n -> threads.add(Thread.currentThread()))
                .test();
        await(observer);

        observer.assertNoErrors();
        // The expected 2 matches the itemNum sent in the request.
        observer.assertValue(2);
        // doOnNext sits after compose, so it runs on whatever thread handleResult emits on; this
        // proves values reach the main thread.
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
    }

    @Test
    public void otherCodeReachesTheObserverAsServerExceptionWithThatCode() {
        useStubServer();
        AddCartReq req = new AddCartReq.Builder().goodsId(1004).itemNum(1).build();

        // One-element arrays let the anonymous observer record its outcome for the test thread to
        // poll.
        final Throwable[] failed = new Throwable[1];
        final boolean[] succeeded = new boolean[1];
        ServiceFactory.getServiceFactory().getShopcartService()
                .addCart(req)
                .compose(RxHelper.<Integer>handleResult())
                .subscribe(new HttpRxObserver<Integer>("addCart") {
                    @Override
                    public void start(Disposable d) {
                    }

                    @Override
                    public void success(Integer integer) {
                        succeeded[0] = true;
                    }

                    @Override
                    public void fail(Throwable e) {
                        failed[0] = e;
                    }
                });
        // Waits for either callback; if neither ever comes, Wait.await fails after 10 s.
        Wait.await(() -> succeeded[0] || failed[0] != null);

        assertFalse(succeeded[0]);
        // An envelope code other than success reaches fail as a ServerException carrying that
        // code, never success.
        assertTrue(failed[0] instanceof ServerException);
        assertEquals(StubServer.NEED_LOGIN, ((ServerException) failed[0]).getCode());
    }

    @Test
    public void commonHeadersAreSentAndUserHeadersOnlyWhenLoggedIn() throws Exception {
        final List<Headers> received = new ArrayList<>();
        // Port 0 lets the OS choose a free port, read back through getAddress to form the base
        // URL.
        recorder = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        recorder.createContext("/", exchange -> {
            // Headers are kept in call order: index 0 is the request made before logIn, index 1
            // the one after.
            received.add(exchange.getRequestHeaders());
            // The body only has to parse as the code/desc/data envelope; this test asserts nothing
            // about its data.
            byte[] body = "{\"code\":10000,\"desc\":\"\",\"data\":3}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The declared length must equal body.length, or the client sees a short or unfinished
            // response.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            // close ends the exchange; without it the client keeps waiting for the body to end.
            exchange.close();
        });
        recorder.start();
        System.setProperty(AppUrlAddress.SERVER_PROPERTY,
                "http://127.0.0.1:" + recorder.getAddress().getPort() + "/");

        // Made before logIn, so this is the visitor request at index 0.
        await(ServiceFactory.getServiceFactory().getShopcartService()
                .queryShopcartNum_ob(new VoidReq()).compose(RxHelper.<Integer>handleResult()).test());
        logIn(1001, "stub-token-1001");
        await(ServiceFactory.getServiceFactory().getShopcartService()
                .queryShopcartNum_ob(new VoidReq()).compose(RxHelper.<Integer>handleResult()).test());

        Headers visitor = received.get(0);
        assertEquals("Android", visitor.getFirst("x-platform"));
        assertEquals("1.0", visitor.getFirst("x-method-version"));
        assertNotNull(visitor.getFirst("x-system-version"));
        assertNotNull(visitor.getFirst("x-client-version"));
        assertNotNull(visitor.getFirst("x-client-token"));
        assertNotNull(visitor.getFirst("x-app-name"));
        assertNotNull(visitor.getFirst("x-network-type"));
        // getFirst returns null for an absent header, so without a saved login these two are left
        // out entirely, not sent empty.
        assertNull(visitor.getFirst("x-user-id"));
        assertNull(visitor.getFirst("x-access-token"));

        Headers user = received.get(1);
        assertEquals("Android", user.getFirst("x-platform"));
        // The second request carries exactly the id and token that logIn saved.
        assertEquals("1001", user.getFirst("x-user-id"));
        assertEquals("stub-token-1001", user.getFirst("x-access-token"));
    }

    private void useStubServer() {
        // Port 0 so the stub picks a free port, which baseUrl then reports.
        server = StubServer.start(0);
        System.setProperty(AppUrlAddress.SERVER_PROPERTY, server.baseUrl());
    }

    /**
     * Saves through LoginUtils; the user headers checked in the header test come from these saved
     * values.
     */
    private void logIn(long userId, String token) {
        LoginUtils.saveUserId(context, userId);
        LoginUtils.saveAccessToken(context, token);
    }

    /**
     * Polls rather than blocking with TestObserver.await, because delivery happens on the main
     * looper, which only runs when this thread idles it.
     */
    private static void await(TestObserver<?> observer) {
        Wait.await(() -> observer.completions() > 0 || observer.errorCount() > 0);
    }
}
