package app.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * 一键登录
 */
@Parcelize
@Serializable
data class OneKeyLoginDto(val accessToken: String) : Parcelable
