package com.belrovex.completedictionary.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.TypeKind;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * What {@link Start} runs inside Robolectric, doing what Android does on a device: opens the
 * target, runs the steps in order on the window on top (opening and closing the activities the app
 * starts and finishes; {@link AppServices} runs the services it starts), prints the toasts and dialogs
 * each step shows, then prints the screen and the notifications and shoots the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = AppServices.Starts.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    /** After a step: the real time the stand-in server's answers get, and the app time a user's next tap takes. */
    private static final long STEP_MS = 2000;
    private static final long TAP_MS = 400;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Activities started for a result, with the intent that started them. */
    private final Map<Activity, Intent> forResult = new HashMap<>();
    private Application app;
    private int opened;
    private int toastsSeen;
    private int dialogsSeen;

    @Test
    public void run() throws Exception {
        String[] args = System.getProperty("host.args", "").isEmpty()
                ? new String[0] : System.getProperty("host.args").split("\u0001");
        app = RuntimeEnvironment.getApplication();
        // Robolectric's clock starts in 1970; the app's date windows (sales, coupons) need today.
        SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli());
        System.out.println("[host] application " + app.getClass().getName() + " booted, package " + app.getPackageName());
        printSetup(app);
        // Android grants the manifest's normal permissions at install; Robolectric grants none
        List<String> normal = normalPermissions();
        for (String p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions) {
            if (normal.contains(p)) {
                shadowOf(app).grantPermissions(p);
            }
        }
        String target = null;
        List<String> extras = new ArrayList<>();
        List<List<String>> steps = new ArrayList<>();
        String shot = "target/start.png";
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--extra":
                    if (!steps.isEmpty() && "--open".equals(steps.get(steps.size() - 1).get(0))) {
                        steps.get(steps.size() - 1).addAll(List.of(args[i], args[++i]));
                    } else {
                        extras.add(args[++i]);
                    }
                    break;
                case "--shot": shot = args[++i]; break;
                case "--tap": case "--type": case "--wait": case "--open": case "--web":
                    steps.add(new ArrayList<>(List.of(args[i], args[++i]))); break;
                case "--dart": steps.add(List.of(args[i], args[++i], args[++i], args[++i])); break;
                case "--back": steps.add(List.of(args[i])); break;
                case "--scroll":
                    List<String> step = new ArrayList<>(List.of(args[i]));
                    if (i + 1 < args.length && args[i + 1].equals("down")) {
                        step.add(args[++i]);
                    }
                    if (i + 2 < args.length && args[i + 1].equals("to")) {
                        step.addAll(List.of(args[++i], args[++i]));
                    }
                    if (i + 1 < args.length && args[i + 1].startsWith("id:")) {
                        step.add(args[++i]);
                    }
                    steps.add(step);
                    break;
                default: target = args[i];
            }
        }
        try {
            openTarget(target, extras);
            printShown();
            for (List<String> step : steps) {
                System.out.println("[host] " + String.join(" ", step));
                boolean shade = step.size() > 1 && step.get(1).startsWith("notification:");
                if (stack.isEmpty() && !shade && !step.get(0).equals("--open") && !step.get(0).equals("--wait")) {
                    throw new AssertionError("[host] " + step.get(0) + ": no screen is open (the last one closed); --open one");
                }
                switch (step.get(0)) {
                    case "--tap": tap(step.get(1)); break;
                    case "--type": type(step.get(1)); break;
                    case "--back": back(); break;
                    case "--scroll":
                        String last = step.get(step.size() - 1);
                        scroll(step.contains("down"), last.startsWith("id:") && !step.get(step.size() - 2).equals("to") ? last : null,
                                step.contains("to") ? step.get(step.indexOf("to") + 1) : null);
                        break;
                    case "--dart": dart(top(), step.get(1), step.get(2), step.get(3)); break;
                    case "--open":
                        List<String> given = new ArrayList<>(step.subList(2, step.size()));
                        given.removeIf("--extra"::equals);
                        openTarget(step.get(1), given);
                        break;
                    case "--web": web(step.get(1)); break;
                    default: settle(Long.parseLong(step.get(1)));
                }
                settle(STEP_MS, TAP_MS);
                follow();
                printShown();
            }
        } finally {
            System.out.println("[host] screen " + (stack.isEmpty() ? "none" : top().getClass().getName()));
            for (View root : windows()) {
                for (View v : shown(root, false, new ArrayList<>())) {
                    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                        System.out.println("  " + ((TextView) v).getText());
                    }
                }
            }
            for (Notification n : notifications()) {
                View views = views(n);
                System.out.println("[host] notification " + texts(n, views) + " actions " + actions(n, views));
            }
            screenshot(shot);
        }
    }

    /** Opens the target over the window on top (or on an empty stack) as `am start` does: the launcher, an ARouter path or an activity class. */
    private void openTarget(String target, List<String> extras) throws Exception {
        int before = opened;
        if (target != null && target.startsWith("/")) {
            Postcard postcard = ARouter.getInstance().build(target);
            LogisticsCenter.completion(postcard);
            postcard.with(extras(extras, routeTypes(target))).navigation(app);
            settle(500);
        } else {
            open(intentFor(target).putExtras(extras(extras, null)));
        }
        follow();
        if (opened == before) {
            throw new AssertionError("[host] nothing opened for " + (target == null ? "the launcher" : target));
        }
    }

    /** The toasts and dialogs shown since the last call: their texts, and whether each dialog is still up. */
    private void printShown() throws Exception {
        List<Toast> toasts = shadowOf(app).getShownToasts();
        // Robolectric keeps a text toast's text in its shadow, with a getter for the latest toast only
        Field text = ShadowToast.class.getDeclaredField("text");
        text.setAccessible(true);
        for (Toast toast : toasts.subList(toastsSeen, toasts.size())) {
            Object words = text.get(shadowOf(toast));
            System.out.println("[host] toast " + (words != null ? words : texts(toast.getView())));
        }
        toastsSeen = toasts.size();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (Dialog dialog : dialogs.subList(dialogsSeen, dialogs.size())) {
            System.out.println("[host] dialog " + texts(dialog.getWindow().getDecorView()) + (dialog.isShowing() ? " (up)" : " (closed)"));
        }
        dialogsSeen = dialogs.size();
    }

    /** The web view on top is sent to URL as its page navigating there would: the app's client may take it, else it loads. */
    private void web(final String url) throws Exception {
        for (View root : topWindows()) {
            for (View v : shown(root, false, new ArrayList<>())) {
                if (v instanceof WebView) {
                    WebResourceRequest request = new WebResourceRequest() {
                        @Override public Uri getUrl() { return Uri.parse(url); }
                        @Override public boolean isForMainFrame() { return true; }
                        @Override public boolean isRedirect() { return false; }
                        @Override public boolean hasGesture() { return false; }
                        @Override public String getMethod() { return "GET"; }
                        @Override public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
                    };
                    WebViewClient client = shadowOf((WebView) v).getWebViewClient();
                    if (client == null || !client.shouldOverrideUrlLoading((WebView) v, request)) {
                        ((WebView) v).loadUrl(url);
                    }
                    return;
                }
            }
        }
        throw new AssertionError("[host] web: no web view on the window on top");
    }

    /** Sends a method call on a channel of the page's Flutter engine as Dart would; prints the answer. */
    private static void dart(Activity activity, String channel, final String method, String json) throws Exception {
        io.flutter.embedding.engine.FlutterEngine engine = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) activity)
                .getSupportFragmentManager().getFragments()) {
            if (f instanceof io.flutter.embedding.android.FlutterFragment) {
                engine = ((io.flutter.embedding.android.FlutterFragment) f).getFlutterEngine();
            }
        }
        if (engine == null) {
            throw new AssertionError("[host] dart " + method + ": no Flutter page on screen");
        }
        Object arguments = json.startsWith("{") ? toMap(new org.json.JSONObject(json)) : json;
        engine.getDartExecutor().invokeFromDart(channel, method, arguments,
                new io.flutter.plugin.common.MethodChannel.Result() {
                    @Override public void success(Object result) { System.out.println("[host] dart " + method + " -> " + result); }
                    @Override public void error(String code, String message, Object details) {
                        System.out.println("[host] dart " + method + " -> error " + code + ": " + message); }
                    @Override public void notImplemented() { System.out.println("[host] dart " + method + " -> not implemented"); }
                });
    }

    private static java.util.Map<String, Object> toMap(org.json.JSONObject json) throws Exception {
        java.util.Map<String, Object> map = new java.util.HashMap<>();
        for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            map.put(key, value instanceof org.json.JSONObject ? toMap((org.json.JSONObject) value) : value);
        }
        return map;
    }

    /** What the Application set up: ARouter's tables, the server it talks to, its databases. */
    private static void printSetup(Application app) throws Exception {
        Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
        for (String name : new String[]{"groupsIndex", "providersIndex", "interceptorsIndex"}) {
            Field field = warehouse.getDeclaredField(name);
            field.setAccessible(true);
            System.out.println("[host] ARouter " + name + ": " + ((java.util.Map<?, ?>) field.get(null)).keySet());
        }
        System.out.println("[host] server setting app.server=" + System.getProperty("app.server"));
        System.out.println("[host] databases " + java.util.Arrays.toString(app.databaseList()));
    }

    /** Android's permissions of normal protection, from its own manifest, which defines them. */
    private static List<String> normalPermissions() throws Exception {
        String android = "http://schemas.android.com/apk/res/android";
        List<String> normal = new ArrayList<>();
        XmlResourceParser xml = Resources.getSystem().getAssets().openXmlResourceParser("AndroidManifest.xml");
        for (int e; (e = xml.next()) != XmlPullParser.END_DOCUMENT; ) {
            if (e == XmlPullParser.START_TAG && "permission".equals(xml.getName())
                    && (xml.getAttributeIntValue(android, "protectionLevel", 0) & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_NORMAL) {
                normal.add(xml.getAttributeValue(android, "name"));
            }
        }
        return normal;
    }

    /** The parameter types of an ARouter path, from its route table (loaded by completion). */
    @SuppressWarnings("unchecked")
    private static Map<String, Integer> routeTypes(String path) throws Exception {
        Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        routes.setAccessible(true);
        RouteMeta meta = ((Map<String, RouteMeta>) routes.get(null)).get(path);
        return meta == null ? null : meta.getParamsType();
    }

    /** key=value or key:type=value (boolean, short, int, long, float, double); without a type, the route's type or String. */
    private static Bundle extras(List<String> extras, Map<String, Integer> types) {
        Bundle bundle = new Bundle();
        for (String e : extras) {
            String key = e.substring(0, e.indexOf('='));
            String value = e.substring(e.indexOf('=') + 1);
            String type = key.contains(":") ? key.substring(key.indexOf(':') + 1) : types != null && types.containsKey(key)
                    ? TypeKind.values()[types.get(key)].name().toLowerCase() : "string";
            key = key.contains(":") ? key.substring(0, key.indexOf(':')) : key;
            switch (type) {
                case "boolean": bundle.putBoolean(key, Boolean.parseBoolean(value)); break;
                case "short": bundle.putShort(key, Short.parseShort(value)); break;
                case "int": bundle.putInt(key, Integer.parseInt(value)); break;
                case "long": bundle.putLong(key, Long.parseLong(value)); break;
                case "float": bundle.putFloat(key, Float.parseFloat(value)); break;
                case "double": bundle.putDouble(key, Double.parseDouble(value)); break;
                default: bundle.putString(key, value);
            }
        }
        return bundle;
    }

    /** The intent that `am start` would send: the launcher activity or an activity class. */
    private Intent intentFor(String target) throws Exception {
        if (target != null) {
            return new Intent(app, Class.forName(target));
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        return found.isEmpty() ? intent : intent.setComponent(new ComponentName(app, found.get(0).activityInfo.name));
    }

    /** Lets the app run for ms. */
    private void settle(long ms) throws Exception {
        settle(ms, ms);
    }

    /**
     * Lets the main looper run for about realMs while background threads (network) finish; the app's
     * clock moves on at most appMs. Each 50 ms the windows draw a frame, as the display has them do.
     */
    private void settle(long realMs, long appMs) throws Exception {
        long end = System.currentTimeMillis() + realMs;
        for (long passed = 0; passed < appMs || System.currentTimeMillis() < end; passed += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Math.max(0, Math.min(50, appMs - passed))));
            for (View root : windows()) {
                if (root.isDirty() && root.getWidth() > 0) {
                    Picture frame = new Picture();
                    root.draw(frame.beginRecording(root.getWidth(), root.getHeight()));
                    frame.endRecording();
                }
            }
            Thread.sleep(50);
        }
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Opens the activities the app started and closes those it finished, until none is left to do. */
    private void follow() throws Exception {
        boolean changed = true;
        while (changed) {
            changed = false;
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            for (ShadowActivity.IntentForResult i; (i = shadowOf(app).getNextStartedActivityForResult()) != null; ) {
                started.add(0, i);
            }
            for (ShadowActivity.IntentForResult i : started) {
                if (open(i.intent)) {
                    changed = true;
                    if (i.requestCode >= 0) {
                        forResult.put(top(), i.intent);
                    }
                }
            }
            for (int k = stack.size() - 1; k >= 0; k--) {
                if (stack.get(k).get().isFinishing()) {
                    close(k);
                    changed = true;
                }
            }
            if (changed) {
                settle(1000, TAP_MS);
            }
        }
    }

    /** Opens an activity of the app over the one on top, which pauses and stops, as Android does. */
    private boolean open(Intent intent) throws Exception {
        ResolveInfo found = intent.getComponent() != null ? null : app.getPackageManager().resolveActivity(intent, 0);
        ComponentName name = found != null ? new ComponentName(app, found.activityInfo.name) : intent.getComponent();
        if (name == null || !app.getPackageName().equals(name.getPackageName())) {
            System.out.println("[host] started outside the app: " + intent);
            return false;
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.pause();
        }
        // Android turns the screen for an activity that declares landscape; Robolectric doesn't
        if (landscape(name)) {
            RuntimeEnvironment.setQualifiers("+land");
        }
        stack.add(Robolectric.buildActivity(Class.forName(name.getClassName()).asSubclass(Activity.class), intent).setup());
        opened++;
        System.out.println("[host] opened " + name.getClassName());
        if (below != null) {
            below.stop();
        }
        return true;
    }

    private boolean landscape(ComponentName name) throws Exception {
        return app.getPackageManager().getActivityInfo(name, 0).screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    /** Closes a finished activity; when it was on top, the one below gets its result and resumes. */
    private void close(int k) throws Exception {
        ActivityController<? extends Activity> gone = stack.remove(k);
        Activity activity = gone.get();
        if (k == stack.size()) {
            gone.pause();
            // the screen turns back when the landscape activity on top closes
            if (landscape(activity.getComponentName()) && (stack.isEmpty() || !landscape(top().getComponentName()))) {
                RuntimeEnvironment.setQualifiers("+port");
            }
            if (!stack.isEmpty()) {
                Intent asked = forResult.get(activity);
                if (asked != null) {
                    shadowOf(top()).receiveResult(asked, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                }
                stack.get(stack.size() - 1).restart().resume();
            }
            gone.stop();
        }
        forResult.remove(activity);
        gone.destroy();
        System.out.println("[host] closed " + activity.getClass().getName());
    }

    /** The windows on screen, bottom first: the top activity's, its dialogs and popups, and the app's own. */
    @SuppressWarnings("unchecked")
    private List<View> windows() throws Exception {
        Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> shown = new ArrayList<>();
        for (View root : new ArrayList<>((List<View>) views.get(WindowManagerGlobal.getInstance()))) {
            Context owner = root.getContext();
            for (ActivityController<? extends Activity> c : stack) {
                owner = c.get().getWindow().getDecorView() == root ? c.get() : owner;
            }
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (root.getVisibility() == View.VISIBLE && (!(owner instanceof Activity) || owner == top())) {
                shown.add(root);
            }
        }
        return shown;
    }

    /** The windows that take a touch, top first: popups over the topmost dialog or activity, and that one. */
    private List<View> topWindows() throws Exception {
        List<View> windows = windows();
        Collections.reverse(windows);
        for (int i = 0; i < windows.size(); i++) {
            if (((WindowManager.LayoutParams) windows.get(i).getLayoutParams()).type < WindowManager.LayoutParams.FIRST_SUB_WINDOW) {
                return windows.subList(0, i + 1);
            }
        }
        return windows;
    }

    /** The shown views from view down, depth first; with onScreen, only those on screen. */
    private static List<View> shown(View view, boolean onScreen, List<View> into) {
        if (view != null && view.getVisibility() == View.VISIBLE && (!onScreen || view.getGlobalVisibleRect(new Rect()))) {
            into.add(view);
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), onScreen, into);
            }
        }
        return into;
    }

    /** The first view on screen that id:NAME or text:TEXT names (a text view showing TEXT, or a clickable span of it). */
    private View find(String spec, View[] window) throws Exception {
        int id = spec.startsWith("id:") ? app.getResources().getIdentifier(spec.substring(3), "id", app.getPackageName()) : 0;
        String text = spec.startsWith("text:") ? spec.substring(5) : spec;
        for (View root : topWindows()) {
            for (View v : shown(root, true, new ArrayList<>())) {
                if (spec.startsWith("id:") ? id != 0 && v.getId() == id
                        : v instanceof TextView && text.contentEquals(((TextView) v).getText()) || span(v, text) != null) {
                    window[0] = root;
                    return v;
                }
            }
        }
        throw new AssertionError("[host] " + spec + ": not found on the window on top");
    }

    /** A tap where the view shows on screen (on the words of a clickable span, when TEXT is one). */
    private void tap(String spec) throws Exception {
        if (spec.startsWith("notification:")) {
            tapNotification(spec.substring("notification:".length()));
            return;
        }
        View[] window = new View[1];
        View view = find(spec, window);
        String text = spec.startsWith("text:") ? spec.substring(5) : spec;
        ClickableSpan span = spec.startsWith("id:") || text.contentEquals(((TextView) view).getText()) ? null : span(view, text);
        Rect box = new Rect();
        view.getGlobalVisibleRect(box);
        float x = box.exactCenterX();
        float y = box.exactCenterY();
        if (span != null) {
            // the middle of the span's first character, where a finger lands on the link
            TextView tv = (TextView) view;
            int start = ((Spanned) tv.getText()).getSpanStart(span);
            Layout layout = tv.getLayout();
            int line = layout.getLineForOffset(start);
            int[] at = new int[2];
            tv.getLocationInWindow(at);
            x = at[0] + tv.getTotalPaddingLeft() - tv.getScrollX() + layout.getPrimaryHorizontal(start)
                    + layout.getPaint().measureText(tv.getText(), start, start + 1) / 2;
            y = at[1] + tv.getTotalPaddingTop() - tv.getScrollY() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        }
        touch(window[0], x, y, x, y, false);
    }

    private static ClickableSpan span(View view, String text) {
        if (!(view instanceof TextView) || !(((TextView) view).getText() instanceof Spanned)) {
            return null;
        }
        Spanned spanned = (Spanned) ((TextView) view).getText();
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            if (text.contentEquals(spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)))) {
                return span;
            }
        }
        return null;
    }

    /** Focuses the field and enters the text one character at a time, as a keyboard does. */
    private void type(String spec) throws Exception {
        View field = find(spec.substring(0, spec.indexOf('=')), new View[1]);
        if (!(field instanceof EditText)) {
            throw new AssertionError("[host] " + spec + ": not a text field");
        }
        field.requestFocus();
        for (char c : spec.substring(spec.indexOf('=') + 1).toCharArray()) {
            ((EditText) field).getText().insert(Math.max(0, ((EditText) field).getSelectionEnd()), String.valueOf(c));
        }
    }

    /** The back key, to the topmost window that takes keys. */
    private void back() throws Exception {
        for (View root : topWindows()) {
            if ((((WindowManager.LayoutParams) root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                long now = SystemClock.uptimeMillis();
                root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
                root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
                return;
            }
        }
        throw new AssertionError("[host] back: no window takes keys");
    }

    /**
     * Swipes up over the view (or the first that scrolls down) until it scrolls no further, load-more
     * included; down: swipes down over it until it is at its top, then once more, as a finger pulls to refresh;
     * to target (id:NAME or text:TEXT): swipes up until a view that target names is on screen.
     */
    private void scroll(boolean down, String spec, String target) throws Exception {
        int towards = down ? -1 : 1;
        View[] window = new View[1];
        View view = null;
        if (spec != null) {
            view = find(spec, window);
        }
        for (int i = 0; view == null && i < topWindows().size(); i++) {
            for (View v : shown(window[0] = topWindows().get(i), true, new ArrayList<>())) {
                if (view == null && (v.canScrollVertically(1) || down && v.canScrollVertically(-1))) {
                    view = v;
                }
            }
        }
        if (view == null) {
            throw new AssertionError("[host] scroll: nothing on the window on top scrolls; name the view with id:NAME");
        }
        Rect box = new Rect();
        int swipes = 0;
        boolean end;
        do {
            if (target != null && shows(target)) {
                System.out.println("[host] scrolled to " + target + " in " + swipes + " swipes");
                return;
            }
            end = !view.canScrollVertically(towards);
            view.getGlobalVisibleRect(box);
            float from = box.top + box.height() * (down ? 0.2f : 0.8f);
            touch(window[0], box.exactCenterX(), from, box.exactCenterX(), box.top + box.height() - (from - box.top), target != null);
            settle(view.canScrollVertically(towards) ? 300 : STEP_MS, 300);
        } while ((down ? !end : view.canScrollVertically(1) || target != null && !end) && ++swipes < 100);
        if (target != null) {
            throw new AssertionError("[host] scroll to " + target + ": " + (swipes == 100 ? "not on screen in 100 swipes" : "the list ended without it"));
        }
        System.out.println("[host] scrolled " + (swipes == 100 ? "100 swipes" : down ? "to the top and pulled" : "to the end"));
    }

    /** Whether a view that id:NAME or text:TEXT names is on the window on top. */
    private boolean shows(String spec) throws Exception {
        try {
            find(spec, new View[1]);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** A finger on the window from one point to another (a tap when they are the same); rest: it stops there before it lifts, so no fling follows. */
    private static void touch(View root, float x1, float y1, float x2, float y2, boolean rest) {
        int moves = x1 == x2 && y1 == y2 ? 0 : 10;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= moves; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / moves, y1 + (y2 - y1) * i / moves, 0));
        }
        if (rest) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x2, y2, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x2, y2, 0));
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The notification's own view, as the notification shade draws it (expanded when it has that form). */
    private View views(Notification n) {
        RemoteViews remote = n.bigContentView != null ? n.bigContentView : n.contentView;
        return remote == null ? null : remote.apply(app, new FrameLayout(app));
    }

    private static List<String> texts(Notification n, View views) {
        List<String> texts = new ArrayList<>();
        for (String key : new String[]{Notification.EXTRA_TITLE, Notification.EXTRA_TEXT}) {
            if (n.extras.getCharSequence(key) != null) {
                texts.add(n.extras.getCharSequence(key).toString());
            }
        }
        texts.addAll(texts(views));
        return texts;
    }

    /** The texts of the shown text views from view down. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (View v : shown(view, false, new ArrayList<>())) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    /** Its actions' titles, then the buttons of its own view (the shown views that send an intent), by id. */
    private static List<String> actions(Notification n, View views) {
        List<String> actions = new ArrayList<>();
        for (Notification.Action a : n.actions == null ? new Notification.Action[0] : n.actions) {
            actions.add(a.title.toString());
        }
        for (View v : shown(views, false, new ArrayList<>())) {
            if (v.isClickable() && v.getId() != View.NO_ID) {
                actions.add(v.getResources().getResourceEntryName(v.getId()));
            }
        }
        return actions;
    }

    /** TEXT: the notification showing TEXT sends its first action's intent, else its content's; TEXT/ACTION taps that action or button. */
    private void tapNotification(String spec) throws Exception {
        String title = spec.contains("/") ? spec.substring(0, spec.lastIndexOf('/')) : spec;
        String action = spec.contains("/") ? spec.substring(spec.lastIndexOf('/') + 1) : null;
        for (Notification n : notifications()) {
            View views = views(n);
            if (!texts(n, views).contains(title)) {
                continue;
            }
            if (action == null) {
                (n.actions != null && n.actions.length > 0 ? n.actions[0].actionIntent : n.contentIntent).send();
                return;
            }
            for (Notification.Action a : n.actions == null ? new Notification.Action[0] : n.actions) {
                if (action.equals(a.title.toString())) {
                    a.actionIntent.send();
                    return;
                }
            }
            if (actions(n, views).contains(action)) {
                views.findViewById(app.getResources().getIdentifier(action, "id", app.getPackageName())).performClick();
                return;
            }
        }
        throw new AssertionError("[host] notification:" + spec + ": no such notification or action");
    }

    private void screenshot(String file) throws Exception {
        List<View> windows = windows();
        if (windows.isEmpty()) {
            return;
        }
        View base = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : windows) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        File out = new File(file);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("[host] screenshot " + out.getPath());
    }
}
