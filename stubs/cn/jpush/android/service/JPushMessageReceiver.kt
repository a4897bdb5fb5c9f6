// Stand-in for the JPush SDK (see JPushInterface.kt): the app's receiver base. JPushInterface
// delivers a notification as a broadcast to it; onReceive hands it to the callback for the event.
package cn.jpush.android.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage

abstract class JPushMessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val message = NotificationMessage(
            intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0),
            intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE),
            intent.getStringExtra(JPushInterface.EXTRA_ALERT),
            intent.getStringExtra(JPushInterface.EXTRA_EXTRA),
        )
        when (intent.getStringExtra(JPushInterface.EXTRA_EVENT)) {
            JPushInterface.EVENT_ARRIVED -> onNotifyMessageArrived(context, message)
            JPushInterface.EVENT_OPENED -> onNotifyMessageOpened(context, message)
        }
    }

    open fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {}
    open fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {}
    open fun onCommandResult(context: Context?, message: CmdMessage?) {}
}
