/*
 * Writes messages to Logcat under one shared tag, and drops every call while loggable is false.
 */
package app.log

import android.util.Log

/**
 * 日志输出，由 LogInitializer 设置标签与开关。
 */
object LogUtils {
    private var tag = "AppLog"
    private var loggable = true

    fun setTag(tag: String) {
        this.tag = tag
    }

    fun setLoggable(loggable: Boolean) {
        this.loggable = loggable
    }

    fun log(message: Any?) {
        if (loggable) Log.d(tag, message.toString())
    }

    /**
     * The tag argument becomes a prefix of the message while Logcat still receives the shared tag,
     * so d("Net", "ok") logs "Net: ok" under "AppLog" by default.
     */
    fun d(tag: String, message: Any?) {
        if (loggable) Log.d(this.tag, "$tag: $message")
    }

    fun i(message: Any?) = info(message)

    @JvmStatic
    fun info(message: Any?) {
        if (loggable) Log.i(tag, message.toString())
    }

    fun e(message: Any?) {
        if (loggable) Log.e(tag, message.toString())
    }
}
