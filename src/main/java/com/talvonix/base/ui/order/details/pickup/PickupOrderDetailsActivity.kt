/*
 * An empty screen opened by pickup-order notifications, which pass the order id in the orderId
 * extra.
 */
package com.talvonix.base.ui.order.details.pickup

import androidx.appcompat.app.AppCompatActivity

class PickupOrderDetailsActivity : AppCompatActivity()
