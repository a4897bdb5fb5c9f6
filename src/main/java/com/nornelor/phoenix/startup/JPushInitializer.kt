/*
 * Starts JPush at app startup with no startup dependencies: debug mode is switched off, the SDK is
 * initialized, and only then JPushHelper registers its token callback with the context.
 */
package com.nornelor.phoenix.startup

import android.content.Context
import androidx.startup.Initializer
import cn.jpush.android.api.JPushInterface
import push.JPushHelper

/**
 * 极光推送初始化
 */
class JPushInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) {
        initJPush(context)
    }

    fun initJPush(context: Context) {
        JPushInterface.setDebugMode(false)
        JPushInterface.init(context)
        JPushHelper.registerJPushTokenCallback(context)
    }
}
