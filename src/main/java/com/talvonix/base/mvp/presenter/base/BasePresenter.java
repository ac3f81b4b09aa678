/*
 * Presenters reach the stored state through App's component each time getRepository is called, so
 * App.onCreate must have run first.
 */
package com.talvonix.base.mvp.presenter.base;

import com.talvonix.base.App;
import com.talvonix.base.source.prefs.PreferencesHelper;
import com.talvonix.base.ui.base.view.ScreenView;

import moxy.MvpPresenter;

public abstract class BasePresenter<V> extends MvpPresenter<ScreenView> {

    public PreferencesHelper getRepository() {
        return App.getComponent().preferencesHelper();
    }
}
