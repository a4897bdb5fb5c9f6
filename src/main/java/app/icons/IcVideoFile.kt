/*
 * Builds a 32dp document icon on a 1024-unit viewport from a page, a white rounded triangle and a
 * folded corner.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.AppIcons

// Built once on first access, then reused.
private var cachedIcon: ImageVector? = null

val AppIcons.IcVideoFile: ImageVector
    get() = cachedIcon ?: ImageVector.Builder("IcVideoFile", 32.0.dp, 32.0.dp, 1024.0f, 1024.0f).apply {
        path(fill = SolidColor(Color(0xFF0882FF)), pathFillType = PathFillType.NonZero) {
            // Page outline, 554.67 wide and 682.67 tall, with corners rounded by 42.67.
            moveTo(256.0f, 213.33f)
            verticalLineToRelative(597.33f)
            curveToRelative(0.0f, 23.47f, 19.2f, 42.67f, 42.67f, 42.67f)
            horizontalLineToRelative(469.33f)
            curveToRelative(23.47f, 0.0f, 42.67f, -19.2f, 42.67f, -42.67f)
            verticalLineTo(341.33f)
            lineToRelative(-170.67f, -170.67f)
            horizontalLineTo(298.67f)
            curveToRelative(-23.47f, 0.0f, -42.67f, 19.2f, -42.67f, 42.67f)
            close()
        }
        path(fill = SolidColor(Color(0xFFFFFFFF)), pathFillType = PathFillType.NonZero) {
            // Triangle pointing right: its left edge is at x 430.93 from y 421.12 to 658.35, and
            // its tip lies between y 522.24 and 556.8, centred near y 539.5; an arc and curves
            // round the corners.
            moveTo(660.05f, 556.8f)
            curveToRelative(13.23f, -7.68f, 13.23f, -26.45f, 0.0f, -34.56f)
            // Straight edge, 198.83 left and 118.61 up; the lower edge goes 198.83 right and
            // 118.61 up.
            lineToRelative(-198.83f, -118.61f)
            arcToRelative(20.35f, 20.35f, 0.0f, false, false, -30.29f, 17.49f)
            verticalLineToRelative(237.23f)
            curveToRelative(0.0f, 15.36f, 17.07f, 25.17f, 30.29f, 17.07f)
            lineToRelative(198.83f, -118.61f)
            close()
        }
        path(fill = SolidColor(Color(0xFFE6F3FF)), pathFillType = PathFillType.NonZero) {
            // Folded corner, drawn last.
            moveTo(640.0f, 298.67f)
            curveToRelative(0.0f, 23.47f, 19.2f, 42.67f, 42.67f, 42.67f)
            horizontalLineToRelative(128.0f)
            lineToRelative(-170.67f, -170.67f)
            verticalLineToRelative(128.0f)
            close()
        }
    }.build().also { cachedIcon = it }
