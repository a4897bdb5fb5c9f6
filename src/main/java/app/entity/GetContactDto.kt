/*
 * A serializable DTO with three mutable filter fields, each nullable and defaulting to null.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class GetContactDto(
    var depId: Int? = null,
    var post: String? = null,
    var searchKey: String? = null
)
