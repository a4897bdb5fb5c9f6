// Stand-in for the Tencent TBS (X5) SDK: TBS fetches its X5 core from Tencent's servers, which
// can't be reached here, so this WebView hosts the system android.webkit.WebView and hands its
// callbacks to the app's TBS-typed clients, as TBS does when it falls back to the system core.
package com.tencent.smtt.sdk

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.util.AttributeSet
import android.webkit.GeolocationPermissions
import android.widget.FrameLayout
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest

open class WebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    /** The system WebView this one hosts. */
    val systemView = android.webkit.WebView(context)
    val settings: WebSettings = WebSettings(systemView.settings)

    init {
        addView(systemView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    var webViewClient: WebViewClient = WebViewClient()
        set(client) {
            field = client
            // Only page start, page finish, error and link override reach the app's client here;
            // every other system WebViewClient callback keeps its system default, whereas the TBS
            // WebView hands its client's other callbacks on as well.
            systemView.webViewClient = object : android.webkit.WebViewClient() {
                override fun shouldOverrideUrlLoading(view: android.webkit.WebView, request: android.webkit.WebResourceRequest) =
                    client.shouldOverrideUrlLoading(this@WebView, request(request))

                override fun onPageStarted(view: android.webkit.WebView, url: String?, favicon: Bitmap?) =
                    client.onPageStarted(this@WebView, url, favicon)

                override fun onPageFinished(view: android.webkit.WebView, url: String?) =
                    client.onPageFinished(this@WebView, url)

                // Only the request-and-error form of the system onReceivedError is forwarded, so
                // errors that the system reports through its older url-and-code form never reach
                // the app's client in this stub.
                override fun onReceivedError(view: android.webkit.WebView, request: android.webkit.WebResourceRequest, error: android.webkit.WebResourceError) =
                    client.onReceivedError(this@WebView, request(request), object : WebResourceError {
                        override fun getErrorCode() = error.errorCode
                        override fun getDescription(): CharSequence? = error.description
                    })
            }
        }

    var webChromeClient: WebChromeClient = WebChromeClient()
        set(client) {
            field = client
            // Only the callbacks listed below are forwarded; any other WebChromeClient callback,
            // such as full-screen video or console messages, keeps the system default instead of
            // reaching the app's client as it would under TBS.
            systemView.webChromeClient = object : android.webkit.WebChromeClient() {
                override fun onCreateWindow(view: android.webkit.WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
                    // The app hands back a TBS WebView in a TBS transport; the system gets its hosted view.
                    val system = resultMsg?.obj as? android.webkit.WebView.WebViewTransport
                    val transport = WebViewTransport()
                    val message = android.os.Handler(android.os.Looper.getMainLooper()) {
                        system?.webView = transport.webView?.systemView
                        resultMsg?.sendToTarget()
                        true
                    }.obtainMessage(0, transport)
                    return client.onCreateWindow(this@WebView, isDialog, isUserGesture, message)
                }

                override fun onCloseWindow(window: android.webkit.WebView) = client.onCloseWindow(this@WebView)

                override fun onJsAlert(view: android.webkit.WebView, url: String?, message: String?, result: android.webkit.JsResult) =
                    client.onJsAlert(this@WebView, url, message, JsResult(result))

                override fun onJsConfirm(view: android.webkit.WebView, url: String?, message: String?, result: android.webkit.JsResult) =
                    client.onJsConfirm(this@WebView, url, message, JsResult(result))

                override fun onJsPrompt(view: android.webkit.WebView, url: String?, message: String?, defaultValue: String?, result: android.webkit.JsPromptResult) =
                    client.onJsPrompt(this@WebView, url, message, defaultValue, JsPromptResult(result))

                override fun onProgressChanged(view: android.webkit.WebView, newProgress: Int) =
                    client.onProgressChanged(this@WebView, newProgress)

                override fun onReceivedTitle(view: android.webkit.WebView, title: String?) =
                    client.onReceivedTitle(this@WebView, title)

                override fun onShowFileChooser(
                    webView: android.webkit.WebView, callback: android.webkit.ValueCallback<Array<Uri>>, params: FileChooserParams,
                ) = client.onShowFileChooser(this@WebView, ValueCallback<Array<Uri>> { callback.onReceiveValue(it) }, object : WebChromeClient.FileChooserParams() {
                    override fun getAcceptTypes(): Array<String>? = params.acceptTypes
                    override fun getMode() = params.mode
                })

                override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) =
                    client.onGeolocationPermissionsShowPrompt(origin, object : GeolocationPermissionsCallback {
                        override fun invoke(origin: String?, allow: Boolean, retain: Boolean) {
                            callback?.invoke(origin, allow, retain)
                        }
                    })
            }
        }

    private fun request(request: android.webkit.WebResourceRequest) = object : WebResourceRequest {
        override fun getUrl(): Uri? = request.url
        override fun isForMainFrame() = request.isForMainFrame
        override fun getMethod(): String? = request.method
    }

    /** The new window's view, handed back by onCreateWindow's message. */
    inner class WebViewTransport {
        var webView: WebView? = null
    }

    /** What was pressed on the page: its type and its link or image. */
    class HitTestResult(val type: Int, val extra: String?) {
        companion object {
            /**
             * This stub names only the image hit type; the TBS HitTestResult also names the other
             * hit types that the system class defines.
             */
            const val IMAGE_TYPE = android.webkit.WebView.HitTestResult.IMAGE_TYPE
        }
    }

    val hitTestResult: HitTestResult get() = systemView.hitTestResult.let { HitTestResult(it.type, it.extra) }

    fun setDownloadListener(listener: DownloadListener?) = systemView.setDownloadListener(
        listener?.let { l -> android.webkit.DownloadListener { url, agent, disposition, mime, length -> l.onDownloadStart(url, agent, disposition, mime, length) } })

    fun stopLoading() = systemView.stopLoading()
    open fun loadUrl(url: String?) = systemView.loadUrl(url.orEmpty())
    fun reload() = systemView.reload()
    fun canGoBack() = systemView.canGoBack()
    fun goBack() = systemView.goBack()
    val url: String? get() = systemView.url
    val title: String? get() = systemView.title
    fun addJavascriptInterface(target: Any, name: String) = systemView.addJavascriptInterface(target, name)
    fun evaluateJavascript(script: String, callback: ValueCallback<String>?) =
        systemView.evaluateJavascript(script) { callback?.onReceiveValue(it) }
    fun destroy() = systemView.destroy()

    companion object {
        /** What a crash report is told of the web core: here always the system one. */
        @JvmStatic fun getCrashExtraMessage(context: Context): String =
            "core=system; webview=" + (android.webkit.WebView.getCurrentWebViewPackage()?.versionName ?: "unknown")
    }
}
