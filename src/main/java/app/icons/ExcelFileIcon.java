/*
 * Builds an a2.c_2 labelled "IcExcelFile" from three shapes the first time getExcelFileIcon runs,
 * and keeps it in the static cachedIcon field so later calls return the stored object without
 * rebuilding. Each shape is made the same way: a fresh fill, the cap, join and fill-type values,
 * an a2.e_2 path, then one a2.c_2.a_2.d call on the shared builder, whose result is read after the
 * last shape.
 */
package app.icons;

import iconpack.AppIcons;

import w1.g2_2;
import w1.h2_2;
import w1.i1_2;
import w1.i2_2;
import w1.x1_2;

public abstract class ExcelFileIcon {
   // Built once on first access, then reused.
   public static a2.c_2 cachedIcon;

   public static final a2.c_2 getExcelFileIcon(AppIcons icons) {
      a2.c_2 icon = cachedIcon;
      // Any non-null value in the public cachedIcon is returned unchanged, whoever set it; setting
      // it back to null makes the next call build a new one.
      if (icon != null) {
         return icon;
      } else {
         float size;
         a2.c_2.a_2 builder;
         size = 32.0F;
         // The 32.0F size feeds d3.g_2.i for both the second and third arguments, while the path
         // coordinates below stay inside the separate 1024.0F pair, for example 256.0F and
         // 597.33F.
         builder = new a2.c_2.a_2("IcExcelFile", d3.g_2.i(size), d3.g_2.i(size), 1024.0F, 1024.0F, 0L, 0, false, 224, null);
         g2_2 fill = new g2_2(i1_2.d(4278698336L), null);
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
         a2.c_2.a_2.d(builder, pagePath.f(), fillType, "", fill, 1.0F, null, 1.0F, 0.0F, strokeCap, strokeJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, null);
         fill = new g2_2(i1_2.d(4294967295L), null);
         strokeCap = h2_2.b.a();
         strokeJoin = i2_2.b.b();
         fillType = x1_2.b.b();
         a2.e_2 markPath = new a2.e_2();
         markPath.k(517.12F, 549.55F);
         markPath.i(422.4F, 682.67F);
         markPath.h(36.27F);
         markPath.j(76.8F, -109.65F);
         markPath.j(76.8F, 109.65F);
         markPath.h(36.27F);
         markPath.j(-95.57F, -133.12F);
         markPath.i(641.71F, 426.67F);
         markPath.h(-36.27F);
         markPath.j(-69.97F, 99.84F);
         markPath.i(465.49F, 426.67F);
         markPath.h(-36.27F);
         markPath.j(87.89F, 122.88F);
         markPath.c();
         a2.c_2.a_2.d(builder, markPath.f(), fillType, "", fill, 1.0F, null, 1.0F, 0.0F, strokeCap, strokeJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, null);
         fill = new g2_2(i1_2.d(4293392880L), null);
         strokeCap = h2_2.b.a();
         strokeJoin = i2_2.b.b();
         fillType = x1_2.b.b();
         // pagePath and cornerPath match those in OtherFileIcon and PdfFileIcon point for point,
         // so across the three icons only the fills and the remaining shape differ.
         a2.e_2 cornerPath = new a2.e_2();
         cornerPath.k(640.0F, 298.67F);
         cornerPath.e(0.0F, 23.47F, 19.2F, 42.67F, 42.67F, 42.67F);
         cornerPath.h(128.0F);
         cornerPath.j(-170.67F, -170.67F);
         cornerPath.n(128.0F);
         cornerPath.c();
         a2.c_2.a_2.d(builder, cornerPath.f(), fillType, "", fill, 1.0F, null, 1.0F, 0.0F, strokeCap, strokeJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, null);

         icon = builder.f();
         cachedIcon = icon;
         return icon;
      }
   }
}
