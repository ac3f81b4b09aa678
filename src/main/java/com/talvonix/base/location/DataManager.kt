/*
 * A thin layer over AppService. sendPushToken returns its Completable unchanged, so no request is
 * made until something subscribes.
 */
package com.talvonix.base.location

import com.talvonix.base.source.remote.AppService
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's calls to the shop backend.
 */
@Singleton
class DataManager @Inject constructor(private val appService: AppService) {

    fun sendPushToken(token: String) = appService.sendPushToken(token)
}
