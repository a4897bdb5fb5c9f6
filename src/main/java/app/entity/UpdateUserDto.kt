/*
 * A serializable payload whose only field, headImg, is optional and defaults to null.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class UpdateUserDto(
    val headImg: String? = null
)
