/*
 * Builds and caches a page icon with a play shape over it. Three paths are added in order to one
 * c_2.a_2 builder, and the built value is kept in a static field that later calls return directly.
 * The outline and corner use the same geometry as the other page icons, with their own fill
 * values.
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

public abstract class IcVideoFileKt {
    // Built on first access, then reused.
    public static c_2 cachedIcon;

    // The receiver only scopes the icon; it is not read.
    public static final c_2 getIcVideoFile(IconScope iconScope) {
        // Returns the cached value at once, without touching iconScope.
        if (cachedIcon != null) {
            c_2 imageVector = cachedIcon;
            return imageVector;
        }
        c_2.a_2 builder = new c_2.a_2("IcVideoFile", g_2.i(32.0f), g_2.i(32.0f), 1024.0f, 1024.0f, 0L, 0, false, 224, null);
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
        // The outline's fill value differs from the picture and presentation icons but matches the
        // word icon's, so these two share a page colour.
        c_2.a_2.d(builder, pathBuilder.f(), x1_2.b.b(), "", new g2_2(i1_2.d(4278747903L), null), 1.0f, null, 1.0f, 0.0f, h2_2.b.a(), i2_2.b.b(), 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        // Play triangle
        e_2 pathBuilder2 = new e_2();
        // The play shape is one sequence: an e call, two j steps, a b call, an n and another e,
        // closed by c().
        pathBuilder2.k(660.05f, 556.8f);
        pathBuilder2.e(13.23f, -7.68f, 13.23f, -26.45f, 0.0f, -34.56f);
        pathBuilder2.j(-198.83f, -118.61f);
        pathBuilder2.b(20.35f, 20.35f, 0.0f, false, false, -30.29f, 17.49f);
        pathBuilder2.n(237.23f);
        pathBuilder2.e(0.0f, 15.36f, 17.07f, 25.17f, 30.29f, 17.07f);
        pathBuilder2.j(198.83f, -118.61f);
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
        // The corner shares its fill value with the word icon's corner and differs from the
        // outline's fill in this file.
        c_2.a_2.d(builder, pathBuilder3.f(), x1_2.b.b(), "", new g2_2(i1_2.d(4293325823L), null), 1.0f, null, 1.0f, 0.0f, h2_2.b.a(), i2_2.b.b(), 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        c_2.a_2 builder2 = builder;
        // Storing the built value here makes every later call return this same object.
        cachedIcon = builder2.f();
        c_2 imageVector2 = cachedIcon;
        return imageVector2;
    }
}
