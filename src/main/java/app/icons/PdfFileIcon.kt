/*
 * Builds a 32 by 32 dp vector icon of a page on a 1024 by 1024 viewport, so each dp spans 32
 * viewport units. The first getter call runs the builder and stores the result in cachedIcon, and
 * later calls return that stored ImageVector. Three filled paths are painted in order, each over
 * the ones before it: a red page body, white marks on top of it, and a light triangle in the
 * body's cut corner.
 */
@file:JvmName("PdfFileIcon")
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

/**
 * The elvis check is the only cache guard: while cachedIcon is null the whole builder runs, and
 * the trailing also stores the built vector before it is returned.
 */
val AppIcons.PdfFileIcon: ImageVector
    get() = cachedIcon ?: ImageVector.Builder("IcPdfFile", 32.0.dp, 32.0.dp, 1024.0f, 1024.0f).apply {
        // Page body: a shape spanning x 256 to 810.67 and y 170.67 to 853.33, with 42.67-unit
        // rounded corners at top-left, bottom-left and bottom-right, and the top-right corner cut
        // by a diagonal from (810.67, 341.33) to (640, 170.67).
        path(fill = SolidColor(Color(0xFFFF4F4F)), pathFillType = PathFillType.NonZero) {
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
        // Five closed subpaths, each starting at its own moveTo, share one white fill with NonZero
        // winding; because they are declared after the body, they paint over it.
        path(fill = SolidColor(Color(0xFFFFFFFF)), pathFillType = PathFillType.NonZero) {
            moveTo(535.04f, 508.16f)
            curveToRelative(14.51f, -47.79f, 15.36f, -80.64f, 4.27f, -96.0f)
            arcToRelative(28.29f, 28.29f, 0.0f, false, false, -22.19f, -11.09f)
            curveToRelative(-11.09f, -0.85f, -21.33f, 4.27f, -26.45f, 13.65f)
            curveToRelative(-15.36f, 25.6f, 6.83f, 76.37f, 17.07f, 96.85f)
            curveToRelative(-11.95f, 36.69f, -26.45f, 71.68f, -45.23f, 105.81f)
            curveToRelative(-81.07f, 35.41f, -82.77f, 56.75f, -82.77f, 64.43f)
            curveToRelative(0.0f, 9.39f, 5.12f, 18.77f, 14.51f, 23.04f)
            curveToRelative(3.41f, 2.56f, 8.53f, 3.41f, 12.8f, 3.41f)
            curveToRelative(21.33f, 0.0f, 46.08f, -23.89f, 72.53f, -70.83f)
            curveToRelative(33.28f, -14.08f, 66.56f, -25.17f, 101.55f, -32.85f)
            curveToRelative(17.92f, 15.36f, 40.11f, 24.32f, 63.15f, 26.03f)
            curveToRelative(14.51f, 0.0f, 42.67f, 0.0f, 42.67f, -29.44f)
            curveToRelative(0.85f, -11.09f, -5.12f, -29.87f, -45.23f, -30.72f)
            curveToRelative(-17.92f, 0.0f, -35.84f, 2.56f, -53.76f, 5.97f)
            curveToRelative(-21.33f, -19.63f, -39.25f, -42.67f, -52.91f, -68.27f)
            close()
            moveTo(407.89f, 682.54f)
            lineToRelative(-2.56f, 0.85f)
            curveToRelative(7.68f, -11.09f, 17.92f, -19.63f, 30.72f, -24.75f)
            curveToRelative(-6.83f, 11.09f, -16.21f, 19.63f, -28.16f, 23.89f)
            close()
            moveTo(516.39f, 426.84f)
            horizontalLineToRelative(2.56f)
            curveToRelative(4.27f, 14.51f, 4.27f, 29.87f, -0.85f, 44.37f)
            curveToRelative(-5.97f, -13.65f, -8.53f, -29.01f, -5.12f, -43.52f)
            curveToRelative(0.85f, -0.85f, 2.56f, -0.85f, 3.41f, -0.85f)
            close()
            moveTo(499.2f, 608.85f)
            lineToRelative(-1.71f, 0.85f)
            curveToRelative(9.39f, -18.77f, 17.92f, -38.4f, 25.6f, -58.03f)
            lineToRelative(0.85f, 0.85f)
            lineToRelative(0.85f, -1.71f)
            curveToRelative(9.39f, 14.51f, 21.33f, 29.01f, 34.13f, 41.81f)
            horizontalLineToRelative(-2.56f)
            lineToRelative(0.85f, 0.85f)
            curveToRelative(-19.63f, 4.69f, -39.25f, 10.24f, -58.03f, 17.07f)
            verticalLineToRelative(-1.71f)
            close()
            moveTo(618.67f, 597.85f)
            curveToRelative(7.68f, -1.71f, 14.51f, -1.71f, 22.19f, -1.71f)
            curveToRelative(17.07f, 0.0f, 20.48f, 4.27f, 20.48f, 6.83f)
            curveToRelative(-5.12f, 1.71f, -11.09f, 2.56f, -17.07f, 1.71f)
            curveToRelative(-8.53f, -0.85f, -17.07f, -2.56f, -25.6f, -6.83f)
            close()
        }
        // Fills the corner cut from the body: from (640, 298.67) it curves to (682.67, 341.33),
        // runs 128 units right to x 810.67, follows the same diagonal back up to (640, 170.67) and
        // drops 128 units to its start.
        path(fill = SolidColor(Color(0xFFFFEEEE)), pathFillType = PathFillType.NonZero) {
            moveTo(640.0f, 298.67f)
            curveToRelative(0.0f, 23.47f, 19.2f, 42.67f, 42.67f, 42.67f)
            horizontalLineToRelative(128.0f)
            lineToRelative(-170.67f, -170.67f)
            verticalLineToRelative(128.0f)
            close()
        }
    }.build().also { cachedIcon = it }
