// Stand-in for the Tencent TBS (X5) SDK (see WebView.kt): the value callback of file choosers.
package com.tencent.smtt.sdk

interface ValueCallback<T> {
    fun onReceiveValue(value: T)
}
