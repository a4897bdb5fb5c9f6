/*
 * Holds an optional release string list and a nullable isGray flag, serializable with kotlinx and
 * parcelable by hand. writeToParcel and Creator.createFromParcel must handle the fields in the
 * same order: the list first, then the isGray presence flag and value.
 */
package app.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Extras(
    val release: List<String>? = null,
    val isGray: Boolean? = false // 是否灰度
): Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup finds by
         * that name.
         */
        @JvmField
        val CREATOR = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(this.release)
        // A presence flag precedes the nullable isGray value
        val notNullIsGray = this.isGray
        if (notNullIsGray == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (notNullIsGray) 1 else 0)
        }
    }

    class Creator: Parcelable.Creator<Extras> {
        override fun newArray(size: Int): Array<Extras?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): Extras {
            // createStringArrayList returns null when writeStringList was given null, so a null
            // release survives the round trip.
            val release = parcel.createStringArrayList()
            val isGray: Boolean?
            if (parcel.readInt() == 0) {
                isGray = null
            } else {
                // Any nonzero value reads as true, matching the 1 written for true.
                isGray = parcel.readInt() != 0
            }
            return Extras(release, isGray)
        }
    }
}
