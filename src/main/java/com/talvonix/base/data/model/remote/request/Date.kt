package com.talvonix.base.data.model.remote.request

/**
 * A chosen delivery day (yyyy-MM-dd) and time of day; all fields stay null for the nearest time.
 */
class Date(
    var date: String? = null,
    var hour: Int? = null,
    var minute: Int? = null
)
