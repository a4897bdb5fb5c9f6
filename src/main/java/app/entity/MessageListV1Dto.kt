/*
 * Same paging and filter shape as MessageListDto, but without groupId, with a non-null messageType
 * defaulting to 0, and with an optional processMsgType.
 */
package app.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.common.entity.MessageListV1Dto")
data class MessageListV1Dto(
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
    /**
     * 消息类型
     */
    var messageType: Int = 0,
    var processMsgType: Int? = null,
    val searchKey: String? = null,
)
