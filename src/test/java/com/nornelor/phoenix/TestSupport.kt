package com.nornelor.phoenix

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import app.core.ActivityStack
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.cancel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import server.StubServer
import androidx.compose.ui.semantics.getOrNull

/** The server stand-in on the port that the tests' opsApiUrl setting names (pom.xml). */
object TestServer {
    val server: StubServer by lazy { StubServer(18765).start() }
}

/** What every test of the app shares: the server stand-in, the providers, a fresh Koin. */
abstract class AppTest {
    val server = TestServer.server
    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startApp() {
        server.appConfig = null
        server.failing.clear()
        server.accounts.reset()
        server.content.reset()
        ActivityStack.activities.clear()
        // Each test's clock starts again; the picker's double-tap guard would keep the last one's time.
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        installProviders()
    }

    @After
    fun stopApp() {
        // Requests still running belong to this test's app; they must not reach the next one.
        ActivityStack.activities.forEach { (it as? androidx.lifecycle.LifecycleOwner)?.lifecycleScope?.cancel() }
        org.koin.core.context.GlobalContext.get().get<okhttp3.OkHttpClient>().dispatcher.cancelAll()
        stopKoin()
    }

    /** Signs in through the login screen with the SMS code the server sent; the next screen's intent. */
    fun signIn(phone: String): android.content.Intent {
        val login = Robolectric.buildActivity(com.nornelor.phoenix.login.LoginAct::class.java).setup().get()
        login.requireViewById<android.widget.EditText>(R.id.et_phone).setText(phone)
        login.requireViewById<View>(R.id.tv_send_code).performClick()
        waitFor("the SMS code") { server.accounts.lastCode(phone) != null }
        waitFor("the sent-code toast") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        login.requireViewById<android.widget.EditText>(R.id.et_code).setText(server.accounts.lastCode(phone))
        login.requireViewById<android.widget.CheckBox>(R.id.ckb_agree).isChecked = true
        login.requireViewById<View>(R.id.btn_login).performClick()
        return nextStarted()
    }

    /** The next activity the app started, waited for. */
    fun nextStarted(): android.content.Intent {
        var next: android.content.Intent? = null
        waitFor("an activity to start") { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }
}

/** Runs the main looper until the condition holds, for up to ten seconds. */
fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what")
}

fun latestPopup(): PopupWindow? = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

fun View.texts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** Clicks the list row (a RecyclerView's child) that shows the text. */
fun View.clickRow(text: String) {
    fun rows(v: View): List<View> = when {
        v is androidx.recyclerview.widget.RecyclerView -> (0 until v.childCount).flatMap { listOf(v.getChildAt(it)) + rows(v.getChildAt(it)) }
        v is ViewGroup -> (0 until v.childCount).flatMap { rows(v.getChildAt(it)) }
        else -> emptyList()
    }
    (rows(this).lastOrNull { text in it.texts() } ?: throw AssertionError("no row with $text")).performClick()
}

fun View.clickText(text: String) {
    fun find(v: View): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    (find(this) ?: throw AssertionError("no view with text $text in ${texts()}")).performClick()
}


/**
 * Does the system's part at process start that Robolectric leaves out: creates the content
 * providers the manifest declares (androidx.startup's initializers, the router).
 */
@Suppress("UNCHECKED_CAST")
fun installProviders() {
    val app = RuntimeEnvironment.getApplication()
    // The router keeps the first application it saw; each test has a new one.
    Class.forName("com.therouter.InnerTheRouterContentProviderKt").getDeclaredField("applicationContext")
        .apply { isAccessible = true }.set(null, null)
    // androidx.startup keeps the initializers it ran for the first application too.
    androidx.startup.AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
    info.providers?.forEach {
        Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
    }
}

/** The semantics nodes a Compose screen shows, merged as a person sees them. */
fun android.app.Activity.composeNodes(): List<androidx.compose.ui.semantics.SemanticsNode> {
    fun roots(v: View): List<androidx.compose.ui.platform.ViewRootForTest> = when {
        v is androidx.compose.ui.platform.ViewRootForTest -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }
    return roots(window.decorView).flatMap { root ->
        fun walk(node: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> =
            listOf(node) + node.children.flatMap { walk(it) }
        walk(root.semanticsOwner.rootSemanticsNode)
    }
}

private fun androidx.compose.ui.semantics.SemanticsNode.ownTexts() =
    config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().map { it.text }

/** The texts a Compose screen shows. */
fun android.app.Activity.composeTexts(): List<String> = composeNodes().flatMap { it.ownTexts() }

/** Taps the Compose node that shows the text (or holds a child that does), as a person would. */
fun android.app.Activity.composeClick(text: String) {
    val node = composeNodes().lastOrNull { n ->
        n.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) != null &&
            (n.ownTexts() + n.children.flatMap { it.ownTexts() }).contains(text)
    } ?: throw AssertionError("nothing clickable shows $text in ${composeTexts()}")
    node.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
}

/** Runs the main looper, frames included, until the condition holds, for up to ten seconds. */
fun waitForFrames(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what")
}

/** The system's part of a photo taken with the camera: a camera app that answers the capture intent. */
fun installSystemCamera() {
    val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    packages.setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
    val camera = android.content.ComponentName("com.android.camera", "com.android.camera.Camera")
    packages.addActivityIfNotPresent(camera)
    packages.addIntentFilterForActivity(camera, android.content.IntentFilter(android.provider.MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(android.content.Intent.CATEGORY_DEFAULT) })
}

/** The camera app takes a 4:3 photo, writes it at the output the activity's capture intent gives and hands it back. */
fun answerCapture(activity: android.app.Activity) {
    var started: android.content.Intent? = null
    waitFor("the capture intent") { shadowOf(activity).nextStartedActivityForResult?.intent?.also { started = it } != null }
    val output = started!!.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT, android.net.Uri::class.java)!!
    activity.contentResolver.openOutputStream(output)!!.use {
        android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it)
    }
    shadowOf(activity).receiveResult(started, android.app.Activity.RESULT_OK, android.content.Intent())
}
