/*
 * Serializable message record; only h5Url may be null, the rest are required.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class Notice(
    val context: String,
    val noticeId: Int,// 消息ID
    val theme: String,// 主体
    val h5Url: String?
)
