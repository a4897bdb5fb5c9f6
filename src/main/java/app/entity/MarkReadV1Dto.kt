/*
 * Serializable mark-read request variant keyed by message type instead of group ID.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class MarkReadV1Dto(
    val markAllRead: Boolean = false,
    val messageId: Int? = null,
    val messageType: Int? = null
)
