/*
 * Starts the Bugly crash reporter at app startup through AndroidX App Startup, attaching
 * CrashCallback so each crash report carries X5 extra data.
 */
package com.nornelor.phoenix.startup

import android.content.Context
import androidx.startup.Initializer
import com.tencent.bugly.crashreport.CrashReport

/**
 * bugly初始化
 */
class BuglyInitializer : Initializer<Unit> {
    /**
     * Startup runs TBSWebViewInitializer first, so the X5 environment is set up before crash
     * reporting starts.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(TBSWebViewInitializer::class.java)

    override fun create(context: Context) {
        initBugly(context)
    }

    fun initBugly(context: Context) {
        /* Bugly SDK初始化
         * 参数1：上下文对象
         * 参数2：注册时申请的APPID
         * 参数3：是否开启调试模式
         * */
        val newBuglyStrategy = CrashReport.UserStrategy(context).apply {
            setCrashHandleCallback(CrashCallback(context))
        }
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, newBuglyStrategy)
    }
}
