/*
 * Builds two row layouts. PersonalInfoItem places a label text and a value text in a row and then
 * calls a divider function. PersonalInfoAvatar places a fixed label and an image request built
 * from avatar in a row, then calls DividerKt.Divider. Both derive $dirty from $changed with three
 * bits per parameter, run the body or the A() branch, and register a restart object with the
 * captured arguments. Each row is opened by the same f/s/u/updater sequence, and its children sit
 * between f(2058660585) and the closing J, K, J, J run.
 */
package widget;

import android.content.Context;

import androidx.compose.ui.platform.e0_2;
import androidx.compose.ui.platform.p3_2;
import androidx.compose.ui.platform.u0_2;

import e1.j0_2;

import g1.h_2;
import g1.i2_2;
import g1.k_2;
import g1.m1_2;
import g1.m_2;
import g1.o1_2;

import hc.p_2;
import hc.q_2;

import ic.t_2;
import ic.v_2;

import j2.b0_2;
import j2.f_2;

import r1.g_2;

import res.Drawables;

import s0.i_2;
import s0.o_2;

import theme.AppColors;

import app.interaction.l_2;

import v0.f0_2;
import v0.g0_2;
import v0.h0_2;
import v0.i0_2;
import v0.w_2;

import w1.g1_2;

public abstract class PersonalInfoKt {
   /**
    * label must be non-null, while value may be null. divider is called after the row, and
    * onClick, when non-null, is called from the handler given to o_2.c for the value text.
    * $default bits 1, 2, 4 and 8 flag label, value, divider and onClick as omitted, but only
    * divider and onClick get substitutes.
    */
   public static final void PersonalInfoItem(String label, String value, p_2 divider, hc.a_2 onClick, k_2 $composer, int $changed, int $default) {
      int $dirty = $changed;
      t_2.f(label, "label");
      k_2 $composer2 = $composer.r(153801416);
      // Each parameter has a three-bit slot: label uses mask 14 (6, 4 or 2), value 112 (48, 32 or
      // 16), divider 896 and onClick 7168. An omitted parameter gets the 6-pattern; otherwise,
      // when the caller's slot is zero, O or m picks the higher or lower code.
      if (($default & 1) != 0) {
         $dirty = $changed | 6;
      } else if (($changed & 14) == 0) {
         $dirty = $changed | ($composer2.O(label) ? 4 : 2);
      }

      if (($default & 2) != 0) {
         $dirty |= 48;
      } else if (($changed & 112) == 0) {
         $dirty |= $composer2.O(value) ? 32 : 16;
      }

      // divider and onClick are compared with m, whereas label and value use O.
      int defaultDivider = $default & 4;
      p_2 currentDivider = divider;
      if (defaultDivider != 0) {
         $dirty |= 384;
      } else if (($changed & 896) == 0) {
         $dirty |= $composer2.m(divider) ? 256 : 128;
      }

      int defaultOnClick = $default & 8;
      hc.a_2 currentOnClick = onClick;
      if (defaultOnClick != 0) {
         $dirty |= 3072;
      } else if (($changed & 7168) == 0) {
         $dirty |= $composer2.m(onClick) ? 2048 : 1024;
      }

      // 5851 covers bit 0 and both code bits of every slot, and 1170 is 2+16+128+1024. The skip
      // therefore needs each slot at its lower code; e.g. $changed 0 with all four comparisons
      // false gives exactly 1170.
      if (($dirty & 5851) == 1170 && $composer2.t()) {
         $composer2.A();
      } else {
         // Substitution happens only on the body path. An omitted divider becomes the shared
         // LabelValueSingletonsKt lambda, and an omitted onClick becomes null.
         currentDivider = defaultDivider != 0 ? LabelValueSingletonsKt.INSTANCE.getLambda1() : currentDivider;
         hc.a_2 clickAction = defaultOnClick != 0 ? null : currentOnClick;

         if (m_2.M()) {
            m_2.X(153801416, $dirty, -1, "com.example.app.common.compose.ui.widget.PersonalInfoItem (LabelValueBetweenWidget.kt:84)");
         }

         r1.b_2.c_2 verticalAlignment = r1.b_2.a.d();
         v0.b_2.e_2 horizontalArrangement = v0.b_2.a.d();
         g_2.a_2 companion = g_2.i0;
         // Built from companion alone, since this function takes no caller modifier. It is handed
         // to j2.t_2.a below.
         g_2 rowModifier = i_2.b(i0_2.n(companion, 0.0F, 1, null), g1_2.b.f(), null, 2, null);
         // From here on, the keyed f calls, s, u, the four i2_2.b writes and i keep a fixed order,
         // and the J, K, J, J run after the value text answers it. New children belong after
         // f(2058660585) and before that run.
         $composer2.f(693286680);
         b0_2 measurePolicy = f0_2.a(horizontalArrangement, verticalAlignment, $composer2, 54);
         $composer2.f(-1323940314);
         d3.d_2 density = (d3.d_2)$composer2.M(u0_2.c());
         d3.o_2 layoutDirection = (d3.o_2)$composer2.M(u0_2.f());
         p3_2 viewConfiguration = (p3_2)$composer2.M(u0_2.h());
         l2.g_2.a_2 nodeCompanion = l2.g_2.g0;
         hc.a_2 factory = nodeCompanion.a();
         q_2 skippableUpdate = j2.t_2.a(rowModifier);
         if (!($composer2.v() instanceof g1.e_2)) {
            h_2.b();
         }

         $composer2.s();
         if ($composer2.o()) {
            $composer2.z(factory);
         } else {
            $composer2.F();
         }

         $composer2.u();
         k_2 updater = i2_2.a($composer2);
         i2_2.b(updater, measurePolicy, nodeCompanion.d());
         i2_2.b(updater, density, nodeCompanion.b());
         i2_2.b(updater, layoutDirection, nodeCompanion.c());
         i2_2.b(updater, viewConfiguration, nodeCompanion.f());
         $composer2.i();
         skippableUpdate.Q(o1_2.a(o1_2.b($composer2)), $composer2, 0);
         $composer2.f(2058660585);
         h0_2 rowScope = h0_2.a;
         // 20 and 15 are reused throughout: the label gets 15 horizontally and 20 vertically, and
         // the value gets 15 at start and end and 20 at top and bottom.
         float vertical = 20;
         float verticalPadding = d3.g_2.i(vertical);
         float horizontal = 15;
         g_2 labelModifier = w_2.i(companion, d3.g_2.i(horizontal), verticalPadding);
         long labelFontSize = d3.q_2.d(16);
         c3.i_2.a_2 textAlignCompanion = c3.i_2.b;
         int labelAlign = textAlignCompanion.a();
         // $dirty & 14 carries label's slot into the text call's first slot, OR'd with the fixed
         // 3456.
         j0_2.b(label, labelModifier, AppColors.textColor(), labelFontSize, null, null, null, 0L, null, c3.i_2.g(labelAlign), 0L, 0, false, 0, null, null, $composer2, $dirty & 14 | 3456, 0, 65008);

         // A null value, or one for which bf.t_2.v returns true, is shown as "--"; e.g. null gives
         // "--", while "abc" is shown as is.
         String displayValue = value != null && !bf.t_2.v(value) ? value : "--";
         float top = d3.g_2.i(vertical);
         float bottom = d3.g_2.i(vertical);
         float end = d3.g_2.i(horizontal);
         // Only the value text goes through g0_2.b with rowScope and 1.0F; the label's modifier
         // does not.
         g_2 valueModifier = g0_2.b(rowScope, w_2.k(companion, d3.g_2.i(horizontal), top, end, bottom), 1.0F, false, 2, null);
         u0.m_2 interactionSource = l_2.a();
         $composer2.f(1157296644);
         hc.a_2 onValueClick = clickAction;
         boolean changed = $composer2.O(onValueClick);
         Object remembered = $composer2.g();
         // A new ItemClick is built only when O reports onValueClick as different or g() returns
         // the k_2.a.a() marker; the new one is stored with G. Otherwise the stored handler from
         // g() is reused.
         if (changed || remembered == k_2.a.a()) {
            final class ItemClick extends v_2 implements hc.a_2 {
               public ItemClick() {
                  super(0);
               }

               @Override
               public Object D() {
                  this.invoke();
                  return vb.i0_2.a;
               }

               /**
                * Reads the captured onValueClick, so a null onClick makes a click do nothing
                * rather than fail.
                */
               public final void invoke() {
                  hc.a_2 action = onValueClick;
                  if (action != null) {
                     action.D();
                  }
               }
            }
            remembered = new ItemClick();
            $composer2.G(remembered);
         }

         $composer2.J();
         // The remembered handler goes to o_2.c even when onValueClick is null, so the value text
         // is wired the same way in every case.
         g_2 clickableValue = o_2.c(valueModifier, interactionSource, null, false, null, null, (hc.a_2)remembered, 28, null);
         long valueFontSize = d3.q_2.d(16);
         int valueAlign = textAlignCompanion.b();
         // Highlighted only when the value is clickable and not blank
         long valueColor = onValueClick != null && value != null && !bf.t_2.v(value) ? AppColors.linkColor() : AppColors.valueColor();
         // Shows displayValue rather than value. The constant 3072 carries no slot bits from
         // $dirty, because the shown text is derived.
         j0_2.b(displayValue, clickableValue, valueColor, valueFontSize, null, null, null, 0L, null, c3.i_2.g(valueAlign), 0L, 0, false, 0, null, null, $composer2, 3072, 0, 65008);
         $composer2.J();
         $composer2.K();
         $composer2.J();
         $composer2.J();
         // Moves divider's slot (mask 896) down to the first slot; e.g. 256 becomes 4. The call
         // comes after the row's closing run, not among the row's children.
         currentDivider.q0($composer2, $dirty >> 6 & 14);
         if (m_2.M()) {
            m_2.W();
         }
         // Stores the resolved onClick (null when omitted) for the restart; currentDivider was
         // resolved earlier.
         currentOnClick = onValueClick;
      }

      m1_2 $composer5 = $composer2.x();
      if ($composer5 != null) {
         // On the A() branch these still hold the caller's arguments. $default is passed through,
         // so the restart resolves the defaults again.
         p_2 restartDivider = currentDivider;
         hc.a_2 restartOnClick = currentOnClick;
         // Re-invokes this composable when its scope is recomposed
         final class ItemRestart extends v_2 implements p_2 {
            public ItemRestart() {
               super(2);
            }

            public final void Content(k_2 composer, int $force) {
               PersonalInfoKt.PersonalInfoItem(label, value, restartDivider, restartOnClick, composer, g1.g1_2.a($changed | 1), $default);
            }

            @Override
            public Object q0(Object composer, Object force) {
               this.Content((k_2)composer, ((Number)force).intValue());
               return vb.i0_2.a;
            }
         }
         $composer5.a(new ItemRestart());
      }

   }

   /**
    * There is no $default, so both arguments are always supplied. avatarClick must be non-null and
    * goes to o_2.c on the row modifier itself, unlike PersonalInfoItem, where the handler sits on
    * the value text.
    */
   public static final void PersonalInfoAvatar(String avatar, hc.a_2 avatarClick, k_2 $composer, int $changed) {
      int $dirty;
      t_2.f(avatarClick, "avatarClick");
      k_2 $composer3 = $composer.r(-1148693693);
      $dirty = $changed;
      // avatar uses slot mask 14 (4 or 2 from O) and avatarClick mask 112 (32 or 16 from m). Each
      // is set only when the caller left that slot zero.
      if (($changed & 14) == 0) {
         $dirty |= $composer3.O(avatar) ? 4 : 2;
      }

      if (($changed & 112) == 0) {
         $dirty |= $composer3.m(avatarClick) ? 32 : 16;
      }

      // 91 is bit 0 plus both slots' code bits, and 18 is 2+16. The body is therefore skipped only
      // when both slots hold their lower code and t() is true.
      if (($dirty & 91) != 18 || !$composer3.t()) {
         if (m_2.M()) {
            m_2.X(-1148693693, $changed, -1, "com.example.app.common.compose.ui.widget.PersonalInfoAvatar (LabelValueBetweenWidget.kt:49)");
         }

         r1.b_2.c_2 verticalAlignment = r1.b_2.a.d();
         v0.b_2.e_2 horizontalArrangement = v0.b_2.a.d();
         g_2.a_2 companion = g_2.i0;
         // The click handler is attached at row level here, passed to o_2.c together with a fresh
         // l_2.a() value.
         g_2 rowModifier = o_2.c(i_2.b(i0_2.n(companion, 0.0F, 1, null), g1_2.b.f(), null, 2, null), l_2.a(), null, false, null, null, avatarClick, 28, null);
         $composer3.f(693286680);
         b0_2 measurePolicy = f0_2.a(horizontalArrangement, verticalAlignment, $composer3, 54);
         $composer3.f(-1323940314);
         d3.d_2 density = (d3.d_2)$composer3.M(u0_2.c());
         d3.o_2 layoutDirection = (d3.o_2)$composer3.M(u0_2.f());
         p3_2 viewConfiguration = (p3_2)$composer3.M(u0_2.h());
         l2.g_2.a_2 nodeCompanion = l2.g_2.g0;
         hc.a_2 factory = nodeCompanion.a();
         q_2 skippableUpdate = j2.t_2.a(rowModifier);
         if (!($composer3.v() instanceof g1.e_2)) {
            h_2.b();
         }

         $composer3.s();
         if ($composer3.o()) {
            $composer3.z(factory);
         } else {
            $composer3.F();
         }

         $composer3.u();
         k_2 updater = i2_2.a($composer3);
         i2_2.b(updater, measurePolicy, nodeCompanion.d());
         i2_2.b(updater, density, nodeCompanion.b());
         i2_2.b(updater, layoutDirection, nodeCompanion.c());
         i2_2.b(updater, viewConfiguration, nodeCompanion.f());
         $composer3.i();
         skippableUpdate.Q(o1_2.a(o1_2.b($composer3)), $composer3, 0);
         $composer3.f(2058660585);
         h0_2 rowScope = h0_2.a;
         float verticalPadding = d3.g_2.i(20);
         float horizontal = 15;
         g_2 labelModifier = w_2.i(companion, d3.g_2.i(horizontal), verticalPadding);
         long labelFontSize = d3.q_2.d(16);
         int labelAlign = c3.i_2.b.a();
         // The label is a fixed string that is also the image's second argument. 3462 is passed
         // with no slot bits taken from $dirty.
         j0_2.b("\u5934\u50cf", labelModifier, AppColors.textColor(), labelFontSize, null, null, null, 0L, null, c3.i_2.g(labelAlign), 0L, 0, false, 0, null,
                 null, $composer3, 3462, 0, 65008);
         // The request is rebuilt on every body run from the Context read through
         // $composer3.M(e0_2.g()). avatar goes to e, and an m6.a_2 made with 99.0F goes to w.
         j6.g_2 request = new j6.g_2.a_2((Context)$composer3.M(e0_2.g())).e(avatar).w(new m6.a_2(99.0F)).d(true).b();
         // The end value 15 matches the label's horizontal padding and goes to w_2.l as its third
         // value, with 11 as the mask for the rest; i0_2.q then applies 48.
         g_2 imageModifier = i0_2.q(w_2.l(companion, 0.0F, 0.0F, d3.g_2.i(horizontal), 0.0F, 11, null), d3.g_2.i(48));
         f_2 contentScale = f_2.a.a();
         int placeholder = Drawables.avatarPlaceholder;
         // The same placeholder drawable is loaded twice, for the fourth and fifth arguments.
         z5.i_2.a(request, "\u5934\u50cf", imageModifier, o2.c_2.d(placeholder, $composer3, 0), o2.c_2.d(placeholder, $composer3, 0), null, null, null, null, null,
                 contentScale, 0.0F, null, 0, $composer3, 37304, 6, 15328);
         $composer3.J();
         $composer3.K();
         $composer3.J();
         $composer3.J();
         // Unlike PersonalInfoItem, the divider here is fixed: Divider with a null modifier and
         // $default 1.
         DividerKt.Divider((g_2)null, $composer3, 0, 1);
         if (m_2.M()) {
            m_2.W();
         }

      } else {
         $composer3.A();
      }

      m1_2 $composer9 = $composer3.x();
      // Neither parameter has a default, so avatar and avatarClick are passed back unchanged.
      if ($composer9 != null) {
         // Re-invokes this composable when its scope is recomposed
         final class AvatarRestart extends v_2 implements p_2 {
            public AvatarRestart() {
               super(2);
            }

            public final void Content(k_2 composer, int $force) {
               PersonalInfoKt.PersonalInfoAvatar(avatar, avatarClick, composer, g1.g1_2.a($changed | 1));
            }

            @Override
            public Object q0(Object composer, Object force) {
               this.Content((k_2)composer, ((Number)force).intValue());
               return vb.i0_2.a;
            }
         }
         $composer9.a(new AvatarRestart());
      }

   }
}
