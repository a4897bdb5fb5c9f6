/*
 * Names one message by id and messageType, with paging and a read flag; id and messageType have no
 * defaults, so decoding fails when either is missing.
 */
package app.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.common.entity.MessageReceiverDto")
data class MessageReceiverDto(
    /**
     * 当前页码
     */
    val current: Int = 0,
    /**
     * 一页数量
     */
    val size: Int = 20,
    /**
     * 消息id
     */
    val id: Int,
    /**
     * 消息类型
     */
    val messageType: Int,
    /**
     * 是否已读
     */
    val read: Boolean = true,
)
