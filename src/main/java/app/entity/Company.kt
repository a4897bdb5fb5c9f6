/*
 * Holds one company's code, name, domains, logo, id, temporary token and default flag,
 * serializable and Parcelable.
 */
package app.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding tolerates missing keys.
 */
@Serializable
@Parcelize
data class Company(
    val corpCode: String = "",
    val corpName: String = "",
    val defaultStatus: Boolean = false,
    val domain: String = "",
    val h5domain: String = "",
    val id: String = "",
    val logo: String = "",
    val temporaryToken: String = "",
) : Parcelable
