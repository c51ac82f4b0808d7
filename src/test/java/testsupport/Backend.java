package testsupport;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import standin.backend.StandInBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in backend shared by the tests: started once (on a free loopback port) before the app's
 * clients first read the server address, which it points at the backend.
 */
public final class Backend {

    private static StandInBackend backend;

    public static synchronized StandInBackend ensureStarted() {
        // This is synchronized so that tests on different threads share one server and set the
        // property only once.
        if (backend == null) {
            // Port 0 lets the OS pick a free port; getBaseUrl reports the port it actually got.
            backend = StandInBackend.start(0);
            System.setProperty("zanjab.api.url", backend.getBaseUrl());
        }
        return backend;
    }

    /** Runs the main looper until done holds (network callbacks arrive there); fails after 30 s (slow CI machines). */
    public static void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting for the backend");
            // This runs the callbacks already queued on the main looper; the sleep gives network
            // threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for about ms milliseconds, letting network callbacks arrive. */
    public static void idleFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        // With do-while, the looper is idled at least once even when ms is 0 or negative.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
    }
}
