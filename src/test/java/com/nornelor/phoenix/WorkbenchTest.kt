/*
 * Robolectric tests of the workbench tab on the main screen, the application centre and the paged
 * list of more reports. Each test signs in, and screens load their data from the test server. Rows
 * are reached with clickRow, which only sees RecyclerView children that are laid out. The screen
 * size set through the Config qualifiers therefore decides which rows can be tapped. Network
 * activity is checked through StubServer.log, which the server writes to, so reads of it are
 * synchronized on the log.
 */
package com.nornelor.phoenix

import com.nornelor.phoenix.workbench.MoreReportAct
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.StubServer

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
class WorkbenchTest : AppTest() {
    @Test
    fun theWorkbenchShowsItsSectionsAndStatistics() {
        // signIn returns the intent login starts next. Building MainAct from it opens the main
        // screen with the signed-in account.
        val main = Robolectric.buildActivity(com.nornelor.phoenix.main.MainAct::class.java, signIn("13800000001")).setup().get()
        main.requireViewById<android.view.View>(R.id.tv_workbench).performClick()
        val root = main.window.decorView
        waitFor("the workbench") { root.texts().containsAll(listOf("年终总结材料请于12月25日前提交", "请假", "考勤打卡", "销售日报")) }
        // The week tab shows the server's weekly count (3); the month tab, once tapped, shows the
        // monthly one (9).
        waitFor("the week's statistics") { main.requireViewById<android.widget.TextView>(R.id.tv_unprocessed_desc).text.contains("3") }
        main.requireViewById<android.view.View>(R.id.tv_current_month_tab).performClick()
        waitFor("the month's statistics") { main.requireViewById<android.widget.TextView>(R.id.tv_unprocessed_desc).text.contains("9") }
        root.clickRow("考勤打卡")
        assertEquals("考勤打卡", nextStarted().getBundleExtra("bundle_name")!!.getString("web_title"))
        root.clickRow("请假")
        assertEquals("${server.baseUrl}h5/process/leave", nextStarted().getBundleExtra("bundle_name")!!.getString("web_url"))
        // Opening a process also requests its icon from the server's static path, seen in the
        // request log.
        waitFor("the process icon") { synchronized(StubServer.log) { StubServer.log.any { "/static/process-leave.png" in it } } }
        root.clickRow("会议室")
        // A row whose entry has no page path configured gives the "没有配置相关路径" toast instead of
        // opening a screen.
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() == "没有配置相关路径" }
        main.requireViewById<android.view.View>(R.id.tv_more_report).performClick()
        assertEquals(MoreReportAct::class.java.name, nextStarted().component!!.className)
        main.requireViewById<android.view.View>(R.id.tv_more_application).performClick()
        assertEquals("com.nornelor.phoenix.appcenter.ApplicationCenterAct", nextStarted().component!!.className)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h400dp")
    fun theApplicationCentreShowsGroupsAsTabsAndSections() {
        signIn("13800000001")
        val centre = Robolectric.buildActivity(com.nornelor.phoenix.appcenter.ApplicationCenterAct::class.java).setup().get()
        val root = centre.window.decorView
        waitFor("groups") { root.texts().containsAll(listOf("行政办公", "人事服务", "财务报销", "考勤打卡")) }
        val tabs = centre.requireViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        // Three groups give three tabs.
        assertEquals(3, tabs.tabCount)
        val list = centre.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_application)
        val layout = list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        assertTrue(layout.findLastVisibleItemPosition() < 2)
        // Selecting a tab scrolls the list until that group's section, row 2, is visible.
        tabs.selectTab(tabs.getTabAt(2))
        waitFor("the section scrolled to") { layout.findLastVisibleItemPosition() == 2 }
        // Scrolled back by hand, the first tab is marked while the third is still held: its tap scrolls again.
        list.scrollToPosition(0)
        // The scroll runs on animation frames, so the frame clock is advanced instead of just
        // idling the looper.
        waitForFrames("the top") { layout.findFirstVisibleItemPosition() == 0 }
        tabs.getTabAt(2)!!.view.performClick()
        waitFor("the section scrolled to again") { layout.findLastVisibleItemPosition() == 2 }
        root.clickRow("差旅报销")
        assertEquals("${server.baseUrl}h5/app/travel", nextStarted().getBundleExtra("bundle_name")!!.getString("web_url"))
        centre.requireViewById<android.view.View>(R.id.tv_search).performClick()
        assertEquals("com.nornelor.phoenix.appcenter.ApplicationSearchAct", nextStarted().component!!.className)
    }

    @Test
    fun moreReportsListsThePagesOfReports() {
        signIn("13800000001")
        val reports = Robolectric.buildActivity(MoreReportAct::class.java).setup().get()
        val root = reports.window.decorView
        waitFor("reports") { root.texts().containsAll(listOf("更多报表", "销售日报", "项目进度表")) }
        root.clickRow("考勤月报")
        val page = nextStarted()
        assertEquals("com.nornelor.phoenix.webview.WebViewAct", page.component!!.className)
        assertEquals("${server.baseUrl}h5/report/attendance", page.getBundleExtra("bundle_name")!!.getString("web_url"))
        root.clickRow("项目进度表")
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() == "没有配置相关路径" }
        val list = reports.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview)
        val refresh = reports.requireViewById<com.drake.brv.PageRefreshLayout>(R.id.refresh)
        // Counts requests to the report list endpoint, one per page asked for, failed ones
        // included.
        fun pages() = synchronized(StubServer.log) { StubServer.log.count { "/app/report/list" in it } }
        // The first page holds 20 reports.
        assertEquals(20, list.adapter!!.itemCount)
        val before = pages()
        // A failed page two keeps the 20 rows in view, and the next pull-up asks for page two again.
        server.failing += "app/report/list"
        refresh.autoLoadMore()
        // The refresh layout settles on frames: the load counts as done once the request is logged
        // and its state is back to None.
        waitForFrames("the failed page") { pages() == before + 1 && refresh.state == RefreshState.None }
        assertEquals(20, list.adapter!!.itemCount)
        assertTrue(root.texts().contains("销售日报") && !root.texts().contains("重试"))
        server.failing.clear()
        refresh.autoLoadMore()
        // The retried page two adds the remaining 5 reports, for 25 in all.
        waitForFrames("page two") { list.adapter!!.itemCount == 25 }
        list.scrollToPosition(24)
        waitFor("the last row") { root.texts().contains("经营周报第25期") }
        // All 25 are in: pulling up again starts no load.
        assertFalse(refresh.autoLoadMore())
        // Exactly two requests after page one: the failed page two and its retry.
        assertEquals(before + 2, pages())
    }

    @Test
    fun noReportsShowsTheEmptyHint() {
        // This account signs in to a company chooser. Picking the second company enters one with
        // no reports.
        val chooser = signIn("13800000002")
        val picked = Robolectric.buildActivity(com.nornelor.phoenix.login.ChooseCompanyAct::class.java, chooser).setup().get()
        val group = picked.requireViewById<android.widget.RadioGroup>(R.id.radio_group)
        group.check(group.getChildAt(1).id)
        picked.requireViewById<android.view.View>(R.id.tv_enter).performClick()
        // Takes the main screen's intent off the started list; the test opens the report screen
        // itself.
        nextStarted()
        val reports = Robolectric.buildActivity(MoreReportAct::class.java).setup().get()
        waitFor("the empty hint") { reports.window.decorView.texts().contains("暂无报表数据") }
        assertTrue(reports.window.decorView.texts().none { it == "销售日报" })
    }
}
