// Stand-in for the Tencent TBS (X5) SDK, which reaches Tencent's servers for its core and so can't
// run here: the callback types the app uses, over android.webkit's.
package com.tencent.smtt.export.external.interfaces

open class JsResult(private val result: android.webkit.JsResult?) {
    fun confirm() { result?.confirm() }
    fun cancel() { result?.cancel() }
}

class JsPromptResult(private val prompt: android.webkit.JsPromptResult?) : JsResult(prompt) {
    fun confirm(value: String?) { prompt?.confirm(value) }
}

interface GeolocationPermissionsCallback {
    fun invoke(origin: String?, allow: Boolean, retain: Boolean)
}

interface WebResourceError {
    fun getErrorCode(): Int
    fun getDescription(): CharSequence?
}
