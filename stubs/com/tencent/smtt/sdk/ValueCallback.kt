// Stand-in for the Tencent TBS (X5) SDK (see WebView.kt): the value callback of file choosers and
// scripts; null answers a chooser that was cancelled.
package com.tencent.smtt.sdk

fun interface ValueCallback<T> {
    fun onReceiveValue(value: T?)
}
