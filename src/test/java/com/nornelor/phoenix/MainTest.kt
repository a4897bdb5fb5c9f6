package com.nornelor.phoenix

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.message.MessageFragment
import app.message.MessageFragment2
import app.settings.SettingsStore
import cn.jpush.android.api.JPushInterface
import com.nornelor.phoenix.main.MainAct
import server.StubServer
import kanban.KanbanFragment
import mine.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import workbench.WorkbenchFragment

@RunWith(RobolectricTestRunner::class)
class MainTest : AppTest() {
    private fun openMain(phone: String = "13800000001"): MainAct {
        val intent = signIn(phone)
        assertEquals(MainAct::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MainAct::class.java, intent).setup().get()
    }

    private fun MainAct.pager() = requireViewById<ViewPager2>(R.id.vp_main)
    private fun MainAct.fragments() = supportFragmentManager.fragments

    private fun grayConfig(release: String) {
        SettingsStore.putString("app_config", """{"version":"1.0.0","extras":"{\"isGray\":true,\"release\":[\"$release\"]}"}""")
    }

    @Test
    fun fourTabsSwitchAndBackReturnsToMessages() {
        val main = openMain()
        waitFor("the message tab") { main.fragments().any { it is MessageFragment } }
        assertTrue(main.requireViewById<View>(R.id.tv_message).isSelected)
        main.requireViewById<View>(R.id.tv_mine).performClick()
        waitFor("the mine tab") { main.pager().currentItem == 3 && main.fragments().any { it is MineFragment } }
        assertTrue(main.requireViewById<View>(R.id.tv_mine).isSelected)
        assertTrue(main.window.decorView.texts().contains("李明"))
        main.requireViewById<View>(R.id.tv_workbench).performClick()
        waitFor("the workbench tab") { main.fragments().any { it is WorkbenchFragment } }
        main.requireViewById<View>(R.id.tv_kanban).performClick()
        waitFor("the kanban tab") { main.fragments().any { it is KanbanFragment } }
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(0, main.pager().currentItem)
        assertTrue(main.requireViewById<View>(R.id.tv_message).isSelected)
    }

    @Test
    fun theMessageHomeShowsGroupsWithUnreadCounts() {
        val main = openMain()
        waitFor("message groups") { main.window.decorView.texts().containsAll(listOf("新闻", "公告", "流程审批")) }
        val texts = main.window.decorView.texts()
        assertEquals("2", texts[texts.indexOf("新闻") - 1])
        assertEquals(0, JPushInterface.badgeNumber)
    }

    private fun indexRequests() = synchronized(StubServer.log) { StubServer.log.count { "/app/message/index" in it } }

    @Test
    fun anArrivingPushReloadsTheMessageHome() {
        val main = openMain()
        waitFor("message groups") { main.window.decorView.texts().contains("新闻") }
        val before = indexRequests()
        JPushInterface.deliverNotification(app, 1, "请假申请待审批", "张华提交了请假申请", "{}")
        waitFor("the index again") { indexRequests() > before }
        assertEquals(1, JPushInterface.badgeNumber)
    }

    @Test
    fun openingAPushOfThisCompanyOpensMainThenItsPage() {
        signIn("13800000001")
        JPushInterface.openNotification(app, 2, "报销", "报销单抄送", "{\"corpCode\":\"A01\",\"url\":\"${server.baseUrl}h5/process/302\"}")
        val started = listOf(nextStarted(), nextStarted()).associateBy { it.component!!.className }
        assertTrue(MainAct::class.java.name in started)
        val web = started.getValue("com.nornelor.phoenix.webview.WebViewAct")
        assertEquals("${server.baseUrl}h5/process/302", web.getBundleExtra("bundle_name")!!.getString("web_url"))
    }

    @Test
    fun aPushOfAnotherCompanyIsRefused() {
        signIn("13800000001")
        JPushInterface.openNotification(app, 3, "通知", "系统维护", "{\"corpCode\":\"B02\",\"corpName\":\"凤凰物业服务有限公司\",\"typeId\":5,\"messageId\":501}")
        waitFor("the toast") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "非当前登录企业消息，请切换至[凤凰物业服务有限公司]查看消息详情" }
    }

    @Test
    fun grayReleaseForAnotherCompanyGivesTheNewMessageHome() {
        grayConfig("B02")
        val main = openMain()
        waitFor("the v1 message tab") { main.fragments().any { it is MessageFragment2 } }
    }

    @Test
    fun grayReleaseForThisCompanyKeepsTheOldMessageHome() {
        grayConfig("A01")
        val main = openMain()
        waitFor("the v0 message tab") { main.fragments().any { it is MessageFragment } }
    }
}
