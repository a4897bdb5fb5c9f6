package app.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 *
 *
 * @Description: 附件实体类
 */
@Parcelize
@Serializable
data class AnnexInfo(
    val id: Long? = null,// 唯一标识
    val name: String? = null,// 文件名
    val size: String? = null,
    val url: String? = null
) : Parcelable {
    val extension: String
        get() {
            val index = url?.run {
                // With no dot the index falls back to 0, returning the whole lowercased url.
                takeIf { it.isNotBlank() }?.let { lastIndexOf(".") }?.takeIf { it > -1 } ?: 0
            } ?: 0
            // Keeps the dot: "x/Report.PDF" gives ".pdf"; a null or blank url gives "".
            return url?.takeIf { it.isNotBlank() }?.substring(index, url.length)?.lowercase() ?: ""
        }
}
