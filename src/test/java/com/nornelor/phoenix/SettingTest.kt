/*
 * Exercises the settings screen for a signed-in account using the shared test server. One test
 * covers notification switches: a change to a switch must reach the server's `notices` map and
 * show or hide the per-type rows. Another shows that an account with several companies gets a way
 * to switch companies. The last checks that logout clears the stored token and the server's
 * session.
 */
package com.nornelor.phoenix

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.settings.SettingsStore
import com.nornelor.phoenix.setting.SettingAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingTest : AppTest() {
    private fun openSettings(phone: String): SettingAct {
        signIn(phone)
        return Robolectric.buildActivity(SettingAct::class.java).setup().get()
    }

    @Test
    fun noticeSwitchesComeFromTheServerAndChangesGoBack() {
        val settings = openSettings("13800000001")
        waitFor("notice rows") { settings.window.decorView.texts().containsAll(listOf("审批通知", "公告通知")) }
        // `requireViewById` returns the first `config_switch` in the tree, which is the master
        // switch. The per-type rows reuse the same id.
        assertTrue(settings.requireViewById<SwitchCompat>(R.id.config_switch).isChecked)
        assertFalse(settings.window.decorView.texts().contains("切换企业"))
        // Setting `isChecked` fires the switch's listener. The server must then store
        // `newMsgNotice` 0 and the row list must be GONE; turning it back on stores 1 and shows
        // the rows again.
        settings.requireViewById<SwitchCompat>(R.id.config_switch).isChecked = false
        val rows = settings.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_notice_config)
        waitFor("the change saved, the rows hidden") { server.content.notices.values.any { it["newMsgNotice"] == 0 } && rows.visibility == View.GONE }
        settings.requireViewById<SwitchCompat>(R.id.config_switch).isChecked = true
        waitFor("the rows back") { server.content.notices.values.any { it["newMsgNotice"] == 1 } && rows.visibility == View.VISIBLE && "公告通知" in rows.texts() }
        // The announcement row is found by its text, and its switch is looked up inside that row.
        // A lookup on the activity would return the master switch.
        val announcement = (0 until rows.childCount).map { rows.getChildAt(it) }.first { "公告通知" in it.texts() }
        announcement.requireViewById<SwitchCompat>(R.id.config_switch).isChecked = true
        waitFor("the row's change saved") { server.content.notices.values.any { it["announcementNotice"] == 1 } }
    }

    @Test
    fun severalCompaniesOfferSwitching() {
        val chooser = signIn("13800000002")
        val picked = Robolectric.buildActivity(com.nornelor.phoenix.login.ChooseCompanyAct::class.java, chooser).setup().get()
        picked.requireViewById<View>(R.id.tv_enter).performClick()
        nextStarted()
        val settings = Robolectric.buildActivity(SettingAct::class.java).setup().get()
        // For this two-company account, `ll_new_message_notify` becomes visible, and tapping it
        // must start ChooseCompanyAct.
        waitFor("switch company") { settings.requireViewById<View>(R.id.ll_new_message_notify).visibility == View.VISIBLE }
        settings.requireViewById<View>(R.id.ll_new_message_notify).performClick()
        assertEquals("com.nornelor.phoenix.login.ChooseCompanyAct", nextStarted().component!!.className)
    }

    @Test
    fun logoutAsksThenEndsTheSession() {
        val settings = openSettings("13800000001")
        // The token is read before logout so the test can check afterwards that the server dropped
        // that exact session.
        val token = SettingsStore.getString("key_token")
        settings.requireViewById<View>(R.id.tv_logout).performClick()
        waitFor("confirm") { latestPopup()?.contentView?.texts()?.contains("确认退出当前账号吗？") == true }
        latestPopup()!!.contentView.clickText("退出")
        assertEquals("com.nornelor.phoenix.login.LoginAct", nextStarted().component!!.className)
        assertTrue(SettingsStore.getString("key_token").isEmpty())
        assertFalse(token in server.accounts.sessions)
        assertTrue(settings.isFinishing)
    }
}
