/*
 * Builds a 32dp document icon on a 1024-unit viewport from a page, a white crossed mark and a
 * folded corner; JvmName sets the Java class name for this file.
 */
@file:JvmName("ExcelFileIcon")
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

val AppIcons.ExcelFileIcon: ImageVector
    get() = cachedIcon ?: ImageVector.Builder("IcExcelFile", 32.0.dp, 32.0.dp, 1024.0f, 1024.0f).apply {
        // Page outline with 42.67-unit rounded corners and the top-right corner cut along a
        // 45-degree line.
        path(fill = SolidColor(Color(0xFF07C160)), pathFillType = PathFillType.NonZero) {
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
            // One outline of two crossing bands spanning x 422.4 to 648.54 and y 426.67 to 682.67.
            // Each leg is 36.27 wide at its end, and the inner corners meet at x 535.47, at y
            // 526.51 above and y 573.02 below. Both bottom legs sit 113.07 units from that centre
            // line.
            moveTo(517.12f, 549.55f)
            lineTo(422.4f, 682.67f)
            horizontalLineToRelative(36.27f)
            lineToRelative(76.8f, -109.65f)
            lineToRelative(76.8f, 109.65f)
            horizontalLineToRelative(36.27f)
            lineToRelative(-95.57f, -133.12f)
            lineTo(641.71f, 426.67f)
            horizontalLineToRelative(-36.27f)
            lineToRelative(-69.97f, 99.84f)
            lineTo(465.49f, 426.67f)
            horizontalLineToRelative(-36.27f)
            lineToRelative(87.89f, 122.88f)
            close()
        }
        path(fill = SolidColor(Color(0xFFE7F9F0)), pathFillType = PathFillType.NonZero) {
            // Folded corner, drawn over the cut.
            moveTo(640.0f, 298.67f)
            curveToRelative(0.0f, 23.47f, 19.2f, 42.67f, 42.67f, 42.67f)
            horizontalLineToRelative(128.0f)
            lineToRelative(-170.67f, -170.67f)
            verticalLineToRelative(128.0f)
            close()
        }
    }.build().also { cachedIcon = it }
