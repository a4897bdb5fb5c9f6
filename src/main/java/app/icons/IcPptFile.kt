/*
 * Builds a 32dp document icon on a 1024-unit viewport from a page, one white path of two outlines,
 * and a folded corner painted last.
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

val AppIcons.IcPptFile: ImageVector
    get() = cachedIcon ?: ImageVector.Builder("IcPptFile", 32.0.dp, 32.0.dp, 1024.0f, 1024.0f).apply {
        path(fill = SolidColor(Color(0xFFFF9C4A)), pathFillType = PathFillType.NonZero) {
            // Page outline with the top-right corner cut from (640, 170.66) to (810.67, 341.33).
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
            // Outer outline: a bar at x 448 to 477.44 running from y 426.67 to 682.67, plus a bowl
            // reaching x 640 between y 426.67 and 578.13.
            moveTo(477.44f, 578.13f)
            horizontalLineToRelative(74.24f)
            curveToRelative(58.88f, 0.0f, 88.32f, -25.6f, 88.32f, -76.37f)
            curveToRelative(0.0f, -49.92f, -29.44f, -75.09f, -87.89f, -75.09f)
            // Absolute line left to the bar's top-left corner at (448, 426.67).
            lineTo(448.0f, 426.67f)
            verticalLineToRelative(256.0f)
            horizontalLineToRelative(29.44f)
            verticalLineToRelative(-104.53f)
            close()
            // The inner outline, x 477.27 to 610.81 and y 452.14 to 552.41, winds opposite to the
            // outer one, so NonZero leaves it as a hole in the bowl; reversing its points would
            // fill it.
            moveTo(550.23f, 552.41f)
            horizontalLineToRelative(-72.96f)
            verticalLineToRelative(-100.27f)
            horizontalLineToRelative(72.96f)
            curveToRelative(20.48f, 0.0f, 35.41f, 3.84f, 45.65f, 12.37f)
            curveToRelative(9.81f, 7.68f, 14.93f, 20.05f, 14.93f, 37.55f)
            curveToRelative(0.0f, 17.07f, -5.12f, 29.87f, -14.51f, 37.97f)
            curveToRelative(-10.24f, 8.11f, -25.17f, 12.37f, -46.08f, 12.37f)
            close()
        }
        path(fill = SolidColor(Color(0xFFFFF6ED)), pathFillType = PathFillType.NonZero) {
            // Folded corner over the cut.
            moveTo(640.0f, 298.67f)
            curveToRelative(0.0f, 23.47f, 19.2f, 42.67f, 42.67f, 42.67f)
            horizontalLineToRelative(128.0f)
            lineToRelative(-170.67f, -170.67f)
            verticalLineToRelative(128.0f)
            close()
        }
    }.build().also { cachedIcon = it }
