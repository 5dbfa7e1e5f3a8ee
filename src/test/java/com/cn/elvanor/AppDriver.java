package com.cn.elvanor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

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

    public void stop() {
        server.stop();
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

    public static String name(Activity a) {
        return a == null ? "none" : a.getClass().getSimpleName();
    }

    /** The texts a user sees on the activity's screen. */
    public static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        if (a != null) {
            collect(a.getWindow().getDecorView(), out);
        }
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
