/*
 * A department node whose sub-departments nest recursively in children, which is empty for a leaf.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class DepartmentTree(
    val depId      : Int,
    val parentDepId: Int,
    val depName    : String,
    val userNum    : Int,
    val children   : List<DepartmentTree> = emptyList(),
)
