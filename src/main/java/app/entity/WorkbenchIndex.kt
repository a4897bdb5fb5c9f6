/*
 * Serializable workbench payload bundling several independently optional sections.
 */
package app.entity

import kotlinx.serialization.Serializable

/**
 * Every section defaults to null when absent; only banners can be reassigned.
 */
@Serializable
data class WorkbenchIndex(
    var banners: List<Banner>? = null,
    val applications: List<ApplicationItem>? = null,
    val notice: Notice? = null,
    val processCenter: List<ProcessCenter>? = null,
    val report: List<Report>? = null,
)
