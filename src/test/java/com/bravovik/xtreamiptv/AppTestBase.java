package com.bravovik.xtreamiptv;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravovik.xtreamiptv.realm.XtreamRealm;
import com.bravovik.xtreamiptv.utils.ConstantConfig;
import com.bravovik.xtreamiptv.utils.Helper;
import com.bravovik.xtreamiptv.utils.HttpUtils;
import com.bravovik.xtreamiptv.utils.OKHttpUtils;
import com.bravovik.xtreamiptv.views.activitys.player.VideoCacheSingleton;
import com.bravovik.xtreamiptv.views.fragments.live_.CommonLive;
import com.bravovik.xtreamiptv.views.fragments.modal.BottomSheetFilterFragment;
import com.bravovik.xtreamiptv.views.fragments.modal.CommonSource;
import com.google.android.material.textfield.TextInputLayout;
import com.loopj.android.http.AsyncHttpClient;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import xtreamserver.XtreamServer;

/**
 * Shared set-up of the app tests: the Xtream stand-in server on a free port, the app's static
 * state as a fresh process has it, the app launched as Android launches it, and the user's steps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public abstract class AppTestBase {

    /** The catalogue's first account. */
    protected static final String USER = "alice";
    protected static final String PASS = "wonder42";

    /**
     * Only these classes' statics are reset; a static of any other class keeps what an earlier
     * test left.
     */
    private static final Class<?>[] STATEFUL = {Helper.class, CommonSource.class, CommonLive.class,
            ConstantConfig.class, BottomSheetFilterFragment.class, VideoCacheSingleton.class};
    private static Map<Field, Object> initialStatics;

    protected XtreamServer server;
    /** The launched app's activity, to recreate it as a rotation does. */
    protected ActivityController<? extends Activity> app;

    @Before
    public void startServerAndResetApp() throws Exception {
        // The statics go back before the server starts and the app launches, so nothing the app
        // does in this test reads what an earlier test left.
        resetStatics();
        server = new XtreamServer(new File("stubs/xtreamserver/catalogue.json"), 0);
        server.start();
    }

    @After
    public void stopServer() throws Exception {
        // The downloads a test started end before the next test, so none of them lands there.
        waitForDownloads();
        server.stop();
    }

    /** Lets the app run until none of its downloads has been running for a while. */
    protected static void waitForDownloads() throws InterruptedException {
        // This is a one-element array so the lambda can change the count, which a captured local
        // int cannot.
        int[] quietPolls = {0};
        // The count drops to 0 whenever a download runs, so this passes only after five polls in a
        // row find none. Each poll lets 100 ms of main-thread time pass, so a download that a
        // callback starts in between still counts.
        waitUntil("the app's downloads to end", () -> (downloadsRunning() ? quietPolls[0] = 0 : ++quietPolls[0]) >= 5);
    }

    private static boolean downloadsRunning() {
        try {
            Field asyncClient = HttpUtils.class.getDeclaredField("client");
            asyncClient.setAccessible(true);
            // Both clients the app downloads with are checked. The cast assumes the async client's
            // pool is a ThreadPoolExecutor and throws otherwise.
            ThreadPoolExecutor asyncPool = (ThreadPoolExecutor) ((AsyncHttpClient) asyncClient.get(null)).getThreadPool();
            return asyncPool.getActiveCount() > 0 || OKHttpUtils.client.dispatcher().runningCallsCount() > 0;
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test instead of reading as "no downloads".
            throw new AssertionError(e);
        }
    }

    /** The app keeps its state in statics; a test starts from the values of a fresh process. */
    private static void resetStatics() throws IllegalAccessException {
        // The first call, made before any test has run the app, records the values; every later
        // call restores them.
        boolean first = initialStatics == null;
        if (first) {
            initialStatics = new HashMap<>();
        }
        for (Class<?> type : STATEFUL) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Instance fields have no static value, and synthetic fields are not the app's own
                // state.
                if (!Modifier.isStatic(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(null);
                // Collections and maps are emptied in place on every call, the first one included.
                // They are never recorded, so a final field keeps its object, and whatever else
                // holds that object sees it empty.
                if (value instanceof Collection) {
                    ((Collection<?>) value).clear();
                } else if (value instanceof Map) {
                    ((Map<?, ?>) value).clear();
                } else if (first) {
                    // String arrays are copied both when recorded and when restored, so writes
                    // into an array's elements never reach the recorded value. Other values are
                    // kept by reference.
                    initialStatics.put(field, value instanceof String[] ? ((String[]) value).clone() : value);
                } else if (!Modifier.isFinal(modifiers)) {
                    // Only non-final fields get here, because setting a static final field throws
                    // IllegalAccessException even after setAccessible.
                    Object initial = initialStatics.get(field);
                    field.set(null, initial instanceof String[] ? ((String[]) initial).clone() : initial);
                }
            }
        }
    }

    /** Starts the manifest's launcher activity, under the manifest's Application class. */
    protected Activity launchApp() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest must declare a launcher activity; without one the intent is null and this
        // throws.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The controller is kept in app so a test can recreate the activity.
        app = Robolectric.buildActivity(launcher, launch).setup();
        idle();
        return app.get();
    }

    /** Runs what the main thread has due, letting a little time pass. */
    protected static void idle() {
        // This moves the paused main looper's clock on by 100 ms and runs every task due within
        // it, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lets the app run (main thread and its background work) until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // This is a wall-clock limit because background threads run in real time. The main
        // thread's clock moves only through idle(), 100 ms per loop.
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** Types into one of the add-source dialog's fields. */
    protected static void type(Activity activity, int fieldId, String text) {
        TextInputLayout field = activity.findViewById(fieldId);
        field.getEditText().setText(text);
    }

    /** The add-source dialog: name and URL, then Save. */
    protected static void addSourceByUrl(Activity activity, String name, String url) {
        type(activity, R.id.name_optional, name);
        type(activity, R.id.new_url, url);
        activity.findViewById(R.id.btnSaveAPI).performClick();
    }

    /** The add-source dialog's Xtream tab: name, user name, password and server, then Save. */
    protected static void addSourceByFields(Activity activity, String name, String user, String pass, String host) {
        activity.findViewById(R.id.btnXApi).performClick();
        type(activity, R.id.name_optional, name);
        type(activity, R.id.username, user);
        type(activity, R.id.password, pass);
        type(activity, R.id.new_url, host);
        activity.findViewById(R.id.btnSaveAPI).performClick();
    }

    /** Taps a tab of the bottom navigation. */
    protected static void selectTab(Activity activity, int menuId) {
        ((com.google.android.material.bottomnavigation.BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(menuId);
        idle();
    }

    /** The Xtream URL a provider hands out for the account. */
    protected String xtreamUrl(String user, String pass) {
        return server.baseUrl() + "/get.php?username=" + user + "&password=" + pass + "&type=m3u_plus";
    }

    /** Adds the first account by its URL and waits until the Live tab lists its channels. */
    protected Activity startWithXtreamSource() throws Exception {
        Activity activity = launchApp();
        addSourceByUrl(activity, "Home", xtreamUrl(USER, PASS));
        // This text shows only once the first account's channels are stored and bound into the
        // Live tab.
        waitUntil("the live channels", () -> shownTexts(activity.getWindow().getDecorView()).contains("World News 24"));
        return activity;
    }

    protected static XtreamRealm realm() {
        return new XtreamRealm();
    }

    /** Every text shown (visible) under the view, in order. */
    protected static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE drops its whole subtree. Visibility of ancestors above the
        // given view is not checked.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Texts are trimmed, and an empty TextView adds "".
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
