/*
 * Defines the app's Compose colours, the AppColors accessors that widgets read them through, and a
 * light Material theme built on the primary and page colours.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** 页面底色 */
val PageBackground = Color(0xFFF5F6F8)

/** 分割线 */
val DividerColor = Color(0xFFEEEEEE)

/** 主要文字 */
val TextPrimary = Color(0xFF333333)

/** 次要文字 */
val SecondaryTextColor = Color(0xFF666666)

/** 次要文字（同 SecondaryTextColor） */
val TextSecondary = SecondaryTextColor

/** 边框 */
val BorderColor = Color(0xFFE5E5E5)

/** 图标着色 */
val IconTint = Color(0xFF999999)

/** 提示文字 */
val HintTextColor = Color(0xFF999999)

/** 主题色 */
private val Primary = Color(0xFF2F6BFF)

/** 组件中使用的颜色 */
object AppColors {
    // Several accessors share a colour: text and textColor both return TextPrimary, and arrowColor
    // returns HintTextColor. Changing a constant therefore changes every accessor that returns it.
    fun background() = PageBackground
    fun text() = TextPrimary
    fun textColor() = TextPrimary
    fun valueColor() = SecondaryTextColor
    fun linkColor() = Primary
    fun dividerColor() = DividerColor
    fun arrowColor() = HintTextColor
    fun primaryColor() = Primary
}

/** 应用的 Compose 主题（浅色） */
@Composable
fun AppTheme(darkTheme: Boolean = false, dynamicColor: Boolean = false, content: @Composable () -> Unit) {
    // Only primary, background and surface are set; every other colour role keeps its
    // lightColorScheme default.
    MaterialTheme(
        colorScheme = lightColorScheme(primary = Primary, background = PageBackground, surface = Color.White),
        content = content,
    )
}
