/*
 * Holds one application entry as a serializable record and picks its icon background drawable from
 * the stored colour code; only appIcon and appId must be supplied, while the other fields fall
 * back to defaults.
 */
package app.entity

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import common.R
import kotlinx.serialization.Serializable

@Serializable
data class ApplicationItem(
    val appIcon: String,
    val iconBgColor: String = "",
    val appType: Int = 0,
    val appId: String,
    val appName: String = "",
    val appDesc: String = "",
    val h5Url: String? = null,
    val groupId: String = ""
) {

    /**
     * Compares the exact string, so a leading '#' or lowercase letters, as in "#ff9c4a", fall
     * through to the default background, as does the empty default colour.
     */
    fun getIconDrawable(context: Context): Drawable? = when (iconBgColor) {
        "FF9C4A" -> {//橙色
            ContextCompat.getDrawable(context, R.drawable.bg_icon_orange)
        }
        "46C987" -> {//绿色
            ContextCompat.getDrawable(context, R.drawable.bg_icon_green)
        }
        "35BBF4" -> {//蓝色
            ContextCompat.getDrawable(context, R.drawable.bg_icon_blue)
        }
        else -> {//默认
            ContextCompat.getDrawable(context, R.drawable.bg_icon_default)
        }
    }
}
