package com.nornelor.phoenix

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.bridge.JsBridge
import app.settings.SettingsStore
import app.web.WebViewLauncher
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.nornelor.phoenix.appcenter.ApplicationSearchAct
import com.nornelor.phoenix.common.webview.WebKit
import com.nornelor.phoenix.webview.WebViewAct
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WebTest : AppTest() {
    /**
     * Fills the search box and fires its editor action with IME_ACTION_SEARCH, as the keyboard's
     * search key would, so the search runs without any button click.
     */
    private fun search(act: ApplicationSearchAct, key: String) {
        val field = act.requireViewById<EditText>(R.id.et_search)
        field.setText(key)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun applicationSearchFindsAppsAndKeepsItsHistory() {
        signIn("13800000001")
        // Clears the stored history so the first screen always opens with the no-history hint,
        // whatever earlier searches saved.
        SettingsStore.remove("key_application_history")
        var act = Robolectric.buildActivity(ApplicationSearchAct::class.java).setup().get()
        waitFor("no history") { act.window.decorView.texts().contains("暂无搜索记录") }
        search(act, "考勤")
        waitFor("the results") { act.window.decorView.texts().containsAll(listOf("行政办公", "考勤打卡")) }
        // The search narrows the list: an app from the same data whose name does not match "考勤"
        // must not be shown.
        assertFalse(act.window.decorView.texts().contains("差旅报销"))
        act.window.decorView.clickRow("考勤打卡")
        // A result row starts the web page screen; its target address travels under "web_url"
        // inside the "bundle_name" bundle extra.
        assertEquals("${server.baseUrl}h5/app/attendance", nextStarted().getBundleExtra("bundle_name")!!.getString("web_url"))
        search(act, "没有这个应用")
        waitFor("the empty hint") { act.window.decorView.texts().contains("无符合条件数据") }

        // A new instance of the screen reads the history the first one saved. Both keys are kept,
        // including the search that found nothing.
        act = Robolectric.buildActivity(ApplicationSearchAct::class.java).setup().get()
        waitFor("the history tags") { act.window.decorView.texts().containsAll(listOf("没有这个应用", "考勤")) }
        // Tapping a history tag runs that search again.
        act.window.decorView.clickRow("考勤")
        waitFor("the tag's search") { act.window.decorView.texts().contains("考勤打卡") }
        // Clearing the history first asks for confirmation in a popup. Only after "确认" is the
        // stored value emptied.
        act.requireViewById<View>(R.id.iv_clear).performClick()
        latestPopup()!!.contentView.clickText("确认")
        assertTrue(SettingsStore.getString("key_application_history").isEmpty())
    }

    /** Opens a page the way the app does, through WebViewLauncher and the router. */
    private fun openPage(title: String, url: String, recycle: Boolean = false): WebViewAct {
        // The launcher starts an intent through the router. Building the activity from that same
        // intent gives it exactly the extras the app sends.
        WebViewLauncher.openWebView(title, url, recycle)
        return Robolectric.buildActivity(WebViewAct::class.java, nextStarted()).setup().get()
    }

    private fun WebViewAct.page() = requireViewById<WebKit>(R.id.web_view)

    /** The same page served under another host name: not the company's own. */
    private val foreignPage get() = server.baseUrl.replace("127.0.0.1", "localhost") + "h5/app/attendance"

    @Test
    fun aPageLoadsWithTheTokenCookieAndItsTitle() {
        signIn("13800000001")
        val url = "${server.baseUrl}h5/app/attendance"
        val act = openPage("考勤打卡", url)
        val page = act.page()
        // The page asked to load exactly the launcher's URL, seen through the shadow of the system
        // WebView that WebKit wraps.
        assertEquals(url, shadowOf(page.systemView).lastLoadedUrl)
        assertTrue(android.webkit.CookieManager.getInstance().getCookie("127.0.0.1").orEmpty()
            .contains("access_token=" + SettingsStore.getString("key_token")))
        // a page on another host gets no token
        openPage("外部", foreignPage)
        // No token cookie is set for the other host.
        assertFalse(android.webkit.CookieManager.getInstance().getCookie("localhost").orEmpty().contains("access_token"))
        assertTrue(act.window.decorView.texts().contains("考勤打卡"))
        page.webChromeClient.onReceivedTitle(page, "考勤记录")
        page.webChromeClient.onReceivedTitle(page, "http://127.0.0.1/")
        assertTrue(act.window.decorView.texts().contains("考勤记录"))
        // Progress reported before the page start is kept: onPageStarted shows the bar at 40, and
        // does not reset it to 0.
        page.webChromeClient.onProgressChanged(page, 40)
        val progress = act.requireViewById<android.widget.ProgressBar>(R.id.progress_bar)
        page.webViewClient.onPageStarted(page, null, null)
        assertEquals(View.VISIBLE, progress.visibility)
        assertEquals(40, progress.progress)
    }

    @Test
    fun anEmptyAddressShowsItsHint() {
        signIn("13800000001")
        // The intent carries a title but no "web_url", so the screen has nothing to load.
        val intent = Intent(app, WebViewAct::class.java).putExtra("bundle_name", android.os.Bundle().apply { putString("web_title", "空") })
        val act = Robolectric.buildActivity(WebViewAct::class.java, intent).setup().get()
        waitFor("the hint") { act.window.decorView.texts().contains("暂无网页内容") }
        // With no address, loadUrl is never called on the system WebView.
        assertEquals(null, shadowOf(act.page().systemView).lastLoadedUrl)
    }

    @Test
    fun linksOpenNewPagesOtherAppsOrForceOffline() {
        signIn("13800000001")
        val act = openPage("考勤打卡", "${server.baseUrl}h5/app/attendance")
        val page = act.page()
        // target=_blank: the new window's first link opens a new page
        val message = android.os.Handler(android.os.Looper.getMainLooper()).obtainMessage(0, page.WebViewTransport())
        page.webChromeClient.onCreateWindow(page, false, true, message)
        // The new window is read back from the transport. Its first link opens a separate page
        // screen instead of loading in the window.
        val window = (message.obj as WebView.WebViewTransport).webView!!
        window.webViewClient.shouldOverrideUrlLoading(window, "${server.baseUrl}h5/app/car")
        assertEquals("${server.baseUrl}h5/app/car", nextStarted().getBundleExtra("bundle_name")!!.getString("web_url"))
        // another scheme goes to the app that handles it
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(page, "tel:10086"))
        val dial = nextStarted()
        assertEquals(Intent.ACTION_VIEW, dial.action)
        assertEquals(Uri.parse("tel:10086"), dial.data)
        // an http(s) page loads in place
        assertFalse(page.webViewClient.shouldOverrideUrlLoading(page, "${server.baseUrl}h5/app/car"))
        // the server ending the session
        page.webViewClient.shouldOverrideUrlLoading(page, "${server.baseUrl}h5/sessionOut")
        assertEquals("com.nornelor.phoenix.login.LoginAct", nextStarted().component!!.className)
        assertTrue(SettingsStore.getString("key_token").isEmpty())
    }

    @Test
    fun theJsBridgeJumpsExitsAndLogsOut() {
        signIn("13800000001")
        val act = openPage("考勤打卡", "${server.baseUrl}h5/app/attendance")
        // a page on another host is not answered
        val foreign = openPage("外部", foreignPage)
        (shadowOf(foreign.page().systemView).getJavascriptInterface("android") as JsBridge).jump("""{"url":"MoreReportAct"}""")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(foreign.isFinishing)
        val bridge = shadowOf(act.page().systemView).getJavascriptInterface("android") as JsBridge
        // Parameters in the JSON "params" object become extras in the next screen's bundle. The
        // number 3 arrives as a Long (3L).
        bridge.jump("""{"url":"MoreReportAct","params":{"from":"web","count":3}}""")
        // A jump finishes the page it came from.
        waitFor("the jump") { act.isFinishing }
        val next = nextStarted()
        assertEquals("com.nornelor.phoenix.workbench.MoreReportAct", next.component!!.className)
        assertEquals("web", next.getBundleExtra("bundle_name")!!.getString("from"))
        assertEquals(3L, next.getBundleExtra("bundle_name")!!.getLong("count"))

        // Exit with isRoot false: startApp cleared ActivityStack, so no main screen is open.
        // MainAct is therefore started before the page finishes.
        val other = openPage("考勤打卡", "${server.baseUrl}h5/app/attendance")
        (shadowOf(other.page().systemView).getJavascriptInterface("android") as JsBridge).exit("""{"isRoot":false}""")
        // no main screen is open: exit goes back to it
        assertEquals("com.nornelor.phoenix.main.MainAct", nextStarted().component!!.className)
        assertTrue(other.isFinishing)

        val third = openPage("考勤打卡", "${server.baseUrl}h5/app/attendance")
        val token = SettingsStore.getString("key_token")
        (shadowOf(third.page().systemView).getJavascriptInterface("android") as JsBridge).logout()
        waitFor("logged out") { SettingsStore.getString("key_token").isEmpty() }
        assertFalse(token in server.accounts.sessions)
    }

    @Test
    fun backGoesBackInThePageFirst() {
        signIn("13800000001")
        val act = openPage("考勤打卡", "${server.baseUrl}h5/app/attendance")
        val shadow = shadowOf(act.page().systemView)
        // Back first asks the page through NativeBackListener. The answer then decides what
        // happens.
        shadow.setCanGoBack(true)
        act.onBackPressedDispatcher.onBackPressed()
        assertEquals("javascript:NativeBackListener()", shadow.lastEvaluatedJavascript)
        // "true" means the page handled back itself, so the WebView does not go back.
        shadow.lastEvaluatedJavascriptCallback.onReceiveValue("true")
        assertEquals(0, shadow.goBackInvocations)
        // "false" with history available goes back once in the WebView.
        shadow.lastEvaluatedJavascriptCallback.onReceiveValue("false")
        assertEquals(1, shadow.goBackInvocations)
        // With no history and an answer that is neither "true" nor "false" ("null"), back finishes
        // the screen.
        shadow.setCanGoBack(false)
        act.onBackPressedDispatcher.onBackPressed()
        shadow.lastEvaluatedJavascriptCallback.onReceiveValue("null")
        assertTrue(act.isFinishing)
    }

    @Test
    fun anImageChooserPicksFromTheGalleryOnceStorageIsAllowed() {
        signIn("13800000001")
        val act = openPage("上传", "${server.baseUrl}h5/upload")
        val page = act.page()
        // Starts as an empty array rather than null, so a chooser cancelled with null can be told
        // apart from one never answered.
        var chosen: Array<Uri>? = arrayOf()
        page.webChromeClient.onShowFileChooser(page, ValueCallback { chosen = it }, object : WebChromeClient.FileChooserParams() {
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun getMode() = 0
        })
        waitFor("the chooser") { latestPopup()?.contentView?.texts()?.contains("从相册选择") == true }
        latestPopup()!!.contentView.clickText("从相册选择")
        // the system asks; the person allows it
        val storage = Manifest.permission.READ_MEDIA_IMAGES
        shadowOf(app).grantPermissions(storage)
        val request = shadowOf(act).lastRequestedPermission
        act.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        // The image picker library's gallery activity starts only once the storage permission is
        // granted.
        waitFor("the gallery") { nextStarted().component!!.className == "com.luck.picture.lib.basic.PictureSelectorSupporterActivity" }
        // the person picks a photo in the gallery
        val photo = LocalMedia().apply { path = "/sdcard/DCIM/a.jpg" }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(photo))
        assertEquals(listOf(Uri.fromFile(java.io.File("/sdcard/DCIM/a.jpg"))), chosen!!.toList())
    }

    @Test
    fun aRefusedPermissionTellsWhyAndCancelsTheChooser() {
        signIn("13800000001")
        val act = openPage("上传", "${server.baseUrl}h5/upload")
        val page = act.page()
        page.webChromeClient.onShowFileChooser(page, ValueCallback { }, object : WebChromeClient.FileChooserParams() {
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun getMode() = 0
        })
        waitFor("the chooser") { latestPopup()?.contentView?.texts()?.contains("拍照") == true }
        latestPopup()!!.contentView.clickText("拍照")
        val request = shadowOf(act).lastRequestedPermission
        // Choosing "拍照" asks for the camera permission alone.
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // -1 is PERMISSION_DENIED. The refusal gives an explanatory toast.
        act.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() == "您已拒绝授予相机权限" }
    }

    @Test
    fun withdrawingPrivacyConsentAsksThenEndsTheApp() {
        signIn("13800000001")
        // Sets the stored consent flag to false before the privacy page opens. The assertion at
        // the end expects it to read true afterwards.
        SettingsStore.put("key_policy", false)
        val act = openPage("隐私政策", "${server.baseUrl}h5/privacy", recycle = true)
        val exits = mutableListOf<Int>()
        // Catches System.exit: checkExit records the status and throws, so the test JVM keeps
        // running. The empty checkPermission lets every other action through while this manager is
        // installed.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission?) {}
            override fun checkExit(status: Int) {
                exits += status
                throw SecurityException("exit")
            }
        })
        try {
            // The withdraw control has no id. It is the first child of the title bar's last child,
            // so changing the title bar layout changes this path.
            act.requireViewById<com.nornelor.phoenix.common.widget.TitleBar>(R.id.title_bar).let { bar ->
                (0 until bar.childCount).map { bar.getChildAt(it) }.last().let { (it as android.view.ViewGroup).getChildAt(0) }.performClick()
            }
            waitFor("the confirm") { latestPopup()?.contentView?.texts()?.any { it.startsWith("撤回后需要重新同意隐私") } == true }
            latestPopup()!!.contentView.clickText("确定")
            // The SecurityException from checkExit can surface out of the looper run inside
            // waitFor. The status is already recorded by then, so the exception is swallowed.
            try {
                waitFor("the app ends") { exits.isNotEmpty() }
            } catch (e: SecurityException) {
            }
        } finally {
            // Restores the default in finally, so a failing assertion does not leave exits blocked
            // for later tests.
            System.setSecurityManager(null)
        }
        // The app ends exactly once, with status 0, and the sign-in token is gone.
        assertEquals(listOf(0), exits)
        assertTrue(SettingsStore.getBoolean("key_policy"))
        assertTrue(SettingsStore.getString("key_token").isEmpty())
    }
}
