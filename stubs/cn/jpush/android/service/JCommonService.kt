// Stand-in for the JPush SDK (see JPushInterface.kt): the service the app declares for the SDK's
// connection; the stand-in keeps no connection, so it only answers binds with nothing.
package cn.jpush.android.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class JCommonService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
