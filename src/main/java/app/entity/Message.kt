/*
 * Holds one message record that kotlinx.serialization can read and write, with createTime
 * converted through WallClockSerializer and data binding able to observe it.
 */
package app.entity

import androidx.databinding.BaseObservable
import app.message.MessageTypes
import app.serialization.WallClockSerializer
import org.joda.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so input missing a key still decodes, leaving ints at -1 and strings
 * null; titleCode has no backing field, so it is recomputed from typeId on each read and is not
 * serialized.
 */
@Serializable
@SerialName("com.nornelor.phoenix.common.entity.Message")
data class Message(
    val annexNum: Int = -1,
    val cover: String? = null,
    @Serializable(with = WallClockSerializer::class)
    val createTime: LocalDateTime? = null,
    val groupId: Int = -1,
    val hasRead: Boolean = false,
    val messageContent: String? = null,
    val messageH5Url: String? = null,
    val messageId: Int = -1,
    val messageSummary: String? = null,
    val messageTitle: String? = null,
    val typeId: Int = -1,
    val isTop: Int = 0
) : BaseObservable() {
    // Derived from the message type id
    val titleCode: Int get() = MessageTypes.titleCodeOf(this.typeId)
}
