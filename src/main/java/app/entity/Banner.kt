/*
 * Serializable banner record; newsId and photo are required, and h5Url defaults to empty.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class Banner(val h5Url: String = "", val newsId: Int, val photo: String) {
}
