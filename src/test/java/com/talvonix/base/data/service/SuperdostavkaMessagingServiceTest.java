/*
 * Checks how SuperdostavkaMessagingService turns push data into notifications and broadcasts, and
 * that a new token reaches the backend. receive clears posted notifications, delivers one message
 * built from key and value pairs, and expects exactly one notification back. opened names the
 * activity a notification's tap starts. The tests then compare title, text, flags, target screens
 * and extras for each action.
 */
package com.talvonix.base.data.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.talvonix.base.R;
import com.talvonix.base.StubServerTest;
import com.talvonix.base.ui.main.MainActivity;
import com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivity;
import com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsActivity;
import com.talvonix.base.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SuperdostavkaMessagingServiceTest extends StubServerTest {

    /**
     * JUnit makes a new test instance for each test method, so every test gets a freshly created
     * service.
     */
    private final SuperdostavkaMessagingService service =
            Robolectric.buildService(SuperdostavkaMessagingService.class).create().get();

    /**
     * Arguments are read in pairs. For example, action, sent, message, hi adds action=sent and
     * message=hi, so the count must be even.
     */
    private Notification receive(String... keysAndValues) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("shop@fcm.googleapis.com");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            message.addData(keysAndValues[i], keysAndValues[i + 1]);
        }
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Without this, notifications left by earlier receive calls in the same test would still
        // be listed and break the check for exactly one.
        manager.cancelAll();
        service.onMessageReceived(message.build());
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    private static String opened(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    private static List<String> broadcasts() {
        // Robolectric records every broadcast sent during the test, in order. Later checks
        // therefore see the earlier broadcasts as well.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .map(Intent::getAction).collect(Collectors.toList());
    }

    @Test
    public void pushMessageBecomesNotification() {
        Notification notification = receive("action", "sent", "message", "Your order is on its way");

        // No title key was sent, so the notification must fall back to the default_title string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.default_title),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your order is on its way", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Auto cancel removes the notification once it is tapped.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(MainActivity.class.getName(), opened(notification));
    }

    @Test
    public void newTokenReachesBackend() throws InterruptedException {
        // The upload finishes asynchronously, so the check polls the tokens the server has
        // recorded instead of asserting at once.
        service.onNewToken("token-1");

        await(() -> stub.pushTokens.contains("token-1"));
    }

    @Test
    public void eachActionOpensItsScreen() {
        // A title key replaces the default title. A canceled action also sends the
        // receive_cancel_status broadcast.
        Notification canceled = receive("action", "canceled", "title", "Order canceled", "message", "Sorry");
        assertEquals("Order canceled", canceled.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(MainActivity.class.getName(), opened(canceled));
        assertEquals(List.of("receive_cancel_status"), broadcasts());

        // Feedback puts SplashActivity first in its intent stack and adds the receive_cancel_order
        // broadcast to the list.
        Notification feedback = receive("action", "feedback", "message", "Rate your order");
        assertEquals(SplashActivity.class.getName(),
                shadowOf(feedback.contentIntent).getSavedIntents()[0].getComponent().getClassName());
        assertEquals(List.of("receive_cancel_status", "receive_cancel_order"), broadcasts());

        Notification promocodes = receive("action", "promocodes", "message", "A new code");
        // Promocodes and actions open an intent that carries the action name in its action extra,
        // for the screen it opens to read.
        assertEquals("promocodes", shadowOf(promocodes.contentIntent).getSavedIntent().getStringExtra("action"));
        Notification actions = receive("action", "actions", "message", "A new offer");
        assertEquals("actions", shadowOf(actions.contentIntent).getSavedIntent().getStringExtra("action"));
        // A message with no action key still posts a notification, and tapping it opens
        // MainActivity.
        assertEquals(MainActivity.class.getName(), opened(receive("message", "No action")));

        // Order actions carry type and order_id. The intent stack puts MainActivity below the
        // details screen, so Back returns to the main screen.
        Intent[] pickup = shadowOf(receive("action", "cooked", "type", "pickup", "order_id", "42",
                "message", "Ready").contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), pickup[0].getComponent().getClassName());
        assertEquals(PickupOrderDetailsActivity.class.getName(), pickup[1].getComponent().getClassName());
        // order_id arrives as the string 42 and must be passed on as the int extra orderId. The
        // fallback of 0 would show it missing.
        assertEquals(42, pickup[1].getIntExtra("orderId", 0));

        Intent[] delivery = shadowOf(receive("action", "production", "type", "delivery", "order_id", "43",
                "message", "Cooking").contentIntent).getSavedIntents();
        // Type delivery picks the delivery details screen, here for a production action with 43 as
        // the orderId.
        assertEquals(DeliveryOrderDetailsActivity.class.getName(), delivery[1].getComponent().getClassName());
        assertEquals(43, delivery[1].getIntExtra("orderId", 0));
    }
}
