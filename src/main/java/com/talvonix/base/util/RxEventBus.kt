package com.talvonix.base.util

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app-wide event bus that AddressService is handed; nothing posts to it yet.
 */
@Singleton
class RxEventBus @Inject constructor()
