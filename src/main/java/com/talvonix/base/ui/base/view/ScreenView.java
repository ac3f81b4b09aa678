/*
 * The one Moxy view type that every presenter here binds to; it adds no methods.
 */
package com.talvonix.base.ui.base.view;

import moxy.MvpView;

public interface ScreenView extends MvpView {
}
