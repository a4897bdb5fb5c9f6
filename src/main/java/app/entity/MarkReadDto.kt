/*
 * Serializable mark-read request; the flag defaults to false and both IDs default to null.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class MarkReadDto(
    val markAllRead: Boolean = false,
    val messageId: Int? = null,
    val groupId: Int? = null
)
