// Stand-in for the one-key login SDK (a carrier sign-in service, not rebuilt): the members the app
// calls. There is no carrier here, so the environment check fails unless a test hands in a token
// through carrierToken; then the auth page "opens" (600001) and hands that token on (600000).
package com.mobile.auth.gatewayauth

import android.content.Context

class PhoneNumberAuthHelper private constructor(private val listener: TokenResultListener?) {
    val reporter = PnsReporter()
    var authUIConfig: AuthUIConfig? = null
        private set
    var loginPageShown = false
        private set

    fun setAuthSDKInfo(info: String) {}

    fun setAuthUIConfig(config: AuthUIConfig) {
        authUIConfig = config
    }

    fun checkEnvAvailable(type: Int) {
        if (carrierToken != null) listener?.onTokenSuccess(result("600024", "终端支持认证"))
        else listener?.onTokenFailed(result("600008", "移动网络未开启"))
    }

    fun getLoginToken(context: Context, timeout: Int) {
        val token = carrierToken ?: return listener?.onTokenFailed(result("600011", "获取token失败")) ?: Unit
        loginPageShown = true
        listener?.onTokenSuccess(result("600001", "唤起授权页成功"))
        listener?.onTokenSuccess(result("600000", "获取token成功", token))
    }

    fun hideLoginLoading() {}
    fun quitLoginPage() { loginPageShown = false }
    fun removeAuthRegisterXmlConfig() {}
    fun removeAuthRegisterViewConfig() {}

    private fun result(code: String, msg: String, token: String = "") =
        """{"code":"$code","msg":"$msg","token":"$token"}"""

    class PnsReporter {
        fun setLoggerEnable(enable: Boolean) {}
    }

    companion object {
        /** The token the carrier would hand out; null means no carrier (the default). */
        @JvmStatic var carrierToken: String? = null
        @JvmStatic var last: PhoneNumberAuthHelper? = null
            private set

        @JvmStatic fun getInstance(context: Context, listener: TokenResultListener?) =
            PhoneNumberAuthHelper(listener).also { last = it }
    }
}
