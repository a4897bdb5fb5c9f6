/*
 * Sets the page text of the phone-number auth helper: build wraps the helper, and show applies a
 * config with the navigation title and switch-account text.
 */
package app.login

import android.app.Activity
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

/**
 * 一键登录授权页的界面配置。
 */
class OneKeyUIConfig private constructor(private val helper: PhoneNumberAuthHelper) {
    fun show() {
        helper.setAuthUIConfig(AuthUIConfig.Builder().setNavText("一键登录").setSwitchAccText("其他手机号登录").create())
    }

    companion object {
        fun build(act: Activity, helper: PhoneNumberAuthHelper) = OneKeyUIConfig(helper)
    }
}
