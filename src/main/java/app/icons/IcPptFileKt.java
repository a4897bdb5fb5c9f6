/*
 * Builds a page icon with a letter shape and caches it in a static field, following the same
 * build-once pattern as the other icon getters. Three shapes are recorded on separate e_2 builders
 * and added in order to one c_2.a_2 builder: the outline, the letter, then the corner. The outline
 * and corner geometry are identical to the picture icon's, and so is the outline's fill value.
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

public abstract class IcPptFileKt {
    // Built on first access, then reused.
    public static c_2 cachedIcon;

    // The receiver only scopes the icon; it is not read.
    public static final c_2 getIcPptFile(IconScope iconScope) {
        // iconScope is never read, so every caller gets the same object whatever scope it passes.
        if (cachedIcon != null) {
            c_2 imageVector = cachedIcon;
            return imageVector;
        }
        c_2.a_2 builder = new c_2.a_2("IcPptFile", g_2.i(32.0f), g_2.i(32.0f), 1024.0f, 1024.0f, 0L, 0, false, 224, null);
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
        // This outline call, including its fill value, matches the picture icon's exactly, which
        // keeps the two page shapes identical.
        c_2.a_2.d(builder, pathBuilder.f(), x1_2.b.b(), "", new g2_2(i1_2.d(4294941770L), null), 1.0f, null, 1.0f, 0.0f, h2_2.b.a(), i2_2.b.b(), 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        // Letter P
        e_2 pathBuilder2 = new e_2();
        pathBuilder2.k(477.44f, 578.13f);
        pathBuilder2.h(74.24f);
        pathBuilder2.e(58.88f, 0.0f, 88.32f, -25.6f, 88.32f, -76.37f);
        pathBuilder2.e(0.0f, -49.92f, -29.44f, -75.09f, -87.89f, -75.09f);
        pathBuilder2.i(448.0f, 426.67f);
        pathBuilder2.n(256.0f);
        pathBuilder2.h(29.44f);
        pathBuilder2.n(-104.53f);
        pathBuilder2.c();
        // Starts the second sequence inside the first, with its own k() origin of (550.23,
        // 552.41).
        pathBuilder2.k(550.23f, 552.41f);
        pathBuilder2.h(-72.96f);
        pathBuilder2.n(-100.27f);
        pathBuilder2.h(72.96f);
        pathBuilder2.e(20.48f, 0.0f, 35.41f, 3.84f, 45.65f, 12.37f);
        pathBuilder2.e(9.81f, 7.68f, 14.93f, 20.05f, 14.93f, 37.55f);
        pathBuilder2.e(0.0f, 17.07f, -5.12f, 29.87f, -14.51f, 37.97f);
        pathBuilder2.e(-10.24f, 8.11f, -25.17f, 12.37f, -46.08f, 12.37f);
        pathBuilder2.c();
        c_2.a_2.d(builder, pathBuilder2.f(), x1_2.b.b(), "", new g2_2(i1_2.d(4294967295L), null), 1.0f, null, 1.0f, 0.0f, h2_2.b.a(), i2_2.b.b(), 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        // Folded corner
        e_2 pathBuilder3 = new e_2();
        // The corner repeats the picture icon's corner numbers exactly, so any edit to the page
        // outline must be mirrored here.
        pathBuilder3.k(640.0f, 298.67f);
        pathBuilder3.e(0.0f, 23.47f, 19.2f, 42.67f, 42.67f, 42.67f);
        pathBuilder3.h(128.0f);
        pathBuilder3.j(-170.67f, -170.67f);
        pathBuilder3.n(128.0f);
        pathBuilder3.c();
        c_2.a_2.d(builder, pathBuilder3.f(), x1_2.b.b(), "", new g2_2(i1_2.d(4294964973L), null), 1.0f, null, 1.0f, 0.0f, h2_2.b.a(), i2_2.b.b(), 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        c_2.a_2 builder2 = builder;
        // The value is built from the builder only after all three d calls, then stored so later
        // calls return it.
        cachedIcon = builder2.f();
        c_2 imageVector2 = cachedIcon;
        return imageVector2;
    }
}
