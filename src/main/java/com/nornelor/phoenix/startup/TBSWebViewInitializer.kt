/*
 * Prepares the Tencent X5 WebView engine at app startup; BuglyInitializer depends on it, so this
 * runs before crash reporting starts.
 */
package com.nornelor.phoenix.startup

import android.content.Context
import androidx.startup.Initializer
import com.tencent.smtt.sdk.QbSdk

/**
 * 腾讯X5WebView初始化
 */
class TBSWebViewInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) {
        initX5WebView(context)
    }

    fun initX5WebView(context: Context) {
        QbSdk.initX5Environment(context, PreInitCallback())
        //TbsSettings
        val map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        // Both settings go into one map, applied by a single call after environment initialization
        // has begun.
        QbSdk.initTbsSettings(map)
        //开启无wifi下载x5内核
        QbSdk.setDownloadWithoutWifi(true)
    }
}
