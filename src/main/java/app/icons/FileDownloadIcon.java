/*
 * Builds an a2.c_2 labelled "IcFileDownload" from three shapes, ringPath, arrowHeadPath and
 * arrowShaftPath, on the first call and caches it in cachedIcon so later calls return the same
 * object. Unlike the other icon classes here, the shapes are added between a builder.a call before
 * the first and a builder.g call after the last. The size and the two dimensions that follow it
 * are all 16.0F.
 */
package app.icons;

import a2.p_2;

import iconpack.AppIcons;

import w1.g2_2;
import w1.h2_2;
import w1.i1_2;
import w1.i2_2;
import w1.x1_2;

public abstract class FileDownloadIcon {
   // Built once on first access, then reused.
   public static a2.c_2 cachedIcon;

   public static final a2.c_2 getFileDownloadIcon(AppIcons icons) {
      a2.c_2 icon = cachedIcon;
      // A non-null cachedIcon, set here or by other code, is returned without rebuilding; null
      // sends the call into the build below.
      if (icon != null) {
         return icon;
      } else {
         float size;
         a2.c_2.a_2 builder;
         size = 16.0F;
         builder = new a2.c_2.a_2("IcFileDownload", d3.g_2.i(size), d3.g_2.i(size), 16.0F, 16.0F, 0L, 0, false, 224, null);
         // This call comes before any shape is added; builder.g further down is its counterpart
         // after the last shape, and both run before builder.f.
         builder.a("", 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, p_2.e());
         g2_2 fill = new g2_2(i1_2.d(4290756543L), null);
         int strokeCap = h2_2.b.a();
         int strokeJoin = i2_2.b.b();
         // This class passes x1_2.b.a() as the fill type for every shape, where the other icon
         // classes use x1_2.b.b(); the three fills here also share one value, 4290756543L.
         int fillType = x1_2.b.a();
         a2.e_2 ringPath = new a2.e_2();
         // ringPath has two closed runs: the end points of the first, (13.6, 8), (8, 2.4), (2.4,
         // 8) and (8, 13.6), each lie 5.6 from (8, 8), and those of the second, starting at (3,
         // 8), each lie 5.0 from it.
         ringPath.k(13.6F, 8.0F);
         ringPath.d(13.6F, 4.92F, 11.08F, 2.4F, 8.0F, 2.4F);
         ringPath.d(4.92F, 2.4F, 2.4F, 4.92F, 2.4F, 8.0F);
         ringPath.d(2.4F, 11.08F, 4.92F, 13.6F, 8.0F, 13.6F);
         ringPath.d(11.08F, 13.6F, 13.6F, 11.08F, 13.6F, 8.0F);
         ringPath.c();
         ringPath.k(3.0F, 8.0F);
         ringPath.d(3.0F, 10.76F, 5.24F, 13.0F, 8.0F, 13.0F);
         ringPath.d(10.76F, 13.0F, 13.0F, 10.76F, 13.0F, 8.0F);
         ringPath.d(13.0F, 5.24F, 10.76F, 3.0F, 8.0F, 3.0F);
         ringPath.d(5.24F, 3.0F, 3.0F, 5.24F, 3.0F, 8.0F);
         ringPath.c();
         a2.c_2.a_2.d(builder, ringPath.f(), fillType, "", fill, 1.0F, null, 1.0F, 0.0F, strokeCap, strokeJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, null);
         fill = new g2_2(i1_2.d(4290756543L), null);
         strokeCap = h2_2.b.a();
         strokeJoin = i2_2.b.b();
         fillType = x1_2.b.a();
         a2.e_2 arrowHeadPath = new a2.e_2();
         arrowHeadPath.k(8.22F, 10.56F);
         arrowHeadPath.i(9.98F, 8.8F);
         arrowHeadPath.d(10.1F, 8.68F, 10.1F, 8.5F, 9.98F, 8.38F);
         arrowHeadPath.d(9.86F, 8.26F, 9.68F, 8.26F, 9.56F, 8.38F);
         arrowHeadPath.i(8.0F, 9.94F);
         arrowHeadPath.i(6.44F, 8.38F);
         arrowHeadPath.d(6.32F, 8.26F, 6.14F, 8.26F, 6.02F, 8.38F);
         arrowHeadPath.d(5.9F, 8.5F, 5.9F, 8.68F, 6.02F, 8.8F);
         arrowHeadPath.i(7.78F, 10.58F);
         arrowHeadPath.d(7.84F, 10.64F, 7.92F, 10.66F, 8.0F, 10.66F);
         arrowHeadPath.d(8.08F, 10.66F, 8.16F, 10.62F, 8.22F, 10.56F);
         arrowHeadPath.c();
         a2.c_2.a_2.d(builder, arrowHeadPath.f(), fillType, "", fill, 1.0F, null, 1.0F, 0.0F, strokeCap, strokeJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, null);
         fill = new g2_2(i1_2.d(4290756543L), null);
         strokeCap = h2_2.b.a();
         strokeJoin = i2_2.b.b();
         fillType = x1_2.b.a();
         a2.e_2 arrowShaftPath = new a2.e_2();
         arrowShaftPath.k(8.3F, 10.36F);
         arrowShaftPath.i(8.3F, 5.26F);
         arrowShaftPath.d(8.3F, 5.1F, 8.16F, 4.96F, 8.0F, 4.96F);
         arrowShaftPath.d(7.84F, 4.96F, 7.7F, 5.1F, 7.7F, 5.26F);
         arrowShaftPath.i(7.7F, 10.36F);
         arrowShaftPath.d(7.7F, 10.52F, 7.84F, 10.66F, 8.0F, 10.66F);
         arrowShaftPath.d(8.16F, 10.66F, 8.3F, 10.52F, 8.3F, 10.36F);
         arrowShaftPath.c();
         a2.c_2.a_2.d(builder, arrowShaftPath.f(), fillType, "", fill, 1.0F, null, 1.0F, 0.0F, strokeCap, strokeJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, null);

         // Called once, after the third shape and before builder.f, pairing with the builder.a
         // call made before the first shape.
         builder.g();
         icon = builder.f();
         cachedIcon = icon;
         return icon;
      }
   }
}
