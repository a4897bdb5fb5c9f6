/*
 * Builds an a2.c_2 labelled "IcOtherFile" from pagePath, cornerPath and questionMarkPath on the
 * first call of getOtherFileIcon and stores it in cachedIcon, which later calls return directly.
 * The three shapes go through the same steps in turn, each with its own fill, and the builder
 * result is read only after the last one.
 */
package app.icons;

import iconpack.AppIcons;

import w1.g2_2;
import w1.h2_2;
import w1.i1_2;
import w1.i2_2;
import w1.x1_2;

public abstract class OtherFileIcon {
   // Built once on first access, then reused.
   public static a2.c_2 cachedIcon;

   public static final a2.c_2 getOtherFileIcon(AppIcons icons) {
      a2.c_2 icon = cachedIcon;
      // Any non-null cachedIcon is returned unchanged; clearing it to null makes the next call
      // rebuild from scratch.
      if (icon != null) {
         return icon;
      } else {
         float size;
         a2.c_2.a_2 builder;
         size = 32.0F;
         // Only the 32.0F size passes through d3.g_2.i; the path values below are written against
         // the 1024.0F pair, for example 569.17F and 657.07F.
         builder = new a2.c_2.a_2("IcOtherFile", d3.g_2.i(size), d3.g_2.i(size), 1024.0F, 1024.0F, 0L, 0, false, 224, null);
         g2_2 fill = new g2_2(i1_2.d(4288256409L), null);
         int strokeCap = h2_2.b.a();
         int strokeJoin = i2_2.b.b();
         int fillType = x1_2.b.b();
         a2.e_2 pagePath = new a2.e_2();
         pagePath.k(256.0F, 213.33F);
         pagePath.n(597.33F);
         pagePath.e(0.0F, 23.47F, 19.2F, 42.67F, 42.67F, 42.67F);
         pagePath.h(469.33F);
         pagePath.e(23.47F, 0.0F, 42.67F, -19.2F, 42.67F, -42.67F);
         pagePath.m(341.33F);
         pagePath.j(-170.67F, -170.67F);
         pagePath.g(298.67F);
         pagePath.e(-23.47F, 0.0F, -42.67F, 19.2F, -42.67F, 42.67F);
         pagePath.c();
         // All three d calls in this method pass identical trailing arguments, so the path, fill
         // type and fill are the only inputs that change between shapes.
         a2.c_2.a_2.d(builder, pagePath.f(), fillType, "", fill, 1.0F, null, 1.0F, 0.0F, strokeCap, strokeJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, null);
         fill = new g2_2(i1_2.d(4294309365L), null);
         strokeCap = h2_2.b.a();
         strokeJoin = i2_2.b.b();
         fillType = x1_2.b.b();
         // cornerPath reuses two steps of pagePath with identical arguments: e(0.0F, 23.47F,
         // 19.2F, 42.67F, 42.67F, 42.67F) and j(-170.67F, -170.67F).
         a2.e_2 cornerPath = new a2.e_2();
         cornerPath.k(640.0F, 298.67F);
         cornerPath.e(0.0F, 23.47F, 19.2F, 42.67F, 42.67F, 42.67F);
         cornerPath.h(128.0F);
         cornerPath.j(-170.67F, -170.67F);
         cornerPath.n(128.0F);
         cornerPath.c();
         a2.c_2.a_2.d(builder, cornerPath.f(), fillType, "", fill, 1.0F, null, 1.0F, 0.0F, strokeCap, strokeJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, null);
         fill = new g2_2(i1_2.d(4294967295L), null);
         strokeCap = h2_2.b.a();
         strokeJoin = i2_2.b.b();
         fillType = x1_2.b.b();
         // questionMarkPath holds two closed runs, each started by k and ended by c, and both
         // reach the builder through a single d call with one fill.
         a2.e_2 questionMarkPath = new a2.e_2();
         questionMarkPath.k(569.17F, 459.09F);
         questionMarkPath.e(8.53F, 8.53F, 13.65F, 17.07F, 13.65F, 29.01F);
         questionMarkPath.l(-3.41F, 20.48F, -6.83F, 25.6F);
         questionMarkPath.l(-11.95F, 13.65F, -23.89F, 25.6F);
         questionMarkPath.e(-11.95F, 11.95F, -17.07F, 20.48F, -22.19F, 27.31F);
         questionMarkPath.e(-5.12F, 6.83F, -8.53F, 13.65F, -10.24F, 22.19F);
         questionMarkPath.e(-1.71F, 8.53F, -3.41F, 17.07F, -3.41F, 34.13F);
         questionMarkPath.h(34.13F);
         questionMarkPath.e(0.0F, -17.07F, -1.71F, -22.19F, 1.71F, -29.01F);
         questionMarkPath.e(3.41F, -6.83F, 5.12F, -13.65F, 10.24F, -18.77F);
         questionMarkPath.l(10.24F, -13.65F, 23.89F, -25.6F);
         questionMarkPath.e(13.65F, -11.95F, 22.19F, -22.19F, 25.6F, -30.72F);
         questionMarkPath.e(3.41F, -8.53F, 6.83F, -17.07F, 6.83F, -27.31F);
         questionMarkPath.e(0.0F, -22.19F, -8.53F, -39.25F, -23.89F, -52.91F);
         questionMarkPath.e(-17.07F, -13.65F, -35.84F, -20.48F, -59.73F, -20.48F);
         questionMarkPath.e(-11.95F, 0.0F, -22.19F, 1.71F, -32.43F, 5.12F);
         questionMarkPath.e(-11.95F, 3.41F, -20.48F, 8.53F, -29.01F, 17.07F);
         questionMarkPath.e(-8.53F, 6.83F, -15.36F, 15.36F, -18.77F, 23.89F);
         questionMarkPath.e(-3.41F, 8.53F, -6.83F, 22.19F, -6.83F, 39.25F);
         questionMarkPath.h(34.13F);
         questionMarkPath.e(0.0F, -34.13F, 17.07F, -58.03F, 51.2F, -58.03F);
         questionMarkPath.e(15.36F, 0.0F, 27.31F, 5.12F, 35.84F, 13.65F);
         questionMarkPath.c();
         // In this second run the two h steps, -34.13F and 34.13F, sum to zero, as do the two n
         // steps, so its four steps net to nothing before c is called.
         questionMarkPath.k(550.4F, 657.07F);
         questionMarkPath.h(-34.13F);
         questionMarkPath.n(34.13F);
         questionMarkPath.h(34.13F);
         questionMarkPath.n(-34.13F);
         questionMarkPath.c();
         a2.c_2.a_2.d(builder, questionMarkPath.f(), fillType, "", fill, 1.0F, null, 1.0F, 0.0F, strokeCap, strokeJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, null);

         // The result is taken once, after all three shapes, and becomes the object cached and
         // returned.
         icon = builder.f();
         cachedIcon = icon;
         return icon;
      }
   }
}
