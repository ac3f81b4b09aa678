/*
 * A base for tests that run the app under Robolectric against a local HTTP server. The server
 * starts once per class, and its URL goes into the talvonix.server property before any test builds
 * the app's client. After the class, the property is cleared and the server stopped, so later
 * classes do not inherit the address.
 */
package com.talvonix.base;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stubs.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app from its manifest with its OkHttpClient pointed at the stand-in server of stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubServerTest {

    protected static StubServer stub;

    @BeforeClass
    public static void startStub() throws Exception {
        stub = new StubServer();
        System.setProperty("talvonix.server", stub.url());
    }

    @AfterClass
    public static void stopStub() {
        System.clearProperty("talvonix.server");
        stub.stop();
    }

    /** Runs the main looper until the condition holds, for work that a background thread posts. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart, so about five seconds in all. Each round idles the
        // main looper so work posted from background threads runs. The final assert fails the test
        // if the condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
