/*
 * Builds a 32dp document icon on a 1024-unit viewport from a page, one white path made of several
 * outlines, and a folded corner painted last.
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

val AppIcons.CompressedFileIcon: ImageVector
    get() = cachedIcon ?: ImageVector.Builder("IcCompressedFile", 32.0.dp, 32.0.dp, 1024.0f, 1024.0f).apply {
        // Page outline spanning x 256 to 810.67 and y 170.66 to 853.33, with the top-right corner
        // cut.
        path(fill = SolidColor(Color(0xFF0882FF)), pathFillType = PathFillType.NonZero) {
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
            // Box 93.87 wide, x 486.4 to 580.27, from y 590.17 down to 706.23, with 23.3-radius
            // arcs rounding its bottom corners.
            moveTo(486.4f, 590.17f)
            verticalLineToRelative(92.59f)
            arcToRelative(23.3f, 23.3f, 0.0f, false, false, 23.04f, 23.47f)
            horizontalLineToRelative(47.79f)
            arcToRelative(23.3f, 23.3f, 0.0f, false, false, 23.04f, -23.47f)
            verticalLineToRelative(-92.59f)
            horizontalLineToRelative(-93.87f)
            close()
            // This 47.36 by 46.51 square lies inside the box and winds the opposite way, so under
            // NonZero the windings cancel and it is cut out as a hole.
            moveTo(509.61f, 643.29f)
            horizontalLineToRelative(47.36f)
            verticalLineToRelative(46.51f)
            horizontalLineToRelative(-47.36f)
            verticalLineToRelative(-46.51f)
            close()
            // A 46.51-unit square in the right column, x 532.86 to 579.37, drawn in the box's
            // direction so it stays filled.
            moveTo(532.86f, 497.45f)
            verticalLineToRelative(46.51f)
            horizontalLineToRelative(46.51f)
            verticalLineToRelative(-46.51f)
            horizontalLineToRelative(-46.51f)
            close()
            // One outline zigzags between a left column at x 486.4 to 533.33 and a right column at
            // x 533.33 to 580.27, in steps of about 46.93, from the page top at y 170.67 down to
            // 494.08, which gives alternating cells.
            moveTo(486.4f, 447.57f)
            verticalLineToRelative(46.51f)
            horizontalLineToRelative(46.93f)
            verticalLineToRelative(-46.51f)
            horizontalLineToRelative(46.93f)
            lineTo(580.27f, 401.49f)
            horizontalLineToRelative(-46.93f)
            lineTo(533.33f, 354.99f)
            horizontalLineToRelative(46.93f)
            verticalLineToRelative(-46.93f)
            horizontalLineToRelative(-46.93f)
            lineTo(533.33f, 264.53f)
            horizontalLineToRelative(46.93f)
            lineTo(580.27f, 217.6f)
            horizontalLineToRelative(-46.93f)
            lineTo(533.33f, 170.67f)
            horizontalLineToRelative(-46.93f)
            verticalLineToRelative(46.93f)
            horizontalLineToRelative(46.93f)
            verticalLineToRelative(43.52f)
            horizontalLineToRelative(-46.93f)
            verticalLineToRelative(46.93f)
            horizontalLineToRelative(46.93f)
            verticalLineToRelative(46.93f)
            horizontalLineToRelative(-46.93f)
            lineTo(486.4f, 401.07f)
            horizontalLineToRelative(46.93f)
            verticalLineToRelative(46.51f)
            horizontalLineToRelative(-46.93f)
            // Ends on the last left-column cell, y 401.07 to 447.58, back at the start.
            close()
        }
        path(fill = SolidColor(Color(0xFFE6F3FF)), pathFillType = PathFillType.NonZero) {
            // Folded corner fill, drawn last over the cut corner.
            moveTo(640.0f, 298.67f)
            curveToRelative(0.0f, 23.47f, 19.2f, 42.67f, 42.67f, 42.67f)
            horizontalLineToRelative(128.0f)
            lineToRelative(-170.67f, -170.67f)
            verticalLineToRelative(128.0f)
            close()
        }
    }.build().also { cachedIcon = it }
