/*
 * Robolectric tests of signing in: SMS code login and its form checks, the agreement prompt and
 * links, choosing among several companies, one-key login with a carrier token, and being forced
 * offline by an unknown token. sendCode and login drive the form, reading the issued code back
 * from server.accounts so the test never has to guess it. Results are checked through the next
 * started activity, the toasts shown and what SettingsStore holds afterwards.
 * PhoneNumberAuthHelper.carrierToken is static, so it is reset after every test.
 */
package com.nornelor.phoenix

import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.entity.Company
import app.settings.SettingsStore
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.nornelor.phoenix.R
import com.nornelor.phoenix.login.ChooseCompanyAct
import com.nornelor.phoenix.login.LoginAct
import com.nornelor.phoenix.main.SplashAct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {
    @After
    fun noCarrier() {
        // Without this reset, a token issued in one test would carry into the next test run in the
        // same process.
        PhoneNumberAuthHelper.carrierToken = null
    }

    /**
     * Counts the logged setDefaultCorp requests, so a test can tell when the default company has
     * been saved on the server.
     */
    private fun setDefaultCount() = synchronized(StubServer.log) { StubServer.log.count { "setDefaultCorp" in it } }

    private fun openLogin(extras: Bundle? = null): LoginAct {
        val intent = Intent(app, LoginAct::class.java).apply { extras?.let { putExtra("bundle_name", it) } }
        return Robolectric.buildActivity(LoginAct::class.java, intent).setup().get()
    }

    private fun LoginAct.field(id: Int) = requireViewById<EditText>(id)
    private fun LoginAct.click(id: Int) = requireViewById<View>(id).performClick()

    /**
     * ShadowToast.showedToast matches any toast shown so far, not only the latest one.
     */
    private fun toast(text: String) = waitFor("toast $text") { ShadowToast.showedToast(text) }

    private fun sendCode(act: LoginAct, phone: String): String {
        act.field(R.id.et_phone).setText(phone)
        act.click(R.id.tv_send_code)
        // The code exists only on the server side, so the test waits until the stub records one
        // for this phone.
        waitFor("the SMS code") { server.accounts.lastCode(phone) != null }
        toast("验证码已发送")
        return server.accounts.lastCode(phone)!!
    }

    private fun login(act: LoginAct, phone: String, code: String) {
        act.field(R.id.et_phone).setText(phone)
        act.field(R.id.et_code).setText(code)
        act.click(R.id.btn_login)
    }

    @Test
    fun smsLoginWithOneCompanyOpensMain() {
        // The stored phone is expected to prefill the phone field when the page opens.
        SettingsStore.put("user_phone_temp", "13800000001")
        val act = openLogin()
        assertEquals("13800000001", act.field(R.id.et_phone).text.toString())
        val code = sendCode(act, "13800000001")
        waitFor("countdown") { act.requireViewById<TextView>(R.id.tv_send_code).text.endsWith("s后重新获取") }
        assertFalse(act.field(R.id.et_phone).isEnabled)
        act.requireViewById<android.widget.CheckBox>(R.id.ckb_agree).isChecked = true
        login(act, "13800000001", code)
        assertEquals("com.nornelor.phoenix.main.MainAct", nextStarted().component!!.className)
        val token = SettingsStore.getString("key_token")
        // The saved token has to be one the stub server issued as a session.
        assertTrue(token in server.accounts.sessions)
        // A one-company account goes straight to the main screen with that company, c1, saved.
        assertEquals("c1", SettingsStore.get<Company>("company")!!.id)
        assertEquals("李明", SettingsStore.get<app.entity.User>("key_user")!!.nickname)
    }

    @Test
    fun formChecksComeBeforeAnyRequest() {
        val act = openLogin()
        act.requireViewById<android.widget.CheckBox>(R.id.ckb_agree).isChecked = true
        // Ten digits starting with 2 are rejected locally, so the server never issues a code for
        // this number.
        act.field(R.id.et_phone).setText("2380000000")
        act.click(R.id.tv_send_code)
        assertNull(server.accounts.lastCode("2380000000"))
        // Seven digits fail the phone check even though a code is given; the next call, with a
        // valid phone and an empty code, fails the code check.
        login(act, "1380000", "123456")
        toast("请输入正确的手机号")
        login(act, "13800000001", "")
        toast("请输入验证码")
    }

    @Test
    fun aWrongCodeShowsTheServersMessage() {
        val act = openLogin()
        val code = sendCode(act, "13800000001")
        act.requireViewById<android.widget.CheckBox>(R.id.ckb_agree).isChecked = true
        // Picks six digits that differ from the real code: 111111 if the real one is 000000,
        // otherwise 000000.
        login(act, "13800000001", if (code == "000000") "111111" else "000000")
        toast("验证码错误")
        assertTrue(SettingsStore.getString("key_token").isEmpty())
    }

    @Test
    fun anExpiredCodeIsRefused() {
        // A negative lifetime makes every code already expired by the time it is checked.
        server.accounts.codeLifetimeMillis = -1
        val act = openLogin()
        val code = sendCode(act, "13800000001")
        act.requireViewById<android.widget.CheckBox>(R.id.ckb_agree).isChecked = true
        login(act, "13800000001", code)
        toast("验证码已过期，请重新获取")
    }

    @Test
    fun loginWithTheAgreementUntickedAsksFirst() {
        val act = openLogin()
        val code = sendCode(act, "13800000001")
        login(act, "13800000001", code)
        // Logging in with the box unticked shows the agreement popup instead of logging in.
        waitFor("agreement popup") { latestPopup()?.contentView?.texts()?.contains("是否同意《用户协议》和《隐私政策》") == true }
        // Accepting ticks the box and carries on with the login without a second tap.
        latestPopup()!!.contentView.clickText("同意")
        assertTrue(act.requireViewById<android.widget.CheckBox>(R.id.ckb_agree).isChecked)
        assertEquals("com.nornelor.phoenix.main.MainAct", nextStarted().component!!.className)
    }

    @Test
    fun agreementLinksOpenTheirPages() {
        val act = openLogin()
        val tip = act.requireViewById<TextView>(R.id.tv_agree_tip)
        val spans = (tip.text as Spanned).getSpans(0, tip.text.length, ClickableSpan::class.java)
        // The second clickable span in the tip opens the privacy policy; the first span is not
        // exercised here.
        spans[1].onClick(tip)
        val web = nextStarted()
        assertEquals("com.nornelor.phoenix.webview.WebViewAct", web.component!!.className)
        assertEquals("隐私政策", web.getBundleExtra("bundle_name")!!.getString("web_title"))
        // The web activity is then built from that intent to check the page it loads and the title
        // it shows.
        val page = Robolectric.buildActivity(com.nornelor.phoenix.webview.WebViewAct::class.java, web).setup().get()
        assertEquals("https://ops.company.example/privacyPolicy.html",
            org.robolectric.Shadows.shadowOf(page.requireViewById<com.nornelor.phoenix.common.webview.WebKit>(R.id.web_view).systemView).lastLoadedUrl)
        assertTrue(page.window.decorView.texts().contains("隐私政策"))
    }

    @Test
    fun severalCompaniesAreChosenFrom() {
        val act = openLogin()
        // The second test account belongs to two companies, so login opens the chooser rather than
        // the main screen.
        val code = sendCode(act, "13800000002")
        act.requireViewById<android.widget.CheckBox>(R.id.ckb_agree).isChecked = true
        login(act, "13800000002", code)
        val choose = nextStarted()
        assertEquals(ChooseCompanyAct::class.java.name, choose.component!!.className)
        val chooser = Robolectric.buildActivity(ChooseCompanyAct::class.java, choose).setup().get()
        val group = chooser.requireViewById<android.widget.RadioGroup>(R.id.radio_group)
        assertEquals(listOf("凤凰科技有限公司", "凤凰物业服务有限公司"), chooser.window.decorView.texts().filter { it.startsWith("凤凰") })
        // Choosing the second radio button selects the company that is saved as c2.
        group.check(group.getChildAt(1).id)
        chooser.requireViewById<View>(R.id.tv_enter).performClick()
        assertEquals("com.nornelor.phoenix.main.MainAct", nextStarted().component!!.className)
        assertEquals("c2", SettingsStore.get<Company>("company")!!.id)
    }

    @Test
    fun choosingTheCurrentCompanyIsRefused() {
        val sets = setDefaultCount()
        // Runs the previous test as setup, leaving the account signed in with c2 chosen.
        severalCompaniesAreChosenFrom()
        // Waiting for a new setDefaultCorp request makes sure the choice reached the server before
        // the chooser is opened again.
        waitFor("the default company saved") { setDefaultCount() > sets }
        val chooser = Robolectric.buildActivity(ChooseCompanyAct::class.java).setup().get()
        waitFor("companies") { chooser.window.decorView.texts().contains("凤凰物业服务有限公司") }
        val group = chooser.requireViewById<android.widget.RadioGroup>(R.id.radio_group)
        // The chooser preselects the current company, so entering with it unchanged is refused.
        assertEquals(group.getChildAt(1).id, group.checkedRadioButtonId)
        chooser.requireViewById<View>(R.id.tv_enter).performClick()
        toast("您已在当前企业，无需切换")
    }

    @Test
    fun oneKeyLoginWithACarrierTokenOpensMain() {
        SettingsStore.put("key_policy", false)
        PhoneNumberAuthHelper.carrierToken = server.accounts.issueCarrierToken("13800000001")
        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        SystemSplashShadow.handOver(splash)
        assertEquals("com.nornelor.phoenix.main.MainAct", nextStarted().component!!.className)
        // The carrier token lets login finish without the auth page being shown.
        assertFalse(PhoneNumberAuthHelper.last!!.loginPageShown)
        assertTrue(splash.isFinishing)
        assertTrue(SettingsStore.getString("key_token").isNotEmpty())
    }

    @Test
    fun theOneKeyButtonStartsItAgain() {
        val act = openLogin(Bundle().apply { putBoolean("key_hide_one_key_btn", false) })
        // The token is issued after the page opens, so only the button press can use it.
        PhoneNumberAuthHelper.carrierToken = server.accounts.issueCarrierToken("13800000001")
        act.click(R.id.tv_one_key_login)
        assertEquals("com.nornelor.phoenix.main.MainAct", nextStarted().component!!.className)
    }

    @Test
    fun anUnknownTokenForcesOffline() {
        // A token the stub server never issued; opening a signed-in page with it is expected to
        // force a logout.
        SettingsStore.put("key_token", "tk-expired")
        SettingsStore.put("key_user", "{}")
        val chooser = Robolectric.buildActivity(ChooseCompanyAct::class.java).setup().get()
        toast("用户信息过期，请重新登录")
        assertEquals("com.nornelor.phoenix.login.LoginAct", nextStarted().component!!.className)
        assertTrue(chooser.isFinishing)
        // The logout clears both the token and the chosen company.
        assertTrue(SettingsStore.getString("key_token").isEmpty())
        assertNull(SettingsStore.get<Company>("company"))
    }
}
