package app.login

import kotlinx.serialization.Serializable

/** 一键登录 SDK 回调的结果 */
@Serializable
data class TokenResult(val code: String = "", val msg: String? = null, val token: String = "")
