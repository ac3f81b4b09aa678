package com.talvonix.base.data.model.remote.request

/**
 * The order being put together at checkout.
 */
class OrderRequest(var deliveryTimeInfo: DeliveryTimeInfo? = null)
