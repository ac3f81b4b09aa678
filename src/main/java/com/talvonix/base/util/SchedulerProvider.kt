/*
 * A shared holder for RxJava's io scheduler, used as SchedulerProvider.schedulers.io().
 */
package com.talvonix.base.util

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

class SchedulerProvider {
    fun io(): Scheduler = Schedulers.io()

    companion object {
        val schedulers = SchedulerProvider()
    }
}
