package app.entity

import kotlinx.serialization.Serializable

/** 当前登录用户 */
@Serializable
data class User(
    val nickname: String? = null,
    val avatar: String? = null,
    val phone: String? = null,
    val gender: String? = null,
    val birthday: String? = null,
    val school: String? = null,
    val college: String? = null,
    val counselor: String? = null,
    val dlTrueName: String? = null,
    val leaderDept: String? = null,
    val depName: String? = null,
)
