/*
 * A serializable holder that pairs an id string with a token string.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class SetDefaultCorpParamDTO(
    val id   : String,
    val token: String,
)
