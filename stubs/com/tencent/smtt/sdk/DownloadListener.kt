// Stand-in for the Tencent TBS (X5) SDK (see WebView.kt): a download the page starts.
package com.tencent.smtt.sdk

fun interface DownloadListener {
    fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long)
}
