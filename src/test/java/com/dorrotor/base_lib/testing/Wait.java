package com.dorrotor.base_lib.testing;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Lets the main looper run while the app's background work (network, players) delivers to it. */
public final class Wait {

    private Wait() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done, for at most 10 s. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.yield();
        }
        assertTrue("not reached within 10 s", done.getAsBoolean());
    }

    /** About two seconds of the main looper's work, the clock standing still. */
    public static void settle() {
        for (int i = 0; i < 40; i++) {
            sleep(50);
            idle();
        }
    }

    /** About ms of the app's time: the clock moves with it, so delayed work runs. */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
