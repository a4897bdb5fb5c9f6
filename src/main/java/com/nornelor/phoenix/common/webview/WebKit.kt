/*
 * A WebView from the Tencent SDK that is set up once at construction and then given app callbacks.
 * The constructor stores the context and runs initSettings, which turns on JavaScript, zoom,
 * storage and geolocation. It also installs a view client and a chrome client with no listeners,
 * so script alerts, confirms and prompts already show a confirm popup. Callers then use
 * setLoadCallbacks or setChromeCallbacks, and each builds a fresh client that replaces the
 * previous one. Every loadUrl first copies the stored token into a cookie when the page is on the
 * company's domain or h5domain.
 */
package com.nornelor.phoenix.common.webview

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.os.Message
import android.view.View
import cn.dordano.base.popup.showConfirmPop
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import app.entity.Company
import app.log.LogUtils
import app.settings.SettingsStore
import app.webview.AppWebChromeClient
import app.webview.AppWebViewClient

class WebKit @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAt: Int = 0
) : WebView(context, attrs, defStyleAt) {

    /**
     * Used for the popups and the geolocation database path; it is assigned in init before
     * initSettings runs, because initSettings reads it.
     */
    private var mContext: Context

    init {
        this.mContext = context
        initSettings()
    }


    /**
     * Builds a new AppWebViewClient from the given listeners and installs it, replacing any client
     * set before, so listeners from an earlier call are dropped; a listener left null is passed on
     * as null, and setLoadCallbacks never supplies the error listener.
     */
    fun buildViewClient(
        pageStartedListener: (() -> Unit)? = null,
        pageFinishedListener: (() -> Unit)? = null,
        urlListener: ((String?) -> Unit)? = null,
        errorListener: (() -> Unit)? = null
    ) {
        val appWebViewClient = AppWebViewClient()
        appWebViewClient.setPageStartedListener(pageStartedListener)
        appWebViewClient.setPageFinishedListener(pageFinishedListener)
        appWebViewClient.setUrlListener(urlListener)
        appWebViewClient.setErrorListener(errorListener)
        webViewClient = appWebViewClient
    }

    /** 页面加载回调：开始、结束、非 http(s) 链接 */
    fun setLoadCallbacks(
        onStart: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null,
        onExternalUrl: ((String?) -> Unit)? = null,
    ) = buildViewClient(onStart, onEnd, onExternalUrl)

    /** 页面界面回调：新窗口、定位、标题、进度和各类文件选择 */
    fun setChromeCallbacks(
        onCreateWindow: ((WebView?, Boolean, Boolean, Message) -> Unit)? = null,
        onGeolocation: ((String?, GeolocationPermissionsCallback?) -> Unit)? = null,
        onReceivedTitle: ((String?) -> Unit)? = null,
        onProgressChanged: ((Int) -> Unit)? = null,
        onSingleFile: ((ValueCallback<Array<Uri>>?) -> Unit)? = null,
        onAlbum: ((ValueCallback<Array<Uri>>?) -> Unit)? = null,
        onFileChooser: ((ValueCallback<Array<Uri>>?) -> Unit)? = null,
        onMultiFile: ((ValueCallback<Array<Uri>>?) -> Unit)? = null,
        onCamera: ((ValueCallback<Array<Uri>>?) -> Unit)? = null,
    ) = buildWebChrome(
        onCreateWindow?.let { block -> { view, dialog, gesture, message -> if (message != null) block(view, dialog, gesture, message) } },
        onGeolocation, onReceivedTitle, onProgressChanged, onSingleFile, onAlbum, onFileChooser, onMultiFile, onCamera,
    )

    /**
     * Runs for every load, and the token is read from settings on each call. When the token is
     * non-blank and the target is an own page, the cookie is written before super.loadUrl so the
     * first request already carries it.
     */
    override fun loadUrl(url: String?) {
        //把token同步到该网址的cookie里，只给本公司服务器的网页
        val token: String = SettingsStore.getString("key_token")
        if (token.isNotBlank() && isOwnPage(url)) {
            try {
                // With token abc the cookie value is access_token=abc, stored for the URL's host.
                var cookie = "access_token=" + token
                syncCookie(url, cookie)
            } catch (ex: Exception) {
                // A failure while writing the cookie is only logged; the page still loads, just
                // without the cookie.
                LogUtils.d("WebViewAct loadUrl", ex)
            }
        }
        super.loadUrl(url)
    }

    /** 是否本公司服务器（domain、h5domain）上的网页：协议、主机和端口都相同 */
    fun isOwnPage(url: String? = this.url): Boolean {
        // A null url is parsed as an empty string, which has no scheme or authority, so it can
        // never match an entry that has an authority.
        val page = Uri.parse(url.orEmpty())
        return SettingsStore.get<Company>("company")?.run { listOf(domain, h5domain) }.orEmpty()
            .map { Uri.parse(it) }.any { it.authority != null && it.scheme == page.scheme && it.authority == page.authority }
    }

    /**
     * Builds a new AppWebChromeClient and installs it, replacing the previous one.
     * setChromeCallbacks passes its arguments by position, so onSingleFile, onAlbum,
     * onFileChooser, onMultiFile and onCamera arrive as the default, image, shell, capture and
     * image-capture choosers; keep that order in step when adding a parameter. Its window callback
     * is wrapped so it is skipped when the Message is null.
     */
    private fun buildWebChrome(
        windowListener: ((WebView?, Boolean, Boolean, Message?) -> Unit)? = null,
        geolocationListener: ((String?, GeolocationPermissionsCallback?) -> Unit)? = null,
        titleListener: ((String?) -> Unit)? = null,
        progressListener: ((Int) -> Unit)? = null,
        defaultFileChooser: ((ValueCallback<Array<Uri>>?) -> Unit)? = null,
        imageFileChooser: ((ValueCallback<Array<Uri>>?) -> Unit)? = null,
        shellFileChooser: ((ValueCallback<Array<Uri>>?) -> Unit)? = null,
        captureFileChooser: ((ValueCallback<Array<Uri>>?) -> Unit)? = null,
        imageCaptureFileChooser: ((ValueCallback<Array<Uri>>?) -> Unit)? = null
    ) {
        val appWebChromeClient = AppWebChromeClient()
        appWebChromeClient.setWindowListener(windowListener)
        appWebChromeClient.setDefaultFileChooser(defaultFileChooser)
        appWebChromeClient.setGeolocationListener(geolocationListener)
        appWebChromeClient.setTitleListener(titleListener)
        appWebChromeClient.setProgressListener(progressListener)
        //文件选择器和照片选择器
        appWebChromeClient.setImageFileChooser(imageFileChooser)
        appWebChromeClient.setShellFileChooser(shellFileChooser)
        appWebChromeClient.setCaptureFileChooser(captureFileChooser)
        appWebChromeClient.setImageCaptureFileChooser(imageCaptureFileChooser)
        // Alerts, confirms and prompts from page scripts all open the same confirm popup; each
        // button resolves the JsResult so the waiting script can continue.
        appWebChromeClient.setAlertListener { message: String, jsResult: JsResult ->
            showConfirmPop(
                context = mContext,
                message = message,
                onCancel = {
                    jsResult.cancel()
                },
                onConfirm = {
                    jsResult.confirm()
                }
            )
        }
        appWebChromeClient.setConfirmListener { message: String, jsResult: JsResult ->
            showConfirmPop(
                context = mContext,
                message = message,
                onCancel = {
                    jsResult.cancel()
                },
                onConfirm = {
                    jsResult.confirm()
                }
            )
        }
        // A prompt is handled like a confirm, answered only through confirm or cancel.
        appWebChromeClient.setPromptListener { message: String, jsResult: JsPromptResult ->
            showConfirmPop(
                context = mContext,
                message = message,
                onCancel = {
                    jsResult.cancel()
                },
                onConfirm = {
                    jsResult.confirm()
                }
            )
        }
        webChromeClient = appWebChromeClient
    }

    /**
     * Turns cookie acceptance on, stores the cookie under the URL's host alone, without scheme or
     * port, and flushes so the cookie is saved before loading starts.
     */
    private fun syncCookie(url: String?, cookie: String?) {
        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setCookie(Uri.parse(url).host, cookie)
        cookieManager.flush()
    }

    private fun initSettings() {
        setBackgroundColor(Color.parseColor("#ffffff"))
        requestFocus()
        requestFocus(View.FOCUS_DOWN)
        requestFocusFromTouch()
        scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // Skipped in the layout editor preview, where isInEditMode is true, so web settings are
        // only applied on a device.
        if (!isInEditMode) {
            settings?.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                allowFileAccess = true
                /**
                 * SINGLE_COLUMN 单页
                 * NARROW_COLUMNS 适应变窄
                 * NORMAL 普通
                 */
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
                //支持缩放
                setSupportZoom(true)
                //启用内置缩放装置
                builtInZoomControls = true
                //隐藏原生的缩放控件
                displayZoomControls = false
                //缩放至屏幕的大小
                useWideViewPort = true
                //缩放操作
                loadWithOverviewMode = true
                //支持同页面多窗口
                setSupportMultipleWindows(true)
                //开启应用缓存
                setAppCacheEnabled(true)
                //设置应用缓存最大尺寸
                setAppCacheMaxSize(Long.MAX_VALUE)
                //开启DOM Storage
                domStorageEnabled = true
                //开启地理位置
                setGeolocationEnabled(true)
                //设置地理位置database存储路径
                setGeolocationDatabasePath(
                    mContext.applicationContext.getDir(
                        "database",
                        Context.MODE_PRIVATE
                    ).path
                )
                //页面插件启动方式
                pluginState = WebSettings.PluginState.ON_DEMAND
                //设置缓存模式
                cacheMode = WebSettings.LOAD_NO_CACHE
                //设置正常字体的大小
                defaultFontSize = 16
                setDisplayZoomControls(false)
                //开启数据库存储
                databaseEnabled = true
            }
        }
        // Installs clients with no listeners so script dialogs get the confirm popup even if no
        // callback setter is ever called; later setter calls replace these clients.
        buildWebChrome()
        buildViewClient()
    }
}
