/*
 * Starts the app as the tests need it: Launcher, then 1500 ms of looper time, then Core built from
 * the intent that Launcher started.
 */
package com.fenrilia.herpetologas;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Starts the app as Android does: the launcher activity, then the Core that it starts. */
final class Run {
    private Run() {}

    static void idle(long millis) {
        // Runs the main looper's tasks that fall due within this much time, so delays posted by
        // the app elapse.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Core startCore() {
        return startCoreController().get();
    }

    static ActivityController<Core> startCoreController() {
        Robolectric.buildActivity(Launcher.class).setup();
        idle(1500);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Building Core from the started intent gives it the same extras that Launcher sent.
        ActivityController<Core> core = Robolectric.buildActivity(Core.class, started).setup();
        idle(100);
        return core;
    }
}
