package app.entity

import app.entity.Banner as Banner2
import kotlinx.serialization.Serializable

/**
 * Each section is null when absent, so callers must null-check it.
 */
@Serializable
data class WorkbenchIndex(
    var banners: List<Banner2>? = null,
    val applications: List<ApplicationItem>? = null,
    val notice: Notice? = null,
    val processCenter: List<ProcessCenter>? = null,
    val report: List<Report>? = null,
)
