/*
 * Draws a 32dp document icon from three filled paths on a 1024-unit viewport, so 32 units make
 * 1dp. Paths paint in order: the page, then the white mark, then the folded corner on top.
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

val AppIcons.AudioFileIcon: ImageVector
    get() = cachedIcon ?: ImageVector.Builder("IcAudioFile", 32.0.dp, 32.0.dp, 1024.0f, 1024.0f).apply {
        // Page outline: from (256, 213.33) it runs down to y 810.66, rounds 42.67-unit corners,
        // goes right to x 768 and up to y 341.33, then cuts at 45 degrees to (640, 170.66),
        // leaving the top-right corner open.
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
            // The white mark is one closed outline built almost wholly from relative cubic curves,
            // so each point is an offset from the last and a changed number shifts the rest of the
            // shape.
            moveTo(508.16f, 712.53f)
            curveToRelative(10.67f, -4.69f, 18.77f, -9.39f, 24.75f, -16.21f)
            curveToRelative(5.55f, -7.25f, 6.83f, -14.08f, 9.39f, -21.33f)
            curveToRelative(2.13f, -7.25f, 3.41f, -14.08f, 3.41f, -20.05f)
            // Trace: the three curves above reach (545.71, 654.94), and this step runs straight up
            // 218.88 units to y 436.06.
            verticalLineToRelative(-218.88f)
            curveToRelative(0.0f, -3.84f, 1.28f, -7.25f, 4.69f, -8.53f)
            curveToRelative(2.13f, -0.85f, 6.83f, 0.0f, 12.8f, 5.97f)
            curveToRelative(5.97f, 7.25f, 16.64f, 13.23f, 26.03f, 20.05f)
            curveToRelative(9.39f, 7.25f, 20.05f, 11.95f, 31.57f, 14.08f)
            curveToRelative(10.67f, 2.56f, 18.77f, 5.97f, 24.75f, 10.67f)
            curveToRelative(5.97f, 3.41f, 9.39f, 11.95f, 10.67f, 21.33f)
            curveToRelative(0.43f, 4.27f, 1.71f, 8.53f, 3.41f, 12.8f)
            curveToRelative(1.28f, 2.56f, 2.13f, 17.49f, 4.69f, 17.49f)
            curveToRelative(2.13f, 1.28f, 4.69f, -0.85f, 6.83f, -4.69f)
            curveToRelative(2.99f, -4.27f, 5.12f, -8.96f, 5.97f, -14.08f)
            curveToRelative(1.28f, -5.55f, 1.28f, -12.8f, 1.28f, -20.05f)
            curveToRelative(-1.28f, -6.83f, -4.69f, -12.8f, -10.67f, -19.63f)
            // Arc arguments: radius 75.09 on both axes, no rotation, large-arc and sweep flags
            // both false, ending 16.21 left and 15.36 up.
            arcToRelative(75.09f, 75.09f, 0.0f, false, false, -16.21f, -15.36f)
            curveToRelative(-4.69f, -3.84f, -10.67f, -5.97f, -15.36f, -8.53f)
            curveToRelative(-4.69f, -2.13f, -10.67f, -4.69f, -16.64f, -6.83f)
            curveToRelative(-5.55f, -3.84f, -12.8f, -7.25f, -20.91f, -13.23f)
            curveToRelative(-9.39f, -5.55f, -16.64f, -11.52f, -22.19f, -18.77f)
            curveToRelative(-5.97f, -6.83f, -10.67f, -12.8f, -14.51f, -17.49f)
            curveToRelative(-4.69f, -4.69f, -0.85f, -9.39f, -4.69f, -11.95f)
            curveToRelative(-3.41f, -3.41f, -8.11f, -4.69f, -14.08f, -3.41f)
            curveToRelative(-5.55f, 1.28f, -11.52f, 3.41f, -14.93f, 8.11f)
            curveToRelative(-3.84f, 4.69f, -5.97f, 10.67f, -5.97f, 17.92f)
            // Comes back down 208.21 units, 10.67 short of the upward run.
            verticalLineToRelative(208.21f)
            curveToRelative(-4.69f, -1.28f, -10.67f, -2.13f, -18.77f, -4.69f)
            curveToRelative(-8.11f, -2.13f, -24.75f, -2.13f, -35.41f, -2.13f)
            // Reflective curve: its first control point mirrors the previous curve's second one,
            // so only the second control point and the end are given.
            reflectiveCurveToRelative(-20.91f, 2.13f, -32.85f, 5.55f)
            arcToRelative(81.07f, 81.07f, 0.0f, false, false, -31.57f, 20.05f)
            curveToRelative(-10.67f, 9.39f, -15.36f, 20.05f, -15.36f, 30.72f)
            curveToRelative(0.0f, 11.95f, 3.41f, 21.33f, 10.67f, 30.72f)
            curveToRelative(8.11f, 9.39f, 17.92f, 17.07f, 29.44f, 22.19f)
            curveToRelative(12.8f, 6.4f, 27.73f, 9.39f, 42.24f, 8.53f)
            curveToRelative(14.08f, -1.28f, 26.88f, -3.84f, 37.55f, -8.53f)
            close()
        }
        path(fill = SolidColor(Color(0xFFE7F9F0)), pathFillType = PathFillType.NonZero) {
            // Folded corner: fills the cut between (640, 170.67) and (810.67, 341.33), with its
            // inner corner rounded by 42.67 units to match the page's corner radius.
            moveTo(640.0f, 298.67f)
            curveToRelative(0.0f, 23.47f, 19.2f, 42.67f, 42.67f, 42.67f)
            horizontalLineToRelative(128.0f)
            lineToRelative(-170.67f, -170.67f)
            verticalLineToRelative(128.0f)
            close()
        }
    }.build().also { cachedIcon = it }
