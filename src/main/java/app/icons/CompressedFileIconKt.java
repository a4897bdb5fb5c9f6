/*
 * Builds a 32 by 32 dp vector icon named IcCompressedFile on the first call and caches it in a
 * static field. It layers the same three filled paths as the audio-file icon on a 1024 by 1024
 * viewport: page, glyph, then corner triangle, each with its own fill. Only the glyph outline and
 * the fill colours differ.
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

public abstract class CompressedFileIconKt {
    /**
     * Null until the first build; while non-null, the getter returns it without building.
     */
    public static VectorIcon cachedCompressedFileIcon;

    public static final VectorIcon getCompressedFileIcon(IconSet iconSet) {
        NullChecks.checkParameterNotNull(iconSet, "<this>");
        VectorIcon cached = cachedCompressedFileIcon;
        if (cached != null) {
            NullChecks.checkNotNull(cached);
            return cached;
        }
        float size = 32.0f;
        // 1024 viewport units span 32 dp, so one 46.93-unit step in the glyph is about 46.93 *
        // 0.03125 = 1.47 dp.
        VectorIcon.Builder builder = new VectorIcon.Builder("IcCompressedFile", Dimensions.dp(size), Dimensions.dp(size), 1024.0f, 1024.0f, 0L, 0, false, 224, null);
        SolidFill pageFill = new SolidFill(Colors.argb(4278747903L), null);
        LineCap.Companion capCompanion = LineCap.Companion;
        int pageCap = capCompanion.defaultCap();
        LineJoin.Companion joinCompanion = LineJoin.Companion;
        int pageJoin = joinCompanion.defaultJoin();
        FillRule.Companion fillRuleCompanion = FillRule.Companion;
        int pageFillRule = fillRuleCompanion.defaultFillRule();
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
        // The glyph holds four subpaths, each closed before the next moveTo starts another;
        // whether inner ones show as holes depends on the default fill rule and their winding.
        PathSteps glyphPath = new PathSteps();
        // Box with a rounded bottom: sides at x 486.4 and 580.27 from y 590.17 to 682.76, with
        // 23.3-radius arcs meeting a 47.79-wide bottom edge at y 706.23.
        glyphPath.moveTo(486.4f, 590.17f);
        glyphPath.verticalLineToRelative(92.59f);
        glyphPath.arcToRelative(23.3f, 23.3f, 0.0f, false, false, 23.04f, 23.47f);
        glyphPath.horizontalLineToRelative(47.79f);
        glyphPath.arcToRelative(23.3f, 23.3f, 0.0f, false, false, 23.04f, -23.47f);
        glyphPath.verticalLineToRelative(-92.59f);
        glyphPath.horizontalLineToRelative(-93.87f);
        glyphPath.close();
        // Rectangle 47.36 wide and 46.51 tall inside that box, from (509.61, 643.29) to (556.97,
        // 689.8).
        glyphPath.moveTo(509.61f, 643.29f);
        glyphPath.horizontalLineToRelative(47.36f);
        glyphPath.verticalLineToRelative(46.51f);
        glyphPath.horizontalLineToRelative(-47.36f);
        glyphPath.verticalLineToRelative(-46.51f);
        glyphPath.close();
        // Square of side 46.51 at (532.86, 497.45), between the box and the stepped column above
        // it.
        glyphPath.moveTo(532.86f, 497.45f);
        glyphPath.verticalLineToRelative(46.51f);
        glyphPath.horizontalLineToRelative(46.51f);
        glyphPath.verticalLineToRelative(-46.51f);
        glyphPath.horizontalLineToRelative(-46.51f);
        glyphPath.close();
        // Stepped column alternating between x 486.4 to 533.33 and x 533.33 to 580.27 in rows
        // about 46.93 tall, climbing from y 494.08 to the page's top edge at y 170.67; the
        // absolute lineTo calls pin step corners such as (580.27, 401.49).
        glyphPath.moveTo(486.4f, 447.57f);
        glyphPath.verticalLineToRelative(46.51f);
        glyphPath.horizontalLineToRelative(46.93f);
        glyphPath.verticalLineToRelative(-46.51f);
        glyphPath.horizontalLineToRelative(46.93f);
        glyphPath.lineTo(580.27f, 401.49f);
        glyphPath.horizontalLineToRelative(-46.93f);
        glyphPath.lineTo(533.33f, 354.99f);
        glyphPath.horizontalLineToRelative(46.93f);
        glyphPath.verticalLineToRelative(-46.93f);
        glyphPath.horizontalLineToRelative(-46.93f);
        glyphPath.lineTo(533.33f, 264.53f);
        glyphPath.horizontalLineToRelative(46.93f);
        glyphPath.lineTo(580.27f, 217.6f);
        glyphPath.horizontalLineToRelative(-46.93f);
        glyphPath.lineTo(533.33f, 170.67f);
        glyphPath.horizontalLineToRelative(-46.93f);
        glyphPath.verticalLineToRelative(46.93f);
        glyphPath.horizontalLineToRelative(46.93f);
        glyphPath.verticalLineToRelative(43.52f);
        glyphPath.horizontalLineToRelative(-46.93f);
        glyphPath.verticalLineToRelative(46.93f);
        glyphPath.horizontalLineToRelative(46.93f);
        glyphPath.verticalLineToRelative(46.93f);
        glyphPath.horizontalLineToRelative(-46.93f);
        glyphPath.lineTo(486.4f, 401.07f);
        glyphPath.horizontalLineToRelative(46.93f);
        glyphPath.verticalLineToRelative(46.51f);
        glyphPath.horizontalLineToRelative(-46.93f);
        glyphPath.close();
        VectorIcon.Builder.addPathDefaults(builder, glyphPath.getNodes(), glyphFillRule, "", glyphFill, 1.0f, null, 1.0f, 0.0f, glyphCap, glyphJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        SolidFill cornerFill = new SolidFill(Colors.argb(4293325823L), null);
        int cornerCap = capCompanion.defaultCap();
        int cornerJoin = joinCompanion.defaultJoin();
        int cornerFillRule = fillRuleCompanion.defaultFillRule();
        PathSteps cornerPath = new PathSteps();
        // Same corner triangle as the page cut: its diagonal runs from (810.67, 341.34) to (640,
        // 170.67).
        cornerPath.moveTo(640.0f, 298.67f);
        cornerPath.curveToRelative(0.0f, 23.47f, 19.2f, 42.67f, 42.67f, 42.67f);
        cornerPath.horizontalLineToRelative(128.0f);
        cornerPath.lineToRelative(-170.67f, -170.67f);
        cornerPath.verticalLineToRelative(128.0f);
        cornerPath.close();
        VectorIcon.Builder.addPathDefaults(builder, cornerPath.getNodes(), cornerFillRule, "", cornerFill, 1.0f, null, 1.0f, 0.0f, cornerCap, cornerJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        // Built after the corner path is appended, so the corner is the last of the three.
        VectorIcon icon = builder.build();
        // Cached before return so later calls skip all the path building above.
        cachedCompressedFileIcon = icon;
        NullChecks.checkNotNull(icon);
        return icon;
    }
}
