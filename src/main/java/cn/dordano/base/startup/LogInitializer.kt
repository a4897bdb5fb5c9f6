/*
 * Sets the LogUtils tag to AppLog and turns loggable output off at startup, with no dependencies
 * on other initializers.
 */
package cn.dordano.base.startup

import android.content.Context
import androidx.startup.Initializer
import app.log.LogUtils

/**
 * 基础模块内部初始化：日志 tag 与输出开关。
 * 不依赖其他 Initializer。
 */
class LogInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        LogUtils.setTag("AppLog")
        LogUtils.setLoggable(false)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
