/*
 * Serializable entry with code, name, sort number, and optional icon and H5 URL.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class ProcessCenter(
    val code: String,
    val h5Url: String? = null,
    val icon: String? = null,
    val name: String,
    val sortNum: Int,
)
