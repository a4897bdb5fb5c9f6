/*
 * Serializable record pairing a project name with its build status string.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class BelongProject(
    val buildStatus: String,
    val projectName: String,
)
