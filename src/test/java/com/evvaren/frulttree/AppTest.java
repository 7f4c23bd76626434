/*
 * Gives each test class one Backend, reset before every test, plus helpers that drive screens the
 * way a user would. start builds an activity through Robolectric, records its controller and idles
 * the main looper. closeScreens later tears those controllers down, newest first, after settle has
 * drained OkHttp's dispatcher. waitFor is the one polling primitive: it idles the looper, checks a
 * condition, sleeps 10 ms and fails after 10 s with the latest toast. settle, row and the account
 * helpers all build on it.
 */
package com.evvaren.frulttree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evvaren.frulttree.bean.user.Auth;
import com.evvaren.frulttree.manage.AuthManager;
import com.evvaren.frulttree.manage.OKHttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Backend;

/**
 * Base of the app's tests: the backend stand-in on 127.0.0.1 (reseeded before each test), screens
 * started as the app starts them, and a bounded wait for the answers OkHttp posts to the main looper.
 */
@RunWith(AppTest.Runner.class)
public abstract class AppTest {
    /**
     * Phone of the seeded user that login and the account tests use; the tests expect
     * AuthManager.getId() to be 1 after logging in with it.
     */
    protected static final String PHONE = "13800000001";
    /**
     * Static so the static helpers, such as requestCode in subclasses, reach the same server;
     * assigned in startBackend before any test of a class runs.
     */
    protected static Backend backend;
    /**
     * Every activity started through start, in start order, so closeScreens can destroy the newest
     * first; screens the app opens count only once a test passes them through startNext.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /**
     * Robolectric's runner, with the backend stand-in loaded once for the whole JVM: tests that run in
     * different sandboxes (such as StartAppTest's native graphics) share one server and its settings.
     */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // doNotAcquirePackage makes each sandbox's class loader delegate standin.backend to
            // the parent loader, so Backend's static state exists once rather than once per
            // sandbox.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("standin.backend")
                    .build();
        }
    }

    @BeforeClass
    public static void startBackend() {
        backend = Backend.start();
    }

    @Before
    public void resetBackend() {
        // Reseeding before every test means users, SMS codes and tokens changed by one test, such
        // as by a password change or expireTokens, are restored before the next.
        backend.reset();
    }

    @After
    public void closeScreens() {
        // Settling first means no OkHttp answer is handled after its activity is gone; the final
        // idle runs whatever the destruction posted.
        settle();
        // Walks backwards, newest screen first, the way a back stack unwinds.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<?> c = controllers.get(i);
            // Screens the app already destroyed on its own are skipped; finished but live ones
            // still get the full pause, stop, destroy.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        idle();
    }

    /** Caches the auth of a seeded user the way the login screens do. */
    protected void login(String phone) {
        // backend.login returns JSON text that fastjson maps onto Auth, and cacheAuth stores it
        // against the application, with no screen or HTTP call involved.
        AuthManager.cacheAuth(RuntimeEnvironment.getApplication(), JSONObject.parseObject(backend.login(phone), Auth.class));
    }

    protected <T extends Activity> T start(Class<T> cls) {
        // A plain explicit intent with no extras.
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup drives create, start, resume and visible in one call; the controller is kept for
        // closeScreens, and idle runs what onCreate posted before the activity is returned.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        idle();
        return c.get();
    }

    /** Starts the screen that the app last asked to open, with the extras it passed. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T startNext(Class<T> expected) {
        // getNextStartedActivity consumes the request, so the next call sees the following one; if
        // the app asked for LoginActivity while MainActivity was expected, the message names
        // MainActivity and prints the LoginActivity intent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to open, got " + next);
        }
        // The app's own intent is reused, so its extras reach the new screen.
        return start(expected, next);
    }

    protected static void idle() {
        // Runs only the tasks already due on the paused main looper; answers posted later from
        // OkHttp's threads need another idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until no API call is running or queued and their answers have reached the main looper. */
    protected static void settle() {
        // The app's shared client, so only calls made through OKHttpManager are counted.
        Dispatcher d = OKHttpManager.getmOkHttpCLient().dispatcher();
        // Loops because an answer handled during idle can start another call; it ends only when a
        // pass leaves the dispatcher empty after idling.
        do {
            waitFor(() -> d.runningCallsCount() == 0 && d.queuedCallsCount() == 0);
            idle();
        } while (d.runningCallsCount() + d.queuedCallsCount() > 0);
    }

    /** Runs the main looper until the condition holds, at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        // nanoTime, unlike wall-clock time, is not moved by clock changes.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (true) {
            // Idling before the check lets an answer that was already posted count on the first
            // pass.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > deadline) {
                // The latest toast is added because the app reports refused requests by toast, as
                // the account tests show.
                throw new AssertionError("timed out waiting; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                // Gives OkHttp's threads time to post their answers before the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Pulls a list up for its next page, as a user's drag does. */
    protected static void loadMore(SmartRefreshLayout layout) {
        layout.autoLoadMore();
        // idleFor advances the paused looper's clock by 2 s, so delayed tasks posted by
        // autoLoadMore run without real waiting; a request they start still needs waitFor or
        // settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // The listener runs at once and idle runs what it posted; an id missing from the layout
        // gives a NullPointerException here.
        view.performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        // The cast requires a TextView or subclass, such as a Button or EditText.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row view of a list item, once the list has it; the list is laid out large enough for all rows. */
    protected static View row(RecyclerView list, int position) {
        // The adapter must hold position + 1 items: position 2 needs a count of 3.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // Width exactly 1080, height up to 1 << 20 = 1,048,576 px; laying out at the measured
        // height lets the list bind every row, not only those that fit a screen, so
        // findViewHolderForAdapterPosition finds the row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1 << 20, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View root, int id) {
        // Same as the activity form, but searching under one row's view.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
