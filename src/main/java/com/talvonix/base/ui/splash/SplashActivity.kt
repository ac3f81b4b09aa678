/*
 * Fetches the configuration on an io thread; once it arrives, starts MainActivity and closes
 * itself. The subscription is kept in a CompositeDisposable that is disposed in onDestroy. A late
 * answer after the screen is gone is therefore dropped instead of starting an activity from a
 * destroyed one.
 */
package com.talvonix.base.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.talvonix.base.App
import com.talvonix.base.ui.main.MainActivity
import com.talvonix.base.util.SchedulerProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The launcher: loads the configuration, which getConfiguration stores, then opens MainActivity.
 */
class SplashActivity : AppCompatActivity() {
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        compositeDisposable.add(
            App.getComponent().addressService().getConfiguration()
                .subscribeOn(SchedulerProvider.schedulers.io())
                .subscribe({
                    // The success callback runs on the io thread, so starting the next screen is
                    // posted back to the main thread.
                    runOnUiThread {
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                    }
                }, { })
        )
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
