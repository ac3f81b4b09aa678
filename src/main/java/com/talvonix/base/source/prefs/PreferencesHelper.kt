/*
 * Keeps checkout and configuration state under fixed keys in one private preferences file. Plain
 * strings are stored as they are. Objects pass through read and write, which turn them into Gson
 * JSON and back. Setting null stores a null string, which removes the key, so the getter then
 * returns null. Writes use apply, so a new value can be read at once while the disk write happens
 * later.
 */
package com.talvonix.base.source.prefs

import android.content.Context
import com.google.gson.Gson
import com.talvonix.base.data.model.remote.request.OrderRequest
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's stored state in SharedPreferences; objects are kept as Gson JSON, so each read returns
 * a fresh copy that must be set back to be kept.
 */
@Singleton
class PreferencesHelper @Inject constructor(context: Context) {
    private val prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    private val gson = Gson()

    var city: ConfigurationResponse.City?
        get() = read("city", ConfigurationResponse.City::class.java)
        set(value) = write("city", value)

    var secondaryOptionFlag: String?
        get() = prefs.getString("secondary_option_flag", null)
        set(value) = prefs.edit().putString("secondary_option_flag", value).apply()

    var pickup: String?
        get() = prefs.getString("pickup", null)
        set(value) = prefs.edit().putString("pickup", value).apply()

    var configuration: ConfigurationResponse?
        get() = read("configuration", ConfigurationResponse::class.java)
        set(value) = write("configuration", value)

    var orderRequest: OrderRequest?
        get() = read("order_request", OrderRequest::class.java)
        set(value) = write("order_request", value)

    /**
     * A missing key returns null without calling Gson. For example, reading city before any
     * setCity gives null.
     */
    private fun <T> read(key: String, type: Class<T>): T? =
        prefs.getString(key, null)?.let { gson.fromJson(it, type) }

    /**
     * A null value becomes putString with null, which removes the key rather than storing the text
     * null.
     */
    private fun write(key: String, value: Any?) =
        prefs.edit().putString(key, value?.let { gson.toJson(it) }).apply()
}
