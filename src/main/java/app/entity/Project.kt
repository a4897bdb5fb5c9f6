/*
 * Serializable wrapper around a nullable BelongProject list that defaults to null when absent.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class Project(
    val belongProject: List<BelongProject>? = null,
)
