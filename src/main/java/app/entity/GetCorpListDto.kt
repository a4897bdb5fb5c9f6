/*
 * A serializable payload carrying a single required, non-null token string.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class GetCorpListDto(
    val token: String
)
