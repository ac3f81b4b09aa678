package stubs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.talvonix.base.App;
import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.request.DeliveryTimeInfo;
import com.talvonix.base.data.model.remote.request.OrderRequest;
import com.talvonix.base.source.prefs.PreferencesHelper;
import com.talvonix.base.ui.checkout.time.CheckoutTimeActivity;
import com.talvonix.base.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: stands in for a device. Robolectric hosts the app from its manifest, with its
 * OkHttpClient pointed at StubServer; the launcher loads the configuration, then the checkout's
 * delivery-time screen opens for a pickup order and its texts are printed.
 */
public final class Start {

    public static void main(String[] args) throws Exception {
        StubServer stub = new StubServer();
        System.setProperty("talvonix.server", stub.url());
        Result result = new JUnitCore().run(Host.class);
        stub.stop();
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static final class Host {

        @Test
        public void run() throws InterruptedException {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            for (int i = 0; i < 500 && !splash.isFinishing(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("Opened after the splash: " + shadowOf(splash).getNextStartedActivity().getComponent().getShortClassName());

            PreferencesHelper preferences = App.getComponent().preferencesHelper();
            preferences.setPickup("true");
            preferences.setOrderRequest(new OrderRequest(new DeliveryTimeInfo()));
            Activity checkout = Robolectric.buildActivity(CheckoutTimeActivity.class,
                    new Intent(splash, CheckoutTimeActivity.class)).setup().get();
            System.out.println("Toolbar title: " + ((Toolbar) checkout.findViewById(R.id.toolbar_view)).getTitle());
            System.out.println("Nearest time label: " + ((TextView) checkout.findViewById(R.id.text_near)).getText());
            System.out.println("Set time label: " + ((TextView) checkout.findViewById(R.id.text_set_time)).getText());
        }
    }
}
