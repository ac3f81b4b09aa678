/*
 * Small top-level helpers: the default locale, a call that runs only on a non-null receiver, and
 * PendingIntent flags with FLAG_IMMUTABLE added depending on the platform version.
 */
package com.talvonix.base.util

import android.app.PendingIntent
import android.os.Build
import java.util.Locale

fun currentLocale(): Locale? = Locale.getDefault()

/**
 * Because the function is inline, a return inside block returns from the caller.
 */
inline fun <T : Any> T?.ifNotNull(block: (T) -> Unit) {
    if (this != null) block(this)
}

/**
 * Adds FLAG_IMMUTABLE, which Android 12 and later require of every PendingIntent.
 */
fun Int.pendingIntentFlags(): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) this or PendingIntent.FLAG_IMMUTABLE else this
