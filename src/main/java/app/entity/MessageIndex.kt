/*
 * MessageIndex is a serializable message summary whose createTime is handled by
 * WallClockSerializer. It also derives homeShowTime, a short display label, once at construction
 * from the current local date, so the label does not change as days pass.
 */
package app.entity

import androidx.databinding.BaseObservable
import app.serialization.WallClockSerializer
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.nornelor.phoenix.common.entity.MessageIndex")
data class MessageIndex(
    val unReadNum: Int = 0,
    @Serializable(with = WallClockSerializer::class)
    val createTime: LocalDateTime? = null,
    val messageSummary: String? = null,
    val messageTitle: String? = null,
    val groupId: Int = -1
) : BaseObservable() {

    /**

        用于显示的时间

     */
    val homeShowTime: String = createTime?.run {
        // If createTime is null, run is skipped and the label is empty.
        val today = LocalDate()
        val yesterday = today.minusDays(1)
        val tomorrow = today.plusDays(1)
        val closeDay = LocalDateTime(tomorrow.year, tomorrow.monthOfYear, tomorrow.dayOfMonth, 23, 59, 59)
        // Branches are checked in order. Today at 09:05 gives "09:05", yesterday at 18:30 gives
        // "昨天", and three days ago gives the full yyyy-MM-dd date.
        when {
        // 今天 返回时:分
            isAfter(today.toLocalDateTime(LocalTime(0, 0, 0))) -> toString("HH:mm")
        // 昨天，返回“昨天”
            isAfter(yesterday.toLocalDateTime(LocalTime(0, 0, 0))) -> "昨天"
            this.isAfter(closeDay) -> toString("MM-dd")
            else -> toString("yyyy-MM-dd")
        }
    } ?: ""
}
