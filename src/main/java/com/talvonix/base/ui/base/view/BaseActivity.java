/*
 * The base for screens that set a layout, build their views, then take the stored configuration.
 * onCreate runs these steps in a fixed order: getLayoutId, then initView, then applyConfiguration
 * last. That order lets overrides colour views that initView has already found.
 */
package com.talvonix.base.ui.base.view;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.talvonix.base.App;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;

import moxy.MvpAppCompatActivity;

public abstract class BaseActivity extends MvpAppCompatActivity {

    public abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView(savedInstanceState);
        // The value is null when no configuration has been stored yet, so overrides must handle
        // null.
        applyConfiguration(App.getComponent().preferencesHelper().getConfiguration());
    }

    /**
     * Called with the stored configuration after initView; each screen overrides it to colour
     * and title itself. The base screen has nothing of its own to apply.
     */
    public void applyConfiguration(ConfigurationResponse cfg) {
    }

    public void setupToolbar(Toolbar toolbar, boolean showUp, int titleId) {
        setSupportActionBar(toolbar);
        // getSupportActionBar returns non-null only after setSupportActionBar, so that call must
        // come first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(showUp);
        getSupportActionBar().setTitle(titleId);
    }
}
