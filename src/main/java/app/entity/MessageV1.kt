/*
 * Holds one serializable message record and derives a display time from createTime once, at
 * construction, against the current date, so the text does not update as time passes; a null
 * createTime gives an empty string.
 */
package app.entity

import androidx.databinding.BaseObservable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.serialization.WallClockSerializer
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.LocalDateTime

@Serializable
@SerialName("com.nornelor.phoenix.common.entity.MessageV1")
data class MessageV1(
    val messageIcon: String? = null,
    val unReadNum: Int=0,
    val annexNum: Int? = null,
    val cover: String? = null,
    @Serializable(with = WallClockSerializer::class)
    val createTime: LocalDateTime? = null,
    val hasRead: Boolean? = null,
    val messageH5Url: String? = null,
    val messageId: Int? = null,
    val messageCode: String? = null,
    val messageSummary: String? = null,
    val messageTitle: String? = null,
    val messageType: Int? = null,
    val processH5Url: String? = null,
    val messageContent: String? = null
) : BaseObservable() {
    /**
     * 首页显示的时间
     */
    val homeShowTime: String = createTime?.let {
        val now = LocalDate()
        val yesterday = now.minusDays(1)
        // The cutoff is 23:59:59 on today's date one year earlier, not the last day of a calendar
        // year.
        val thisYearLastDay = now.minusYears(1)
        val lastTime = LocalDateTime(
            thisYearLastDay.year,
            thisYearLastDay.monthOfYear,
            thisYearLastDay.dayOfMonth,
            23,
            59,
            59
        )
        // Branches are tested in order, so today wins over yesterday; a message from today at
        // 09:05 shows "09:05".
        when (true) {
            createTime.isAfter(now.toLocalDateTime(LocalTime(0, 0, 0))) -> createTime.toString("HH:mm")
            // Anything since midnight yesterday but before today shows as yesterday.
            createTime.isAfter(yesterday.toLocalDateTime(LocalTime(0, 0, 0))) -> "昨天"
            createTime.isAfter(lastTime) -> createTime.toString("MM-dd")
            else -> createTime.toString("yyyy-MM-dd")
        }
    } ?: ""
}
