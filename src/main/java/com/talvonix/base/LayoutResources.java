/*
 * Gives the checkout time screen and delivery time dialog layout ids names in one class.
 */
package com.talvonix.base;

public final class LayoutResources {

    public static final int activity_checkout_time = R.layout.activity_checkout_time;
    public static final int dialog_delivery_time = R.layout.dialog_delivery_time;
}
