package com.talvonix.base.data.model.remote.request

/**
 * The checkout's choices: time type 0 is the nearest time and 1 a chosen date; a cash amount or
 * a card id says how the order is paid.
 */
class DeliveryTimeInfo(
    var date: Date? = null,
    var timeType: Int? = null,
    var cashAmount: Int? = null,
    var cardId: Int? = null
)
