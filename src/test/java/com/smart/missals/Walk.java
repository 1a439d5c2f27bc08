/*
 * Helpers that drive the app as a user would in Robolectric: home launches from the launcher
 * intent, click presses a view and opens whatever it started, and open builds an intent's activity
 * through its full lifecycle. nextStarted removes intents from the application's started queue one
 * at a time, so each start must be read exactly once and in order. idle and idleUntil run the main
 * looper with short sleeps, so results posted from background threads land before a test asserts.
 */
package com.smart.missals;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Walks the app as a person does in the tests: from the launcher, by clicks, into what they start. */
public final class Walk {
    private Walk() {
    }

    /** Home, started from the manifest's launcher intent with the host prepared as on a device. */
    public static HomeScrollingActivity home() {
        // Runs before the activity is built, so Home's creation sees the prepared host.
        AppConsole.prepareHost();
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent names Home; if the package had no launcher activity it
        // would be null and open would throw.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return (HomeScrollingActivity) open(launch);
    }

    /** Builds, starts and resumes the activity an intent names. */
    public static Activity open(Intent intent) {
        try {
            // Needs an explicit component: an intent resolved only by action has a null component
            // here, and a class that is not an Activity makes asSubclass throw ClassCastException.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives create, start, postCreate, resume and visible in order; the idle after
            // it runs work the new activity posted.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            // Turns a missing class into a test failure, not a checked exception.
            throw new AssertionError(e);
        }
    }

    /** Clicks the view with that id and returns the activity it started, built and resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T click(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        idle();
        // The cast to T is unchecked: if the caller declares the wrong type, the
        // ClassCastException comes at the caller's assignment.
        return (T) open(nextStarted());
    }

    /** The next intent the app started (asserted present). */
    public static Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so a second call for the same
        // click sees the next start, or fails if there is none.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        return next;
    }

    /** Runs what is due on the main looper, letting background threads post their results. */
    public static void idle() {
        // Five rounds of idling and 20 ms sleeps, about 100 ms in all, give background threads
        // time to post between rounds; slower work needs idleUntil.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that Thread.sleep cleared.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Idles until the condition holds (background work), failing after five seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        // The deadline uses wall-clock time, and the condition is checked before each idle, so a
        // condition that already holds returns at once without idling.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 5 s");
            }
            idle();
        }
    }
}
