/*
 * Robolectric tests of the contacts screens against the stub server: the address book, the
 * organization tree with its breadcrumb list, contact search with its saved history, and the
 * contact detail. organization(id) opens the tree at a given department, crumbs reads the
 * breadcrumb labels, and detail(userId) opens a contact from just an id. Failures are produced by
 * adding an endpoint path to server.failing and clearing it before the retry. Request counts are
 * read from StubServer.log inside its lock.
 */
package com.nornelor.phoenix

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.entity.Contact
import app.settings.SettingsStore
import com.nornelor.phoenix.contact.ContactAct
import com.nornelor.phoenix.contact.ContactDetailAct
import com.nornelor.phoenix.contact.ContactSearchAct
import com.nornelor.phoenix.contact.OrganizationAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class ContactTest : AppTest() {
    private fun organization(departmentId: Int): OrganizationAct {
        // OrganizationAct reads its company label and starting department from a bundle stored
        // under bundle_name, the same keys the address book puts in the intents it starts.
        val extras = Bundle().apply { putString("organization_name", "凤凰科技有限公司"); putInt("direct_department_id", departmentId) }
        return Robolectric.buildActivity(OrganizationAct::class.java, Intent().putExtra("bundle_name", extras)).setup().get()
    }

    /**
     * Reads only the crumb rows the RecyclerView currently has as children, each cast to TextView;
     * a row of any other view type would throw.
     */
    private fun OrganizationAct.crumbs() = requireViewById<RecyclerView>(R.id.rv_organization_crumbs).let { list ->
        (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun theAddressBookShowsTheCompanyAndOpensItsTree() {
        signIn("13800000001")
        val act = Robolectric.buildActivity(ContactAct::class.java).setup().get()
        waitFor("the company") { act.window.decorView.texts().containsAll(listOf("凤凰科技有限公司", "技术部")) }
        act.requireViewById<View>(R.id.tv_organization).performClick()
        val whole = nextStarted().getBundleExtra("bundle_name")!!
        assertEquals("凤凰科技有限公司", whole.getString("organization_name"))
        // The whole-company entry opens at department 100, while the direct-department entry below
        // opens at 110.
        assertEquals(100, whole.getInt("direct_department_id"))
        act.requireViewById<View>(R.id.tv_direct_department).performClick()
        assertEquals(110, nextStarted().getBundleExtra("bundle_name")!!.getInt("direct_department_id"))
        act.requireViewById<View>(R.id.tv_search).performClick()
        assertEquals(ContactSearchAct::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun theTreeWalksDownAndBackAlongItsCrumbs() {
        signIn("13800000001")
        val act = organization(100)
        waitFor("the root") { act.window.decorView.texts().containsAll(listOf("技术部", "（2）", "行政部", "（1）")) }
        assertEquals(listOf("凤凰科技有限公司"), act.crumbs())
        act.window.decorView.clickRow("技术部")
        waitFor("its members") { act.window.decorView.texts().containsAll(listOf("李明", "王强", "前端组")) }
        act.window.decorView.clickRow("前端组")
        waitFor("the team") { act.window.decorView.texts().contains("陈晨") }
        assertEquals(listOf("凤凰科技有限公司", "技术部", "前端组"), act.crumbs())
        // Back pops one tree level while there are crumbs below the root, so the activity stays
        // open; only at the root does back finish it.
        act.onBackPressedDispatcher.onBackPressed()
        waitFor("back one level") { act.crumbs() == listOf("凤凰科技有限公司", "技术部") && act.window.decorView.texts().contains("李明") }
        assertFalse(act.isFinishing)
        // Clicking the first crumb jumps straight back to the root and drops the crumbs after it.
        act.window.decorView.clickRow("凤凰科技有限公司")
        waitFor("the root again") { act.crumbs() == listOf("凤凰科技有限公司") && act.window.decorView.texts().contains("行政部") }
        act.onBackPressedDispatcher.onBackPressed()
        assertTrue(act.isFinishing)
    }

    @Test
    fun oneRetryAfterAFailedTreeLoadsItOnce() {
        signIn("13800000001")
        // Paths in failing have no leading slash while the log entries counted below do; both
        // checks match by containment.
        server.failing += "app/mainList/getDepartmentTree"
        val act = organization(100)
        waitFor("the error") { act.window.decorView.texts().contains("重试") }
        server.failing.clear()
        fun treeRequests() = synchronized(StubServer.log) { StubServer.log.count { "/app/mainList/getDepartmentTree" in it } }
        // Counting starts after the failure, so only requests caused by the retry are compared.
        val before = treeRequests()
        act.window.decorView.clickText("重试")
        waitFor("the root") { act.window.decorView.texts().contains("行政部") }
        // Sleeping and then idling the main looper gives any duplicate request time to arrive
        // before the count is taken; exactly one more request is expected.
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(before + 1, treeRequests())
        assertEquals(listOf("凤凰科技有限公司"), act.crumbs())
    }

    @Test
    fun aDepartmentOpensWithItsPathAndAMemberOpensTheirDetail() {
        signIn("13800000001")
        // 111 is a team nested two levels below the company, so the crumbs open already expanded
        // to its path.
        val act = organization(111)
        waitFor("the team") { act.window.decorView.texts().contains("陈晨") }
        assertEquals(listOf("凤凰科技有限公司", "技术部", "前端组"), act.crumbs())
        act.window.decorView.clickRow("陈晨")
        val contact = nextStarted().getBundleExtra("bundle_name")!!.getParcelable("contact_key", Contact::class.java)!!
        // The detail is started with the Contact parcelled in the bundle under contact_key.
        assertEquals(4, contact.userId)
        // 重试 after a failed member load reloads the tree, which starts the crumbs afresh.
        server.failing += "app/user/find"
        // Child 1 is the second crumb; selecting it loads that department's members, which fail
        // while the endpoint is marked failing.
        act.requireViewById<RecyclerView>(R.id.rv_organization_crumbs).getChildAt(1).performClick()
        waitFor("the error") { act.window.decorView.texts().contains("重试") }
        server.failing.clear()
        act.window.decorView.clickText("重试")
        waitFor("the team again") { act.window.decorView.texts().contains("陈晨") }
        // The crumbs come back as the full path for 111, not the two left by the crumb click.
        assertEquals(listOf("凤凰科技有限公司", "技术部", "前端组"), act.crumbs())
        // A department that isn't in the tree opens at the root.
        val unknown = organization(999)
        waitFor("the root") { unknown.window.decorView.texts().contains("行政部") }
        assertEquals(listOf("凤凰科技有限公司"), unknown.crumbs())
    }

    @Test
    fun searchHighlightsMatchesAndKeepsItsHistory() {
        signIn("13800000001")
        // Clearing the stored history makes the search page start with its empty-history text.
        SettingsStore.remove("key_contact_history")
        var act = Robolectric.buildActivity(ContactSearchAct::class.java).setup().get()
        waitFor("no history") { act.window.decorView.texts().contains("暂无搜索记录") }
        // Typing alone starts the search; no button is pressed.
        act.requireViewById<EditText>(R.id.et_search).setText("王")
        waitForFrames("the match") { act.window.decorView.texts().contains("王强") }
        val name = (act.requireViewById<RecyclerView>(R.id.rv_contact).getChildAt(0)).requireViewById<TextView>(R.id.tv_contact_name)
        // The cast throws if the name is plain text; a ForegroundColorSpan covering the first
        // character marks the matched letter.
        assertTrue((name.text as android.text.Spanned).getSpans(0, 1, android.text.style.ForegroundColorSpan::class.java).isNotEmpty())
        act.requireViewById<EditText>(R.id.et_search).setText("没有此人")
        waitForFrames("the empty hint") { act.window.decorView.texts().contains("无符合条件数据") }
        // A failed search is told, and later typing searches again.
        server.failing += "app/user/find"
        act.requireViewById<EditText>(R.id.et_search).setText("李")
        // The failure is reported through a toast that mentions the 500 status, and the next text
        // change must still search.
        waitForFrames("the failure") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.contains("500") == true }
        server.failing.clear()
        act.requireViewById<EditText>(R.id.et_search).setText("李明")
        waitForFrames("the next search") { act.window.decorView.texts().contains("工程师") }

        // A fresh activity shows the history saved by the earlier searches, listing the typed
        // terms as tags.
        act = Robolectric.buildActivity(ContactSearchAct::class.java).setup().get()
        waitFor("the history") { act.window.decorView.texts().containsAll(listOf("王", "没有此人")) }
        // Clicking a tag runs its search again, and the result row then opens the detail for user
        // 3.
        act.window.decorView.clickRow("王")
        waitFor("the tag's search") { act.window.decorView.texts().contains("王强") }
        act.window.decorView.clickRow("王强")
        assertEquals(3, nextStarted().getBundleExtra("bundle_name")!!.getParcelable("contact_key", Contact::class.java)!!.userId)
    }

    /**
     * Only the user id is set on the Contact; the other fields shown on the page are loaded by the
     * detail screen.
     */
    private fun detail(userId: Int) = Robolectric.buildActivity(
        ContactDetailAct::class.java,
        Intent().putExtra("bundle_name", Bundle().apply { putParcelable("contact_key", Contact(userId = userId)) }),
    ).setup().get()

    @Test
    fun theDetailShowsTheContactAndDialsTheirPhone() {
        signIn("13800000001")
        val act = detail(1)
        waitForFrames("the contact") { act.composeTexts().containsAll(listOf("李明", "13800000001", "凤凰大厦 8 层", "负责移动端")) }
        act.composeClick("13800000001")
        // Tapping the number opens a popup of numbers to choose from rather than dialling at once.
        waitFor("the numbers") { latestPopup()?.contentView?.texts()?.contains("13800000001") == true }
        latestPopup()!!.contentView.clickText("13800000001")
        val dial = nextStarted()
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13800000001", dial.data.toString())
    }

    @Test
    fun aFailedDetailShowsTheErrorAndRetries() {
        signIn("13800000001")
        server.failing += "app/user/detailOne"
        val act = detail(1)
        // The page asks twice as it opens; both answers are in before the server mends.
        val calls = org.koin.core.context.GlobalContext.get().get<okhttp3.OkHttpClient>().dispatcher
        // Both conditions are needed: the error text can show while a call is still running, and
        // clearing failing at that point could let that call succeed.
        waitForFrames("the error") { calls.runningCallsCount() == 0 && act.composeTexts().contains("加载失败") }
        server.failing.clear()
        // Clicking the error text is what triggers the retry.
        act.composeClick("加载失败")
        waitForFrames("the contact") { act.composeTexts().contains("李明") }
    }
}
