/*
 * Builds a 32 by 32 dp vector icon named IcAudioFile on the first call and keeps it in a static
 * field for later calls. The icon sits on a 1024 by 1024 viewport and is made of three filled
 * paths added in order: a page with a diagonal cut at its upper right, a glyph over the page, and
 * a corner triangle that fills the cut. Each path is traced in its own PathSteps. Its nodes then
 * go to the builder with that path's solid fill and the cap, join and fill-rule defaults read from
 * the companions. build() runs only after all three paths are appended.
 */
package app.icons;

import nullcheck.NullChecks;

import graphics.Colors;
import graphics.FillRule;
import graphics.LineCap;
import graphics.LineJoin;
import graphics.SolidFill;

import iconset.IconSet;
import unit.Dimensions;
import vector.PathSteps;
import vector.VectorIcon;

public abstract class AudioFileIconKt {
    /**
     * Starts null; the first call stores its built icon here, and each later call returns that
     * instance while the field stays non-null.
     */
    public static VectorIcon cachedAudioFileIcon;

    public static final VectorIcon getAudioFileIcon(IconSet iconSet) {
        // The receiver check runs before the cache is read, so it applies on cached calls too.
        NullChecks.checkParameterNotNull(iconSet, "<this>");
        VectorIcon cached = cachedAudioFileIcon;
        if (cached != null) {
            NullChecks.checkNotNull(cached);
            return cached;
        }
        float size = 32.0f;
        // A 32 dp width and height over a 1024-unit viewport make one viewport unit 32 / 1024 =
        // 0.03125 dp.
        VectorIcon.Builder builder = new VectorIcon.Builder("IcAudioFile", Dimensions.dp(size), Dimensions.dp(size), 1024.0f, 1024.0f, 0L, 0, false, 224, null);
        SolidFill pageFill = new SolidFill(Colors.argb(4278698336L), null);
        LineCap.Companion capCompanion = LineCap.Companion;
        int pageCap = capCompanion.defaultCap();
        LineJoin.Companion joinCompanion = LineJoin.Companion;
        int pageJoin = joinCompanion.defaultJoin();
        FillRule.Companion fillRuleCompanion = FillRule.Companion;
        int pageFillRule = fillRuleCompanion.defaultFillRule();
        // Page outline from (256, 213.33): down 597.33 to y 810.66, a curve to (298.67, 853.33),
        // right 469.33 to x 768, a curve up to (810.67, 810.66), up to y 341.33, diagonally by
        // (-170.67, -170.67) to (640, 170.66), left to x 298.67, then a curve back to the start.
        PathSteps pagePath = new PathSteps();
        pagePath.moveTo(256.0f, 213.33f);
        pagePath.verticalLineToRelative(597.33f);
        pagePath.curveToRelative(0.0f, 23.47f, 19.2f, 42.67f, 42.67f, 42.67f);
        pagePath.horizontalLineToRelative(469.33f);
        pagePath.curveToRelative(23.47f, 0.0f, 42.67f, -19.2f, 42.67f, -42.67f);
        pagePath.verticalLineTo(341.33f);
        pagePath.lineToRelative(-170.67f, -170.67f);
        pagePath.horizontalLineTo(298.67f);
        pagePath.curveToRelative(-23.47f, 0.0f, -42.67f, 19.2f, -42.67f, 42.67f);
        pagePath.close();
        VectorIcon.Builder.addPathDefaults(builder, pagePath.getNodes(), pageFillRule, "", pageFill, 1.0f, null, 1.0f, 0.0f, pageCap, pageJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        SolidFill glyphFill = new SolidFill(Colors.argb(4294967295L), null);
        int glyphCap = capCompanion.defaultCap();
        int glyphJoin = joinCompanion.defaultJoin();
        int glyphFillRule = fillRuleCompanion.defaultFillRule();
        // Relative steps add to the current point, and tracing them from (508.16, 712.53) ends
        // near (508.18, 712.55), so close() joins two nearly equal points. The outline rises along
        // x 545.71 from y 654.94 to 436.06, curls right to about x 678, returns down x 522.24 from
        // y 401.93 to 610.14, and rounds a head spanning x 388 to 546.
        PathSteps glyphPath = new PathSteps();
        glyphPath.moveTo(508.16f, 712.53f);
        glyphPath.curveToRelative(10.67f, -4.69f, 18.77f, -9.39f, 24.75f, -16.21f);
        glyphPath.curveToRelative(5.55f, -7.25f, 6.83f, -14.08f, 9.39f, -21.33f);
        glyphPath.curveToRelative(2.13f, -7.25f, 3.41f, -14.08f, 3.41f, -20.05f);
        glyphPath.verticalLineToRelative(-218.88f);
        glyphPath.curveToRelative(0.0f, -3.84f, 1.28f, -7.25f, 4.69f, -8.53f);
        glyphPath.curveToRelative(2.13f, -0.85f, 6.83f, 0.0f, 12.8f, 5.97f);
        glyphPath.curveToRelative(5.97f, 7.25f, 16.64f, 13.23f, 26.03f, 20.05f);
        glyphPath.curveToRelative(9.39f, 7.25f, 20.05f, 11.95f, 31.57f, 14.08f);
        glyphPath.curveToRelative(10.67f, 2.56f, 18.77f, 5.97f, 24.75f, 10.67f);
        glyphPath.curveToRelative(5.97f, 3.41f, 9.39f, 11.95f, 10.67f, 21.33f);
        glyphPath.curveToRelative(0.43f, 4.27f, 1.71f, 8.53f, 3.41f, 12.8f);
        glyphPath.curveToRelative(1.28f, 2.56f, 2.13f, 17.49f, 4.69f, 17.49f);
        glyphPath.curveToRelative(2.13f, 1.28f, 4.69f, -0.85f, 6.83f, -4.69f);
        glyphPath.curveToRelative(2.99f, -4.27f, 5.12f, -8.96f, 5.97f, -14.08f);
        glyphPath.curveToRelative(1.28f, -5.55f, 1.28f, -12.8f, 1.28f, -20.05f);
        glyphPath.curveToRelative(-1.28f, -6.83f, -4.69f, -12.8f, -10.67f, -19.63f);
        // SVG-style arc with radius 75.09 on both axes and no rotation; both flags false pick the
        // smaller arc with sweep flag 0, ending 16.21 left and 15.36 up.
        glyphPath.arcToRelative(75.09f, 75.09f, 0.0f, false, false, -16.21f, -15.36f);
        glyphPath.curveToRelative(-4.69f, -3.84f, -10.67f, -5.97f, -15.36f, -8.53f);
        glyphPath.curveToRelative(-4.69f, -2.13f, -10.67f, -4.69f, -16.64f, -6.83f);
        glyphPath.curveToRelative(-5.55f, -3.84f, -12.8f, -7.25f, -20.91f, -13.23f);
        glyphPath.curveToRelative(-9.39f, -5.55f, -16.64f, -11.52f, -22.19f, -18.77f);
        glyphPath.curveToRelative(-5.97f, -6.83f, -10.67f, -12.8f, -14.51f, -17.49f);
        glyphPath.curveToRelative(-4.69f, -4.69f, -0.85f, -9.39f, -4.69f, -11.95f);
        glyphPath.curveToRelative(-3.41f, -3.41f, -8.11f, -4.69f, -14.08f, -3.41f);
        glyphPath.curveToRelative(-5.55f, 1.28f, -11.52f, 3.41f, -14.93f, 8.11f);
        glyphPath.curveToRelative(-3.84f, 4.69f, -5.97f, 10.67f, -5.97f, 17.92f);
        glyphPath.verticalLineToRelative(208.21f);
        glyphPath.curveToRelative(-4.69f, -1.28f, -10.67f, -2.13f, -18.77f, -4.69f);
        glyphPath.curveToRelative(-8.11f, -2.13f, -24.75f, -2.13f, -35.41f, -2.13f);
        // The first control point mirrors the previous curve's second control point about the
        // current point, so the join stays smooth.
        glyphPath.reflectiveCurveToRelative(-20.91f, 2.13f, -32.85f, 5.55f);
        glyphPath.arcToRelative(81.07f, 81.07f, 0.0f, false, false, -31.57f, 20.05f);
        glyphPath.curveToRelative(-10.67f, 9.39f, -15.36f, 20.05f, -15.36f, 30.72f);
        glyphPath.curveToRelative(0.0f, 11.95f, 3.41f, 21.33f, 10.67f, 30.72f);
        glyphPath.curveToRelative(8.11f, 9.39f, 17.92f, 17.07f, 29.44f, 22.19f);
        glyphPath.curveToRelative(12.8f, 6.4f, 27.73f, 9.39f, 42.24f, 8.53f);
        glyphPath.curveToRelative(14.08f, -1.28f, 26.88f, -3.84f, 37.55f, -8.53f);
        glyphPath.close();
        VectorIcon.Builder.addPathDefaults(builder, glyphPath.getNodes(), glyphFillRule, "", glyphFill, 1.0f, null, 1.0f, 0.0f, glyphCap, glyphJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        SolidFill cornerFill = new SolidFill(Colors.argb(4293392880L), null);
        int cornerCap = capCompanion.defaultCap();
        int cornerJoin = joinCompanion.defaultJoin();
        int cornerFillRule = fillRuleCompanion.defaultFillRule();
        // From (640, 298.67) a curve to (682.67, 341.34), right 128 to x 810.67, back by (-170.67,
        // -170.67) to (640, 170.67), then down 128 to the start, so the hypotenuse lies on the
        // page's cut edge.
        PathSteps cornerPath = new PathSteps();
        cornerPath.moveTo(640.0f, 298.67f);
        cornerPath.curveToRelative(0.0f, 23.47f, 19.2f, 42.67f, 42.67f, 42.67f);
        cornerPath.horizontalLineToRelative(128.0f);
        cornerPath.lineToRelative(-170.67f, -170.67f);
        cornerPath.verticalLineToRelative(128.0f);
        cornerPath.close();
        VectorIcon.Builder.addPathDefaults(builder, cornerPath.getNodes(), cornerFillRule, "", cornerFill, 1.0f, null, 1.0f, 0.0f, cornerCap, cornerJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        // By now all three paths were appended, in page, glyph, corner order.
        VectorIcon icon = builder.build();
        cachedAudioFileIcon = icon;
        NullChecks.checkNotNull(icon);
        return icon;
    }
}
