/*
 * Shows one web page, taken from the "bundle_name" extras of the launching intent, inside a
 * WebView that has a title bar, a load progress bar and an empty state. initView reads the extras,
 * sets up the title bar actions and the logout observer, then calls setupWebView to install the
 * chrome, load, download and long-click callbacks and the "android" JavaScript bridge, and only
 * then starts the first load. When the page asks for files or photos, its ValueCallback is parked
 * in one of five fields until the matching activity-result launcher or picture picker answers it.
 * Back presses go to the page's NativeBackListener script first, and the bridge lets the page
 * navigate natively, log out or leave.
 */
package com.nornelor.phoenix.webview

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.bridge.JsBridge
import app.contract.CameraCaptureContract
import app.core.ActivityStack
import ui.DrawableLocation
import app.json.JsonHelper
import ui.doClick
import ui.hide
import ext.hideEmptyState
import ext.resetState
import ext.showEmptyState
import ui.show
import app.log.LogUtils
import app.main.BaseActivity
import app.main.LogoutEvent
import app.main.MainViewModel
import app.main.observeState
import app.manager.AppManager
import app.permission.PermissionGate
import app.picker.PictureHelper
import app.router.ActivityRouter
import app.state.LoadedState
import app.settings.SettingsStore
import app.web.WebViewLauncher
import cn.dordano.base.ext.setDrawableAt
import cn.dordano.base.popup.showConfirmPop
import com.amap.api.location.AMapLocationClient
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.nornelor.phoenix.R
import com.nornelor.phoenix.common.databinding.ActWebviewBinding
import com.nornelor.phoenix.common.popup.ChooseAlbumPop
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import me.jessyan.autosize.internal.CancelAdapt
import java.io.File
import kotlin.system.exitProcess

class WebViewAct : BaseActivity(), CancelAdapt {
    /**
     * The first access inflates the layout and also calls setContentView, so the screen gets its
     * content on whichever call touches binding first, which is the first line of initView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActWebviewBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    private val viewModel by viewModels<MainViewModel>()
    /**
     * Guards the rotate buttons and the orientation listener at the end of initView, which are
     * wired only when this is true.
     */
    private var landscapeEnabled = false
    /**
     * Assigned in setupWebView and cancelled in onDestroy, so setupWebView must have run before
     * the activity is destroyed.
     */
    private lateinit var alphaAnimation: AlphaAnimation
    /**
     * Holds the web_title extra, with a missing or blank title turned into ""; it shows until the
     * page reports a usable title.
     */
    private var pageTitle = ""
    /**
     * Each of these fields holds the page's pending chooser callback until a picker answers it;
     * passing null to onReceiveValue tells the page that nothing was picked.
     */
    private var singleFileCallback: ValueCallback<Array<Uri>>? = null
    private var multiFileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * The album and camera callbacks are both answered by getPhoto or cancelPhotoPicker, because
     * both open the same ChooseAlbumPop.
     */
    private var albumCallback: ValueCallback<Array<Uri>>? = null
    private var cameraCallback: ValueCallback<Array<Uri>>? = null
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null


    private val cameraLauncher =
        registerForActivityResult(CameraCaptureContract()) { path ->
            val uris = if (path.isNullOrBlank()) {
                null
            } else {
                arrayOf(Uri.fromFile(File(path)))
            }
            fileChooserCallback?.onReceiveValue(uris)
        }


    private val singleFileLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            singleFileCallback?.onReceiveValue(if (uri == null) null else arrayOf(uri))
            singleFileCallback = null
        }
    /**
     * An empty selection is delivered as an empty array, not null.
     */
    private val multiFileLauncher =
        registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
            multiFileCallback?.onReceiveValue(uris.toTypedArray())
            multiFileCallback = null
        }

    /**
     * Answers both photo callbacks with null; it serves as the picker's cancel action and handles
     * a popup choice that is neither camera nor album.
     */
    private fun cancelPhotoPicker() {
        cameraCallback?.onReceiveValue(null)
        cameraCallback = null
        albumCallback?.onReceiveValue(null)
        albumCallback = null
    }

    /**
     * Builds file Uris from the picked media, taking compressPath when the item is compressed and
     * path otherwise, and skipping null or blank paths. For example, three items where one
     * compressed item has a blank compressPath give two Uris.
     */
    private fun getPhoto(selectList: List<LocalMedia>) {
        val uris = ArrayList<Uri>()
        selectList.takeIf { it.isNotEmpty() }?.forEach { media ->
            if (media.isCompressed) {
                media.compressPath
                    ?.takeIf { it.isNotBlank() }
                    ?.let { uris += Uri.fromFile(File(it)) }
            } else {
                media.path
                    ?.takeIf { it.isNotBlank() }
                    ?.let { uris += Uri.fromFile(File(it)) }
            }
        }

        // If no item had a usable path, the result is null, which the page treats the same as a
        // cancel.
        val result = uris.takeIf { it.isNotEmpty() }?.toTypedArray()
        // Both photo callbacks get the same array and are then cleared, so whichever one the page
        // registered is answered exactly once.
        cameraCallback?.onReceiveValue(result)
        cameraCallback = null
        albumCallback?.onReceiveValue(result)
        albumCallback = null
    }

    /**
     * Called from initView before loadInitialUrl, so every callback and the bridge are in place
     * before the first request.
     */
    private fun setupWebView() {
        binding.titleBar.setTitle(pageTitle)
        binding.titleBar.setBackgroundColor(Color.WHITE)
        // 初始化加载条
        alphaAnimation = AlphaAnimation(1f, 0f).apply {
            // Fades the bar out over 500 ms; the end handler resets progress to 0 and alpha to 1
            // before hiding it, so the next onStart shows an empty, opaque bar.
            duration = 500
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding.progressBar.progress = 0
                    binding.progressBar.alpha = 1f
                    binding.progressBar.hide()
                }

                override fun onAnimationRepeat(animation: Animation?) {}

            })
        }
        binding.webView.setChromeCallbacks(
            onCreateWindow = { _, _, _, resultMsg ->
                val href = WebView(this).apply {
                    webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                            WebViewLauncher.openWebView(view?.title ?: "", url)
                            return true
                        }
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?
                        ): Boolean {
                            val href = request?.url?.toString()
                            if (href.isNullOrBlank()) {
                                // A request with a blank URL falls back to the default handling.
                                return super.shouldOverrideUrlLoading(view, request)
                            }
                            WebViewLauncher.openWebView(view?.title ?: "", href)
                            return true
                        }
                    }
                }
                (resultMsg.obj as WebView.WebViewTransport).webView = href
                resultMsg.sendToTarget()
            },
            onGeolocation = { _, callback ->
            },
            onReceivedTitle = { title ->
                setTitleIfValid(title)
            },
            onProgressChanged = { progress ->
                binding.progressBar.setProgress(progress, true)
                if (progress == 100) {
                    // Reaching 100 starts the fade; onStart shows the bar again for the next load.
                    binding.progressBar.startAnimation(alphaAnimation)
                }
            },
            onSingleFile = { callback ->
                singleFileCallback = callback
                singleFileLauncher.launch(arrayOf("*/*"))
            },
            onAlbum = { callback ->
                albumCallback = callback
                ChooseAlbumPop(this, ::requestPermission).showPopupWindow()
            },
            onFileChooser = { callback ->
                fileChooserCallback = callback
                cameraLauncher.launch(null)
            },
            onMultiFile = { callback ->
                multiFileCallback = callback
                multiFileLauncher.launch(arrayOf("*/*"))
            },
            onCamera = { callback ->
                cameraCallback = callback
                ChooseAlbumPop(this, ::requestPermission).showPopupWindow()
            }
        )

        // onStart shows the progress bar; URLs the view reports as external go to the system
        // through ACTION_VIEW.
        binding.webView.setLoadCallbacks(
            onStart = {
                binding.progressBar.show()
            },
            onEnd = {},
            onExternalUrl = { url ->
                try {
                    // If no installed app can handle the URL, startActivity throws; the exception
                    // is caught and printed, and the page stays where it is.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
        )

        // Every download is handed to onDownloadStart rather than handled inside the WebView.
        binding.webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength)
        }
        /*绑定长按弹出事件*/
        binding.webView.setOnLongClickListener { v ->
            onLongClickHitTest(v)
        }

        // 注册接口：只应答本公司服务器上的网页
        binding.webView.addJavascriptInterface(JsBridge(
            jump = { data ->
                if (!binding.webView.isOwnPage()) return@JsBridge
                try {
                    // The payload needs a "url" string; a missing url makes the !! below throw,
                    // the outer catch swallows it, and no navigation or finish happens.
                    val json = JsonHelper.parseObject(data)
                    // The params are flattened into Bundle extras by value type. For example,
                    // {"id":5,"vip":true,"rate":1.5,"name":"a"} gives id=Long 5, vip=Boolean true,
                    // rate=Double 1.5 and name=String "a". Quoted values are tried in the same
                    // order, so "7" becomes Long 7 and "true" becomes a Boolean.
                    var paramsBundle = Bundle()
                    try {
                        // When "params" is absent, its text is "null", which does not parse to a
                        // JsonObject; that failure, or a nested object or array value, lands in
                        // the catch.
                        json.get("params").toString().let { params ->
                            (JsonHelper.json.parseToJsonElement(params) as JsonObject).mapValues { (_, v) -> v.jsonPrimitive.run { booleanOrNull ?: longOrNull ?: doubleOrNull ?: content } }.let { map ->
                                paramsBundle = Bundle()
                                map.forEach { (key, value) ->
                                    when (value) {
                                        is String -> paramsBundle.putString(key, value)
                                        is Boolean -> paramsBundle.putBoolean(key, value)
                                        is Long -> paramsBundle.putLong(key, value)
                                        is Int -> paramsBundle.putLong(key, value.toLong())
                                        is Float -> paramsBundle.putFloat(key, value)
                                        is Double -> paramsBundle.putDouble(key, value)
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // After any params failure the jump still goes ahead, with no extras.
                        paramsBundle = Bundle()
                    }
                    // 跳转
                    ActivityRouter.goto(json.get("url")!!.jsonPrimitive.content) {
                        // 将参数添加到Bundle
                        putAll(paramsBundle)
                    }
                    // Finishing after goto replaces this screen with the target instead of
                    // stacking the target on top.
                    finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            logout = {
                if (!binding.webView.isOwnPage()) return@JsBridge
                viewModel.logout()
            },
            exit = {
                if (!binding.webView.isOwnPage()) return@JsBridge
                val data = JsonHelper.parseObject(it)
                if (data["isRoot"]?.jsonPrimitive?.booleanOrNull == true) {
                    // With isRoot true the page goes straight back to main. Otherwise, if no
                    // activity in ActivityStack has "Main" in its short class name, backToMain is
                    // used, and if one does, finishing this screen reveals the activity below.
                    AppManager.backToMain()
                    return@JsBridge
                }
                ActivityStack.activities
                    .none { activity -> activity.componentName.shortClassName.contains("Main") }
                    .let { superReward ->
                        if (superReward) AppManager.backToMain()
                        else finish()
                    }
            },
        ), "android")
    }

    private fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // 强制打开浏览器下载
        LogUtils.i(contentLength.toString() + "")
        // Only the URL is used: it is opened with ACTION_VIEW so that another app handles the
        // download, and a failure to start that app is only printed.
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            this@WebViewAct.startActivity(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * 获取点击的事件类型
     */
    private fun onLongClickHitTest(v: View): Boolean {
        val result = binding.webView.hitTestResult
        if (result.type == WebView.HitTestResult.IMAGE_TYPE) {
            result.extra
        }
        return false
    }

    /**
     * CAMERA asks for camera permission, then opens the camera. ALBUM asks for storage permission,
     * then opens the gallery with a limit of 9 items when the page came in through onCamera and 1
     * through onAlbum. A null source or any other value cancels both photo callbacks.
     */
    private fun requestPermission(type: ChooseAlbumPop.PickSource?) {
        when (type) {
            ChooseAlbumPop.PickSource.CAMERA -> PermissionGate.requestCamera(this, {
                PictureHelper.instance.openCamera2(
                    this, true, false,
                    ::getPhoto,
                    ::cancelPhotoPicker
                )
            })
            ChooseAlbumPop.PickSource.ALBUM -> PermissionGate.requestStorage(this, {
                PictureHelper.instance.openGallery2(
                    this,
                    if (cameraCallback != null) 9 else 1, true, false,
                    ::getPhoto,
                    ::cancelPhotoPicker
                )
            })
            else -> cancelPhotoPicker()
        }
    }

    private fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
        // The empty state is hidden once a load starts, in case loadInitialUrl showed it earlier.
        binding.stateLayout.hideEmptyState()
    }

    private fun loadInitialUrl(url: String?) {
        if (url.isNullOrBlank()) {
            // A missing or blank URL loads nothing and shows the empty state with its "no web
            // content" text.
            binding.stateLayout.showEmptyState("暂无网页内容")
            return
        }

        val resolvedUrl = if (url.startsWith("http")) url else "http://$url"
        loadUrl(resolvedUrl)
    }

    private fun setTitleIfValid(title: String?) {
        title
            ?.takeIf { it.isNotBlank() && !it.contains("http") }
            ?.let { binding.titleBar.setTitle(it) }
    }

    private fun onNativeBackResult(result: String?) {
        // evaluateJavascript returns the script result as JSON text: "false" means the page
        // declined the back press, and "null" means there was no result. In those cases the
        // WebView history is tried before the default back; any other value, such as "true", means
        // the page handled the press itself.
        if (result == "false" || result == "null") {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                super.onBackPress()
            }
        }
    }

    override fun onBackPress() {
        // The page gets the first chance at every back press, and the native back runs only from
        // onNativeBackResult.
        binding.webView.evaluateJavascript("javascript:NativeBackListener()") { value ->
            onNativeBackResult(value)
        }
    }

    override fun initView() {
        // The back view shows a close icon and finishes this screen directly, without going
        // through the page's back handler.
        binding.titleBar.backView.setDrawableAt(DrawableLocation.START, R.drawable.ic_close).doClick {
            finish()
        }
        // 接收外面传来的数据
        pageTitle = intent.getBundleExtra("bundle_name")?.getString("web_title", "")
            .takeUnless { it.isNullOrBlank() } ?: ""
        // A missing bundle or web_url gives "", which loadInitialUrl turns into the empty state.
        val web_url = intent.getBundleExtra("bundle_name")?.getString("web_url", "").orEmpty()
        intent.getBundleExtra("bundle_name")?.run {
            // The privacy-withdraw action is installed only when show_privacy_recycling is true.
            if (!getBoolean("show_privacy_recycling", false)) return@run
            binding.titleBar.setActionTxt("")
            binding.titleBar.setActionClick {
                showConfirmPop(this@WebViewAct,
                    "",
                    "撤回后需要重新同意隐私，才能正常使用APP，注意：撤回后需要手动重启APP",
                    cancelText = "",
                    confirmText = ""
                ) {
                    // On confirm, the stored policy version is removed, the map SDK is told that
                    // privacy consent is withdrawn, and a forced logout follows; the observer
                    // below then leaves to the home screen and ends the process.
                    SettingsStore.remove("key_policy_ver")
                    AMapLocationClient.updatePrivacyAgree(this@WebViewAct, false)
                    AMapLocationClient.updatePrivacyShow(this@WebViewAct, true, false)
                    SettingsStore.put("key_policy", true)
                    viewModel.logout(true)
                }
            }
        }
        // 加载提示
        binding.stateLayout.resetState()

        // Only LoadedState carrying a LogoutEvent is acted on. Login state is cleared on every
        // logout, but only a forced one (logout(true)) goes home and kills the process; the
        // bridge's logout() only clears the state here.
        observeState(viewModel.uiState) { state ->
            if (state !is LoadedState) return@observeState
            when (val next = state.source) {
                is LogoutEvent -> {
                    AppManager.clearLoginState()
                    if (next.forced) {
                        // The home intent is sent before finishAll and exitProcess, so the
                        // launcher is in front when the process ends.
                        Intent(Intent.ACTION_MAIN).apply {
                            addCategory(Intent.CATEGORY_HOME)
                            startActivity(this)
                        }
                        ActivityStack.finishAll()
                        exitProcess(0)
                    }
                }
                else -> {}
            }
        }

        // The callbacks must be installed before loadInitialUrl starts the first request.
        setupWebView()
        loadInitialUrl(web_url)

        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarColor(android.R.color.white)
            navigationBarColor(android.R.color.white)
            navigationBarDarkIcon(true)
            autoDarkModeEnable(true)
            fitsSystemWindows(true)
        }.init()

        if (landscapeEnabled) {
            binding.ivRightLandScreen.doClick {
                // SENSOR lets the activity follow the device into landscape;
                // onConfigurationChanged locks it again once it is back in portrait.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
            }
            binding.ivLeftLandScreen.doClick {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
            }
            // Device readings of 250 to 290 degrees fade in the right rotate button, and readings
            // of 70 to 110 the left one, but only while the screen is still portrait. Any other
            // reading, including -1 when the device lies flat, fades both out; for example, 265 in
            // portrait shows the right button and hides the left.
            object : OrientationEventListener(this) {
                override fun onOrientationChanged(orientation: Int) {
                    when (orientation) {
                        in 250..290 -> {
                            if (this@WebViewAct.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                                binding.ivRightLandScreen.startAnimation(AlphaAnimation(0f,1f))
                                binding.ivRightLandScreen.show()
                            } else {
                                binding.ivRightLandScreen.startAnimation(AlphaAnimation(1f,0f))
                                binding.ivRightLandScreen.hide()
                            }
                        }
                        else -> {
                            binding.ivRightLandScreen.startAnimation(AlphaAnimation(1f,0f))
                            binding.ivRightLandScreen.hide()
                        }
                    }
                    when (orientation) {
                        in 70..110 -> {
                            if (this@WebViewAct.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                                binding.ivLeftLandScreen.startAnimation(AlphaAnimation(0f,1f))
                                binding.ivLeftLandScreen.show()
                            } else {
                                binding.ivLeftLandScreen.startAnimation(AlphaAnimation(1f,0f))
                                binding.ivLeftLandScreen.hide()
                            }
                        }
                        else -> {
                            binding.ivLeftLandScreen.startAnimation(AlphaAnimation(1f,0f))
                            binding.ivLeftLandScreen.hide()
                        }
                    }
                }

            }.enable()
        }
    }

    /** 处理屏幕切换时候的效果 */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 切换为竖屏
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Locking to portrait keeps the screen upright until one of the rotate buttons asks
            // for the sensor again.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
    }

    override fun onDestroy() {
        // Loading is stopped and the view is detached from its parent before destroy, and the
        // view's parent is assumed to be a ViewGroup.
        binding.webView.stopLoading()
        (binding.webView.parent as ViewGroup).removeView(binding.webView)
        binding.webView.destroy()
        alphaAnimation.cancel()
        super.onDestroy()
    }
}
