/*
 * Builds a 16dp glyph on a 16-unit viewport, one unit per dp, from three even-odd paths sharing
 * one fill color: a ring, a V shape and a bar. JvmName sets this file's Java class name.
 */
@file:JvmName("FileDownloadIcon")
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

val AppIcons.FileDownloadIcon: ImageVector
    get() = cachedIcon ?: ImageVector.Builder("IcFileDownload", 16.0.dp, 16.0.dp, 16.0f, 16.0f).apply {
        path(fill = SolidColor(Color(0xFFBFBFBF)), pathFillType = PathFillType.EvenOdd) {
            // Outer circle of radius 5.6 around (8, 8), built from four cubic quarter arcs.
            moveTo(13.6f, 8.0f)
            curveTo(13.6f, 4.92f, 11.08f, 2.4f, 8.0f, 2.4f)
            curveTo(4.92f, 2.4f, 2.4f, 4.92f, 2.4f, 8.0f)
            curveTo(2.4f, 11.08f, 4.92f, 13.6f, 8.0f, 13.6f)
            curveTo(11.08f, 13.6f, 13.6f, 11.08f, 13.6f, 8.0f)
            close()
            // The inner circle, radius 5, winds the same way as the outer one, so EvenOdd is what
            // leaves it unfilled; NonZero would fill a solid disc. The ring is 0.6 wide.
            moveTo(3.0f, 8.0f)
            curveTo(3.0f, 10.76f, 5.24f, 13.0f, 8.0f, 13.0f)
            curveTo(10.76f, 13.0f, 13.0f, 10.76f, 13.0f, 8.0f)
            curveTo(13.0f, 5.24f, 10.76f, 3.0f, 8.0f, 3.0f)
            curveTo(5.24f, 3.0f, 3.0f, 5.24f, 3.0f, 8.0f)
            close()
        }
        path(fill = SolidColor(Color(0xFFBFBFBF)), pathFillType = PathFillType.EvenOdd) {
            // V shape with its tip near (8, 10.66) and arms reaching x 6.02 and 9.98; the curves
            // round the arm ends.
            moveTo(8.22f, 10.56f)
            lineTo(9.98f, 8.8f)
            curveTo(10.1f, 8.68f, 10.1f, 8.5f, 9.98f, 8.38f)
            curveTo(9.86f, 8.26f, 9.68f, 8.26f, 9.56f, 8.38f)
            lineTo(8.0f, 9.94f)
            lineTo(6.44f, 8.38f)
            curveTo(6.32f, 8.26f, 6.14f, 8.26f, 6.02f, 8.38f)
            curveTo(5.9f, 8.5f, 5.9f, 8.68f, 6.02f, 8.8f)
            lineTo(7.78f, 10.58f)
            curveTo(7.84f, 10.64f, 7.92f, 10.66f, 8.0f, 10.66f)
            curveTo(8.08f, 10.66f, 8.16f, 10.62f, 8.22f, 10.56f)
            close()
        }
        path(fill = SolidColor(Color(0xFFBFBFBF)), pathFillType = PathFillType.EvenOdd) {
            // Bar 0.6 wide, x 7.7 to 8.3, from y 4.96 to 10.66, with its ends rounded by 0.3; it
            // meets the V at its tip.
            moveTo(8.3f, 10.36f)
            lineTo(8.3f, 5.26f)
            curveTo(8.3f, 5.1f, 8.16f, 4.96f, 8.0f, 4.96f)
            curveTo(7.84f, 4.96f, 7.7f, 5.1f, 7.7f, 5.26f)
            lineTo(7.7f, 10.36f)
            curveTo(7.7f, 10.52f, 7.84f, 10.66f, 8.0f, 10.66f)
            curveTo(8.16f, 10.66f, 8.3f, 10.52f, 8.3f, 10.36f)
            close()
        }
    }.build().also { cachedIcon = it }
