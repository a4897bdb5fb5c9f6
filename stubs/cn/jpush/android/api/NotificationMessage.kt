// Stand-in for the JPush SDK (see JPushInterface.kt): a notification as the receiver gets it.
package cn.jpush.android.api

class NotificationMessage(
    @JvmField var notificationId: Int = 0,
    @JvmField var notificationTitle: String? = null,
    @JvmField var notificationContent: String? = null,
    @JvmField var notificationExtras: String? = null,
) {
    fun getNotificationExtras(): String? = notificationExtras
}
