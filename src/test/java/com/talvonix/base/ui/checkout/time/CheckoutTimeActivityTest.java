/*
 * Drives CheckoutTimeActivity under Robolectric: its colours and titles from the loaded
 * configuration, the nearest-time choice, and the picker dialog with day, hour and minute wheels.
 * Before each test the configuration is loaded from the server and an empty order request stored.
 * Tests that depend on the clock move the default time zone to fix the local time, and restoreZone
 * puts the zone back. pick sets a wheel and fires its listener by hand, because setValue alone
 * does not call it.
 */
package com.talvonix.base.ui.checkout.time;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.talvonix.base.App;
import com.talvonix.base.R;
import com.talvonix.base.StubServerTest;
import com.talvonix.base.data.model.remote.request.DeliveryTimeInfo;
import com.talvonix.base.data.model.remote.request.OrderRequest;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.source.prefs.PreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckoutTimeActivityTest extends StubServerTest {

    private final PreferencesHelper repository = App.getComponent().preferencesHelper();
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void loadConfigurationAndOrder() {
        // The dialog reads both java.util's clock and Android's: set the emulated one to real time
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // Stores a configuration with minOrderTime 45 and the colours that the assertions check.
        App.getComponent().addressService().getConfiguration().blockingFirst();
        // The DeliveryTimeInfo is empty, so timeType stays null until a choice is saved.
        repository.setOrderRequest(new OrderRequest(new DeliveryTimeInfo()));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Moves the default time zone so that the local time is now hour:minute. */
    private static void localTimeIs(int hour, int minute) {
        // Works out the minutes to add to UTC so that local time reads hour:minute, wrapped into
        // the range -720 to 719. For example, at 09:30 UTC with a target of 12:00, (720 - 570 +
        // 720) mod 1440 - 720 = 150, which gives GMT+02:30. Seconds are not changed.
        long offset = Math.floorMod(hour * 60 + minute - System.currentTimeMillis() / 60000 + 720, 1440) - 720;
        // Custom GMT zone ids take a sign and two-digit hours and minutes; Locale.ROOT keeps the
        // digits ASCII.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.ROOT, "GMT%s%02d:%02d",
                offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
    }

    private static void pick(NumberPicker picker, int index) {
        int old = picker.getValue();
        picker.setValue(index);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, index);
    }

    private static CheckoutTimeActivity launch() {
        // setup runs create, start and resume, so initView and applyConfiguration have both run.
        return Robolectric.buildActivity(CheckoutTimeActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static AlertDialog openPicker(Activity activity) {
        // Tapping the set-time row opens the picker, which is taken as the latest dialog shown.
        activity.findViewById(R.id.layout_set_time).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void nearestTimeSavesModeZero() {
        CheckoutTimeActivity activity = launch();
        Toolbar toolbar = activity.findViewById(R.id.toolbar_view);
        assertEquals("Delivery time", toolbar.getTitle().toString());
        // The colours come from the configuration's main section: toolbar #C62828, background
        // #FFF8E1 and text #212121.
        assertEquals(Color.parseColor("#C62828"), ((ColorDrawable) toolbar.getBackground()).getColor());
        assertEquals(Color.parseColor("#FFF8E1"),
                ((ColorDrawable) activity.findViewById(R.id.layout_content).getBackground()).getColor());
        assertEquals(Color.parseColor("#212121"), ((TextView) activity.findViewById(R.id.text_near)).getCurrentTextColor());

        // Choosing the nearest time ends the screen with OK and no extras. It stores time type 0
        // with a Date object whose day is null.
        activity.findViewById(R.id.layout_near).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent().getExtras());
        DeliveryTimeInfo info = repository.getOrderRequest().getDeliveryTimeInfo();
        assertEquals(Integer.valueOf(0), info.getTimeType());
        assertNull(info.getDate().getDate());
    }

    @Test
    public void pickedTimeSavesModeOne() {
        CheckoutTimeActivity activity = launch();
        AlertDialog dialog = openPicker(activity);
        NumberPicker days = dialog.findViewById(R.id.date_picker);
        NumberPicker hours = dialog.findViewById(R.id.hour_picker);
        NumberPicker minutes = dialog.findViewById(R.id.minute_picker);
        // Eleven entries: the earliest day and the ten days after it.
        assertEquals(11, days.getDisplayedValues().length);
        // With minOrderTime 45, the first hour and minute shown are now plus 45 minutes,
        // zero-padded. For example, 12:35 gives 13:20.
        Calendar earliest = Calendar.getInstance();
        earliest.add(Calendar.MINUTE, 45);
        assertEquals(String.format("%02d", earliest.get(Calendar.HOUR_OF_DAY)), hours.getDisplayedValues()[0]);
        assertEquals(String.format("%02d", earliest.get(Calendar.MINUTE)), minutes.getDisplayedValues()[0]);

        // Index 10, the last entry, is ten days after the earliest day.
        pick(days, 10);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Calendar lastDay = (Calendar) earliest.clone();
        lastDay.add(Calendar.DAY_OF_MONTH, 10);
        // The result extras and the stored Date use yyyy-MM-dd. The hour and minute must match the
        // values the wheels show.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(lastDay.getTime());
        Bundle extras = shadowOf(activity).getResultIntent().getExtras();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(date, extras.getString("RESULT_TIME_FULL_DATE"));
        assertEquals(hours.getDisplayedValues()[hours.getValue()], String.format("%02d", extras.getInt("RESULT_TIME_HOUR")));
        assertEquals(minutes.getDisplayedValues()[minutes.getValue()], String.format("%02d", extras.getInt("RESULT_TIME_MIN")));
        // RESULT_TIME_DATE only has to be present; its value is not checked.
        assertTrue(extras.containsKey("RESULT_TIME_DATE"));
        DeliveryTimeInfo info = repository.getOrderRequest().getDeliveryTimeInfo();
        assertEquals(Integer.valueOf(1), info.getTimeType());
        assertEquals(date, info.getDate().getDate());
        assertEquals(Integer.valueOf(extras.getInt("RESULT_TIME_HOUR")), info.getDate().getHour());
        assertEquals(Integer.valueOf(extras.getInt("RESULT_TIME_MIN")), info.getDate().getMinute());
    }

    @Test
    public void pickupModeTakesConfiguredTexts() {
        // The pickup flag switches the title and both rows to the configuration's pickup texts.
        repository.setPickup("true");

        CheckoutTimeActivity activity = launch();

        assertEquals("When to pick up", ((Toolbar) activity.findViewById(R.id.toolbar_view)).getTitle().toString());
        assertEquals("As soon as it is cooked", text(activity, R.id.text_near));
        assertEquals("Pick up at my time", text(activity, R.id.text_set_time));
    }

    @Test
    public void passedTimeKeepsPickerOpen() throws InterruptedException {
        ConfigurationResponse configuration = repository.getConfiguration();
        // The getter returns a copy, so the change must be set back or it would be lost.
        configuration.getCommonSettings().setMinOrderTime(0);
        repository.setConfiguration(configuration);
        CheckoutTimeActivity activity = launch();
        AlertDialog dialog = openPicker(activity);

        // The earliest time is now, so it has passed when OK is pressed
        Thread.sleep(5);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // A passed time shows the selected_time_passed toast, leaves the dialog open and the
        // screen running, and stores no time type.
        assertEquals(activity.getString(R.string.selected_time_passed), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertNull(repository.getOrderRequest().getDeliveryTimeInfo().getTimeType());
    }

    @Test
    public void timeBeforeEarliestIsRefusedAfterWheelsWiden() {
        // Local time becomes 12:00 plus the current seconds, so the earliest time is 12:45.
        localTimeIs(12, 0);
        CheckoutTimeActivity activity = launch();
        AlertDialog dialog = openPicker(activity);
        NumberPicker days = dialog.findViewById(R.id.date_picker);
        NumberPicker minutes = dialog.findViewById(R.id.minute_picker);

        // Earliest 12:45 today; tomorrow widens the minutes, back to today at 12:50, then 12:10
        pick(days, 1);
        // Tomorrow's wheel lists every minute, so each index equals its minute. After moving back
        // to today, index 10 means 12:10, which is before 12:45, so OK must refuse it.
        pick(minutes, 50);
        pick(days, 0);
        pick(minutes, 10);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertEquals(activity.getString(R.string.selected_time_passed), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(repository.getOrderRequest().getDeliveryTimeInfo().getTimeType());
    }

    @Test
    public void dateWheelStartsOnTheEarliestDay() {
        // At 23:50 the earliest time, 00:35, falls on the next day, so the first day shown must be
        // that day, not today.
        localTimeIs(23, 50);
        Calendar earliest = Calendar.getInstance();
        earliest.add(Calendar.MINUTE, 45);

        NumberPicker days = openPicker(launch()).findViewById(R.id.date_picker);

        // Day labels use the dd MMM, E pattern in the default locale.
        assertEquals(new SimpleDateFormat("dd MMM, E", Locale.getDefault()).format(earliest.getTime()),
                days.getDisplayedValues()[0]);
    }

    @Test
    public void pickerOpensWithoutAlertColours() {
        ConfigurationResponse configuration = repository.getConfiguration();
        // With no colorsAndroid the dialog has no alert colours. Opening it must still work, which
        // the isShowing check in openPicker confirms.
        configuration.getCommonSettings().setColorsAndroid(null);
        repository.setConfiguration(configuration);

        openPicker(launch());
    }
}
