/*
 * Screen where the user picks a delivery time for the order, either the nearest time or a time
 * chosen in a picker dialog. Both choices go through finishWithTime, which saves the time into the
 * order request through the presenter and returns the choice to the caller as result extras, named
 * by the keys that Companion exposes. initView must run before either click, because it builds the
 * dialog that the picker handler shows and finishWithTime resets. applyConfiguration colours the
 * screen from the remote configuration and, in pickup mode, replaces the option texts and the
 * toolbar title. View lookups go through a per-activity cache.
 */
package com.talvonix.base.ui.checkout.time;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.talvonix.base.LayoutResources;
import com.talvonix.base.ResourceIds;
import com.talvonix.base.StringResourceIds;
import com.talvonix.base.data.model.remote.request.Date;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.ui.base.view.BaseActivity;
import com.talvonix.base.ui.base.view.ScreenView;
import com.talvonix.base.ui.custom_views.DeliveryTimePickerDialog;
import com.talvonix.base.util.DisplayUtils;
import com.talvonix.base.util.ViewListeners;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import moxy.presenter.InjectPresenter;

public final class CheckoutTimeActivity extends BaseActivity implements ScreenView {

    public static final Companion Companion = new Companion();

    @InjectPresenter
    public CheckoutTimePresenter presenter;

    private DeliveryTimePickerDialog dialog;

    /**
     * Extra names for the returned result, read by callers through Companion.
     */
    private static String resultHourKey = "RESULT_TIME_HOUR";
    private static String resultMinKey = "RESULT_TIME_MIN";
    private static String resultDateKey = "RESULT_TIME_DATE";
    private static String resultFullDateKey = "RESULT_TIME_FULL_DATE";

    // A null date means the nearest delivery time
    private void finishWithTime(Calendar selectedDate) {
        // The dialog is reset on both paths, so it must already exist, which initView ensures.
        dialog.reset();
        Intent intent = new Intent();
        if (selectedDate != null) {
            // The Russian locale only matters for month or day names, and this pattern has none;
            // it gives a machine-readable day that is sent both as an extra and inside the saved
            // Date.
            SimpleDateFormat sdfFull = new SimpleDateFormat("yyyy-MM-dd", new Locale("ru"));
            intent.putExtra(resultFullDateKey, sdfFull.format(selectedDate.getTime()));
            Date date = new Date();
            date.setDate(sdfFull.format(selectedDate.getTime()));
            date.setHour(selectedDate.get(Calendar.HOUR_OF_DAY));
            date.setMinute(selectedDate.get(Calendar.MINUTE));
            // Mode 1 marks a chosen time, and mode 0 below marks the nearest time.
            presenter.saveDeliveryTime(date, 1);
            // Display text follows the device locale. For a day 5 at 14:30 it yields a string such
            // as "05 <month>, <weekday>", with hour extra 14 and minute extra 30.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, E", Locale.getDefault());
            intent.putExtra(resultDateKey, sdf.format(selectedDate.getTime()));
            intent.putExtra(resultHourKey, selectedDate.get(Calendar.HOUR_OF_DAY));
            intent.putExtra(resultMinKey, selectedDate.get(Calendar.MINUTE));
        } else {
            // An empty Date is saved for the nearest time.
            presenter.saveDeliveryTime(new Date(), 0);

        }
        // For the nearest time the intent carries no extras, so callers tell the two cases apart
        // by the missing keys.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return LayoutResources.activity_checkout_time;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Pushes the app bar content below the status bar by its height.
            findCachedViewById(ResourceIds.app_bar).setPadding(0, DisplayUtils.getStatusBarHeight(), 0, 0);
        }
        Toolbar toolbar = (Toolbar) findCachedViewById(ResourceIds.toolbar_view);
        setupToolbar(toolbar, true, StringResourceIds.checkout_time_toolbar_title);

        //set toolbar title

        String toolbarTitle = getString(StringResourceIds.checkout_time_toolbar_title);
        // Pickup is stored as a string and counts only when it equals "true" and pickup is enabled
        // in the configuration. In that case the default title set just above is replaced.
        if (presenter.getRepository().getConfiguration().getCommonSettings().getPickupEnabled()) {
            if (presenter.getRepository().getPickup() != null) {
                if (presenter.getRepository().getPickup().equals("true")) {
                    toolbarTitle = getString(StringResourceIds.checkout_time_pickup_toolbar_title);

                    toolbar.setTitle(getString(StringResourceIds.checkout_time_pickup_toolbar_title));
                }
            }
        }
        DeliveryTimePickerDialog.Builder builder = new DeliveryTimePickerDialog.Builder();
        builder.setListener(new DeliveryTimePickerDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(Calendar fullDate) {
                finishWithTime(fullDate);
            }
        });
        // The dialog is given the same title as the toolbar, so in pickup mode it shows the pickup
        // title.
        dialog = builder.create(this, presenter.getRepository().getConfiguration(), toolbarTitle);

        ViewListeners.onClick((RelativeLayout) findCachedViewById(ResourceIds.layout_near), new NearestTimeClickHandler());
        ViewListeners.onClick((RelativeLayout) findCachedViewById(ResourceIds.layout_set_time), new PickTimeClickHandler());
    }

    @Override
    public void applyConfiguration(ConfigurationResponse cfg) {
        super.applyConfiguration(cfg);
        // Both palettes stay null unless common settings and their colors are present.
        ConfigurationResponse.Main main = null;
        ConfigurationResponse.Order order = null;
        if (cfg.getCommonSettings() != null) {
            ConfigurationResponse.Colors mainColors = cfg.getCommonSettings().getColors();
            if (mainColors != null) {
                main = mainColors.getMain();
            }
        }

        if (cfg.getCommonSettings() != null) {
            ConfigurationResponse.Colors orderColors = cfg.getCommonSettings().getColors();
            if (orderColors != null) {
                order = orderColors.getOrder();
            }
        }

        findCachedViewById(ResourceIds.toolbar_view).setBackgroundColor(Color.parseColor(main.getToolbarColor()));
        ((Toolbar)findCachedViewById(ResourceIds.toolbar_view)).setTitleTextColor(Color.parseColor(main.getToolbarTextColor()));
        findCachedViewById(ResourceIds.layout_content).setBackgroundColor(Color.parseColor(main.getBackgroundColor()));
        ((TextView)findCachedViewById(ResourceIds.text_set_time)).setTextColor(Color.parseColor(main.getTextColor()));
        ((TextView)findCachedViewById(ResourceIds.text_near)).setTextColor(Color.parseColor(main.getTextColor()));
        ((ImageView)findCachedViewById(ResourceIds.image_time_icon)).setColorFilter(Color.parseColor(order.getIconColor()), PorterDuff.Mode.SRC_IN);

        // Pickup mode gets texts from the delivery-time options. The loop does not stop early, so
        // each later option with a non-null text overwrites the earlier one, and the last such
        // option wins.
        if(cfg.getCommonSettings().getPickupEnabled()){
            if(presenter.getRepository().getPickup()!=null){
                if(presenter.getRepository().getPickup().equals("true")){
                    if(cfg.getSettings()!=null && cfg.getSettings().getDeliveryTime()!=null){
                        if(cfg.getSettings().getDeliveryTime().getOptions()!=null) {
                            for (ConfigurationResponse.TimeOption item : cfg.getSettings().getDeliveryTime().getOptions()){
                                if (item.getNearText()!=null) {
                                    ((TextView) findCachedViewById(ResourceIds.text_near)).setText(item.getNearText());
                                }
                                if (item.getSetTimeText()!=null) {
                                    ((TextView) findCachedViewById(ResourceIds.text_set_time)).setText(item.getSetTimeText());
                                }
                            }
                        }
                    }
                    Toolbar tb = (Toolbar) findCachedViewById(ResourceIds.toolbar_view);
                    String title = null;
                    if(cfg.getSettings()!=null && cfg.getSettings().getDeliveryTime()!=null){
                        title = cfg.getSettings().getDeliveryTime().getTitle();
                    }
                    // If there are no delivery-time settings, the title is set to null.
                    tb.setTitle(title);
                }
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                FragmentManager fm = this.getSupportFragmentManager();
                // With at most one back stack entry, Up closes the screen. Otherwise it pops one
                // fragment.
                if (fm.getBackStackEntryCount() <= 1) {
                    this.finish();
                } else {
                    this.getSupportFragmentManager().popBackStack();
                }

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Maps view ids, boxed as Integer, to views already found.
     */
    private HashMap viewCache;

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null result from findViewById is stored too, but a stored null reads as a miss, so
        // that id is searched again on the next call.
        View cachedView = (View)this.viewCache.get(id);
        if (cachedView == null) {
            View foundView = this.findViewById(id);
            this.viewCache.put(id, foundView);
            return foundView;
        } else {
            return cachedView;
        }
    }
    /**
     * Lets other screens read the extra names without access to the private static fields.
     */
    public static final class Companion {


        public final String getResultTimeDate() {
            return resultDateKey;
        }

        public final String getResultTimeFullDate() {
            return resultFullDateKey;
        }

        public final String getResultTimeHour() {
            return resultHourKey;
        }

        public final String getResultTimeMin() {
            return resultMinKey;
        }

        private Companion() {
        }
    }

    // Picks the nearest delivery time
    private final class NearestTimeClickHandler extends Lambda<Unit> implements Function1<RelativeLayout, Unit> {
        NearestTimeClickHandler() {
            // The 1 is the arity of the function, which takes one argument, the clicked layout.
            super(1);
        }

        @Override
        public Unit invoke(RelativeLayout it) {
            onClick(it);
            return Unit.INSTANCE;
        }

        public final void onClick(RelativeLayout it) {
            // Passing null selects the nearest-time branch of finishWithTime.
            finishWithTime(null);
        }
    }

    // Opens the time picker dialog
    private final class PickTimeClickHandler extends Lambda<Unit> implements Function1<RelativeLayout, Unit> {
        PickTimeClickHandler() {
            super(1);
        }

        @Override
        public Unit invoke(RelativeLayout it) {
            onClick(it);
            return Unit.INSTANCE;
        }

        public final void onClick(RelativeLayout it) {
            // The dialog's listener set in initView calls finishWithTime with the chosen date.
            dialog.show();
        }
    }
}
