/*
 * Draws the Drawables.arrowRight image through r_2.b, passing AppColors.arrowColor() as its colour
 * argument and an optional modifier that becomes g_2.i0 when bit 0 of $default is set. ArrowRight
 * first derives a $dirty mask from $changed. It then either runs the body or takes the
 * $composer2.A() branch. Finally, when $composer2.x() returns non-null, it registers a restart
 * object that calls ArrowRight again with the resolved modifier.
 */
package widget;

import e1.r_2;

import g1.g1_2;
import g1.k_2;
import g1.m1_2;
import g1.m_2;

import hc.p_2;

import ic.v_2;

import r1.g_2;

import res.Drawables;

import theme.AppColors;

import vb.i0_2;

public abstract class ArrowRightKt {
   public static final void ArrowRight(g_2 modifier, k_2 $composer, int $changed, int $default) {
      int $dirty;
      k_2 $composer2 = $composer.r(-1999469315);
      // Bit 0 of $default marks modifier as omitted, and its three-bit slot (mask 14) is then set
      // to 6. Otherwise, when the caller left that slot zero, it becomes 4 if
      // $composer2.O(modifier) is true and 2 if false.
      int defaultModifier = $default & 1;
      if (defaultModifier != 0) {
         $dirty = $changed | 6;
      } else if (($changed & 14) == 0) {
         $dirty = $changed | ($composer2.O(modifier) ? 4 : 2);
      } else {
         $dirty = $changed;
      }
      // The body is skipped only when $dirty & 11 equals 2 (bit 0 clear, slot at its lower code)
      // and $composer2.t() is true; e.g. $changed 0 with O false gives $dirty 2.
      if (($dirty & 11) != 2 || !$composer2.t()) {
         if (defaultModifier != 0) {
            modifier = g_2.i0;
         }
         if (m_2.M()) {
            m_2.X(-1999469315, $dirty, -1, "com.example.app.common.compose.ui.widget.RightArrowCC (ArrowRight.kt:33)");
         }

         // Shifting left by 6 moves modifier's slot bits into mask 896, the slot of r_2.b's third
         // argument, where modifier is passed; e.g. slot value 4 becomes 256, and OR with 3128
         // gives 3384.
         r_2.b(o2.c_2.d(Drawables.arrowRight, $composer2, 0), (String)null, modifier, AppColors.arrowColor(), $composer2, $dirty << 6 & 896 | 3128, 0);
         if (m_2.M()) {
            m_2.W();
         }
      } else {
         $composer2.A();
      }

      m1_2 $composer3 = $composer2.x();
      if ($composer3 != null) {
         // Read after the default was substituted. $default is passed on unchanged, so the re-run
         // substitutes again.
         g_2 restartModifier = modifier;
         // Re-invokes this composable when its scope is recomposed
         final class ArrowRightRestart extends v_2 implements p_2 {
            public ArrowRightRestart() {
               super(2);
            }

            public final void Content(k_2 composer, int $force) {
               ArrowRightKt.ArrowRight(restartModifier, composer, g1_2.a($changed | 1), $default);
            }

            @Override
            public Object q0(Object composer, Object force) {
               this.Content((k_2)composer, ((Number)force).intValue());
               return i0_2.a;
            }
         }
         $composer3.a(new ArrowRightRestart());
      }

   }
}
