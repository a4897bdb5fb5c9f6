/*
 * Exercises the message screens under Robolectric against the shared test server, one scenario per
 * test. Each test signs in and opens a message activity. `open` passes the activity a nested
 * Bundle under "bundle_name" that carries "message_type" and "message_type_name". The test then
 * waits for the screen's text and acts through list rows, the title bar's option sheet or the
 * search field. It checks the result in one of three places: the "web_url" of the next started
 * intent, a toast, or the set of message ids that the server records as read for account
 * 13800000001, which `read` exposes.
 */
package com.nornelor.phoenix

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.nornelor.phoenix.message.GeneralMessageDetail
import com.nornelor.phoenix.message.MessageCommonListAct
import com.nornelor.phoenix.message.MessageSearchAct
import com.nornelor.phoenix.message.NewsAnnouncementAct
import com.nornelor.phoenix.message.NewsAnnouncementsListAct
import com.nornelor.phoenix.message.ProcessApprovalAct
import com.nornelor.phoenix.message.ProcessApprovalV1Act
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1200dp")
class MessageTest : AppTest() {
    /**
     * `setup()` takes the activity through create, start and resume, so the list request has
     * already started when this returns; `name` defaults to empty for screens that take no title,
     * such as search.
     */
    private fun <T : Activity> open(type: Class<T>, messageType: Int, name: String = ""): T {
        val extras = Bundle().apply { putInt("message_type", messageType); putString("message_type_name", name) }
        return Robolectric.buildActivity(type, Intent().putExtra("bundle_name", extras)).setup().get()
    }

    private fun Activity.texts() = window.decorView.texts()

    /** Opens the title bar's option sheet and taps one of its rows. */
    private fun Activity.option(row: String) {
        // The option button is found by position: the last child of the title bar's last child.
        // Any change to the TitleBar's child order makes this tap a different view.
        requireViewById<com.nornelor.phoenix.common.widget.TitleBar>(R.id.title_bar).let { bar ->
            ((bar.getChildAt(bar.childCount - 1) as android.view.ViewGroup).let { it.getChildAt(it.childCount - 1) }).performClick()
        }
        // The sheet appears after the click, so the row is tapped only once the popup's content
        // holds its text.
        waitFor("the sheet") { latestPopup()?.contentView?.texts()?.contains(row) == true }
        latestPopup()!!.contentView.clickText(row)
    }

    /**
     * `orEmpty()` turns an account with no read record into an empty set, so checks such as `502
     * in read()` fail plainly instead of throwing.
     */
    private fun read() = server.content.read["13800000001"].orEmpty()

    @Test
    fun newsListsPageOpenAndMarkEverythingRead() {
        signIn("13800000001")
        val act = open(NewsAnnouncementsListAct::class.java, 1, "新闻")
        waitFor("the news") { act.texts().containsAll(listOf("新闻", "公司年度表彰大会圆满举行", "新办公楼正式启用", "置顶")) }
        act.window.decorView.clickRow("新办公楼正式启用")
        // The row's web page URL is built from the server base, "h5/news/" and the message id,
        // here 102.
        assertEquals("${server.baseUrl}h5/news/102", nextStarted().getBundleExtra("bundle_name")!!.getString("web_url"))
        // Message 102 is marked read on the server before filtering. After the unread-only option,
        // 102 must disappear while 101 stays.
        server.content.read.getOrPut("13800000001") { mutableSetOf() } += 102
        act.option("只看未读")
        waitFor("the unread list") { act.texts().contains("公司年度表彰大会圆满举行") && !act.texts().contains("新办公楼正式启用") }
        // The bulk action needs the confirm button in a second popup. Afterwards the server must
        // hold both 101 and 102, and the unread list must show its empty text.
        act.option("全部标为已读")
        latestPopup()!!.contentView.clickText("确定")
        waitFor("the empty unread list") { read().containsAll(listOf(101, 102)) && act.texts().contains("暂无数据") }
        act.option("查看全部")
        waitFor("all again") { act.texts().contains("公司年度表彰大会圆满举行") }
    }

    @Test
    fun newListsForTheNewHomePageTheirGroup() {
        signIn("13800000001")
        // Type 2 on this activity must list the notice but not the type-1 news item checked in the
        // next line.
        val act = open(NewsAnnouncementAct::class.java, 2, "公告")
        waitFor("the notice") { act.texts().contains("元旦放假安排的通知") }
        assertFalse(act.texts().contains("新办公楼正式启用"))
        act.window.decorView.clickRow("元旦放假安排的通知")
        // Tapping a row on this screen raises a toast with the row's title, and the test expects
        // no started page.
        waitFor("the toast") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "元旦放假安排的通知" }
    }

    @Test
    fun aCommonMessageWithoutAPageOpensItsDetail() {
        signIn("13800000001")
        val list = open(MessageCommonListAct::class.java, 5, "系统消息")
        waitFor("the message") { list.texts().contains("年度考核安排") }
        list.window.decorView.clickRow("年度考核安排")
        val next = nextStarted()
        // The list must start GeneralMessageDetail, and the detail is built from that same intent
        // so it gets the extras the list put in it.
        assertEquals(GeneralMessageDetail::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(GeneralMessageDetail::class.java, next).setup().get()
        // The detail is a Compose screen, so its text is read with `composeTexts` under
        // `waitForFrames` instead of through the view tree.
        waitForFrames("the detail") {
            detail.composeTexts().containsAll(listOf("系统消息详情", "年度考核安排", "发布人：人力资源部", "考核细则.docx", "附件2"))
        }
        // Opening the detail alone must add its id, 502, to the account's read set.
        waitFor("marked read") { 502 in read() }
        detail.composeClick("考核细则.docx")
        // The .docx attachment opens through the viewer URL with the file URL percent-encoded into
        // `src`. The .pdf below opens at its raw file URL.
        assertEquals("http://office.example/op/view.aspx?src=" + java.net.URLEncoder.encode("${server.baseUrl}files/rules.docx", "UTF-8"),
            nextStarted().getBundleExtra("bundle_name")!!.getString("web_url"))
        detail.composeClick("附件2")
        assertEquals("${server.baseUrl}files/schedule.pdf", nextStarted().getBundleExtra("bundle_name")!!.getString("web_url"))
    }

    @Test
    fun aMissingMessageShowsTheError() {
        signIn("13800000001")
        // Id 999 is not on the server, so the detail must reach its error text.
        val extras = Bundle().apply { putInt("message_type", 5); putInt("message_id", 999) }
        val detail = Robolectric.buildActivity(GeneralMessageDetail::class.java, Intent().putExtra("bundle_name", extras)).setup().get()
        waitForFrames("the error") { detail.composeTexts().contains("加载失败") }
        // Without its id the page stays on the error, not the empty page.
        val noId = Robolectric.buildActivity(GeneralMessageDetail::class.java, Intent().putExtra("bundle_name", Bundle().apply { putInt("message_type", 5) })).setup().get()
        // Without an id, either state may appear first. The main looper then idles 200 ms, and the
        // error must still be there, so an empty page that replaces it later fails the test.
        waitForFrames("a state") { noId.composeTexts().any { it == "加载失败" || it == "暂无数据" } }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        assertTrue(noId.composeTexts().contains("加载失败"))
    }

    @Test
    fun approvalsFilterByType() {
        signIn("13800000001")
        val act = open(ProcessApprovalAct::class.java, 3, "流程审批")
        waitFor("the approvals") { act.texts().containsAll(listOf("请假申请待审批", "报销单抄送")) }
        act.option("筛选")
        waitFor("the types") { latestPopup()?.contentView?.texts()?.containsAll(listOf("抄送我的", "待处理")) == true }
        // Picking the pending type puts its label in the filter header and drops the copied-to-me
        // item.
        latestPopup()!!.contentView.clickRow("待处理")
        waitFor("the filtered list") { act.texts().contains("待处理") && !act.texts().contains("报销单抄送") }
        // Closing the header must bring the full list back and hide `ll_filter_head`.
        act.requireViewById<View>(R.id.iv_filter_head_close).performClick()
        waitFor("the whole list") { act.texts().contains("报销单抄送") && act.requireViewById<View>(R.id.ll_filter_head).visibility == View.GONE }
    }

    @Test
    fun newApprovalsFilterAndMarkTheTypeRead() {
        signIn("13800000001")
        // This is the same scenario on the newer approval screen, where filter rows are tapped by
        // their text.
        val act = open(ProcessApprovalV1Act::class.java, 3, "流程审批")
        waitFor("the approvals") { act.texts().containsAll(listOf("请假申请待审批", "报销单抄送")) }
        act.option("筛选")
        waitFor("the filter") { latestPopup()?.contentView?.texts()?.contains("抄送我的") == true }
        latestPopup()!!.contentView.clickText("抄送我的")
        waitFor("the copies") { act.texts().contains("报销单抄送") && !act.texts().contains("请假申请待审批") }
        act.option("全部标为已读")
        latestPopup()!!.contentView.clickText("确定")
        // Only 302 is listed after the filter, yet the server must record both 301 and 302 as
        // read. The bulk action therefore marks the whole message type, not just the visible rows.
        waitFor("marked read") { read().containsAll(listOf(301, 302)) }
        act.window.decorView.clickRow("报销单抄送")
        assertEquals("${server.baseUrl}h5/process/302", nextStarted().getBundleExtra("bundle_name")!!.getString("web_url"))
    }

    @Test
    fun searchFindsTheMessagesOfItsType() {
        signIn("13800000001")
        val act = open(MessageSearchAct::class.java, 1)
        val field = act.requireViewById<EditText>(R.id.et_search)
        // Search runs on the IME search action, not on text change, so `setText` alone would leave
        // the list as it was.
        field.setText("表彰")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the match") { act.texts().contains("公司年度表彰大会圆满举行") }
        act.window.decorView.clickRow("公司年度表彰大会圆满举行")
        val page = nextStarted().getBundleExtra("bundle_name")!!
        assertEquals("${server.baseUrl}h5/news/101", page.getString("web_url"))
        assertEquals("公司年度表彰大会圆满举行", page.getString("web_title"))
        // The term matches only a type-2 notice, so a search opened with type 1 must show the
        // no-match text.
        field.setText("元旦")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("no match in the news") { act.texts().contains("无符合条件数据") }
    }
}
