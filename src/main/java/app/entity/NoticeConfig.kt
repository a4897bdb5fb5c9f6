/*
 * Serializable named setting; open is an Int and the only mutable field.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class NoticeConfig(
    val configDesc: String,
    val configName: String,
    var open: Int
)
