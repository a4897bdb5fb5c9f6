// Stand-in for the Tencent TBS (X5) SDK (see WebView.kt): there is no X5 core to download here, so
// initialisation reports the system WebView core, and cache clearing clears the system WebView's.
package com.tencent.smtt.sdk

import android.content.Context
import android.webkit.WebStorage

object QbSdk {
    interface PreInitCallback {
        fun onCoreInitFinished()
        fun onViewInitFinished(isX5Core: Boolean)
    }

    var settings: Map<String, Any> = emptyMap()
        private set
    var downloadWithoutWifi = false
        private set

    @JvmStatic fun initX5Environment(context: Context, callback: PreInitCallback?) {
        callback?.onCoreInitFinished()
        callback?.onViewInitFinished(false)
    }

    @JvmStatic fun initTbsSettings(map: Map<String, Any>) {
        settings = map.toMap()
    }

    @JvmStatic fun setDownloadWithoutWifi(enabled: Boolean) {
        downloadWithoutWifi = enabled
    }

    @JvmStatic fun clearAllWebViewCache(context: Context, includeCookie: Boolean) {
        WebStorage.getInstance().deleteAllData()
        android.webkit.WebView(context).apply { clearCache(true); destroy() }
        if (includeCookie) android.webkit.CookieManager.getInstance().removeAllCookies(null)
    }
}
