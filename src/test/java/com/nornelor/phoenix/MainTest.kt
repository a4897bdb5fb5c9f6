/*
 * Robolectric tests of the main screen after sign-in: its four tabs, the message home with unread
 * counts, push notifications arriving and being opened, the gray release that swaps the message
 * home, the mine tab and the kanban web page. openMain signs in and builds MainAct from the intent
 * that sign-in returned, and grayConfig writes the app config that decides which message home
 * appears. Server-side effects are checked by counting request paths in StubServer.log inside its
 * lock. The push SDK's delivery and opening are driven directly through JPushInterface.
 */
package com.nornelor.phoenix

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.cache.CacheCleaner
import app.message.MessageFragment
import app.message.MessageFragment2
import app.sdk.SdkInitializer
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
import org.robolectric.annotation.Config
import workbench.WorkbenchFragment

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class MainTest : AppTest() {
    private fun openMain(phone: String = "13800000001"): MainAct {
        val intent = signIn(phone)
        // signIn returns the intent of the activity it led to, which has to be MainAct for these
        // tests.
        assertEquals(MainAct::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MainAct::class.java, intent).setup().get()
    }

    /**
     * Page 0 is messages and page 3 is mine, as the tab test checks.
     */
    private fun MainAct.pager() = requireViewById<ViewPager2>(R.id.vp_main)
    private fun MainAct.fragments() = supportFragmentManager.fragments

    private fun grayConfig(release: String) {
        // extras is itself a JSON string inside the config, hence the escaped quotes; release
        // lists the company codes the gray release names.
        SettingsStore.putString("app_config", """{"version":"1.0.0","extras":"{\"isGray\":true,\"release\":[\"$release\"]}"}""")
    }

    @Test
    fun fourTabsSwitchAndBackReturnsToMessages() {
        val main = openMain()
        waitFor("the message tab") { main.fragments().any { it is MessageFragment } }
        // Opening the main screen is expected to request the company info.
        waitFor("the company's logo asked for") { synchronized(StubServer.log) { StubServer.log.any { "/app/auth/getCorpInfo" in it } } }
        assertTrue(main.requireViewById<View>(R.id.tv_message).isSelected)
        main.requireViewById<View>(R.id.tv_mine).performClick()
        waitFor("the mine tab") { main.pager().currentItem == 3 && main.fragments().any { it is MineFragment } }
        assertTrue(main.requireViewById<View>(R.id.tv_mine).isSelected)
        assertTrue(main.window.decorView.texts().contains("李明"))
        main.requireViewById<View>(R.id.tv_workbench).performClick()
        waitFor("the workbench tab") { main.fragments().any { it is WorkbenchFragment } }
        main.requireViewById<View>(R.id.tv_kanban).performClick()
        waitFor("the kanban tab") { main.fragments().any { it is KanbanFragment } }
        // Back from the kanban tab returns to the message page at index 0 instead of closing the
        // screen.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(0, main.pager().currentItem)
        assertTrue(main.requireViewById<View>(R.id.tv_message).isSelected)
    }

    @Test
    fun theMessageHomeShowsGroupsWithUnreadCounts() {
        val main = openMain()
        waitFor("message groups") { main.window.decorView.texts().containsAll(listOf("新闻", "公告", "流程审批")) }
        val texts = main.window.decorView.texts()
        // The unread count is the text just before the group name in view order, so the news group
        // shows 2.
        assertEquals("2", texts[texts.indexOf("新闻") - 1])
        // Loading the message home leaves the badge at 0.
        assertEquals(0, JPushInterface.badgeNumber)
    }

    /** What the splash runs once the privacy policy is agreed to: the push SDK starts. */
    private fun consented() = SdkInitializer.init()

    /**
     * Counts message-home loads, so a reload caused by a push can be detected.
     */
    private fun indexRequests() = synchronized(StubServer.log) { StubServer.log.count { "/app/message/index" in it } }

    @Test
    fun anArrivingPushReloadsTheMessageHome() {
        val main = openMain()
        waitFor("message groups") { main.window.decorView.texts().contains("新闻") }
        val before = indexRequests()
        consented()
        // One delivered notification should both reload the message home and raise the badge to 1.
        JPushInterface.deliverNotification(app, 1, "请假申请待审批", "张华提交了请假申请", "{}")
        waitFor("the index again") { indexRequests() > before }
        assertEquals(1, JPushInterface.badgeNumber)
    }

    @Test
    fun openingAPushOfThisCompanyOpensMainThenItsPage() {
        signIn("13800000001")
        consented()
        // corpCode A01 is the signed-in company's code, so the notification's URL is opened after
        // the main screen.
        JPushInterface.openNotification(app, 2, "报销", "报销单抄送", "{\"corpCode\":\"A01\",\"url\":\"${server.baseUrl}h5/process/302\"}")
        // The order of the two starts is not asserted, so they are keyed by class name.
        val started = listOf(nextStarted(), nextStarted()).associateBy { it.component!!.className }
        assertTrue(MainAct::class.java.name in started)
        val web = started.getValue("com.nornelor.phoenix.webview.WebViewAct")
        assertEquals("${server.baseUrl}h5/process/302", web.getBundleExtra("bundle_name")!!.getString("web_url"))
    }

    @Test
    fun aPushOfAnotherCompanyIsRefused() {
        signIn("13800000001")
        consented()
        // B02 is another company's code; the toast names that company using corpName from the
        // payload.
        JPushInterface.openNotification(app, 3, "通知", "系统维护", "{\"corpCode\":\"B02\",\"corpName\":\"凤凰物业服务有限公司\",\"typeId\":5,\"messageId\":501}")
        waitFor("the toast") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "非当前登录企业消息，请切换至[凤凰物业服务有限公司]查看消息详情" }
    }

    @Test
    fun grayReleaseForAnotherCompanyGivesTheNewMessageHome() {
        // With only B02 named, the signed-in A01 account gets MessageFragment2; naming A01 keeps
        // MessageFragment, as the last test shows.
        grayConfig("B02")
        val main = openMain()
        waitFor("the v1 message tab") { main.fragments().any { it is MessageFragment2 } }
    }

    @Test
    fun theNewMessageHomeOpensEachKindOfGroup() {
        grayConfig("B02")
        val main = openMain()
        waitFor("message groups") { main.window.decorView.texts().containsAll(listOf("新闻", "流程审批", "系统消息", "待办提醒")) }
        val root = main.window.decorView
        root.clickRow("新闻")
        nextStarted().let {
            assertEquals("com.nornelor.phoenix.message.NewsAnnouncementAct", it.component!!.className)
            // The news group opens with message_type 1.
            assertEquals(1, it.getBundleExtra("bundle_name")!!.getInt("message_type"))
        }
        root.clickRow("流程审批")
        assertEquals("com.nornelor.phoenix.message.ProcessApprovalV1Act", nextStarted().component!!.className)
        root.clickRow("系统消息")
        assertEquals("${server.baseUrl}h5/system-messages", nextStarted().getBundleExtra("bundle_name")!!.getString("web_url"))
        root.clickRow("待办提醒")
        // A group with no page address gets only this toast.
        waitFor("the toast") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "未找到页面地址" }
        main.requireViewById<View>(R.id.iv_contact).performClick()
        assertEquals("com.nornelor.phoenix.contact.ContactAct", nextStarted().component!!.className)
    }

    @Test
    fun theOldMessageHomeOpensTheListOfAGroup() {
        val main = openMain()
        waitFor("message groups") { main.window.decorView.texts().contains("公告") }
        main.window.decorView.clickRow("公告")
        nextStarted().let {
            assertEquals("com.nornelor.phoenix.message.NewsAnnouncementsListAct", it.component!!.className)
            assertEquals("公告", it.getBundleExtra("bundle_name")!!.getString("message_type_name"))
        }
        main.window.decorView.clickRow("流程审批")
        assertEquals("com.nornelor.phoenix.message.ProcessApprovalAct", nextStarted().component!!.className)
        main.window.decorView.clickRow("系统消息")
        assertEquals("com.nornelor.phoenix.message.MessageCommonListAct", nextStarted().component!!.className)
    }

    @Test
    fun theMineTabShowsTheUserAndOpensItsPages() {
        val main = openMain()
        main.requireViewById<View>(R.id.tv_mine).performClick()
        waitFor("the mine tab") { main.window.decorView.texts().contains("李明") }
        assertTrue(main.window.decorView.texts().containsAll(listOf("技术部", "V1.0.0")))
        main.requireViewById<View>(R.id.iv_settings).performClick()
        assertEquals("com.nornelor.phoenix.setting.SettingAct", nextStarted().component!!.className)
        main.requireViewById<View>(R.id.cl_user_info).performClick()
        assertEquals("com.nornelor.phoenix.mine.PersonalInfoAct", nextStarted().component!!.className)
        main.requireViewById<View>(R.id.tv_privacy_manager).performClick()
        assertEquals("com.nornelor.phoenix.setting.PrivacyManagerAct", nextStarted().component!!.className)
        main.requireViewById<View>(R.id.tv_help_feedback).performClick()
        assertEquals("帮助与反馈", nextStarted().getBundleExtra("bundle_name")!!.getString("web_title"))
        // A 300 KiB file gives the clearing something to remove.
        java.io.File(app.cacheDir, "page.bin").writeBytes(ByteArray(300 * 1024))
        main.requireViewById<View>(R.id.ll_clear_cache).performClick()
        assertTrue(!java.io.File(app.cacheDir, "page.bin").exists())
        // The shown size must match a fresh computation made after clearing.
        assertEquals(CacheCleaner.getCacheSize(app, false), main.requireViewById<android.widget.TextView>(R.id.tv_total_cache).text.toString())
        main.requireViewById<View>(R.id.ll_check_update).performClick()
        // The stub config reports version 1.0.0, the same as the V1.0.0 the tab shows, so no
        // update is offered.
        waitFor("the toast") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "已是最新版本" }
        // Raising the server's version to 2.0.0 makes the next check offer an update.
        server.appConfig = kotlinx.serialization.json.buildJsonObject { put("version", kotlinx.serialization.json.JsonPrimitive("2.0.0")) }
        main.requireViewById<View>(R.id.ll_check_update).performClick()
        waitFor("update popup") { latestPopup()?.contentView?.texts()?.contains("发现新版本 V2.0.0") == true }
        // A failing config request surfaces the HTTP error text as a toast.
        server.failing += "app/appConfig/getConfig"
        main.requireViewById<View>(R.id.ll_check_update).performClick()
        waitFor("the error") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "HTTP 500 Internal Server Error" }
    }

    @Test
    fun theKanbanPageLoadsWithTheTokenAndRetriesAfterAFailure() {
        val main = openMain()
        main.requireViewById<View>(R.id.tv_kanban).performClick()
        waitFor("the kanban tab") { main.fragments().any { it is KanbanFragment } }
        val page = main.requireViewById<com.nornelor.phoenix.common.webview.WebKit>(R.id.webview)
        val url = "${server.baseUrl}h5/kanban"
        assertEquals(url, org.robolectric.Shadows.shadowOf(page.systemView).lastLoadedUrl)
        // The session token is set as an access_token cookie for the stub server's host.
        assertTrue(android.webkit.CookieManager.getInstance().getCookie("127.0.0.1").orEmpty().contains("access_token=" + SettingsStore.getString("key_token")))
        // A main-frame error for the kanban URL replaces the page with the failure view and its
        // retry text.
        page.webViewClient.onReceivedError(page, object : com.tencent.smtt.export.external.interfaces.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(url)
            override fun isForMainFrame() = true
            override fun getMethod() = "GET"
        }, null)
        assertTrue(main.window.decorView.texts().contains("页面加载失败"))
        // Loading a blank page first changes lastLoadedUrl, so the final assertion shows that
        // retry loaded the kanban URL again.
        page.systemView.loadUrl("about:blank")
        main.window.decorView.clickText("重试")
        assertEquals(url, org.robolectric.Shadows.shadowOf(page.systemView).lastLoadedUrl)
    }

    @Test
    fun grayReleaseForThisCompanyKeepsTheOldMessageHome() {
        grayConfig("A01")
        val main = openMain()
        waitFor("the v0 message tab") { main.fragments().any { it is MessageFragment } }
    }
}
