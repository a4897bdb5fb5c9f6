// Stand-in for the Tencent TBS (X5) SDK (see WebView.kt): page UI callbacks (dialogs, progress,
// title, windows, file choosers, geolocation).
package com.tencent.smtt.sdk

import android.net.Uri
import android.os.Message
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import com.tencent.smtt.export.external.interfaces.JsResult

/**
 * Each hook defaults to doing nothing or returning false; only openFileChooser acts, answering its
 * callback with null at once, as for a cancelled chooser.
 */
open class WebChromeClient {
    abstract class FileChooserParams {
        abstract fun getAcceptTypes(): Array<String>?
        abstract fun getMode(): Int
    }

    open fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean = false
    open fun onCloseWindow(window: WebView) {}
    open fun onJsAlert(view: WebView, url: String?, message: String?, result: JsResult): Boolean = false
    open fun onJsConfirm(view: WebView, url: String?, message: String?, result: JsResult): Boolean = false
    open fun onJsPrompt(view: WebView, url: String?, message: String?, defaultValue: String?, result: JsPromptResult): Boolean = false
    open fun onProgressChanged(view: WebView, newProgress: Int) {}
    open fun onReceivedTitle(view: WebView, title: String?) {}
    open fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean = false
    open fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissionsCallback?) {}
    open fun openFileChooser(uploadFile: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
        uploadFile?.onReceiveValue(null)
    }
}
