/*
 * An empty screen opened by delivery-order notifications, which pass the order id in the orderId
 * extra.
 */
package com.talvonix.base.ui.order.details.delivery

import androidx.appcompat.app.AppCompatActivity

class DeliveryOrderDetailsActivity : AppCompatActivity()
