/*
 * Lets Robolectric tests run the main looper's queued work, either once or again and again until a
 * condition holds, so that results posted back from worker threads get applied.
 */
package com.solrivo.android.main;

import static org.robolectric.Shadows.shadowOf;

import java.util.function.BooleanSupplier;

/** Runs the main looper for tests whose jobs post to it, from it or from worker threads. */
public final class Looper {

    public static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; fails after five seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds with a 10 ms sleep give about five seconds, plus the time spent idling.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean())
                return;
            // The pause gives worker threads time to post their work before the next idle runs it.
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met");
    }
}
