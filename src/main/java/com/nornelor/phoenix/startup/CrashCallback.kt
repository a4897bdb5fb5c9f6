/*
 * Supplies Bugly with extra data when a crash report begins: a map holding the X5 WebView's crash
 * message under "x5crashInfo", and a fixed UTF-8 byte payload. Neither method reads the crash
 * type, error type, message or stack it receives.
 */
package com.nornelor.phoenix.startup

import android.content.Context
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.WebView

class CrashCallback(private val context: Context) : CrashReport.CrashHandleCallback() {

    /**
     * Crash handle begin: add the X5 crash info as extra info.
     */
    override fun onCrashHandleStart(
        crashType: Int,
        errorType: String?,
        errorMessage: String?,
        errorStack: String?
    ): MutableMap<String, String> {
        val result = mutableMapOf<String, String>()
        result["x5crashInfo"] = WebView.getCrashExtraMessage(context)
        return result
    }

    /**
     * ByteArray: attribute to upload as the extra data.
     */
    override fun onCrashHandleStart2GetExtraDatas(
        crashType: Int,
        errorType: String?,
        errorMessage: String?,
        errorStack: String?,
    ): ByteArray? {
        // Any exception thrown while encoding yields null instead of a byte array.
        return try {
            "Extra data.".toByteArray(Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }
}
