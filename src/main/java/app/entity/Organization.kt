package app.entity

import kotlinx.serialization.Serializable

/**
 * 公司信息
 */
@Serializable
data class Organization(
    val companyLogo: String,
    val companyName: String,
    val companyId: Int,
    val myFirstDeptId: Int,
    val myFirstDeptName: String
)
