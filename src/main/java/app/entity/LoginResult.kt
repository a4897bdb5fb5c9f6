/*
 * Serializable login response with user info and tokens, each null when absent.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class LoginResult(
    val userInfo: User? = null,
    val token: String? = null,
    val refreshToken: String? = null,
)
