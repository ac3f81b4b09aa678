/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification. The "action"
 * value in the message's data map decides which screen a tap opens, and a few actions also send an
 * app-wide broadcast so that open screens can react at once. Dependencies are injected in onCreate
 * before anything else runs. New push tokens are uploaded through dataManager, and each upload's
 * subscription is kept in compositeDisposable, which is released in onDestroy. The companion
 * object exposes the broadcast and extra names so that receivers and activities can match the
 * strings this service sends.
 */
package com.talvonix.base.data.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

import com.talvonix.base.R
import com.talvonix.base.StringResourceIds
import com.talvonix.base.data.model.local.NotificationIds
import com.talvonix.base.location.DataManager
import com.talvonix.base.source.prefs.PreferencesHelper
import com.talvonix.base.util.SchedulerProvider
import com.talvonix.base.util.pendingIntentFlags
import com.talvonix.base.ui.main.MainActivity
import com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivity
import com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsActivity
import com.talvonix.base.ui.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import dagger.android.AndroidInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class SuperdostavkaMessagingService : FirebaseMessagingService() {
    /**
     * Holds the token-upload subscriptions from onNewToken. Disposing it in onDestroy stops
     * uploads that are still pending when the service goes away.
     */
    private val compositeDisposable = CompositeDisposable()

    @Inject
    lateinit var dataManager: DataManager
    lateinit var preferencesHelper: PreferencesHelper

    /**
     * The getters share these keys with other components. The values themselves can only be
     * reassigned inside the companion.
     */
    companion object{
        fun getActionsKey() = actionsAction
        fun getPromocodesKey() = promocodesAction
        fun getActionKeyName() = actionKey
        fun getReceiveCancelOrderKey() = receiveCancelOrderAction
        fun getReceiveCancelStatusKey() = receiveCancelStatusAction

        /**
         * Name of the data-payload entry that selects the branch in showNotification. It is also
         * the extra name that MainActivity receives for the promo and actions pushes.
         */
        private var actionKey = "action"
        private var sentStatus = "sent"
        private var cookedStatus = "cooked"
        private var canceledStatus = "canceled"
        private var productionStatus = "production"

        private var promocodesAction = "promocodes"
        private var actionsAction = "actions"

        private var feedbackAction = "feedback"
        private var receiveCancelOrderAction = "receive_cancel_order"
        private var receiveCancelStatusAction = "receive_cancel_status"

        private var titleKey = "title"
        private var messageKey = "message"
        private var orderIdKey = "order_id"
        private var typeKey = "type"
    }

    /**
     * Does nothing when the message or its data map is null. `data[actionKey].toString()` turns a
     * missing action into the text "null", which matches no branch and falls through to the final
     * else, a plain MainActivity tap target. The notification itself is built the same way
     * whichever branch ran.
     */
    private fun showNotification(remoteMessage: RemoteMessage?) {
        val data = remoteMessage?.data

        val intent: Intent?
        var stackBuilder: TaskStackBuilder? = null
        var pendingIntent: PendingIntent? = null

        if (data != null) {
            // The broadcast has only an action and no target component, so any registered receiver
            // for that action gets it. It is sent as soon as the message arrives, before the
            // notification is shown.
            if (data[actionKey].toString() == canceledStatus) {
                intent = Intent(this, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                val activityIntent = Intent()
                activityIntent.action = receiveCancelStatusAction
                sendBroadcast(activityIntent)
                // Every MainActivity tap target uses request code 1 with FLAG_UPDATE_CURRENT.
                // Extras are not part of PendingIntent matching, so a later push replaces the
                // extras that an earlier, still-visible notification will deliver.
                pendingIntent = PendingIntent.getActivity(this, 1, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT.pendingIntentFlags())
            } else if (data[actionKey].toString() == sentStatus) {
                intent = Intent(this, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                pendingIntent = PendingIntent.getActivity(this, 1, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT.pendingIntentFlags())
            } else if (data[actionKey].toString() == promocodesAction) {
                intent = Intent(this, MainActivity::class.java)
                // The extra lets MainActivity tell that it was opened from a promocodes push
                // rather than normally.
                intent.putExtra(actionKey, promocodesAction)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                pendingIntent = PendingIntent.getActivity(this, 1, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT.pendingIntentFlags())
            } else if (data[actionKey].toString() == actionsAction) {
                intent = Intent(this, MainActivity::class.java)
                intent.putExtra(actionKey, actionsAction)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                pendingIntent = PendingIntent.getActivity(this, 1, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT.pendingIntentFlags())
            }else if(remoteMessage?.data?.get(actionKey) == feedbackAction){
                stackBuilder = TaskStackBuilder.create(this)
                intent = Intent(this, SplashActivity::class.java)
                stackBuilder.addNextIntent(intent)

                val activityIntent = Intent()
                activityIntent.action = receiveCancelOrderAction
                sendBroadcast(activityIntent)

                pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT.pendingIntentFlags())
            }else if (data[actionKey].toString() == sentStatus) {
                intent = Intent(this, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                pendingIntent = PendingIntent.getActivity(this, 1, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT.pendingIntentFlags())
            }
            else if (data[actionKey].toString() == cookedStatus || data[actionKey].toString() == productionStatus) {
                stackBuilder = TaskStackBuilder.create(this)
                intent = Intent(this, MainActivity::class.java)
                stackBuilder.addNextIntent(intent)

                if (data[typeKey].toString() == "pickup"){
                    val detailsIntent = Intent(this, PickupOrderDetailsActivity::class.java)
                    // A missing order_id puts a null extra. A non-numeric one makes toInt throw
                    // outside runCatching, so the exception leaves onMessageReceived and no
                    // notification is posted.
                    detailsIntent.putExtra("orderId", remoteMessage?.data?.get(orderIdKey)?.toInt())
                    stackBuilder.addNextIntent(detailsIntent)
                }else{
                    val detailsIntent = Intent(this, DeliveryOrderDetailsActivity::class.java)
                    detailsIntent.putExtra("orderId", remoteMessage?.data?.get(orderIdKey)?.toInt())
                    stackBuilder.addNextIntent(detailsIntent)
                }
                // Tap targets built with a back stack use request code 0, unlike the
                // single-activity targets, which use 1.
                pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT.pendingIntentFlags())
            }
            else {
                intent = Intent(this, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                pendingIntent = PendingIntent.getActivity(this, 1, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT.pendingIntentFlags())
            }

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Failures while building or posting the notification are swallowed
            runCatching {
                val mChannel: NotificationChannel?
                val notificationBuilder: NotificationCompat.Builder

                // From API 26 a notification must name a channel. Creating a channel whose id
                // already exists keeps the settings the user chose, so this call can safely repeat
                // on every push. The builder's channel id must equal the channel's id.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mChannel = NotificationChannel(
                        "Superdostavka", "Superdostavka", NotificationManager.IMPORTANCE_DEFAULT)
                    mChannel.description = "Superdostavka channel"
                    mChannel.enableLights(true)
                    mChannel.lightColor = Color.RED
                    mChannel.enableVibration(true)
                    mChannel.vibrationPattern = longArrayOf(0, 1000)


                    notificationManager.createNotificationChannel(mChannel)

                    notificationBuilder = NotificationCompat.Builder(applicationContext, "Superdostavka")
                    notificationBuilder.setSmallIcon(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) R.drawable.notification_icon else R.mipmap.ic_launcher)

                    val title = data[titleKey]

                    // A null or empty title falls back to the default string resource. A missing
                    // message leaves the body text null.
                    notificationBuilder.setContentTitle(if (!title.isNullOrEmpty()) title else getString(StringResourceIds.defaultTitle))
                    notificationBuilder.setContentText(data[messageKey])
                    notificationBuilder.setChannelId("Superdostavka")
                    notificationBuilder.setAutoCancel(true)
                    notificationBuilder.setContentIntent(pendingIntent)
                } else {
                    // Before API 26 there are no channels, so the sound is set on each
                    // notification instead.
                    val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    notificationBuilder = NotificationCompat.Builder(applicationContext)
                    notificationBuilder.setSmallIcon(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) R.drawable.notification_icon else R.mipmap.ic_launcher)

                    val title = data[titleKey]

                    notificationBuilder.setContentTitle(if (!title.isNullOrEmpty()) title else getString(StringResourceIds.defaultTitle))
                    notificationBuilder.setContentText(data[messageKey])
                    notificationBuilder.setAutoCancel(true)
                    notificationBuilder.setSound(defaultSoundUri)
                    notificationBuilder.setContentIntent(pendingIntent)
                }
                // The id comes from NotificationIds. Posting again with an id that is already
                // shown replaces that notification.
                notificationManager.notify(NotificationIds.id.getId(), notificationBuilder.build())
            }
        }
    }

    override fun onCreate() {
        // Injection has to run before super.onCreate, so dataManager is set before any callback
        // can use it.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Every received message goes to showNotification, whatever its contents.
        showNotification(remoteMessage)
    }

    /**
     * The token is sent on the IO scheduler. Both success and error are ignored, so a failed
     * upload leaves no trace here.
     */
    override fun onNewToken(token: String) {
        Log.d("MessagingService", "onNewToken")
        compositeDisposable.add(
                dataManager.sendPushToken(token)
                .subscribeOn(SchedulerProvider.schedulers.io())
                .subscribe({ }, { })
        )
    }
}
