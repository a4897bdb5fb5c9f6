/*
 * Serializable workflow statistics, with every count and rate held as a string.
 */
package app.entity

import kotlinx.serialization.Serializable

/**
 * Missing counts decode as "0", while missing rates, the comparison figure and the URL decode as
 * empty.
 */
@Serializable
data class WorkStatistic(
    val compareLaunchNumber: String = "", // 同比发起数量
    val completeNumber: String = "0", // 已完成数量
    val completeRate: String = "", // 完成率
    val endedNumber: String = "0", // 已终止数量
    val lastWaitNumber: String = "0", // 上月待办数量
    val launchNumber: String = "0", // 发起数量
    val passRate: String = "", // 通过率
    val waitNumber: String = "0", // 待办数量
    val processTabH5Url: String = "",
)
