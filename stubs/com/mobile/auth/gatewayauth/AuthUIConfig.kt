// Stand-in for the one-key login SDK: the auth page's texts the app sets.
package com.mobile.auth.gatewayauth

class AuthUIConfig private constructor(val navText: String, val switchAccText: String) {
    class Builder {
        private var navText = ""
        private var switchAccText = ""
        fun setNavText(text: String) = apply { navText = text }
        fun setSwitchAccText(text: String) = apply { switchAccText = text }
        fun create() = AuthUIConfig(navText, switchAccText)
    }
}
