/*
 * Builds an a2.c_2 labelled "IcPdfFile" from pagePath, symbolPath and cornerPath on the first call
 * of getPdfFileIcon and stores it in cachedIcon so later calls return that object. Each shape gets
 * its own fill and path and is passed to the shared builder through a2.c_2.a_2.d, in the order
 * page, symbol, corner; the builder result is read after the third.
 */
package app.icons;

import iconpack.AppIcons;

import w1.g2_2;
import w1.h2_2;
import w1.i1_2;
import w1.i2_2;
import w1.x1_2;

public abstract class PdfFileIcon {
   // Built once on first access, then reused.
   public static a2.c_2 cachedIcon;

   public static final a2.c_2 getPdfFileIcon(AppIcons icons) {
      a2.c_2 icon = cachedIcon;
      // Any non-null cachedIcon is returned unchanged; resetting it to null forces a rebuild on
      // the next call.
      if (icon != null) {
         return icon;
      } else {
         float size;
         a2.c_2.a_2 builder;
         size = 32.0F;
         // The 32.0F size feeds d3.g_2.i for both the second and third arguments, while the path
         // coordinates below use the 1024.0F pair, for example 535.04F and 682.54F.
         builder = new a2.c_2.a_2("IcPdfFile", d3.g_2.i(size), d3.g_2.i(size), 1024.0F, 1024.0F, 0L, 0, false, 224, null);
         g2_2 fill = new g2_2(i1_2.d(4294922063L), null);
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
         // The trailing arguments of the d call are the same for all three shapes; only the path,
         // fill type and fill vary.
         a2.c_2.a_2.d(builder, pagePath.f(), fillType, "", fill, 1.0F, null, 1.0F, 0.0F, strokeCap, strokeJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, null);
         fill = new g2_2(i1_2.d(4294967295L), null);
         strokeCap = h2_2.b.a();
         strokeJoin = i2_2.b.b();
         fillType = x1_2.b.b();
         // symbolPath is built as five closed runs, each opened by k and ended by c, starting at
         // (535.04, 508.16), (407.89, 682.54), (516.39, 426.84), (499.2, 608.85) and (618.67,
         // 597.85), and all five reach the builder in one d call.
         a2.e_2 symbolPath = new a2.e_2();
         symbolPath.k(535.04F, 508.16F);
         symbolPath.e(14.51F, -47.79F, 15.36F, -80.64F, 4.27F, -96.0F);
         // The only b call in these classes; its seven arguments are three floats, two false flags
         // and two more floats.
         symbolPath.b(28.29F, 28.29F, 0.0F, false, false, -22.19F, -11.09F);
         symbolPath.e(-11.09F, -0.85F, -21.33F, 4.27F, -26.45F, 13.65F);
         symbolPath.e(-15.36F, 25.6F, 6.83F, 76.37F, 17.07F, 96.85F);
         symbolPath.e(-11.95F, 36.69F, -26.45F, 71.68F, -45.23F, 105.81F);
         symbolPath.e(-81.07F, 35.41F, -82.77F, 56.75F, -82.77F, 64.43F);
         symbolPath.e(0.0F, 9.39F, 5.12F, 18.77F, 14.51F, 23.04F);
         symbolPath.e(3.41F, 2.56F, 8.53F, 3.41F, 12.8F, 3.41F);
         symbolPath.e(21.33F, 0.0F, 46.08F, -23.89F, 72.53F, -70.83F);
         symbolPath.e(33.28F, -14.08F, 66.56F, -25.17F, 101.55F, -32.85F);
         symbolPath.e(17.92F, 15.36F, 40.11F, 24.32F, 63.15F, 26.03F);
         symbolPath.e(14.51F, 0.0F, 42.67F, 0.0F, 42.67F, -29.44F);
         symbolPath.e(0.85F, -11.09F, -5.12F, -29.87F, -45.23F, -30.72F);
         symbolPath.e(-17.92F, 0.0F, -35.84F, 2.56F, -53.76F, 5.97F);
         symbolPath.e(-21.33F, -19.63F, -39.25F, -42.67F, -52.91F, -68.27F);
         symbolPath.c();
         symbolPath.k(407.89F, 682.54F);
         symbolPath.j(-2.56F, 0.85F);
         symbolPath.e(7.68F, -11.09F, 17.92F, -19.63F, 30.72F, -24.75F);
         symbolPath.e(-6.83F, 11.09F, -16.21F, 19.63F, -28.16F, 23.89F);
         symbolPath.c();
         symbolPath.k(516.39F, 426.84F);
         symbolPath.h(2.56F);
         symbolPath.e(4.27F, 14.51F, 4.27F, 29.87F, -0.85F, 44.37F);
         symbolPath.e(-5.97F, -13.65F, -8.53F, -29.01F, -5.12F, -43.52F);
         symbolPath.e(0.85F, -0.85F, 2.56F, -0.85F, 3.41F, -0.85F);
         symbolPath.c();
         symbolPath.k(499.2F, 608.85F);
         symbolPath.j(-1.71F, 0.85F);
         symbolPath.e(9.39F, -18.77F, 17.92F, -38.4F, 25.6F, -58.03F);
         symbolPath.j(0.85F, 0.85F);
         symbolPath.j(0.85F, -1.71F);
         symbolPath.e(9.39F, 14.51F, 21.33F, 29.01F, 34.13F, 41.81F);
         symbolPath.h(-2.56F);
         symbolPath.j(0.85F, 0.85F);
         symbolPath.e(-19.63F, 4.69F, -39.25F, 10.24F, -58.03F, 17.07F);
         symbolPath.n(-1.71F);
         symbolPath.c();
         symbolPath.k(618.67F, 597.85F);
         symbolPath.e(7.68F, -1.71F, 14.51F, -1.71F, 22.19F, -1.71F);
         symbolPath.e(17.07F, 0.0F, 20.48F, 4.27F, 20.48F, 6.83F);
         symbolPath.e(-5.12F, 1.71F, -11.09F, 2.56F, -17.07F, 1.71F);
         symbolPath.e(-8.53F, -0.85F, -17.07F, -2.56F, -25.6F, -6.83F);
         symbolPath.c();
         // Passed before cornerPath, unlike OtherFileIcon, where cornerPath is the second shape
         // handed to the builder.
         a2.c_2.a_2.d(builder, symbolPath.f(), fillType, "", fill, 1.0F, null, 1.0F, 0.0F, strokeCap, strokeJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, null);
         fill = new g2_2(i1_2.d(4294962926L), null);
         strokeCap = h2_2.b.a();
         strokeJoin = i2_2.b.b();
         fillType = x1_2.b.b();
         // cornerPath matches the one in ExcelFileIcon and OtherFileIcon step for step; only its
         // fill value, 4294962926L, is specific to this class.
         a2.e_2 cornerPath = new a2.e_2();
         cornerPath.k(640.0F, 298.67F);
         cornerPath.e(0.0F, 23.47F, 19.2F, 42.67F, 42.67F, 42.67F);
         cornerPath.h(128.0F);
         cornerPath.j(-170.67F, -170.67F);
         cornerPath.n(128.0F);
         cornerPath.c();
         a2.c_2.a_2.d(builder, cornerPath.f(), fillType, "", fill, 1.0F, null, 1.0F, 0.0F, strokeCap, strokeJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, null);

         // Read once, after all three shapes have been passed in, and then stored in cachedIcon
         // before being returned.
         icon = builder.f();
         cachedIcon = icon;
         return icon;
      }
   }
}
