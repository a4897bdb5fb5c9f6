/*
 * Builds a 32dp document icon on a 1024-unit viewport from four paths painted in order: the page,
 * a two-peaked shape, a round disc and the folded corner.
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

val AppIcons.IcPictureFile: ImageVector
    get() = cachedIcon ?: ImageVector.Builder("IcPictureFile", 32.0.dp, 32.0.dp, 1024.0f, 1024.0f).apply {
        path(fill = SolidColor(Color(0xFFFF9C4A)), pathFillType = PathFillType.NonZero) {
            // Page outline spanning x 256 to 810.67 and y 170.66 to 853.33, with the top-right
            // corner cut at 45 degrees.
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
        path(fill = SolidColor(Color(0xFFFFF7F7)), pathFillType = PathFillType.NonZero) {
            // Trace: the outline climbs from the base at y 680.7 to a tall peak near (581, 467),
            // drops to (482.56, 612.86), rises to a lower peak near (434, 572), and returns along
            // the base.
            moveTo(692.91f, 680.7f)
            curveToRelative(3.41f, 0.0f, 6.83f, -2.13f, 8.53f, -5.12f)
            curveToRelative(1.71f, -2.99f, 1.71f, -6.4f, 0.0f, -9.39f)
            // Straight slope, 112.21 left and 194.56 up, to the tall peak.
            lineToRelative(-112.21f, -194.56f)
            arcToRelative(9.13f, 9.13f, 0.0f, false, false, -8.11f, -4.69f)
            curveToRelative(-3.41f, 0.0f, -6.83f, 1.71f, -8.53f, 4.27f)
            lineToRelative(-90.03f, 141.65f)
            lineToRelative(-41.39f, -40.53f)
            arcToRelative(9.43f, 9.43f, 0.0f, false, false, -14.51f, 1.71f)
            lineToRelative(-62.29f, 91.31f)
            arcToRelative(9.81f, 9.81f, 0.0f, false, false, -0.43f, 10.24f)
            curveToRelative(1.71f, 2.99f, 4.69f, 5.12f, 8.53f, 5.12f)
            // Base edge, 320.43 units long, from x 372.47 back to 692.9.
            horizontalLineToRelative(320.43f)
            close()
        }
        path(fill = SolidColor(Color(0xFFFFFFFF)), pathFillType = PathFillType.NonZero) {
            // Four curves around (431.62, 458.24), with radii from 48.64 to 49.07, make a
            // near-circle placed above and to the left of the lower peak.
            moveTo(431.62f, 507.31f)
            curveToRelative(26.88f, 0.0f, 49.07f, -22.19f, 49.07f, -49.07f)
            curveToRelative(0.0f, -26.88f, -22.19f, -48.64f, -49.07f, -48.64f)
            curveToRelative(-26.88f, 0.0f, -48.64f, 21.76f, -48.64f, 48.64f)
            curveToRelative(0.0f, 26.88f, 21.76f, 49.07f, 48.64f, 49.07f)
            close()
        }
        path(fill = SolidColor(Color(0xFFFFF6ED)), pathFillType = PathFillType.NonZero) {
            // Folded corner, painted last.
            moveTo(640.0f, 298.67f)
            curveToRelative(0.0f, 23.47f, 19.2f, 42.67f, 42.67f, 42.67f)
            horizontalLineToRelative(128.0f)
            lineToRelative(-170.67f, -170.67f)
            verticalLineToRelative(128.0f)
            close()
        }
    }.build().also { cachedIcon = it }
