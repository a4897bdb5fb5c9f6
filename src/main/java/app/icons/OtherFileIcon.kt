/*
 * Builds a 32dp document icon on a 1024-unit viewport; the folded corner is painted second and the
 * white mark last. JvmName sets this file's Java class name.
 */
@file:JvmName("OtherFileIcon")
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

val AppIcons.OtherFileIcon: ImageVector
    get() = cachedIcon ?: ImageVector.Builder("IcOtherFile", 32.0.dp, 32.0.dp, 1024.0f, 1024.0f).apply {
        path(fill = SolidColor(Color(0xFF999999)), pathFillType = PathFillType.NonZero) {
            // Page outline spanning x 256 to 810.67 and y 170.66 to 853.33, with rounded corners
            // and the top-right corner cut.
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
        path(fill = SolidColor(Color(0xFFF5F5F5)), pathFillType = PathFillType.NonZero) {
            // Folded corner fill, with its inner corner rounded by 42.67 units.
            moveTo(640.0f, 298.67f)
            curveToRelative(0.0f, 23.47f, 19.2f, 42.67f, 42.67f, 42.67f)
            horizontalLineToRelative(128.0f)
            lineToRelative(-170.67f, -170.67f)
            verticalLineToRelative(128.0f)
            close()
        }
        path(fill = SolidColor(Color(0xFFFFFFFF)), pathFillType = PathFillType.NonZero) {
            // Hooked band built from relative curves: starting at (569.17, 459.09), it runs down
            // to a stem foot at y 622.93, climbs the outer edge out to x 618.66 and up to y
            // 418.13, then comes back along the inner edge.
            moveTo(569.17f, 459.09f)
            curveToRelative(8.53f, 8.53f, 13.65f, 17.07f, 13.65f, 29.01f)
            // Reflective curves mirror the previous curve's second control point, so they give
            // only one control point and the end.
            reflectiveCurveToRelative(-3.41f, 20.48f, -6.83f, 25.6f)
            reflectiveCurveToRelative(-11.95f, 13.65f, -23.89f, 25.6f)
            curveToRelative(-11.95f, 11.95f, -17.07f, 20.48f, -22.19f, 27.31f)
            curveToRelative(-5.12f, 6.83f, -8.53f, 13.65f, -10.24f, 22.19f)
            curveToRelative(-1.71f, 8.53f, -3.41f, 17.07f, -3.41f, 34.13f)
            // Stem foot, x 516.26 to 550.39; the square below starts 34.14 units lower, at y
            // 657.07.
            horizontalLineToRelative(34.13f)
            curveToRelative(0.0f, -17.07f, -1.71f, -22.19f, 1.71f, -29.01f)
            curveToRelative(3.41f, -6.83f, 5.12f, -13.65f, 10.24f, -18.77f)
            reflectiveCurveToRelative(10.24f, -13.65f, 23.89f, -25.6f)
            curveToRelative(13.65f, -11.95f, 22.19f, -22.19f, 25.6f, -30.72f)
            curveToRelative(3.41f, -8.53f, 6.83f, -17.07f, 6.83f, -27.31f)
            curveToRelative(0.0f, -22.19f, -8.53f, -39.25f, -23.89f, -52.91f)
            curveToRelative(-17.07f, -13.65f, -35.84f, -20.48f, -59.73f, -20.48f)
            curveToRelative(-11.95f, 0.0f, -22.19f, 1.71f, -32.43f, 5.12f)
            curveToRelative(-11.95f, 3.41f, -20.48f, 8.53f, -29.01f, 17.07f)
            curveToRelative(-8.53f, 6.83f, -15.36f, 15.36f, -18.77f, 23.89f)
            curveToRelative(-3.41f, 8.53f, -6.83f, 22.19f, -6.83f, 39.25f)
            // Left end of the band, 34.13 wide at y 503.46 from x 448 to 482.13, the same width as
            // the stem.
            horizontalLineToRelative(34.13f)
            curveToRelative(0.0f, -34.13f, 17.07f, -58.03f, 51.2f, -58.03f)
            curveToRelative(15.36f, 0.0f, 27.31f, 5.12f, 35.84f, 13.65f)
            close()
            // Square 34.13 on each side, x 516.27 to 550.4 and y 657.07 to 691.2, lined up under
            // the stem.
            moveTo(550.4f, 657.07f)
            horizontalLineToRelative(-34.13f)
            verticalLineToRelative(34.13f)
            horizontalLineToRelative(34.13f)
            verticalLineToRelative(-34.13f)
            close()
        }
    }.build().also { cachedIcon = it }
