// Stand-in for the one-key login SDK (a carrier sign-in service): the listener it calls back.
package com.mobile.auth.gatewayauth

interface TokenResultListener {
    fun onTokenSuccess(s: String)
    fun onTokenFailed(s: String)
}
