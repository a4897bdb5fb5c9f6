// Stand-in for the Tencent TBS (X5) SDK (see WebView.kt): cookies, kept by android.webkit's manager.
package com.tencent.smtt.sdk

class CookieManager private constructor() {
    private val system get() = android.webkit.CookieManager.getInstance()

    fun setAcceptCookie(accept: Boolean) = system.setAcceptCookie(accept)
    fun setCookie(url: String?, value: String?) = system.setCookie(url, value)
    fun getCookie(url: String?): String? = system.getCookie(url)
    fun flush() = system.flush()

    companion object {
        private val instance = CookieManager()
        @JvmStatic fun getInstance() = instance
    }
}
