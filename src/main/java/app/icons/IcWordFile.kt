/*
 * Builds a 32dp document icon on a 1024-unit viewport from a page, a white zigzag mark and a
 * folded corner painted last.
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

val AppIcons.IcWordFile: ImageVector
    get() = cachedIcon ?: ImageVector.Builder("IcWordFile", 32.0.dp, 32.0.dp, 1024.0f, 1024.0f).apply {
        path(fill = SolidColor(Color(0xFF0882FF)), pathFillType = PathFillType.NonZero) {
            // Page outline whose diagonal runs from (810.67, 341.33) to (640, 170.66), leaving
            // that corner for the fold.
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
            // One outline of four slanted strokes between y 456.53 and 682.67, and from x 384 to
            // 674.13. The bottoms, at x 448.85 to 477.44 and x 580.69 to 609.28, are each 28.59
            // wide.
            moveTo(529.49f, 494.08f)
            lineToRelative(51.2f, 188.59f)
            horizontalLineToRelative(28.59f)
            lineToRelative(64.85f, -226.13f)
            horizontalLineToRelative(-29.01f)
            lineToRelative(-49.49f, 189.87f)
            horizontalLineToRelative(-1.28f)
            lineToRelative(-51.2f, -189.87f)
            // Middle top edge, from x 543.15 back to 514.99 at y 456.54, 28.16 wide.
            horizontalLineToRelative(-28.16f)
            lineToRelative(-51.2f, 189.87f)
            horizontalLineToRelative(-1.28f)
            // Absolute line up to (413.01, 456.53); with the next step this makes the outer left
            // top edge at x 384 to 413.01, and the mark starts at x 529.49, near its middle at
            // 529.07.
            lineTo(413.01f, 456.53f)
            horizontalLineTo(384.0f)
            lineToRelative(64.85f, 226.13f)
            horizontalLineToRelative(28.59f)
            lineToRelative(51.2f, -188.59f)
            horizontalLineToRelative(0.85f)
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
