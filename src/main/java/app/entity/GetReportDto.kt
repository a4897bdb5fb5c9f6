/*
 * Serializable paging parameters for a report list request.
 */
package app.entity

import kotlinx.serialization.Serializable

/**
 * Omitted fields decode as page 0 with 20 items.
 */
@Serializable
data class GetReportDto(
    var current: Int = 0, // 页码
    var size: Int = 20, // 页容量
)
