/*
 * Draws the divider by calling l_2.a with the caller's modifier joined, through G, to a value
 * built from 0.2, and with AppColors.dividerColor() as the colour. The $dirty computation follows
 * the same pattern as ArrowRight, with bit 0 of $default selecting g_2.i0 for the modifier. The
 * restart object then reruns Divider with the modifier resolved in the body.
 */
package widget;

import e1.l_2;

import g1.g1_2;
import g1.k_2;
import g1.m1_2;
import g1.m_2;

import hc.p_2;

import ic.v_2;

import r1.g_2;

import theme.AppColors;

import v0.i0_2;

public abstract class DividerKt {
   public static final void Divider(g_2 modifier, k_2 $composer, int $changed, int $default) {
      int $dirty;
      k_2 $composer2 = $composer.r(-470063098);
      // When bit 0 is set, the modifier slot (mask 14) is forced to 6. Otherwise, when the caller
      // left the slot zero, $composer2.O(modifier) picks 4 or 2.
      int defaultModifier = $default & 1;
      if (defaultModifier != 0) {
         $dirty = $changed | 6;
      } else if (($changed & 14) == 0) {
         $dirty = $changed | ($composer2.O(modifier) ? 4 : 2);
      } else {
         $dirty = $changed;
      }

      if (($dirty & 11) != 2 || !$composer2.t()) {
         if (defaultModifier != 0) {
            modifier = g_2.i0;
         }

         if (m_2.M()) {
            m_2.X(-470063098, $changed, -1, "com.example.app.common.compose.ui.widget.Divider_0_2_DP (Divider.kt:33)");
         }

         // Starts from g_2.i0 rather than from the caller's modifier. It is then passed to
         // modifier.G, with the caller's modifier as the receiver.
         g_2 thinHeight = i0_2.o(g_2.i0, d3.g_2.i((float) 0.2));

         // The 0.0F second argument and the trailing 384 and 2 are fixed, so only the joined
         // modifier and the colour depend on this call.
         l_2.a(modifier.G(thinHeight), 0.0F, AppColors.dividerColor(), $composer2, 384, 2);
         if (m_2.M()) {
            m_2.W();
         }
      } else {
         $composer2.A();
      }

      m1_2 $composer3 = $composer2.x();
      if ($composer3 != null) {
         // Holds the modifier after default substitution, so the restart sees the same value the
         // body used.
         g_2 restartModifier = modifier;
         // Re-invokes this composable when its scope is recomposed
         final class DividerRestart extends v_2 implements p_2 {
            public DividerRestart() {
               super(2);
            }

            public final void Content(k_2 composer, int $force) {
               DividerKt.Divider(restartModifier, composer, g1_2.a($changed | 1), $default);
            }

            @Override
            public Object q0(Object composer, Object force) {
               this.Content((k_2)composer, ((Number)force).intValue());
               return vb.i0_2.a;
            }
         }
         $composer3.a(new DividerRestart());
      }

   }
}
