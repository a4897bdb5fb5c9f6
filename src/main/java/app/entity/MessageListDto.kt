/*
 * Carries paging and filter values for a message list query as a serializable data class; every
 * field has a default, so an empty object decodes.
 */
package app.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.common.entity.MessageListDto")
data class MessageListDto(
    /**
     * 当前页码
     */
    var current: Int = 0,
    /**
     * 一页数量
     */
    val size: Int = 20,
    /**
     * 是否只是未读消息 true是 false否
     */
    var onlyUnRead: Boolean = false,
    var groupId: Int = -1,
    /**
     * 消息类型
     */
    var messageType: Int? = null,
    val searchKey: String? = null,
)
