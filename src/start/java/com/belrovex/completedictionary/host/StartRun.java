package com.belrovex.completedictionary.host;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What {@link Start} runs inside Robolectric: opens the target, taps, prints the screen, shoots it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    @Test
    public void run() throws Exception {
        String[] args = System.getProperty("host.args", "").isEmpty()
                ? new String[0] : System.getProperty("host.args").split("\u0001");
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's clock starts in 1970; the app's date windows (sales, coupons) need today.
        android.os.SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli());
        System.out.println("[host] application " + app.getClass().getName() + " booted, package " + app.getPackageName());
        printSetup(app);
        String target = null;
        List<String> extras = new ArrayList<>();
        List<String> taps = new ArrayList<>();
        List<String[]> darts = new ArrayList<>();
        long wait = 3000;
        String shot = "target/start.png";
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--extra": extras.add(args[++i]); break;
                case "--tap": taps.add(args[++i]); break;
                case "--dart": darts.add(new String[]{args[++i], args[++i], args[++i]}); break;
                case "--wait": wait = Long.parseLong(args[++i]); break;
                case "--shot": shot = args[++i]; break;
                default: target = args[i];
            }
        }
        Intent intent = intentFor(app, target, extras);
        if (intent == null) {
            System.out.println("[host] nothing to open");
            return;
        }
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        System.out.println("[host] opened " + activity.getClass().getName());
        settle(wait);
        for (String tap : taps) {
            View view = find(tap, activity);
            System.out.println("[host] tap " + tap + (view == null ? ": not found" : ""));
            if (view != null) {
                View clicked = clickable(view);
                if (clicked instanceof android.widget.AdapterView) {
                    // a row of a list (a dialog's choices): the list hears the tap, as on a device
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) clicked;
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                } else {
                    clicked.performClick();
                }
                settle(wait);
            }
        }
        for (String[] call : darts) {
            dart(activity, call[0], call[1], call[2]);
            settle(wait);
        }
        Activity top = topActivity(app, activity);
        System.out.println("[host] screen " + top.getClass().getName());
        for (View root : roots()) {
            printTexts(root, "  ");
        }
        screenshot(shot);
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
            System.out.println("[host] dart " + method + ": no Flutter page on screen");
            return;
        }
        Object arguments = json.startsWith("{") ? toMap(new org.json.JSONObject(json)) : json;
        System.out.println("[host] dart " + channel + " " + method + " " + json);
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

    /** The intent that `am start` would send: the launcher, an activity class, or an ARouter path. */
    private static Intent intentFor(Application app, String target, List<String> extras) throws Exception {
        Intent intent;
        if (target == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) {
                return null;
            }
            intent.setComponent(new ComponentName(app, found.get(0).activityInfo.name));
            try {
                Class.forName(found.get(0).activityInfo.name);
            } catch (ClassNotFoundException e) {
                System.out.println("[host] launcher activity " + found.get(0).activityInfo.name + " is not built yet");
                return null;
            }
        } else if (target.startsWith("/")) {
            Postcard postcard = ARouter.getInstance().build(target);
            for (String e : extras) {
                postcard.withString(e.substring(0, e.indexOf('=')), e.substring(e.indexOf('=') + 1));
            }
            postcard.greenChannel().navigation(app);
            settle(500);
            intent = shadowOf(app).getNextStartedActivity();
            if (intent == null) {
                System.out.println("[host] ARouter started no activity for " + target);
                return null;
            }
            return intent;
        } else {
            intent = new Intent(app, Class.forName(target));
        }
        for (String e : extras) {
            intent.putExtra(e.substring(0, e.indexOf('=')), e.substring(e.indexOf('=') + 1));
        }
        return intent;
    }

    /** Lets the main looper run while background threads (network) finish, for about ms. */
    static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity topActivity(Application app, Activity first) throws Exception {
        Intent next;
        Activity top = first;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                System.out.println("[host] started " + next);
                continue;
            }
            top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            System.out.println("[host] opened " + top.getClass().getName());
            settle(1000);
        }
        return top;
    }

    @SuppressWarnings("unchecked")
    static List<View> roots() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(instance));
    }

    static View find(String spec, Activity activity) throws Exception {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found;
            if (spec.startsWith("id:")) {
                int id = activity.getResources().getIdentifier(spec.substring(3), "id", activity.getPackageName());
                found = id == 0 ? null : roots.get(i).findViewById(id);
            } else {
                found = byText(roots.get(i), spec.startsWith("text:") ? spec.substring(5) : spec);
            }
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View byText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = byText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View clickable(View view) {
        View v = view;
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v.isClickable() ? v : view;
    }

    static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }

    private static void screenshot(String file) throws Exception {
        List<View> roots = roots();
        if (roots.isEmpty()) {
            return;
        }
        View base = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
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
