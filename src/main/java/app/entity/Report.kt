/*
 * A report entry with an icon and a name; h5Url may be absent.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class Report(
    val icon: String,
    val name: String,
    val h5Url: String? = null
)
