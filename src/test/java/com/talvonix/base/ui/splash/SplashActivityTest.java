/*
 * Starts the splash screen under Robolectric, waits until it is finishing, then checks that a
 * configuration was saved and that MainActivity was started next.
 */
package com.talvonix.base.ui.splash;

import android.content.Intent;

import com.talvonix.base.App;
import com.talvonix.base.StubServerTest;
import com.talvonix.base.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends StubServerTest {

    @Test
    public void startLoadsConfigurationThenOpensMain() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        await(splash::isFinishing);

        assertNotNull(App.getComponent().preferencesHelper().getConfiguration());
        // If nothing was started this is null, and the test fails with a NullPointerException on
        // the next line.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
