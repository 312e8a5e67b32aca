package com.solrovia.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrovia.news.activity.InitialActivity;
import com.solrovia.server.NewsServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/** Runs the app from its launcher under Robolectric against the server replacement, as a device would. */
public final class TestApp {

    /**
     * This holds every controller built by launch, in start order. finish destroys them newest
     * first.
     */
    private static final List<ActivityController<? extends Activity>> LAUNCHED = new ArrayList<>();
    /**
     * Robolectric logs each start twice, in its list for results and in the application's list: the copies left in one
     * list of the starts followed from the other, so that each start is followed once.
     */
    private static final Map<Intent, Integer> LEFT_FOR_RESULT = new IdentityHashMap<>();
    private static final Map<Intent, Integer> LEFT_STARTED = new IdentityHashMap<>();

    private TestApp() {
    }

    /** Starts a fresh server replacement and points the app's HTTP at it. */
    public static NewsServer server() throws Exception {
        // The server is pointed at as the proxy before any activity starts, so the app's first
        // requests already reach it.
        NewsServer server = NewsServer.start();
        server.useAsProxy();
        AppStatics.reset();
        // These two permissions are granted before the launcher starts, so the app finds them
        // held.
        shadowOf(application()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return server;
    }

    /**
     * Stops the server. Robolectric's teardown calls Application.onTerminate, which a device never calls and which
     * here exits the process (IIMNapplication.exit): the host is told there is no application left to terminate.
     */
    @SuppressWarnings("deprecation")
    public static void finish(NewsServer server) {
        // the app's requests still under way are answered before the server goes
        for (int i = 0, served = -1; i < 20 && served != server.served(); i++) {
            // This polls until the served count stays the same across one 300 ms round, for at
            // most 20 rounds (6 s). Because served starts at -1, at least one round always runs.
            served = server.served();
            settle(300);
        }
        // the screens close as the test ends, so their timers stop posting into the next test
        for (int i = LAUNCHED.size() - 1; i >= 0; i--) {
            // Screens close newest first, so each one closes before the screen that started it.
            try {
                // The lifecycle steps run in device order. A controller whose activity the app
                // already finished throws, and that is ignored.
                LAUNCHED.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        // These lists are static and outlive the test, so they are emptied for the next test in
        // the same JVM.
        LAUNCHED.clear();
        LEFT_FOR_RESULT.clear();
        LEFT_STARTED.clear();
        // Messages posted while the screens closed run here, before the server stops.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        RuntimeEnvironment.application = null;
    }

    /** As finish, for tests that start no server. */
    @SuppressWarnings("deprecation")
    public static void release() {
        RuntimeEnvironment.application = null;
    }

    public static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, letting the app's background threads deliver, until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition) {
        // There is a 20 s wall-clock limit. On timeout this returns false, and callers that care
        // assert the result.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // Anything already due runs before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            // The looper clock moves 100 ms so delayed messages come due. The 20 ms real sleep
            // gives background threads time to post.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and polling continues until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /** Lets time pass on the main looper (timers and delayed messages of the app). */
    public static void settle(long millis) {
        // Time passes in 100 ms steps, each with a 5 ms real sleep. For example, settle(3000) is
        // 30 steps, about 150 ms of real time, and 250 rounds up to 300.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Builds the activity the intent names, as the system would start it. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent must name a component. Implicit intents never reach here because next filters
        // them.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        // The controller is recorded before setup, so finish still closes it if setup throws.
        LAUNCHED.add(controller);
        return controller.setup().get();
    }

    /**
     * Follows the next activity the given one started, or returns null when it started none. Each start is followed
     * once. A permission request is answered as a user allowing it; an intent for another app (browser, camera) is
     * left alone.
     */
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = null;
        // Starts made for a result are checked first, then the application's list. Each finds at
        // most one start per call.
        for (ShadowActivity.IntentForResult forResult; intent == null
                && (forResult = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            intent = followOnce(forResult.intent, LEFT_FOR_RESULT, LEFT_STARTED);
        }
        for (Intent started; intent == null && (started = shadowOf(application()).getNextStartedActivity()) != null; ) {
            intent = followOnce(started, LEFT_STARTED, LEFT_FOR_RESULT);
        }
        if (intent == null) {
            return null;
        }
        // A permission request arrives as a started intent with this action. The grant results
        // array holds zeros, which means PackageManager.PERMISSION_GRANTED for every permission.
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            ShadowActivity.PermissionsRequest request = shadowOf(from).getLastRequestedPermission();
            shadowOf(application()).grantPermissions(request.requestedPermissions);
            from.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
            return null;
        }
        // An intent without a component names no activity of this app, so nothing is launched.
        return intent.getComponent() == null ? null : launch(intent);
    }

    /** The start, or null when it is the copy of one already followed from the other list. */
    private static Intent followOnce(Intent start, Map<Intent, Integer> leftHere, Map<Intent, Integer> leftThere) {
        // For example, a start first taken from the for-result list leaves LEFT_STARTED at 1. When
        // its copy shows up in the application's list, the count drops to null, the entry is
        // removed, and null is returned.
        if (leftHere.containsKey(start)) {
            leftHere.compute(start, (i, n) -> n == 1 ? null : n - 1);
            return null;
        }
        leftThere.merge(start, 1, Integer::sum);
        return start;
    }

    /** Starts the launcher activity with the given intent and follows the started activities until the main screen. */
    public static Activity start(Intent launch) throws ClassNotFoundException {
        Activity current = launch(launch);
        // The array lets the lambda replace the current activity.
        Activity[] holder = {current};
        // The result is ignored. If the main screen never comes within 20 s, the last activity
        // reached is returned, so callers check its type.
        waitFor(() -> {
            try {
                // At most one start is followed per poll.
                Activity next = next(holder[0]);
                if (next != null) {
                    holder[0] = next;
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            return holder[0] instanceof MainActivity;
        });
        return holder[0];
    }

    public static Activity start() throws ClassNotFoundException {
        return start(new Intent(Intent.ACTION_MAIN).setClassName(application(), InitialActivity.class.getName()));
    }

    /** From the main screen, taps its 极简 button (button_openChannel) and follows to JiJianActivity. */
    public static Activity jiJian(Activity main) throws ClassNotFoundException {
        LockSupport.parkNanos(600_000_000L); // a user's taps are apart: ClickGuard drops a tap within 0.5 s
        main.findViewById(R.id.button_openChannel).performClick();
        Activity jiJian = next(main);
        // The screen counts as shown once any text is visible.
        waitFor(() -> TestApp.text(jiJian.getWindow().getDecorView()).length() > 0);
        return jiJian;
    }

    /** The visible text of a view tree. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Views that are not VISIBLE are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Each non-empty text goes on its own line, in depth-first order.
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
