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
            // The file name: the url's last path segment, without its query or fragment.
            val name = url?.substringBefore('?')?.substringBefore('#')?.substringAfterLast('/')
            val index = name?.run {
                // With no dot the index falls back to 0, returning the whole lowercased name.
                takeIf { it.isNotBlank() }?.let { lastIndexOf(".") }?.takeIf { it > -1 } ?: 0
            } ?: 0
            // Keeps the dot: "x/Report.PDF?v=2" gives ".pdf"; a null or blank name gives "".
            return name?.takeIf { it.isNotBlank() }?.substring(index, name.length)?.lowercase() ?: ""
        }
}
