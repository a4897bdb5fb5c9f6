// Stand-in for Bugly's crash reporter (a native service that uploads reports, not run here): the
// members the app calls. It catches uncaught exceptions, asks the app's callback for its extras,
// keeps the report for reading, then hands the exception on to the handler that was there before.
package com.tencent.bugly.crashreport

import android.content.Context
import android.util.Log

object CrashReport {
    class Report(val appId: String, val error: Throwable, val extras: Map<String, String>, val extraData: ByteArray?)

    /** The last crash caught, as it would have been uploaded. */
    var lastReport: Report? = null
        private set

    open class CrashHandleCallback {
        open fun onCrashHandleStart(crashType: Int, errorType: String?, errorMessage: String?, errorStack: String?): MutableMap<String, String>? = null
        open fun onCrashHandleStart2GetExtraDatas(crashType: Int, errorType: String?, errorMessage: String?, errorStack: String?): ByteArray? = null
    }

    open class UserStrategy(val context: Context) {
        var crashHandleCallback: CrashHandleCallback? = null
            private set

        fun setCrashHandleCallback(callback: CrashHandleCallback) {
            crashHandleCallback = callback
        }
    }

    @JvmStatic
    fun initCrashReport(context: Context, appId: String, isDebug: Boolean, strategy: UserStrategy?) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            val callback = strategy?.crashHandleCallback
            val type = error.javaClass.name
            val stack = Log.getStackTraceString(error)
            lastReport = Report(
                appId, error,
                runCatching { callback?.onCrashHandleStart(0, type, error.message, stack) }.getOrNull().orEmpty(),
                runCatching { callback?.onCrashHandleStart2GetExtraDatas(0, type, error.message, stack) }.getOrNull(),
            )
            if (isDebug) Log.e("CrashReport", "crash caught for $appId", error)
            previous?.uncaughtException(thread, error)
        }
    }
}
