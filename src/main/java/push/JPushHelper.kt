/*
 * Only logs this device's JPush registration ID; it registers no callback and stores nothing.
 */
package push

import android.content.Context
import app.log.LogUtils
import cn.jpush.android.api.JPushInterface

object JPushHelper {
    /** 记录本机的推送注册 ID，登录时随请求上报 */
    fun registerJPushTokenCallback(context: Context) {
        LogUtils.log("JPush registrationId: ${JPushInterface.getRegistrationID(context)}")
    }
}
