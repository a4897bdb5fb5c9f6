/*
 * Serializable login request body: phone and code or a token, plus the device's JPush registration
 * ID.
 */
package app.entity

import app.core.AppContextHolder
import cn.jpush.android.api.JPushInterface
import kotlinx.serialization.Serializable

/**
 * registrationId's default calls JPush each time a value is built without one.
 */
@Serializable
data class LoginDto(
    val phone: String? = null,
    val code: String? = null,
    val registrationId: String = JPushInterface.getRegistrationID(AppContextHolder.application),
    val token: String? = null,
)
