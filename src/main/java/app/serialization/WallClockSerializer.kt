/*
 * Converts LocalDateTime to and from plain strings with one fixed pattern of second precision, for
 * fields that name this serializer.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

/**
 * 服务器时间字符串 "yyyy-MM-dd HH:mm:ss" 与 LocalDateTime 互转。
 */
object WallClockSerializer : KSerializer<LocalDateTime> {
    /**
     * Joda formatters are immutable and thread-safe, so one shared instance serves every call;
     * milliseconds are dropped when formatting.
     */
    private val formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")

    override val descriptor = PrimitiveSerialDescriptor("WallClock", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalDateTime) = encoder.encodeString(value.toString(formatter))

    /**
     * Parsing throws IllegalArgumentException on text that does not match the pattern, and no time
     * zone is applied.
     */
    override fun deserialize(decoder: Decoder): LocalDateTime = LocalDateTime.parse(decoder.decodeString(), formatter)
}
