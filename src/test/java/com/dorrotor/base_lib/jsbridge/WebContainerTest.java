package com.dorrotor.base_lib.jsbridge;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.jsbridge.webview.CoreWebView;
import com.dorrotor.base_lib.common.preview.PreviewImageActivity;
import com.dorrotor.base_lib.route.SpecialRouteHandleActivity;
import com.dorrotor.base_lib.testing.StandIn;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.widget.poster.SharePosterDialog;
import com.dorrotor.base_lib.widget.share.ShareDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import signin.SignInActivity;

import static com.dorrotor.base_lib.testing.Wait.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web containers load a page from the server (the landscape one in landscape); a page link ngmall://action reaches its handler. */
@RunWith(RobolectricTestRunner.class)
public class WebContainerTest {

    @Rule
    public final StandIn server = new StandIn();
    /**
     * Set in startServer before each test; open reads started intents from it.
     */
    private Application app;

    @Before
    public void startServer() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void portraitPageLoadsAndItsLinksReachTheApp() {
        String page = server.baseUrl() + "page/9892";
        ARouterEx.Base.skipToNormalWebPage(page, true, true).navigation();
        Activity activity = open(NormalWebViewActivity.class);
        android.webkit.WebView inner = innerWebView(activity);
        // The shadow's last loaded URL shows that the container loaded exactly the routed page.
        assertEquals(page, shadowOf(inner).getLastLoadedUrl());
        android.webkit.WebViewClient client = shadowOf(inner).getWebViewClient();

        // setH5Info: the page names its title
        assertTrue(client.shouldOverrideUrlLoading(inner,
                "ngmall://setH5Info?params=" + Uri.encode("{\"title\":\"Hello\"}")));
        // settle lets queued main-thread work run before the title is read.
        settle();
        assertEquals("Hello", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // goNative: an app link opens its native page
        String link = AppUrlAddress.getAppHostUrl() + "seriesCourse/presale?courseId=12";
        assertTrue(client.shouldOverrideUrlLoading(inner,
                "ngmall://goNative?params=" + Uri.encode("{\"url\":\"" + link + "\"}")));
        // goNative with an app host link is handed to SpecialRouteHandleActivity, with the full
        // link in its url extra.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SpecialRouteHandleActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(link, started.getStringExtra("url"));

        // a plain page link stays in the web view
        assertFalse(client.shouldOverrideUrlLoading(inner, server.baseUrl() + "page/9893"));
    }

    @Test
    public void landscapePageLoadsAndShowBigImageOpensThePreview() throws Exception {
        String page = server.baseUrl() + "page/9892";
        ARouterEx.Base.skipToNormalLandscapeWebPage(page, false, false).navigation();
        Activity activity = open(NormalLandscapeWebViewActivity.class);
        // Orientation is checked from the activity's manifest entry through the package manager,
        // not from the running screen.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                app.getPackageManager().getActivityInfo(activity.getComponentName(), 0).screenOrientation);
        android.webkit.WebView inner = innerWebView(activity);
        assertEquals(page, shadowOf(inner).getLastLoadedUrl());

        String a = server.baseUrl() + "img/placeholder.png?a";
        String b = server.baseUrl() + "img/placeholder.png?b";
        // url names the second of the two images, so the preview must start at position 1 with
        // both URLs in order.
        String params = "{\"url\":\"" + b + "\",\"urls\":[\"" + a + "\",\"" + b + "\"]}";
        assertTrue(shadowOf(inner).getWebViewClient().shouldOverrideUrlLoading(inner,
                "ngmall://showBigImage?params=" + Uri.encode(params)));
        settle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PreviewImageActivity.class.getName(), started.getComponent().getClassName());
        // getIntExtra defaults to -1, so a missing position extra fails the check instead of
        // reading as 0.
        assertEquals(1, started.getIntExtra("position", -1));
        assertEquals(java.util.Arrays.asList(a, b), started.getStringArrayListExtra("previewList"));
    }

    @Test
    public void loginActionOpensTheSignIn() {
        ARouterEx.Base.skipToNormalWebPage(server.baseUrl() + "page/9892", true, true).navigation();
        android.webkit.WebView inner = innerWebView(open(NormalWebViewActivity.class));
        assertTrue(shadowOf(inner).getWebViewClient().shouldOverrideUrlLoading(inner, "ngmall://showLoginConfirm"));
        settle();
        // the login module's /login/index (here the sign-in stand-in)
        assertEquals(SignInActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes resources as a device does
    public void aPageShareOpensTheShareSheet() {
        String page = server.baseUrl() + "page/9892";
        ARouterEx.Base.skipToNormalWebPage(page, true, true).navigation();
        android.webkit.WebView inner = innerWebView(open(NormalWebViewActivity.class));
        // its picture is missing: the sheet opens all the same
        String share = "{\"title\":\"T\",\"link\":\"" + page + "\",\"imgUrl\":\"" + server.baseUrl() + "img/none.png\",\"popup\":true}";
        assertTrue(shadowOf(inner).getWebViewClient().shouldOverrideUrlLoading(inner,
                "ngmall://shareWechat?params=" + Uri.encode(share)));
        settle();
        // getLatestDialog gives the last dialog created, so this checks that the share action ends
        // with a ShareDialog rather than some other dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPageShareWithoutAPictureOpensTheShareSheet() {
        String page = server.baseUrl() + "page/9495";
        ARouterEx.Base.skipToNormalWebPage(page, true, true).navigation();
        android.webkit.WebView inner = innerWebView(open(NormalWebViewActivity.class));
        android.webkit.WebViewClient client = shadowOf(inner).getWebViewClient();
        // no imgUrl: the bundled picture stands in
        client.shouldOverrideUrlLoading(inner, "ngmall://shareWechat?params=" + Uri.encode("{\"title\":\"T\",\"link\":\"" + page + "\"}"));
        settle();
        // The calls run in this order: shareWechat with the share data, then goShareWechat, after
        // which the sheet must be open and showing.
        client.shouldOverrideUrlLoading(inner, "ngmall://goShareWechat");
        settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPagePosterOpensThePosterDialog() throws Exception {
        String page = server.baseUrl() + "page/9892";
        ARouterEx.Base.skipToNormalWebPage(page, true, true).navigation();
        android.webkit.WebView inner = innerWebView(open(NormalWebViewActivity.class));
        // The poster request nests its params. androidParams is a JSON string, not an object, and
        // it holds the target fetchEarlySjShare plus its own params with the code URL and base
        // image.
        String poster = new JSONObject().put("androidParams", new JSONObject().put("target", "fetchEarlySjShare")
                .put("params", new JSONObject().put("codeUrl", page).put("baseImage", server.baseUrl() + "img/placeholder.png")).toString()).toString();
        assertTrue(shadowOf(inner).getWebViewClient().shouldOverrideUrlLoading(inner,
                "ngmall://goNativePage?params=" + Uri.encode(poster)));
        settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SharePosterDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFissionShareFetchesTheUsersPosterThenClosesTheLoading() {
        ARouterEx.Base.skipToNormalWebPage(server.baseUrl() + "page/9495", true, true).navigation();
        android.webkit.WebView inner = innerWebView(open(NormalWebViewActivity.class));
        android.webkit.WebViewClient client = shadowOf(inner).getWebViewClient();
        // Each round sets up a fission share through showToolBar and then triggers it with
        // goShareWechat. In both rounds the loading dialog must close, whether or not the fission
        // id is found.
        for (long fission : new long[]{7999, 7001}) { // not in the store, then stored
            client.shouldOverrideUrlLoading(inner, "ngmall://showToolBar?params=" + Uri.encode("{\"share\":true,\"fissionId\":" + fission + ",\"fissionName\":\"F\"}"));
            client.shouldOverrideUrlLoading(inner, "ngmall://goShareWechat");
            settle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing()); // 海报生成中... closed
        }
        // the poster screen is not in this app: ARouter reports its path lost
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("/content/poster"));
    }

    @Test
    public void aDistTaskShareWithoutPostersClosesTheLoading() {
        String page = server.baseUrl() + "page/9495";
        ARouterEx.Base.skipToNormalWebPage(page, true, true).navigation();
        android.webkit.WebView inner = innerWebView(open(NormalWebViewActivity.class));
        android.webkit.WebViewClient client = shadowOf(inner).getWebViewClient();
        // A distTask share with no posters must still close the loading dialog once goShareWechat
        // runs.
        client.shouldOverrideUrlLoading(inner, "ngmall://shareWechat?params=" + Uri.encode("{\"title\":\"T\",\"link\":\"" + page + "\",\"postersType\":\"distTask\"}"));
        client.shouldOverrideUrlLoading(inner, "ngmall://goShareWechat");
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // 海报生成中... closed
    }

    /**
     * Runs the looper so the routed start is recorded, checks that it targets the expected class,
     * and builds that activity from the intent through setup. It then settles again so the page
     * load and any server replies finish before the test reads the screen.
     */
    private Activity open(Class<? extends Activity> type) {
        settle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, started).setup().get();
        settle();
        return activity;
    }

    /**
     * The search runs twice: first for the CoreWebView in the window, then for a platform WebView
     * inside it. Either one missing fails the test.
     */
    private static android.webkit.WebView innerWebView(Activity activity) {
        CoreWebView web = find(activity.getWindow().getDecorView(), CoreWebView.class);
        assertNotNull(web);
        android.webkit.WebView inner = find(web, android.webkit.WebView.class);
        assertNotNull(inner);
        return inner;
    }

    /**
     * Depth-first search: it returns the view itself if it matches, otherwise the first match
     * among its children in child order, or null when nothing matches.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
