package app.entity

import kotlinx.serialization.Serializable

/** 推送通知附带的消息信息 */
@Serializable
data class NotificationModel(
    val corpCode: String? = null,
    val corpName: String? = null,
    val url: String? = null,
    val typeId: Int? = null,
    val messageId: Int? = null,
)
