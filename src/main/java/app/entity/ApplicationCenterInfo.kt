package app.entity

import kotlinx.serialization.Serializable

/** 应用中心的一个分组 */
@Serializable
data class ApplicationCenterInfo(
    val groupName: String = "",
    val applicationInfo: List<ApplicationItem> = emptyList(),
)
