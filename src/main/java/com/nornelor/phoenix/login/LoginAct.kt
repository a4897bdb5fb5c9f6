/*
 * Runs the phone-number login screen. The phone must be 11 characters starting with "1" before the
 * view model is asked to send an SMS code. A CodeSent event then starts a countdown that locks the
 * phone field until it ends. Login needs the agreement checkbox, and a confirm popup can tick it
 * and continue. A saved phone number is prefilled, and the one-key login entry appears only when
 * the launch bundle sets its hide flag to false.
 */
package com.nornelor.phoenix.login

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import app.login.CodeSent
import app.login.LoginViewModel
import app.login.OneKeyLoginHelper
import app.main.BaseActivity
import app.main.observe
import app.main.observeState
import app.web.WebViewLauncher
import cn.dordano.base.ext.startCountdown
import cn.dordano.base.popup.showConfirmPop
import com.nornelor.phoenix.R
import app.binding.LoginActivityBinding as ActLoginBinding
import ui.doClick
import ui.hide
import ui.show
import app.settings.SettingsStore
import util.SpanUtilsKt.appendClickable

class LoginAct : BaseActivity()
{
    /**
     * The first read inflates the layout and also calls setContentView, so the screen shows only
     * once some code touches binding.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActLoginBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val viewModel by viewModels<LoginViewModel>()

    /**
     * Also shows or hides the error tip. For example, "13800000000" passes, while "2380000000" or
     * a 10-digit number fails.
     */
    private fun checkPhoneValid(): Boolean
    {
        val phone = binding.etPhone.text.toString()
        return if (phone.length == 11 && phone.startsWith("1")) {
            binding.tvErrorTip.hide()
            true
        } else {
            binding.tvErrorTip.show()
            false
        }
    }

    /**
     * Passes the raw field text without checking it here, so even an invalid phone or an empty
     * code reaches login.
     */
    private fun doLogin()
    {
        val phone = binding.etPhone.text.toString()
        val verifyCode = binding.etCode.text.toString()
        viewModel.login(phone, verifyCode)
    }

    private fun setupAgreementText()
    {
        val tvAgree = binding.tvAgreeTip
        val builder = SpannableStringBuilder().apply {
            append("我已阅读并同意")
            appendClickable(this, "《用户协议》", getColor(R.color.theme_color), false)
            {
                WebViewLauncher.openWebView("用户协议", "https://ops.company.example/userProtocol.html")
            }
            append("和")
            appendClickable(this, "《隐私政策》", getColor(R.color.theme_color), false)
            {
                WebViewLauncher.openWebView("隐私政策", "https://ops.company.example/privacyPolicy.html")
            }
        }

        // Wraps the builder in an immutable SpannedString before it is set on the view.
        tvAgree.text = SpannedString(builder)
        binding.tvAgreeTip.highlightColor = Color.TRANSPARENT
        // Without LinkMovementMethod the clickable spans get no taps, and the transparent
        // highlight stops a colored block flashing on press.
        binding.tvAgreeTip.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initView()
    {
        setupAgreementText()
        // Collects UI state with no reaction in the block.
        observeState(viewModel.uiState) {}

        observe(viewModel.events) {
            when (it) {
                is CodeSent -> {
                    // Disables the phone field on each tick so the number cannot change while a
                    // code is pending, and re-enables it when the countdown finishes.
                    binding.tvSendCode.startCountdown(this@LoginAct,
                        onTick = { tv, remainSec ->
                            tv.text = "${remainSec}s后重新获取"
                            binding.etPhone.isEnabled = false
                        },
                        onFinish = { tv ->
                            tv.text = "重新获取验证码"
                            binding.etPhone.isEnabled = true
                        })
                }
            }
        }

        // 如果有记录之前填过的手机号，就显示之前填过的
        SettingsStore.getString("user_phone_temp")
            .takeIf { !it.isBlank() }?.run(binding.etPhone::setText)

        // Gaining focus clears the tip, and losing focus runs validation.
        binding.etPhone.setFocusChange {
            if (it) binding.tvErrorTip.hide()
            else checkPhoneValid()
        }

        binding.tvSendCode.doClick {

            if (checkPhoneValid()) {
                viewModel.sendSmsCode(binding.etPhone.text.toString())
            }

            // If the field had focus, clearing it fires the focus listener, which validates again.
            binding.etPhone.clearFocus()
        }

        binding.btnLogin.doClick {

            if (binding.ckbAgree.isChecked) {
                doLogin()
            } else {
                showConfirmPop(
                    context = this@LoginAct,
                    message = "是否同意《用户协议》和《隐私政策》",
                    isCloseOutsideTouch = false,
                    confirmText = "同意",

                    onConfirm = {
                        binding.ckbAgree.isChecked = true
                        doLogin()
                    })
            }
        }

        // 没有传参数或要求隐藏时，隐藏一键登录按钮
        if (intent.getBundleExtra("bundle_name")
                ?.getBoolean("key_hide_one_key_btn", true) == false) {
            // getBoolean defaults to true, so a missing bundle or key hides the button. Only an
            // explicit false shows it.
            binding.tvOneKeyLogin.doClick {
                OneKeyLoginHelper()
                    .startOneKeyLogin(this@LoginAct)
            }
        } else {
            binding.tvOneKeyLogin.hide()
        }
    }
}
