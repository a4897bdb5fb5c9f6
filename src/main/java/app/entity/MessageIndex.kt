package app.entity

import androidx.databinding.BaseObservable
import app.serializer.WallClockSerializer
import app.time.LocalDay
import app.time.LocalTime
import app.time.WallClock
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.nornelor.phoenix.common.entity.MessageIndex")
data class MessageIndex(
    val unReadNum: Int = 0,
    @Serializable(with = WallClockSerializer::class)
    val createTime: WallClock? = null,
    val messageSummary: String? = null,
    val messageTitle: String? = null,
    val groupId: Int = -1
) : BaseObservable() {

    /**

        用于显示的时间

     */
    val homeShowTime: String = createTime?.run {
        // This is evaluated once when the object is built, so the label does not follow a later
        // change of day. A null createTime gives "".
        val today = LocalDay()
        val yesterday = today.minusDays(1)
        val tomorrow = today.plusDays(1)
        val closeDay = WallClock(tomorrow.year(), tomorrow.month().value(), tomorrow.dayOfMonth().value(), 23, 59, 59)
        // Branches are tried in order, so the today and yesterday cases win over the closeDay
        // check.
        when {
        // 今天 返回时:分
            isOn(today.atTime(LocalTime(0, 0, 0))) -> format("HH:mm")
        // 昨天，返回“昨天”
            isOn(yesterday.atTime(LocalTime(0, 0, 0))) -> "昨天"
            this.isOn(closeDay) -> format("MM-dd")
            else -> format("yyyy-MM-dd")
        }
    } ?: ""
}
