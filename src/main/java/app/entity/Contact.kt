/*
 * Holds one contact, serializable with kotlinx and parcelable by hand. The parcel carries only six
 * fields, so address and remark arrive as their empty defaults.
 */
package app.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Contact(
    val headImg   : String? = null,
    val post      : String = "",
    val trueName  : String = "",
    val userId    : Int    = -1,

    val phone     : String = "",
    val depName   : String = "",
    // Shown on the detail page, which loads them by id; not passed between pages.
    val address   : String = "",
    val remark    : String = "",
): Parcelable {
    override fun describeContents() = 0

    /**
     * Fields are written in the same order createFromParcel reads them. Reordering either side
     * shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headImg)
        dest.writeString(post)
        dest.writeString(trueName)
        dest.writeInt(userId)
        dest.writeString(phone)
        dest.writeString(depName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Contact> {
            // Only headImg is read as nullable. The other strings were written from non-null
            // properties, so their !! reads hold.
            override fun createFromParcel(source: Parcel) = Contact(
                headImg  = source.readString(),
                post     = source.readString()!!,
                trueName = source.readString()!!,
                userId   = source.readInt(),
                phone    = source.readString()!!,
                depName  = source.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<Contact>(size)
        }
    }
}
