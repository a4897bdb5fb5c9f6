/*
 * MessageDetail holds one message's detail fields, is serializable under a fixed serial name and
 * can be passed through an Android Parcel. writeToParcel flattens the fields in declaration order,
 * and CREATOR rebuilds an instance by reading them back in that same order. Nullable non-string
 * fields are preceded by an int flag, 0 for null and 1 for present, so the reader knows whether a
 * value follows.
 */
package app.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.nornelor.phoenix.common.entity.MessageDetail")
data class MessageDetail(
    var annexInfo: List<AnnexInfo>? = null,
    val author: String? = null,
    val context: String? = null,
    val createTime: String? = null,
    val openComment: Long? = null,
    val publishTime: String? = null,
    val readPerson: String? = null,
    val title: String? = null,
    var messageId: Int? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every write here must mirror the reads in createFromParcel in count, type and order, or
     * every later field is read from the wrong offset.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (annexInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After the flag 1, the list length is written and then each element. Two annexes give
            // 1, 2, annex0, annex1; an empty list gives 1, 0.
            parcel.writeInt(annexInfo!!.size)
            for (annex in annexInfo!!)
                annex.writeToParcel(parcel, flags)
        }
        parcel.writeString(author)
        parcel.writeString(context)
        parcel.writeString(createTime)
        if (openComment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(openComment)
        }
        parcel.writeString(publishTime)
        parcel.writeString(readPerson)
        parcel.writeString(title)
        if (messageId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(messageId!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageDetail> {
            // Arguments are positional, so each read must line up with the constructor parameter
            // at the same index.
            override fun createFromParcel(parcel: Parcel): MessageDetail {
                return MessageDetail(
                    parcel.run {
                        if (readInt() == 0)
                            null
                        else {
                            val size = readInt()
                            val list = ArrayList<AnnexInfo>(size)
                            for (i in 0 until size)
                                // The AnnexInfo creator is looked up through kotlinx.parcelize and
                                // reads back what annex.writeToParcel wrote.
                                list.add(parcelableCreator<AnnexInfo>().createFromParcel(parcel))
                            list
                        }
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.run {
                        if (readInt() == 0)
                            null
                        else
                            readLong()
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.run {
                        if (readInt() == 0)
                            null
                        else
                            readInt()
                    }
                )
            }

            // Only allocates null slots for arrays of this type; no elements are created.
            override fun newArray(size: Int): Array<MessageDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
