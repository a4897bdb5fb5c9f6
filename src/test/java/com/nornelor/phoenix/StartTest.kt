package com.nornelor.phoenix

import android.app.Activity
import android.content.Intent
import app.settings.SettingsStore
import com.nornelor.phoenix.main.SplashAct
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val server = TestServer.server

    @Before
    fun reset() {
        installProviders()
        server.appConfig = null
        server.failing.clear()
    }

    @After
    fun koin() {
        stopKoin()
    }

    private fun launch(): Activity {
        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        SystemSplashShadow.handOver(splash)
        return splash
    }

    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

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
        server.appConfig = buildJsonObject {
            put("version", JsonPrimitive("9.1.0")); put("content", JsonPrimitive("新功能")); put("downloadUrl", JsonPrimitive(server.baseUrl + "a.apk"))
        }
        launch()
        agree()
        assertFalse(SettingsStore.getBoolean("key_policy", true))
        waitFor("update popup") { latestPopup()?.contentView?.texts()?.contains("发现新版本 V9.1.0") == true }
        assertTrue(latestPopup()!!.contentView.texts().contains("新功能"))
        latestPopup()!!.contentView.clickText("以后再说")
        var next: Intent? = null
        waitFor("login screen") { nextStarted()?.also { next = it } != null }
        assertEquals("com.nornelor.phoenix.login.LoginAct", next!!.component!!.className)
    }

    @Test
    fun aSavedSessionOpensMain() {
        SettingsStore.put("key_policy", false)
        SettingsStore.put("key_token", "t-1")
        val splash = launch()
        var next: Intent? = null
        waitFor("main screen") { nextStarted()?.also { next = it } != null }
        assertEquals("com.nornelor.phoenix.main.MainAct", next!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun rejectEndsTheApp() {
        val splash = launch()
        waitFor("privacy popup") { latestPopup()?.isShowing == true }
        latestPopup()!!.contentView.clickText("不同意")
        assertTrue(splash.isFinishing)
        assertTrue(SettingsStore.getBoolean("key_policy", true))
    }

    @Test
    fun aFailedConfigRequestOffersRetry() {
        server.failing += "app/appConfig/getConfig"
        launch()
        agree()
        waitFor("retry popup") { latestPopup()?.contentView?.texts()?.contains("重试") == true }
        server.failing.clear()
        latestPopup()!!.contentView.clickText("重试")
        waitFor("login screen") { nextStarted() != null }
    }
}
