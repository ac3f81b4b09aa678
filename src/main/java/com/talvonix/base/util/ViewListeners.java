/*
 * Lets Java code pass a Kotlin function as a click handler. The handler receives the typed view
 * that was passed in, not the listener's plain View.
 */
package com.talvonix.base.util;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewListeners {

    /**
     * Calls the handler with the view on each click.
     */
    public static <T extends View> void onClick(T view, Function1<? super T, Unit> handler) {
        view.setOnClickListener(v -> handler.invoke(view));
    }
}
