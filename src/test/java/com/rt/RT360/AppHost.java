/*
 * Base of the Robolectric tests: it launches MainActivity as a user would, against one
 * ContentServer on its default port shared by every test. Tests wait through the helpers here:
 * waitFor polls the main looper in real time for network results, idleFor advances the looper
 * clock for delays and animations, and next builds the activity the app last asked to start.
 */
package com.rt.RT360;

import android.app.Activity;
import android.content.Intent;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rt.RT360.view.MainActivity;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app the way a user starts it, under Robolectric, against the content server stand-in
 * on this machine. The server is started once and shared by every test (all use one sandbox).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    protected static ContentServer server;

    @Before
    public void startServer() throws IOException {
        // Created once per JVM in a static field, but start runs before every test.
        if (server == null) {
            server = new ContentServer();
        }
        server.start(ContentServer.DEFAULT_PORT);
    }

    /**
     * ButterKnife's click guard is re-armed by a post to the main looper: run it, so a click that
     * ends one test does not swallow the first click of the next.
     */
    @After
    public void runPendingPosts() {
        shadowOf(getMainLooper()).idle();
    }

    protected static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, giving the network threads real time, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // Ten-second real-time limit, since idling the looper does not advance network threads.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling first delivers posted results before the check, so a condition already true
            // returns without sleeping.
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the screen did not reach the expected state");
            }
            try {
                // The short sleep gives network threads time to post their results.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Moves the app's clock on: delayed work and animations run. */
    protected static void idleFor(long millis) {
        shadowOf(getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** The launcher start, with the given edition saved first (null: none saved). */
    protected static MainActivity launch(String edition) {
        // A null edition leaves the app's locale as it is.
        if (edition != null) {
            app().setLocale(edition);
        }
        // setup takes the activity through create, start and resume until it is visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Launches with the edition saved and waits through the splash until the carousel shows. */
    protected static MainActivity mainScreen(String edition) {
        MainActivity activity = launch(edition);
        // Two seconds of looper time passes the splash; the carousel still has to wait for network
        // data.
        idleFor(2000);
        carousel(activity);
        return activity;
    }

    /** The main screen's carousel, once the main list has arrived in it. */
    protected static RecyclerView carousel(MainActivity activity) {
        waitFor(() -> {
            RecyclerView carousel = activity.findViewById(R.id.main_recycler);
            // A set adapter is the sign the main list arrived.
            return carousel != null && carousel.getAdapter() != null;
        });
        return activity.findViewById(R.id.main_recycler);
    }

    /** The activity the app started last, built from its intent and set up. */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails on no start as well as on a start of another class, naming what was started.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the drawer's slide: Robolectric draws no frames, so its scroll step is called here. */
    protected static void settleDrawer(DrawerLayout drawer) {
        // Fifty scroll steps 20 ms apart give the slide one second of looper time.
        for (int i = 0; i < 50; i++) {
            drawer.computeScroll();
            idleFor(20);
        }
    }
}
