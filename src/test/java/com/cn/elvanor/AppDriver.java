package com.cn.elvanor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.elvanor.activity.LoginActivity;
import com.cn.elvanor.activity.MainActivity;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.fingerth.supdialogutils.SYSDiaLogUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/**
 * Plays the host: starts the backend replacement, launches the app by its MAIN/LAUNCHER intent, runs
 * the clock and the main looper while the app's requests go to the backend, and opens each activity
 * the app starts, as Android would.
 */
public class AppDriver {
    public final BackendServer server;
    public Activity current;
    public final List<Activity> opened = new ArrayList<>();

    public AppDriver() throws Exception {
        server = BackendServer.start();
    }

    /** Stops the backend and closes a progress dialog left open, which the next test's app would close in vain. */
    public void stop() {
        server.stop();
        SYSDiaLogUtils.dismissProgress();
    }

    public Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        main.setClassName(app, info.activityInfo.name);
        return open(main);
    }

    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        current = Robolectric.buildActivity(cls, intent).setup().get();
        opened.add(current);
        return current;
    }

    /** Lets the clock run by ms, in steps, while replies arrive; follows every activity started. */
    public Activity run(long ms) throws Exception {
        for (long t = 0; t <= ms; t += 50) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            follow();
        }
        return current;
    }

    /** Waits up to realMs of real time, the clock standing still, for the backend's replies to bring the condition. */
    public void await(BooleanSupplier condition, long realMs) throws Exception {
        long end = System.currentTimeMillis() + realMs;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            follow();
        }
    }

    /** Runs the clock by up to ms until an activity of the class is on top, then waits for replies; fails if it never is. */
    public <T extends Activity> T until(Class<T> cls, long ms) throws Exception {
        for (long t = 0; t <= ms && !cls.isInstance(current); t += 50) {
            run(0);
        }
        await(() -> cls.isInstance(current), 10000);
        if (!cls.isInstance(current)) {
            throw new AssertionError("expected " + cls.getSimpleName() + " but on " + name(current) + ": " + texts(current));
        }
        return cls.cast(current);
    }

    private void follow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                open(next);
            }
        }
        if (current != null && current.isFinishing()) {
            for (int i = opened.size() - 1; i >= 0; i--) {
                if (!opened.get(i).isFinishing()) {
                    current = opened.get(i);
                    break;
                }
            }
        }
    }

    /** From the launcher through password login to the main screen. */
    public MainActivity login(String phone, String password) throws Exception {
        SharedPreferenceUtil.INSTANCE.insert("firstlogin", 1);
        launch();
        LoginActivity login = until(LoginActivity.class, 5000);
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_pwd, password);
        login.findViewById(R.id.login).performClick();
        return until(MainActivity.class, 3000);
    }

    /** Swipes the screen's list up, as a user scrolls, until the text shows (and replies for more arrive). */
    public void reveal(Activity a, String text) throws Exception {
        RecyclerView list = find(a.getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; i < 40 && withText(a.getWindow().getDecorView(), text) == null; i++) {
            list.scrollBy(0, list.getHeight() / 2);
            await(() -> withText(a.getWindow().getDecorView(), text) != null, 200);
        }
        if (withText(a.getWindow().getDecorView(), text) == null) {
            throw new AssertionError("no " + text + " in " + texts(a));
        }
    }

    /** Waits for the backend's reply to show this tip. */
    public void awaitTip(String tip) throws Exception {
        await(() -> tip.equals(getTextOfLatestToast()), 10000);
        if (!tip.equals(getTextOfLatestToast())) {
            throw new AssertionError("expected tip " + tip + " but saw " + getTextOfLatestToast());
        }
    }

    /**
     * Plays the slider page that the WebView loaded, as its script runs when the user slides to the
     * end: the page's check goes to the app's webplus bridge.
     */
    public static void slide(WebView web) throws Exception {
        String html = page(web);
        Matcher m = Pattern.compile("var slide = (\\{.*?\\});").matcher(html);
        if (!m.find()) {
            throw new AssertionError("no slider check in " + html);
        }
        Object bridge = shadowOf(web).getJavascriptInterface("webplus");
        bridge.getClass().getMethod("getSlideData", String.class).invoke(bridge, m.group(1));
    }

    /** The page that the WebView loaded, as the backend serves it. */
    public static String page(WebView web) throws Exception {
        try (Scanner in = new Scanner(new URL(shadowOf(web).getLastLoadedUrl()).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks the visible text as a user taps it: the view, or the nearest parent that listens. */
    public static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    public static void click(View root, String text) {
        View v = withText(root, text);
        if (v == null) {
            throw new AssertionError("no " + text + " in " + texts(root));
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    public static String name(Activity a) {
        return a == null ? "none" : a.getClass().getSimpleName();
    }

    /** The texts a user sees on the activity's screen. */
    public static List<String> texts(Activity a) {
        return a == null ? new ArrayList<>() : texts(a.getWindow().getDecorView());
    }

    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
