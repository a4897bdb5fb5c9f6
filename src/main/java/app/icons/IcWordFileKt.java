/*
 * Builds and caches a page icon with a letter shape. The page outline, letter and corner are each
 * recorded on a fresh e_2 and added to one c_2.a_2 builder in that order. The result is kept in a
 * static field for reuse, and both fill values for the outline and corner match the video icon's.
 */
package app.icons;

import a2.c_2;
import a2.e_2;
import d3.g_2;
import iconset.IconScope;
import w1.g2_2;
import w1.h2_2;
import w1.i1_2;
import w1.i2_2;
import w1.x1_2;

public abstract class IcWordFileKt {
    // Built on first access, then reused.
    public static c_2 cachedIcon;

    // The receiver only scopes the icon; it is not read.
    public static final c_2 getIcWordFile(IconScope iconScope) {
        // iconScope is unused, so the cached object is shared by all callers.
        if (cachedIcon != null) {
            c_2 imageVector = cachedIcon;
            return imageVector;
        }
        c_2.a_2 builder = new c_2.a_2("IcWordFile", g_2.i(32.0f), g_2.i(32.0f), 1024.0f, 1024.0f, 0L, 0, false, 224, null);
        // Page outline
        e_2 pathBuilder = new e_2();
        pathBuilder.k(256.0f, 213.33f);
        pathBuilder.n(597.33f);
        pathBuilder.e(0.0f, 23.47f, 19.2f, 42.67f, 42.67f, 42.67f);
        pathBuilder.h(469.33f);
        pathBuilder.e(23.47f, 0.0f, 42.67f, -19.2f, 42.67f, -42.67f);
        pathBuilder.m(341.33f);
        pathBuilder.j(-170.67f, -170.67f);
        pathBuilder.g(298.67f);
        pathBuilder.e(-23.47f, 0.0f, -42.67f, 19.2f, -42.67f, 42.67f);
        pathBuilder.c();
        // This outline is identical to the video icon's, including its fill, so changing one
        // without the other makes the pair diverge.
        c_2.a_2.d(builder, pathBuilder.f(), x1_2.b.b(), "", new g2_2(i1_2.d(4278747903L), null), 1.0f, null, 1.0f, 0.0f, h2_2.b.a(), i2_2.b.b(), 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        // Letter W
        e_2 pathBuilder2 = new e_2();
        // The letter is one unbroken sequence of j, h, i and g calls, with no e or b calls, ending
        // in c().
        pathBuilder2.k(529.49f, 494.08f);
        pathBuilder2.j(51.2f, 188.59f);
        pathBuilder2.h(28.59f);
        pathBuilder2.j(64.85f, -226.13f);
        pathBuilder2.h(-29.01f);
        pathBuilder2.j(-49.49f, 189.87f);
        pathBuilder2.h(-1.28f);
        pathBuilder2.j(-51.2f, -189.87f);
        pathBuilder2.h(-28.16f);
        pathBuilder2.j(-51.2f, 189.87f);
        pathBuilder2.h(-1.28f);
        // i(413.01f, 456.53f) is the only call in this sequence that takes an absolute-looking
        // coordinate pair after the starting k(). It sits between runs of two-value j and
        // one-value h calls.
        pathBuilder2.i(413.01f, 456.53f);
        pathBuilder2.g(384.0f);
        pathBuilder2.j(64.85f, 226.13f);
        pathBuilder2.h(28.59f);
        pathBuilder2.j(51.2f, -188.59f);
        pathBuilder2.h(0.85f);
        pathBuilder2.c();
        c_2.a_2.d(builder, pathBuilder2.f(), x1_2.b.b(), "", new g2_2(i1_2.d(4294967295L), null), 1.0f, null, 1.0f, 0.0f, h2_2.b.a(), i2_2.b.b(), 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        // Folded corner
        e_2 pathBuilder3 = new e_2();
        pathBuilder3.k(640.0f, 298.67f);
        pathBuilder3.e(0.0f, 23.47f, 19.2f, 42.67f, 42.67f, 42.67f);
        pathBuilder3.h(128.0f);
        pathBuilder3.j(-170.67f, -170.67f);
        pathBuilder3.n(128.0f);
        pathBuilder3.c();
        // The corner fill value appears only in the video and word icons.
        c_2.a_2.d(builder, pathBuilder3.f(), x1_2.b.b(), "", new g2_2(i1_2.d(4293325823L), null), 1.0f, null, 1.0f, 0.0f, h2_2.b.a(), i2_2.b.b(), 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        c_2.a_2 builder2 = builder;
        // The value is built once all three shapes are added, then cached for later calls.
        cachedIcon = builder2.f();
        c_2 imageVector2 = cachedIcon;
        return imageVector2;
    }
}
