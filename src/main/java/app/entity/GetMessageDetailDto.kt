package app.entity

import kotlinx.serialization.Serializable

/** 消息详情请求 */
@Serializable
data class GetMessageDetailDto(
    val messageId: Int,
    val read: Int,
    val id: Int,
    val ruleId: Int,
)
