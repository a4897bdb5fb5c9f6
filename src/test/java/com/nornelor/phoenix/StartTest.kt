/*
 * Exercises the splash flow. `launch` builds SplashAct and hands it the system splash screen, and
 * `agree` accepts the privacy popup. The tests cover the first-start popup, an update notice after
 * agreeing, a saved session that skips straight to MainAct, refusal, and a failed config request
 * with retry. They steer the flow through the "key_policy" and "key_token" entries in
 * SettingsStore and through the server's `appConfig` and `failing` set.
 */
package com.nornelor.phoenix

import android.app.Activity
import app.settings.SettingsStore
import com.nornelor.phoenix.main.SplashAct
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    private fun launch(): Activity {
        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        // The splash screen's exit listener drives the rest of the start, so nothing after it runs
        // until the hand-over.
        SystemSplashShadow.handOver(splash)
        return splash
    }

    private fun agree() {
        waitFor("privacy popup") { latestPopup()?.isShowing == true }
        latestPopup()!!.contentView.clickText("同意并继续")
    }

    @Test
    fun startShowsThePrivacyPopup() {
        launch()
        waitFor("privacy popup") { latestPopup()?.isShowing == true }
        assertTrue(latestPopup()!!.contentView.texts().containsAll(listOf("用户协议与隐私政策", "同意并继续", "不同意")))
    }

    @Test
    fun agreeWithAnUpdateShowsItsPopupThenLoginWithoutASession() {
        // The update popup's title is built from `version`, giving "V9.1.0", and its body from
        // `content`.
        server.appConfig = buildJsonObject {
            put("version", JsonPrimitive("9.1.0")); put("content", JsonPrimitive("新功能")); put("downloadUrl", JsonPrimitive(server.baseUrl + "a.apk"))
        }
        launch()
        agree()
        // "key_policy" is read with a default of true, so agreeing must store false.
        assertFalse(SettingsStore.getBoolean("key_policy", true))
        waitFor("update popup") { latestPopup()?.contentView?.texts()?.contains("发现新版本 V9.1.0") == true }
        assertTrue(latestPopup()!!.contentView.texts().contains("新功能"))
        latestPopup()!!.contentView.clickText("以后再说")
        assertEquals("com.nornelor.phoenix.login.LoginAct", nextStarted().component!!.className)
    }

    @Test
    fun aSavedSessionOpensMain() {
        // With the policy already accepted and a token saved, the launch must start MainAct and
        // finish the splash without any popup.
        SettingsStore.put("key_policy", false)
        SettingsStore.put("key_token", "t-1")
        val splash = launch()
        assertEquals("com.nornelor.phoenix.main.MainAct", nextStarted().component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun rejectEndsTheApp() {
        val splash = launch()
        waitFor("privacy popup") { latestPopup()?.isShowing == true }
        latestPopup()!!.contentView.clickText("不同意")
        assertTrue(splash.isFinishing)
        // Refusing must leave "key_policy" true, so the popup shows again on the next start.
        assertTrue(SettingsStore.getBoolean("key_policy", true))
    }

    @Test
    fun aFailedConfigRequestOffersRetry() {
        server.failing += "app/appConfig/getConfig"
        launch()
        agree()
        waitFor("retry popup") { latestPopup()?.contentView?.texts()?.contains("重试") == true }
        // Failures are cleared before tapping retry, so the second config request succeeds and the
        // flow goes on to LoginAct.
        server.failing.clear()
        latestPopup()!!.contentView.clickText("重试")
        assertEquals("com.nornelor.phoenix.login.LoginAct", nextStarted().component!!.className)
    }
}
