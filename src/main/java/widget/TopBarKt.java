/*
 * Lays out a bar as an outer box holding two boxes. The back box shows IconRes.back and passes
 * onBack to s0.o_2.c. The title box shows title in one text call. TopBar computes $dirty from
 * three parameter slots and resolves omitted arguments. It then builds the three boxes with the
 * same f/s/u/updater sequence and registers a restart object with the resolved arguments.
 */
package widget;

import androidx.compose.ui.platform.p3_2;
import androidx.compose.ui.platform.u0_2;

import d3.o_2;

import e1.j0_2;
import e1.r_2;

import g1.h_2;
import g1.i2_2;
import g1.k_2;
import g1.m1_2;
import g1.m_2;
import g1.o1_2;

import hc.q_2;

import ic.v_2;

import icons.IconRes;

import j2.b0_2;
import j2.t_2;

import r1.g_2;

import s0.i_2;

import theme.AppColors;

import app.interaction.l_2;

import v0.f_2;
import v0.i0_2;
import v0.w_2;

import w1.g1_2;

import w2.p_2;

public abstract class TopBarKt {
   /**
    * Slots are modifier mask 14, title mask 112 and onBack mask 896. $default bits 1, 2 and 4 flag
    * each one as omitted, and all three get substitutes on the body path.
    */
   public static final void TopBar(g_2 modifier, String title, hc.a_2 onBack, k_2 $composer, int $changed, int $default) {
      int $dirty2 = $changed;
      k_2 $composer2 = $composer.r(1363083236);
      int defaultModifier = $default & 1;
      if (defaultModifier != 0) {
         $dirty2 = $changed | 6;
      } else if (($changed & 14) == 0) {
         $dirty2 = $changed | ($composer2.O(modifier) ? 4 : 2);
      }

      int defaultTitle = $default & 2;
      if (defaultTitle != 0) {
         $dirty2 |= 48;
      } else if (($changed & 112) == 0) {
         $dirty2 |= $composer2.O(title) ? 32 : 16;
      }

      int defaultOnBack = $default & 4;
      if (defaultOnBack != 0) {
         $dirty2 |= 384;
      } else if (($changed & 896) == 0) {
         $dirty2 |= $composer2.m(onBack) ? 256 : 128;
      }

      // 731 is bit 0 plus every slot's code bits, and 146 is 2+16+128. The skip needs each slot at
      // its lower code; e.g. $changed 0 with O and m all false.
      if (($dirty2 & 731) == 146 && $composer2.t()) {
         $composer2.A();
      } else {
         if (defaultModifier != 0) {
            modifier = g_2.i0;
         }

         // The default title is a fixed literal, so an omitted title still shows text.
         if (defaultTitle != 0) {
            title = "标题";
         }

         // The default does nothing when called, so the back box always receives a non-null
         // handler.
         if (defaultOnBack != 0) {
            onBack = TopBarDefaultBack.INSTANCE;
         }

         if (m_2.M()) {
            m_2.X(1363083236, $dirty2, -1, "com.example.app.common.compose.ui.widget.TopBar (TopBar.kt:44)");
         }

         g_2.a_2 companion = g_2.i0;
         // The caller's modifier is the receiver of G, and the argument is a chain starting from
         // companion: 45 through i0_2.o, then i0_2.n, then i_2.b with g1_2.b.f().
         g_2 barModifier = modifier.G(i_2.b(i0_2.n(i0_2.o(companion, d3.g_2.i(45)), 0.0F, 1, null), g1_2.b.f(), null, 2, null));
         $composer2.f(733328855);
         r1.b_2.a_2 alignment = r1.b_2.a;
         // The outer box and the back box both use alignment.g() with 0. The title box uses
         // alignment.b() with 6 instead.
         b0_2 barMeasurePolicy = v0.d_2.h(alignment.g(), false, $composer2, 0);
         $composer2.f(-1323940314);
         d3.d_2 barDensity = (d3.d_2)$composer2.M(u0_2.c());
         o_2 barLayoutDirection = (o_2)$composer2.M(u0_2.f());
         p3_2 barViewConfiguration = (p3_2)$composer2.M(u0_2.h());
         l2.g_2.a_2 nodeCompanion = l2.g_2.g0;
         hc.a_2 barFactory = nodeCompanion.a();
         q_2 barContent = t_2.a(barModifier);
         if (!($composer2.v() instanceof g1.e_2)) {
            h_2.b();
         }

         $composer2.s();
         if ($composer2.o()) {
            $composer2.z(barFactory);
         } else {
            $composer2.F();
         }

         $composer2.u();
         k_2 barUpdater = i2_2.a($composer2);
         i2_2.b(barUpdater, barMeasurePolicy, nodeCompanion.d());
         i2_2.b(barUpdater, barDensity, nodeCompanion.b());
         i2_2.b(barUpdater, barLayoutDirection, nodeCompanion.c());
         i2_2.b(barUpdater, barViewConfiguration, nodeCompanion.f());
         $composer2.i();
         barContent.Q(o1_2.a(o1_2.b($composer2)), $composer2, 0);
         $composer2.f(2058660585);
         f_2 boxScope = f_2.a;
         // The back box gets 32 through i0_2.h and is then passed through i0_2.j. It receives
         // onBack through s0.o_2.c, with a fresh l_2.a() value.
         g_2 backModifier = s0.o_2.c(i0_2.j(i0_2.h(companion, d3.g_2.i(32), 0.0F, 2, null), 0.0F, 1, null), l_2.a(), null, false,
                 null, null, onBack, 28, null);
         $composer2.f(733328855);
         b0_2 backMeasurePolicy = v0.d_2.h(alignment.g(), false, $composer2, 0);
         $composer2.f(-1323940314);
         d3.d_2 backDensity = (d3.d_2)$composer2.M(u0_2.c());
         o_2 backLayoutDirection = (o_2)$composer2.M(u0_2.f());
         p3_2 backViewConfiguration = (p3_2)$composer2.M(u0_2.h());
         hc.a_2 backFactory = nodeCompanion.a();
         q_2 backContent = t_2.a(backModifier);
         if (!($composer2.v() instanceof g1.e_2)) {
            h_2.b();
         }

         $composer2.s();
         if ($composer2.o()) {
            $composer2.z(backFactory);
         } else {
            $composer2.F();
         }

         $composer2.u();
         k_2 backUpdater = i2_2.a($composer2);
         i2_2.b(backUpdater, backMeasurePolicy, nodeCompanion.d());
         i2_2.b(backUpdater, backDensity, nodeCompanion.b());
         i2_2.b(backUpdater, backLayoutDirection, nodeCompanion.c());
         i2_2.b(backUpdater, backViewConfiguration, nodeCompanion.f());
         $composer2.i();
         backContent.Q(o1_2.a(o1_2.b($composer2)), $composer2, 0);
         $composer2.f(2058660585);
         // The icon's padding values 15 and 13 go through w_2.i. The description string and the
         // trailing 440 and 8 are fixed.
         r_2.b(o2.c_2.d(IconRes.back, $composer2, 0), "返回键", w_2.i(companion, d3.g_2.i(15), d3.g_2.i(13)), 0L, $composer2, 440, 8);
         // This J, K, J, J run ends the back box before the title box opens, so the title box is
         // not nested inside the back box.
         $composer2.J();
         $composer2.K();
         $composer2.J();
         $composer2.J();
         // The title box starts from companion with i0_2.l, not from the caller's modifier; only
         // the outer box receives that.
         g_2 titleBoxModifier = i0_2.l(companion, 0.0F, 1, null);
         r1.b_2 titleAlignment = alignment.b();
         $composer2.f(733328855);
         b0_2 titleMeasurePolicy = v0.d_2.h(titleAlignment, false, $composer2, 6);
         $composer2.f(-1323940314);
         d3.d_2 titleDensity = (d3.d_2)$composer2.M(u0_2.c());
         o_2 titleLayoutDirection = (o_2)$composer2.M(u0_2.f());
         p3_2 titleViewConfiguration = (p3_2)$composer2.M(u0_2.h());
         hc.a_2 titleFactory = nodeCompanion.a();
         q_2 titleContent = t_2.a(titleBoxModifier);
         if (!($composer2.v() instanceof g1.e_2)) {
            h_2.b();
         }

         $composer2.s();
         if ($composer2.o()) {
            $composer2.z(titleFactory);
         } else {
            $composer2.F();
         }

         $composer2.u();
         k_2 titleUpdater = i2_2.a($composer2);
         i2_2.b(titleUpdater, titleMeasurePolicy, nodeCompanion.d());
         i2_2.b(titleUpdater, titleDensity, nodeCompanion.b());
         i2_2.b(titleUpdater, titleLayoutDirection, nodeCompanion.c());
         i2_2.b(titleUpdater, titleViewConfiguration, nodeCompanion.f());
         $composer2.i();
         titleContent.Q(o1_2.a(o1_2.b($composer2)), $composer2, 0);
         $composer2.f(2058660585);
         int titleAlign = c3.i_2.b.a();
         long titleFontSize = d3.q_2.d(17);
         p_2 titleWeight = p_2.b.a();
         long titleColor = AppColors.textColor();
         int titleOverflow = c3.q_2.a.b();
         // $dirty2 >> 3 & 14 moves title's slot into the text call's first slot; e.g. 32 becomes
         // 4. The literal 1 and titleOverflow travel with the fixed masks 3120 and 54738.
         j0_2.b(title, null, titleColor, titleFontSize, null, titleWeight, null, 0L, null, c3.i_2.g(titleAlign), 0L, titleOverflow, false, 1, null, null, $composer2,
                 $dirty2 >> 3 & 14 | 200064, 3120, 54738);
         // Two J, K, J, J runs follow: the first ends the title box and the second ends the outer
         // box. New outer-box content goes before the second run.
         $composer2.J();
         $composer2.K();
         $composer2.J();
         $composer2.J();
         $composer2.J();
         $composer2.K();
         $composer2.J();
         $composer2.J();
         if (m_2.M()) {
            m_2.W();
         }

      }

      m1_2 $composer3 = $composer2.x();
      if ($composer3 != null) {
         // Captured after substitution, so the restart passes the resolved values. $default still
         // flags them, which makes the next body run substitute again.
         g_2 restartModifier = modifier;
         String restartTitle = title;
         hc.a_2 restartOnBack = onBack;
         // Re-invokes this composable when its scope is recomposed
         final class TopBarRestart extends v_2 implements hc.p_2 {
            public TopBarRestart() {
               super(2);
            }

            public final void Content(k_2 composer, int $force) {
               TopBarKt.TopBar(restartModifier, restartTitle, restartOnBack, composer, g1.g1_2.a($changed | 1), $default);
            }

            @Override
            public Object q0(Object composer, Object force) {
               this.Content((k_2)composer, ((Number)force).intValue());
               return vb.i0_2.a;
            }
         }
         $composer3.a(new TopBarRestart());
      }

   }
}
