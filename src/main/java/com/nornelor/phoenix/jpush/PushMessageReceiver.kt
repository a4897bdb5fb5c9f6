/*
 * Handles callbacks from the JPush SDK. When a notification arrives, it posts a refresh event on
 * the main thread. When one is opened, it first makes sure a MainAct exists. It then decodes the
 * notification's JSON extras. If the message belongs to the company stored in settings, it opens
 * either the message's URL in a web view or a detail screen chosen by type and id. checkCorp
 * compares the message with the stored company, and goHome tells MainAct whether the app process
 * was in the foreground.
 */
package com.nornelor.phoenix.jpush

import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.nornelor.phoenix.main.MainAct
import app.entity.Company
import entity.MessageRefreshEvent
import app.entity.NotificationModel
import kotlinx.serialization.decodeFromString
import org.greenrobot.eventbus.EventBus
import app.router.ActivityRouter
import app.settings.SettingsStore
import app.core.ActivityStack
import app.json.JsonHelper
import app.core.ToastUtils
import app.web.WebViewLauncher

/**
 * 自定义推送消息接收处理服务
 */
class PushMessageReceiver : JPushMessageReceiver() {

    /**
     * Returns true only when the message's corpCode is non-null and equals the stored company's
     * corpCode. A missing stored company or a null corpCode falls to the toast, whose brackets
     * stay empty when corpName is null or blank.
     */
    private fun checkCorp(message: NotificationModel): Boolean {
        val company = SettingsStore.get("company", Company::class.java)
        return if (message.corpCode != null && message.corpCode == company?.corpCode) {
            true
        } else {
            ToastUtils.show("非当前登录企业消息，请切换至[${message.corpName?.takeUnless { it.isBlank() }.orEmpty()}]查看消息详情")
            return false
        }
    }


    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage?) {
        super.onCommandResult(context, cmdMessage)
        val cmd = cmdMessage?.cmd
        when (cmd) {
            10000 -> {
                val errorCode: String? = cmdMessage?.extra?.getString("token")
                val account = cmdMessage?.extra?.getInt("platform")
                when (account) {
                    1 -> {
                    }
                    2 -> {
                    }
                    3 -> {
                    }
                    4 -> {
                    }
                    5 -> {
                    }
                    6 -> {
                    }
                    7 -> {
                    }
                }
            }
        }
    }


    /**
     * 收到推送的消息
     * @param context 执行代码的上下文
     * @param nMessage 推送的消息实体
     */
    override fun onNotifyMessageArrived(context: Context?, nMessage: NotificationMessage?) {
        super.onNotifyMessageArrived(context, nMessage)
        // Posting through the main looper delivers the event on the main thread, whatever thread
        // the SDK calls from.
        Handler(Looper.getMainLooper()).post {
            EventBus.getDefault().post(MessageRefreshEvent())
        }
    }

    /**
     * 打开推送的消息
     * @param context 执行代码的上下文
     * @param nMessage 推送的消息实体
     */
    override fun onNotifyMessageOpened(context: Context?, nMessage: NotificationMessage?) {
        super.onNotifyMessageOpened(context, nMessage)
        // Exceptions from decoding, the company check or routing are caught below and only
        // printed, so a malformed payload does not crash the receiver.
        try {
            // This runs before the extras are read, so the main screen is started even when the
            // extras are empty, invalid or from another company.
            goHome(context)
            nMessage?.notificationExtras?.takeIf { it.isNotBlank() }?.let {
                val notification = JsonHelper.json.decodeFromString<NotificationModel>(it)
                // This return leaves onNotifyMessageOpened itself, not just the let block, so a
                // foreign company's message opens neither a URL nor a detail screen.
                if (!checkCorp(message = notification)) return
                // A blank URL counts as absent, so a value like "  " falls through to the detail
                // route below.
                val url = if (notification.url.isNullOrBlank().not()) notification.url else null
                if (url != null) {
                    WebViewLauncher.openWebView("", url)
                }
                val typeId = notification.typeId
                val messageId = notification.messageId
                // The detail screen opens only without a URL and with both ids present, so a URL
                // always takes precedence over typeId and messageId.
                if (url == null && typeId != null && messageId != null) {
                    ActivityRouter.goto("GeneralMessageDetail") {
                        putInt("message_type", typeId)
                        putInt("message_id", messageId)
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This does nothing when ActivityStack already holds a MainAct instance, so opening several
     * notifications does not stack main screens.
     */
    private fun goHome(context: Context?) {
        val list = ActivityStack.activities.filterIsInstance<MainAct>()
        if (list.isEmpty()) {
            ActivityRouter.goto("MainAct") {
                putBoolean("IS_APP_ON_FOREGROUND", isAppOnForeground(context))
            }
        }
    }

    private fun isAppOnForeground(context: Context?): Boolean {
        // Returns a list of application processes that are running on the
        // device
        val applicationContext = context?.applicationContext
        val activityManager = applicationContext?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager?
        val packageName = applicationContext?.packageName
        // Returns false when the context, the service or the process list is unavailable.
        // Otherwise a process matches only if its name equals the package name and its importance
        // is IMPORTANCE_FOREGROUND.
        val appProcesses = activityManager?.runningAppProcesses ?: return false
        for (appProcess in appProcesses) {
            if (appProcess.processName == packageName && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true
            }
        }
        return false
    }
}
