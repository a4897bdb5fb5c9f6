// Stand-in for the JPush SDK (a native push service that can't run on the JVM): the members the app
// calls. The registration id is made once per install and kept in the app's preferences.
// deliverNotification and openNotification do what the push connection does on a device: once the
// app has called init, they broadcast the notification to the app's JPushMessageReceiver and count
// the badge.
package cn.jpush.android.api

import android.content.Context
import android.content.Intent
import java.util.UUID

object JPushInterface {
    private var debug = false
    /** The app that called init; as with the push connection, nothing arrives before that. */
    private var initializedApp: Context? = null

    @JvmStatic fun setDebugMode(debug: Boolean) {
        this.debug = debug
    }

    @JvmStatic fun init(context: Context) {
        initializedApp = context.applicationContext
    }

    /** The number the launcher icon shows. */
    var badgeNumber = 0
        private set

    @JvmStatic fun setBadgeNumber(context: Context, number: Int) {
        badgeNumber = number
    }

    const val ACTION_MESSAGE = "cn.jpush.android.intent.RECEIVER_MESSAGE"
    const val EXTRA_EVENT = "cn.jpush.android.EVENT"
    const val EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID"
    const val EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE"
    const val EXTRA_ALERT = "cn.jpush.android.ALERT"
    const val EXTRA_EXTRA = "cn.jpush.android.EXTRA"
    const val EVENT_ARRIVED = "arrived"
    const val EVENT_OPENED = "opened"

    /** A notification arrives from the push service: the badge counts it. */
    fun deliverNotification(context: Context, id: Int, title: String, content: String, extras: String) {
        if (initializedApp !== context.applicationContext) return
        badgeNumber += 1
        context.sendBroadcast(notificationIntent(context, EVENT_ARRIVED, id, title, content, extras))
    }

    /** The user taps a notification. */
    fun openNotification(context: Context, id: Int, title: String, content: String, extras: String) {
        if (initializedApp !== context.applicationContext) return
        context.sendBroadcast(notificationIntent(context, EVENT_OPENED, id, title, content, extras))
    }

    private fun notificationIntent(context: Context, event: String, id: Int, title: String, content: String, extras: String) =
        Intent(ACTION_MESSAGE).setPackage(context.packageName).addCategory(context.packageName)
            .putExtra(EXTRA_EVENT, event).putExtra(EXTRA_NOTIFICATION_ID, id)
            .putExtra(EXTRA_NOTIFICATION_TITLE, title).putExtra(EXTRA_ALERT, content).putExtra(EXTRA_EXTRA, extras)

    @JvmStatic fun getRegistrationID(context: Context): String {
        val prefs = context.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE)
        return prefs.getString("registration_id", null)
            ?: UUID.randomUUID().toString().replace("-", "").take(19).also {
                prefs.edit().putString("registration_id", it).apply()
            }
    }
}
