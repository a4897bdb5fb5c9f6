// Stand-in for the Tencent TBS (X5) SDK (see WebView.kt): page load callbacks, and load errors.
package com.tencent.smtt.sdk

import android.graphics.Bitmap
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest

open class WebViewClient {
    open fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean = false
    open fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        shouldOverrideUrlLoading(view, request?.getUrl()?.toString().orEmpty())
    open fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {}
    open fun onPageFinished(view: WebView, url: String?) {}
    open fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {}
}
