/*
 * Builds a page-shaped icon from four filled shapes and keeps it in a static field, so later calls
 * return that same stored object. Each shape is recorded as a chain of calls on a fresh e_2. That
 * e_2's f() result and a fill value are then passed to c_2.a_2.d on the one shared builder. Only
 * after all four shapes are added does builder.f() produce the value that is stored and returned.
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

public abstract class IcPictureFileKt {
    // Built on first access, then reused.
    public static c_2 cachedIcon;

    // The receiver only scopes the icon; it is not read.
    public static final c_2 getIcPictureFile(IconScope iconScope) {
        // Fast path: any non-null stored value is returned as it is, and iconScope is never
        // consulted.
        if (cachedIcon != null) {
            c_2 imageVector = cachedIcon;
            return imageVector;
        }
        // The name string, the two g_2.i(32.0f) sizes and the two 1024.0f values are fixed here,
        // before any shape is added.
        c_2.a_2 builder = new c_2.a_2("IcPictureFile", g_2.i(32.0f), g_2.i(32.0f), 1024.0f, 1024.0f, 0L, 0, false, 224, null);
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
        // Across the four d calls in this file, the arguments differ only in the path and in the
        // value passed to i1_2.d. Every other argument is repeated verbatim, so a change to the
        // shared ones must be made in all four calls.
        c_2.a_2.d(builder, pathBuilder.f(), x1_2.b.b(), "", new g2_2(i1_2.d(4294941770L), null), 1.0f, null, 1.0f, 0.0f, h2_2.b.a(), i2_2.b.b(), 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        // Mountains
        e_2 pathBuilder2 = new e_2();
        pathBuilder2.k(692.91f, 680.7f);
        pathBuilder2.e(3.41f, 0.0f, 6.83f, -2.13f, 8.53f, -5.12f);
        pathBuilder2.e(1.71f, -2.99f, 1.71f, -6.4f, 0.0f, -9.39f);
        pathBuilder2.j(-112.21f, -194.56f);
        pathBuilder2.b(9.13f, 9.13f, 0.0f, false, false, -8.11f, -4.69f);
        pathBuilder2.e(-3.41f, 0.0f, -6.83f, 1.71f, -8.53f, 4.27f);
        pathBuilder2.j(-90.03f, 141.65f);
        pathBuilder2.j(-41.39f, -40.53f);
        pathBuilder2.b(9.43f, 9.43f, 0.0f, false, false, -14.51f, 1.71f);
        pathBuilder2.j(-62.29f, 91.31f);
        pathBuilder2.b(9.81f, 9.81f, 0.0f, false, false, -0.43f, 10.24f);
        pathBuilder2.e(1.71f, 2.99f, 4.69f, 5.12f, 8.53f, 5.12f);
        pathBuilder2.h(320.43f);
        pathBuilder2.c();
        c_2.a_2.d(builder, pathBuilder2.f(), x1_2.b.b(), "", new g2_2(i1_2.d(4294965239L), null), 1.0f, null, 1.0f, 0.0f, h2_2.b.a(), i2_2.b.b(), 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        // Sun
        e_2 pathBuilder3 = new e_2();
        pathBuilder3.k(431.62f, 507.31f);
        pathBuilder3.e(26.88f, 0.0f, 49.07f, -22.19f, 49.07f, -49.07f);
        pathBuilder3.e(0.0f, -26.88f, -22.19f, -48.64f, -49.07f, -48.64f);
        pathBuilder3.e(-26.88f, 0.0f, -48.64f, 21.76f, -48.64f, 48.64f);
        pathBuilder3.e(0.0f, 26.88f, 21.76f, 49.07f, 48.64f, 49.07f);
        pathBuilder3.c();
        c_2.a_2.d(builder, pathBuilder3.f(), x1_2.b.b(), "", new g2_2(i1_2.d(4294967295L), null), 1.0f, null, 1.0f, 0.0f, h2_2.b.a(), i2_2.b.b(), 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        // Folded corner
        e_2 pathBuilder4 = new e_2();
        // Reuses the outline's six-value e call and its j(-170.67f, -170.67f) step, so these
        // numbers must be edited together with the outline's.
        pathBuilder4.k(640.0f, 298.67f);
        pathBuilder4.e(0.0f, 23.47f, 19.2f, 42.67f, 42.67f, 42.67f);
        pathBuilder4.h(128.0f);
        pathBuilder4.j(-170.67f, -170.67f);
        pathBuilder4.n(128.0f);
        pathBuilder4.c();
        c_2.a_2.d(builder, pathBuilder4.f(), x1_2.b.b(), "", new g2_2(i1_2.d(4294964973L), null), 1.0f, null, 1.0f, 0.0f, h2_2.b.a(), i2_2.b.b(), 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        c_2.a_2 builder2 = builder;
        // Storing the value before returning is what lets the next call take the fast path at the
        // top.
        cachedIcon = builder2.f();
        c_2 imageVector2 = cachedIcon;
        return imageVector2;
    }
}
