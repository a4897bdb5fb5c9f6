/*
 * Shows a login-expired toast on any broadcast it receives. If the top activity implements
 * ReLoginable, it is also asked to log in again; other activities get only the toast.
 */
package com.nornelor.phoenix.common.net

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.ActivityStack
import app.core.ToastUtils
import app.main.ReLoginable

class ForceOfflineReceive : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        ToastUtils.show("用户信息过期，请重新登录")
        val activity = ActivityStack.currentActivity()
        if (activity is ReLoginable)
            activity.reLogin()
    }

}
